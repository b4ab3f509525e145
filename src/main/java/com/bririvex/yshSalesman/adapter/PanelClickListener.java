package com.bririvex.yshSalesman.adapter;

import android.view.View;

/**
 * Clear icon of the search history panel: asks the adapter's listener to clear the history.
 */
class PanelClickListener implements View.OnClickListener {
    final SearchHistoryAdapter owner;

    PanelClickListener(SearchHistoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onClearHistory();
    }
}
