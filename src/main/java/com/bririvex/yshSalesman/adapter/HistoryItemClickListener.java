/*
 * Hands the keyword at a fixed index of the owning SearchHistoryAdapter's keyword list to that
 * adapter's listener when a history tag is clicked.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class HistoryItemClickListener implements View.OnClickListener {
    final SearchHistoryAdapter owner;
    final int position;
    HistoryItemClickListener(SearchHistoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        owner.listener.onKeywordSelected(owner.keywords.get(position));
    }
}
