/*
 * Shows one of two web pages in a WebView, chosen by the contentType extra: 0 gives the privacy
 * policy, and any other value gives the user agreement. start writes the extra, and initViews
 * binds the WebView, configures its settings and clients, then sets the title and loads the
 * matching page.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.base.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {
    WebView webView;

    /**
     * contentType 0 opens the privacy policy; any other value opens the user agreement.
     */
    public static void start(Activity activity, int contentType) {
        Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
        intent.putExtra("contentType", contentType);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A WebViewClient makes link navigation stay inside this WebView instead of opening an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.requestFocus();
        // Defaults to 0, so a missing extra shows the privacy policy.
        int contentType = getIntent().getIntExtra("contentType", 0);
        if (contentType == 0) {
            titleText.setText("隐私政策");
            webView.loadUrl("http://weixin.shop.example/yshShop/mdsalPrivpo.html");
        } else {
            titleText.setText("用户协议");
            webView.loadUrl("http://weixin.shop.example/yshShop/ywAgreement.html");
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected String getTitleText() {
        // This default title is overwritten in initViews according to contentType.
        return "隐私政策";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }
}
