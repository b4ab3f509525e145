/*
 * Opens GoodsDetailsActivity for a tapped product with its id and a mode taken from the fragment's
 * listType. A listType of 0 or 2 passes 0 and a listType of 1 passes 1. Any other listType opens
 * nothing.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.adapter.RankAdapter3;
import com.bririvex.yshSalesman.core.activity.GoodsDetailsActivity;

class ProductClickListener implements RankAdapter3.RankClickListener {
    final ReceiptListFragment fragment;

    ProductClickListener(ReceiptListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(int id, String name) {
        switch (this.fragment.listType) {
            case 0:
                GoodsDetailsActivity.start(this.fragment.activity, 0, id);
                break;
            case 1:
                GoodsDetailsActivity.start(this.fragment.activity, 1, id);
                break;
            case 2:
                GoodsDetailsActivity.start(this.fragment.activity, 0, id);
        }

    }
}
