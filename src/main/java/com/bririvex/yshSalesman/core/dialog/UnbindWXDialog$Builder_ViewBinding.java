/*
 * Wires the builder's confirm and cancel views to click listeners that are given the builder. The
 * constructor finds each required view in the source layout, keeps it and sets its listener.
 * unbind may run only once, after construction: it clears the target and throws on a second call.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririvex.yshSalesman.R;

/**
 * ButterKnife binding of UnbindWXDialog.Builder: the confirm and cancel buttons, both sent to
 * Builder.onClick.
 */
public class UnbindWXDialog$Builder_ViewBinding implements Unbinder {
    private UnbindWXDialog.Builder target;

    private View confirmView;

    private View cancelView;

    public UnbindWXDialog$Builder_ViewBinding(final UnbindWXDialog.Builder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_unbind_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new UnbindWXClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_unbind_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new UnbindWXOtherClickListener(this, target));
    }

    @Override
    public void unbind() {
        UnbindWXDialog.Builder target = this.target;
        // A null target means unbind already ran, so a second call fails instead of reaching views
        // that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching both listeners lets the views stop pointing at the objects that were given the
        // builder.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
