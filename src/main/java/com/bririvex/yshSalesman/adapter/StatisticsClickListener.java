/*
 * Handles a tap on a department row of SignStatisticsAdapter2. A row that is the user's own and
 * needs a level flips its expanded flag in the adapter's list and redraws that row, which shows or
 * hides its nested group list; any other row goes to the adapter's listener if one is set.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.SignStatistics;

class StatisticsClickListener implements View.OnClickListener {
    final SignStatisticsAdapter2 adapter;
    final SignStatistics statistics;
    final int dataIndex;
    final int position;

    /**
     * dataIndex is the entry's index in the adapter's list, one less than the row because of the header.
     * position is the row position.
     */
    StatisticsClickListener(SignStatisticsAdapter2 adapter, SignStatistics signStatistics, int dataIndex, int position) {
        this.adapter = adapter;
        this.statistics = signStatistics;
        this.dataIndex = dataIndex;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.statistics.getIsOwn() == 1) {
            if (this.statistics.getIsNeddLevel() == 1) {
                // State is read from the captured entry but written through adapter.statistics at
                // dataIndex, the list that bind took the entry from.
                if (this.statistics.isExpanded()) {
                    this.adapter.statistics.get(this.dataIndex).setExpanded(false);
                } else {
                    this.adapter.statistics.get(this.dataIndex).setExpanded(true);
                }
                // The row position is passed, not dataIndex, because the header takes row 0: the
                // entry at dataIndex 2 sits in row 3.
                this.adapter.notifyItemChanged(this.position, 1);
            } else if (this.adapter.listener != null) {
                this.adapter.listener.onStatisticsClick(this.statistics);
            }
        } else if (this.adapter.listener != null) {
            this.adapter.listener.onStatisticsClick(this.statistics);
        }
    }
}
