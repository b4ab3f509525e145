/*
 * Handles a click on a rank row by reading the row from the list that matches the adapter's mode
 * and reporting its id and goods name to the adapter's selection listener.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.InventoryRank;
import com.bririvex.yshSalesman.core.bean.NearEffectivePeriod;
import com.bririvex.yshSalesman.core.bean.UnmarketableRank;

class InventoryRankClickListener implements View.OnClickListener {
    final RankAdapter3 owner;
    final int position;

    InventoryRankClickListener(RankAdapter3 rankAdapter3, int position) {
        // The position is fixed when the listener is made, so it refers to the row as it was
        // bound.
        this.owner = rankAdapter3;
        this.position = position;
    }

    public void onClick(View view) {
        // Mode 0 reads inventoryRanks, mode 1 reads nearEffectivePeriods and mode 2 reads
        // unmarketableRanks. Any other mode ignores the click.
        switch (owner.mode) {
            case 0:
                InventoryRank r = owner.inventoryRanks.get(position);
                if (owner.listener != null && r != null) {
                    // Nothing is reported when no listener is set or the list entry is null.
                    owner.listener.onSelect(r.getGoodsId(), r.getGoodsName());
                }
                break;
            case 1:
                NearEffectivePeriod period = owner.nearEffectivePeriods.get(position);
                if (owner.listener != null && period != null) {
                    // This branch sends the stock id, while the other two modes send the goods id.
                    owner.listener.onSelect(period.getStockId(), period.getGoodsName());
                }
                break;
            case 2:
                UnmarketableRank unmarketableRank = owner.unmarketableRanks.get(position);
                if (owner.listener != null && unmarketableRank != null) {
                    owner.listener.onSelect(unmarketableRank.getGoodsId(), unmarketableRank.getGoodsName());
                }
                break;
        }
    }
}
