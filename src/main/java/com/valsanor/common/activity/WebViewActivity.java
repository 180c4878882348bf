/*
 * Shows a web page inside the app. The "title" extra becomes the action-bar title, and the "url"
 * extra is loaded into a WebView with JavaScript and DOM storage turned on.
 */
package com.valsanor.common.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.R;
import com.valsanor.common.base.mvp.BasePresenter;

/**
 * In-app web page: the title in the action bar and the url in a WebView. Links open in the same
 * view.
 */
public class WebViewActivity extends BaseActionBarActivity {

    /**
     * ActivityToActivity.toWebView fills all three of these extras.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TYPE = "type";

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_web_view;
    }

    @Override
    protected void initView() {
        setCenterText(getIntent().getStringExtra(EXTRA_TITLE));
        WebView webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a plain WebViewClient set, links the page follows load in this same WebView and are
        // not handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // Loading comes last, so the page loads with the settings and client above already in
        // place.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
