package com.velnevia.miaolegebi.presentation.view.activity;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velnevia.miaolegebi.ui.WithActionBarActivity;
import com.velnevia.miaolegebi.wxapi.Constants;

/**
 * 本地H5页面的基类：带标题栏，页面放在 WebView 中。子类在 setContentView 之后调用 setWebView，
 * 再添加 JS 接口并加载页面。
 */
public class H5Activity extends WithActionBarActivity {

    /**
     * The bundled pages are file:// URLs that fetch their data from rootUrl, so they need
     * JavaScript, DOM storage and access from file URLs. Links stay inside this WebView.
     */
    protected void setWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setAllowUniversalAccessFromFileURLs(true);
        }
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * 分享前检查是否安装了微信
     */
    protected boolean hasWxInstalled() {
        return WXAPIFactory.createWXAPI(this, Constants.APP_ID).isWXAppInstalled();
    }
}
