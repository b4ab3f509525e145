/*
 * Shows one notification. initViews reads the Message from the "message" extra, sends a status
 * update for its id, and then loads the message's HTML into a WebView. Before loading, the HTML is
 * parsed with Jsoup and every img tag is set to full width with automatic height, so images scale
 * to the screen.
 */
package com.bririvex.yshSalesman.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.Message;
import com.bririvex.yshSalesman.net.ApiRequests;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class MessageDetailsActivity extends BaseActivity {

    /**
     * Set from the intent in initViews. Both loadMessageContent and setupWebView read it, so it
     * must be assigned before either runs.
     */
    private Message message;
    private WebView webView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_details;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return "通知详情";
    }

    /**
     * Only sends updateMessageStatus for this message id, with request code 0. No response
     * handling for it appears in this class.
     */
    private void loadMessageContent() {
        sendRequest(ApiRequests.updateMessageStatus(message.getMessageId()), 0, false);
    }

    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        // 设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 设置是否支持缩放
        webSettings.setBuiltInZoomControls(true);
        // 设置是否显示缩放控件
        webSettings.setDisplayZoomControls(false);

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        webView.getSettings().setBlockNetworkImage(false);
        // Mixed-content mode exists from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 处理图片的宽高
        String content = formatHtmlImages(message.getMessageContent());
        // A null base URL means relative links in the content have no page to resolve against. The
        // string is loaded as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    public static void start(Activity targetActivity, Message message) {
        Intent intent = new Intent(targetActivity, MessageDetailsActivity.class);

        intent.putExtra("message", message);
        targetActivity.startActivity(intent);
        targetActivity.overridePendingTransition(R.anim.silent_anim, R.anim.push_b2t_out);
    }

    /**
     * 解析html内容，把img标签的宽设为100%、高设为auto
     */
    private String formatHtmlImages(String htmlStr) {
        // Jsoup.parse wraps a fragment in html, head and body, so the returned string is a full
        // document.
        Element doc = Jsoup.parse(htmlStr);
        // 获取所有标签名包含img的元素
        for (Element img : doc.select("img")) {
            if (img.tagName() == null || img.tagName().length() <= 0) {
                continue;
            }
            // Example: <img src="a.png" width="640"> becomes width="100%" height="auto". Existing
            // values are overwritten.
            img.attr("width", "100%");
            img.attr("height", "auto");
        }
        return doc.toString();
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            message = (Message) getIntent().getSerializableExtra("message");
        }
        webView = (WebView) findViewById(R.id.webView);
        // The status request is sent before the WebView is configured and loaded.
        loadMessageContent();
        setupWebView();
    }

    @Override
    public void onClick(View v) {

    }

}
