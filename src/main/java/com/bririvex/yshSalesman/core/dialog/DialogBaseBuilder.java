/*
 * Base builder that binds ButterKnife views onto the builder itself when the content view is set,
 * and returns the subclass type T from setters so chained calls keep the concrete builder.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

public class DialogBaseBuilder<T extends DialogBaseBuilder> extends DialogHostFragment.Builder<T> {
    public DialogBaseBuilder(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public T setContentView(View rootView) {
        ButterKnife.bind(this, rootView);
        super.setContentView(rootView);
        return (T) this;
    }

    public void showToast(CharSequence msg) {
        com.hjq.toast.ToastUtils.show(msg);
    }
}
