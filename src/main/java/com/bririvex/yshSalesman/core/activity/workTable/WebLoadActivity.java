/*
 * Shows a web page in a WebView, taking the url and an optional title from the launch extras.
 * initViews binds views through ButterKnife, reads the extras and then calls bindViews, which sets
 * up the WebView and loads the url. The binding has to run first, because it is what assigns
 * webView. Every navigation goes through UrlInterceptClient.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.bririvex.yshSalesman.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.bririvex.yshSalesman.core.base.BaseActivity;

public class WebLoadActivity extends BaseActivity {

    /**
     * Set by WebLoadActivity_ViewBinding; it is null until ButterKnife.bind runs.
     */
    WebView webView;

    String url = "";

    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebLoadActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_load;
    }


    @Override
    protected String getTitleText() {
        // Returning null leaves the title to initViews, which sets it only when the extra is
        // non-empty.
        return null;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        url = bundle.getString("url");
        String title = bundle.getString("title");
        if(!TextUtils.isEmpty(title)){
            setTitleText(title);
        }

        bindViews();
    }

    protected void bindViews() {
        WebSettings ws = webView.getSettings();

        ws.setJavaScriptEnabled(true);      // 启用JavaScript
        ws.setUseWideViewPort(true);        // 设置webview推荐使用的窗口
        ws.setLoadWithOverviewMode(true);   // 设置webview加载的页面的模式
        ws.setDomStorageEnabled(true);      // 启用DOM存储

        // This later call overrides the one above, so the wide viewport ends up switched off.
        ws.setUseWideViewPort(false);
        ws.setJavaScriptCanOpenWindowsAutomatically(false);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new UrlInterceptClient());

        webView.requestFocus();
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {

    }

    // Closes the page once navigation reaches a URL containing the marker
    private class UrlInterceptClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if(url.indexOf("hunanminda") !=  -1){
                finish();
            }
            // Returning false lets the WebView load every URL itself; finish only closes the
            // screen.
            return false;
        }
    }
}
