/*
 * Ties PrivacyPolicyDialog.Builder to its inflated layout: the constructor looks up the message
 * view and both buttons in source and sets their click listeners, and unbind() releases them
 * later. unbind() may run only once after construction.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririvex.yshSalesman.R;

/**
 * ButterKnife binding of PrivacyPolicyDialog.Builder: the message view and the agree / disagree
 * buttons, both sent to Builder.onClick.
 */
public class PrivacyPolicyDialog$Builder_ViewBinding implements Unbinder {
    private PrivacyPolicyDialog.Builder target;

    private View agreeView;

    private View disagreeView;

    public PrivacyPolicyDialog$Builder_ViewBinding(final PrivacyPolicyDialog.Builder target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw when an id is missing from the layout, naming the field
        // or method in the message, so a layout change fails at bind time, not at first use.
        target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_privacy_content, "field 'contentText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_privacy_agree, "method 'onClick'");
        agreeView = view;
        view.setOnClickListener(new PrivacyPolicyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_privacy_disagree, "method 'onClick'");
        disagreeView = view;
        view.setOnClickListener(new PrivacyPolicyOtherClickListener(this, target));
    }

    @Override
    public void unbind() {
        PrivacyPolicyDialog.Builder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentText = null;

        // Clearing the listeners drops their references to this binding and the builder, so the
        // views no longer keep the builder reachable.
        agreeView.setOnClickListener(null);
        agreeView = null;
        disagreeView.setOnClickListener(null);
        disagreeView = null;
    }
}
