/*
 * Click handler on each tab cell that forwards the cell's current adapter position to
 * MainTabAdapter's listener, if one is set.
 */
package com.bririvex.yshSalesman.comm.widget.mainTab.mainTabView;

import android.view.View;

class CellClickListener implements View.OnClickListener {
    final MainTabAdapter.CellViewHolder holder;
    final MainTabAdapter adapter;

    CellClickListener(MainTabAdapter adapter, MainTabAdapter.CellViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The position is read at click time, so it stays correct after the cell is rebound.
            adapter.listener.onCellClick(holder.getAdapterPosition());
        }
    }
}
