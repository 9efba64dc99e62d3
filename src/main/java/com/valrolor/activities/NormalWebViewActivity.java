/*
 * Opens a web page in a WebView and shows a progress bar while each page loads. The address is the
 * "link" string of the bundle stored under "crptoxIN" in the starting intent, so callers must put
 * that bundle there.
 */
package com.valrolor.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrolor.R;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;

/**
 * Shows the "link" of its bundle in a web view, with the progress bar up while a page loads.
 */
public class NormalWebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.shopping_progress)
    ProgressBar pageProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // With a client set, links tapped inside the page load in this same view. Each new page
        // shows the bar again and hides it when loading finishes.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pageProgress.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getIntent().getBundleExtra("crptoxIN").getString("link"));
    }
}
