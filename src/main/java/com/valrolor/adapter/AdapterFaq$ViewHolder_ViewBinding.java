/*
 * Binds the FAQ row holder's question and answer text views from an inflated row view, and clears
 * them again on unbind. The constructor does the lookup and unbind releases the references once.
 */
package com.valrolor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class AdapterFaq$ViewHolder_ViewBinding implements Unbinder {
  private AdapterFaq.ViewHolder target;

  public AdapterFaq$ViewHolder_ViewBinding(AdapterFaq.ViewHolder target, View source) {
    this.target = target;

    target.tvQues = Utils.findRequiredViewAsType(source, R.id.tv_ques, "field 'tvQues'", TextView.class);
    target.tvAns = Utils.findRequiredViewAsType(source, R.id.tv_ans, "field 'tvAns'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterFaq.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQues = null;
    target.tvAns = null;
  }
}
