/*
 * Passes an item selection from a title row on to the owning adapter's firstListener, keeping the
 * selected position unchanged.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.core.base.OnItemSelectListener;

class ChartForwardListener implements OnItemSelectListener {
    final HomeStatsAdapter.TitleViewHolder holder;
    final HomeStatsAdapter owner;

    ChartForwardListener(HomeStatsAdapter.TitleViewHolder holder, HomeStatsAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int position) {
        // Having no firstListener is allowed, and the selection is then dropped.
        if (owner.firstListener != null) {
            owner.firstListener.onItemSelected(position);
        }

    }
}
