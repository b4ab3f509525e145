/*
 * Forwards clicks from the financial statistics screen's generated view binding to
 * MyFinancialStatisticsActivity.onClick, which picks the action by view id; ButterKnife's
 * inherited debouncing drops rapid repeat clicks before doClick runs.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFinancialStatisticsClickListener extends DebouncingOnClickListener {

    final MyFinancialStatisticsActivity_ViewBinding binding;

    final MyFinancialStatisticsActivity activity;

    MyFinancialStatisticsClickListener(MyFinancialStatisticsActivity_ViewBinding binding, MyFinancialStatisticsActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {

        activity.onClick(p);
    }
}
