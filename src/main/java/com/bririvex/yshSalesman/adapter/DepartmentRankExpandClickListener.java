/*
 * Toggles the isExpanded flag of the rank at rankIndex in the adapter's list, deciding the new
 * value from the rank captured at bind time. It then asks the adapter to re-bind only this row,
 * passing payload 1.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.DepartmentRank;

class DepartmentRankExpandClickListener implements View.OnClickListener {
    final DepartmentRankAdapter adapter;
    final DepartmentRank rank;
    final int rankIndex;
    final int position;
    DepartmentRankExpandClickListener(DepartmentRankAdapter adapter, DepartmentRank rank, int rankIndex, int position) {
        this.adapter = adapter;
        this.rank = rank;
        this.rankIndex = rankIndex;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (rank.isIsExpanded()) {
            adapter.ranks.get(rankIndex).setIsExpanded(false);
        } else {
            adapter.ranks.get(rankIndex).setIsExpanded(true);
        }
        adapter.notifyItemChanged(position, Integer.valueOf(1));
    }
}
