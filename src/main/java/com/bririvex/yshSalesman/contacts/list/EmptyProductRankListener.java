/*
 * An OnProductRankClickListener whose onProductRankClick ignores the given rank, so handing it to
 * the adapter turns rank clicks into no-ops.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.adapter.ProductSalesRankAdapter;
import com.bririvex.yshSalesman.core.bean.HomeProductSalesRank;

class EmptyProductRankListener implements ProductSalesRankAdapter.OnProductRankClickListener {
    @Override
    public void onProductRankClick(HomeProductSalesRank rank) {

    }
}
