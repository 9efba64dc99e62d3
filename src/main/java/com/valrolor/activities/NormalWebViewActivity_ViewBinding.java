/*
 * Assigns NormalWebViewActivity's web view and page progress bar by id, using the window's decor
 * view as root by default. unbind nulls both fields and throws if called twice.
 */
package com.valrolor.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolor.R;

public class NormalWebViewActivity_ViewBinding implements Unbinder {
  private NormalWebViewActivity target;

  public NormalWebViewActivity_ViewBinding(NormalWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NormalWebViewActivity_ViewBinding(NormalWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.pageProgress = Utils.findRequiredViewAsType(source, R.id.shopping_progress, "field 'pageProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NormalWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.pageProgress = null;
  }
}
