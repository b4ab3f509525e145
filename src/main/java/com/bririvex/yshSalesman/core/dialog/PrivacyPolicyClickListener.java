/*
 * Forwards clicks to PrivacyPolicyDialog.Builder.onClick; ButterKnife's DebouncingOnClickListener
 * drops rapid repeat clicks before doClick is reached.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivacyPolicyClickListener extends DebouncingOnClickListener {
    final PrivacyPolicyDialog$Builder_ViewBinding binding;
    final PrivacyPolicyDialog.Builder builder;

    PrivacyPolicyClickListener(PrivacyPolicyDialog$Builder_ViewBinding binding, PrivacyPolicyDialog.Builder builder) {
        this.binding = binding;
        this.builder = builder;
    }

    @Override
    public void doClick(View view) {
        builder.onClick(view);
    }
}
