/*
 * Opens the goods details screen for a tapped item in the unmarketable ranking, passing 0 and the
 * item's id.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.adapter.RankAdapter2;

class UnmarketableRankItemListener implements RankAdapter2.OnItemClickListener {
    final UnmarketableRankActivity activity;

    UnmarketableRankItemListener(UnmarketableRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int id) {
        GoodsDetailsActivity.start(activity.activity, 0, id);
    }
}
