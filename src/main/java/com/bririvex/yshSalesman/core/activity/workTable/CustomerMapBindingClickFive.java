/*
 * Debounced click handler for the map screen. The ButterKnife base class drops repeat clicks that
 * arrive before it re-enables clicks, then calls doClick, which hands the clicked view unchanged
 * to the activity's shared onClick.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomerMapBindingClickFive extends DebouncingOnClickListener {
    final CustomerMapActivity_ViewBinding binding;
    final CustomerMapActivity activity;
    CustomerMapBindingClickFive(CustomerMapActivity_ViewBinding binding, CustomerMapActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View findRequiredView) {
        activity.onClick(findRequiredView);
    }
}
