/*
 * Forwards debounced clicks on a statistics row to the row holder's onClick, which decides what to
 * do by view id. The listener keeps both the binding and the holder it was created with.
 */
package com.bririvex.yshSalesman.core.activity.mine.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StatisticsItemClickListener extends DebouncingOnClickListener {
    
    private final StatisticsListAdapter$ItemViewHolder_ViewBinding binding;
    
    private final StatisticsListAdapter.ItemViewHolder holder;
    
    StatisticsItemClickListener(StatisticsListAdapter$ItemViewHolder_ViewBinding target, StatisticsListAdapter.ItemViewHolder holder) {
        this.binding = target;
        this.holder = holder;
    }
    
    @Override
    public void doClick(final View view) {
        this.holder.onClick(view);
    }
}
