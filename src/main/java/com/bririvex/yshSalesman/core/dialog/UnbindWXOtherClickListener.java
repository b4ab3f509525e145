/*
 * Passes debounced clicks on to the UnbindWXDialog builder's onClick, which tells the views apart;
 * the binding is kept, but doClick uses only the builder.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnbindWXOtherClickListener extends DebouncingOnClickListener {
    final UnbindWXDialog$Builder_ViewBinding binding;
    final UnbindWXDialog.Builder builder;

    UnbindWXOtherClickListener(UnbindWXDialog$Builder_ViewBinding binding, UnbindWXDialog.Builder builder) {
        this.binding = binding;
        this.builder = builder;
    }

    @Override
    public void doClick(View view) {
        builder.onClick(view);
    }
}
