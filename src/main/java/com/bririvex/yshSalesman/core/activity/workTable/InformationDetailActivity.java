/*
 * Article screen. It reads the infoId extra once in initViews, posts it to the server and shows
 * the answer's title and HTML body. The loading view is switched between its states around the
 * request, and its retry repeats the same post.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.widget.CustomerLoadingView;
import com.bririvex.yshSalesman.core.activity.workTable.bean.InformationData;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.net.HttpUtils;
import com.lzy.okgo.model.HttpParams;

/**
 * 员工培训 article page: loads the article whose infoId the training list hands over and shows its
 * content in the web view. The loading view offers a retry.
 */
public class InformationDetailActivity extends BaseActivity implements CustomerLoadingView.RetryListener {

    WebView webView;
    CustomerLoadingView loadingView;
    private String infoId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_information_detail;
    }

    @Override
    protected String getTitleText() {
        return "员工培训";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Read once here, so every later retry posts this same id.
        this.infoId = getIntent().getExtras().getString("infoId");
        this.loadingView.setOnRetryListener(this);
        loadInformation();
    }

    private void loadInformation() {
        this.loadingView.showState(CustomerLoadingView.State.loading);
        HttpParams params = new HttpParams();
        params.put("infoId", this.infoId, new boolean[0]);
        HttpUtils.post("http://203.0.113.24/shop/mcenter/mobile/user/explainDetail", params, new InformationDetailCallback(this));
    }

    /**
     * Result handler for the post. A null article shows the empty state, which onRetry accepts for
     * another attempt.
     */
    void showInformation(InformationData data) {
        if (data == null) {
            this.loadingView.showState(CustomerLoadingView.State.empty);
            return;
        }
        setTitleText(data.getInfoTitle());
        // A null base URL makes the WebView resolve the HTML against about:blank, so relative
        // links in the content have no site to point to.
        this.webView.loadDataWithBaseURL(null, data.getInfoContent(), "text/html", "utf-8", null);
        this.loadingView.showState(CustomerLoadingView.State.done);
    }

    @Override
    public void onRetry() {
        // Only the failure states reload. Any other state, such as loading or done, ignores the
        // retry, so a second post is not started over a running one.
        switch (this.loadingView.getState()) {
            case empty:
            case error:
            case nonetwork:
                loadInformation();
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }
}
