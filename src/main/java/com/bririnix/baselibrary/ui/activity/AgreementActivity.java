/*
 * Shows a full-screen WebView loading the page named by the "url" extra; the agreement test starts
 * it from the splash dialog's links and checks the loaded URL.
 */
package com.bririnix.baselibrary.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 显示 extra "url" 的协议页面
 */
public class AgreementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
