/*
 * Passes the HomeProductSalesRank bound to a row to the ProductSalesRankAdapter listener when that
 * row is tapped; the listener is read at click time, so later setListener calls take effect.
 */
package com.bririvex.yshSalesman.adapter;

import com.bririvex.yshSalesman.core.bean.HomeProductSalesRank;

class ProductRankItemClickListener implements android.view.View.OnClickListener {
    final ProductSalesRankAdapter adapter;
    final HomeProductSalesRank rank;

    ProductRankItemClickListener(ProductSalesRankAdapter adapter, HomeProductSalesRank rank) {
        this.adapter = adapter;
        this.rank = rank;
    }

    @Override
    public void onClick(android.view.View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onProductRankClick(this.rank);
        }
    }
}
