/*
 * Forwards clicks from the commission list's generated view binding to
 * CommissionListActivity.onClick, whose switch decides what each view does; ButterKnife's
 * inherited debouncing drops rapid repeat clicks before doClick runs.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommissionClickListener extends DebouncingOnClickListener {

    final CommissionListActivity_ViewBinding binding;

    final CommissionListActivity activity;

    CommissionClickListener(CommissionListActivity_ViewBinding binding, CommissionListActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {

        activity.onClick(p);
    }
}
