/*
 * Binds the title and date views of a news row to an AdapterCryptoNews.ViewHolder and clears them
 * on unbind. The constructor must run before unbind, and unbind may run only once.
 */
package com.valrolor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class AdapterCryptoNews$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCryptoNews.ViewHolder target;

  @UiThread
  public AdapterCryptoNews$ViewHolder_ViewBinding(AdapterCryptoNews.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks tv_title or if it is not a TextView. The same holds for tv_date on
    // the next line.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCryptoNews.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call fail with the exception above.
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
  }
}
