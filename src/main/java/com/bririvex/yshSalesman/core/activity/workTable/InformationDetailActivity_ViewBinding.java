/*
 * Binds the web view and the loading view of InformationDetailActivity for ButterKnife. The
 * constructor fills both package-visible fields from source and throws if either id is missing or
 * has another type. unbind nulls both fields and throws if it is called a second time.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririvex.yshSalesman.comm.widget.CustomerLoadingView;
import com.umeng.R;

public class InformationDetailActivity_ViewBinding implements Unbinder {
    private InformationDetailActivity target;

    public InformationDetailActivity_ViewBinding(InformationDetailActivity target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", CustomerLoadingView.class);
    }

    public void unbind() {
        InformationDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.webView = null;
        target.loadingView = null;
    }
}
