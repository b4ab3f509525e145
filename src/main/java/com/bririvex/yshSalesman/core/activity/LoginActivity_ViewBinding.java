/*
 * Wires the iv_wechat view to LoginActivity.onClick through a debouncing listener, and unbind
 * undoes that wiring. A second unbind finds activity already null and throws
 * IllegalStateException.
 */
package com.bririvex.yshSalesman.core.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririvex.yshSalesman.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity activity;

    private View loginView;

    public LoginActivity_ViewBinding(LoginActivity activity, View source) {
        this.activity = activity;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onClick'");
        loginView = view;
        view.setOnClickListener(new LoginClickListener(this, activity));
    }

    @Override
    public void unbind() {
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        loginView.setOnClickListener(null);
        loginView = null;
    }
}
