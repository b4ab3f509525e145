/*
 * Forwards a click on a rank row to the owning adapter's listener, passing the bound item's goods
 * id; if no listener is set, the click is ignored.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.UnmarketableRank;

class UnmarketableClickListener implements View.OnClickListener {
    final RankAdapter2 owner;
    final UnmarketableRank rank;

    UnmarketableClickListener(RankAdapter2 rankAdapter2, UnmarketableRank unmarketableRank) {
        this.owner = rankAdapter2;
        this.rank = unmarketableRank;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onItemClick(this.rank.getGoodsId());
        }
    }
}
