/*
 * Connects WebLoadActivity's webView field to the layout. The constructor looks the view up by id
 * and type in the given root view, failing if it is absent. unbind clears both the stored target
 * and the field, so a second unbind does nothing.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.umeng.R;

public class WebLoadActivity_ViewBinding implements Unbinder {
    
    private WebLoadActivity target;

    public WebLoadActivity_ViewBinding(WebLoadActivity target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebLoadActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.webView = null;
        }
    }
}
