/*
 * Forwards clicks to LoginActivity.onClick. Its DebouncingOnClickListener base drops a click that
 * follows another too closely, before doClick runs.
 */
package com.bririvex.yshSalesman.core.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
