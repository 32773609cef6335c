package com.velnevia.miaolegebi.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnevia.miaolegebi.R;

/**
 * 应用内浏览器：打开一个网页（如类型为1的 banner）。
 */
public class WebViewActivity extends WithActionBarActivity {
    private static final String PARAM_TITLE = "title";
    private static final String PARAM_URL = "url";

    private WebView mWebView;

    public static void navigate(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_URL, url);
        // A context that is not an activity has no task to start in.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setLeftTitle(getIntent().getStringExtra(PARAM_TITLE));

        mWebView = (WebView) findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Links open in this WebView, not in an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra(PARAM_URL));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first, then leaves.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
