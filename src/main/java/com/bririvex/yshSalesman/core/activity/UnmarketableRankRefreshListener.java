/*
 * Forwards each load-more request from the list to the unmarketable ranking activity's loadData.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;

class UnmarketableRankRefreshListener implements OnLoadMoreListener {
    final UnmarketableRankActivity activity;

    @Override
    public void onLoadMore() {
        UnmarketableRankRefreshListener.this.activity.loadData();
    }

    UnmarketableRankRefreshListener(UnmarketableRankActivity activity) {
        this.activity = activity;
    }
}
