/*
 * Handles a receive-statistics row click. Entries with isOwn and isNeddLevel both 1 toggle the
 * expanded flag on the adapter's list entry and redraw that item. Every other entry is forwarded
 * to the adapter's listener, if one is set.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.ReceiveStatistics;

class ReceiveStatisticsClickListener implements View.OnClickListener {
    final ReceiveStatisticsAdapter adapter;
    final ReceiveStatistics statistics;
    final int position;
    /**
     * The layout position is kept apart from the list index because notifyItemChanged needs the
     * adapter position, which may differ from the index into statisticsList.
     */
    final int viewPosition;

    ReceiveStatisticsClickListener(ReceiveStatisticsAdapter adapter, ReceiveStatistics statistics, int position, int layoutPosition) {
        this.adapter = adapter;
        this.statistics = statistics;
        this.position = position;
        this.viewPosition = layoutPosition;
    }

    @Override
    public void onClick(View view) {
        if (statistics.getIsOwn() == 1) {
            if (statistics.getIsNeddLevel() == 1) {
                // The flag is read from the captured entry but written to statisticsList at the
                // index, so both must refer to the same item: an entry that is collapsed becomes
                // expanded, and one that is expanded becomes collapsed.
                if (statistics.isExpanded()) {
                    adapter.statisticsList.get(position).setExpanded(false);
                } else {
                    adapter.statisticsList.get(position).setExpanded(true);
                }
                // Passing a payload lets RecyclerView call the payload-aware bind, so the item is
                // updated rather than fully rebound.
                adapter.notifyItemChanged(viewPosition, 0x1);
            } else {
                if (adapter.listener != null) {
                    adapter.listener.onStatisticsClick(statistics);
                }
            }
        } else {
            // Entries that are not the user's own always go to the listener, whatever their level
            // flag.
            if (adapter.listener != null) {
                adapter.listener.onStatisticsClick(statistics);
            }
        }
    }
}
