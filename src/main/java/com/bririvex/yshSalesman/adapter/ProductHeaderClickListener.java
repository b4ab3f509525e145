/*
 * Forwards a click on the chart card's header to the header listener registered on
 * ProductAnalyseAdapter. It does nothing while that listener is null, and the listener is read at
 * click time.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class ProductHeaderClickListener implements View.OnClickListener {
    final ProductAnalyseAdapter.ProductChartViewHolder holder;
    final ProductAnalyseAdapter owner;

    ProductHeaderClickListener(ProductAnalyseAdapter.ProductChartViewHolder productChartViewHolder, ProductAnalyseAdapter productAnalyseAdapter) {
        this.holder = productChartViewHolder;
        this.owner = productAnalyseAdapter;
    }

    public void onClick(View view) {
        if (owner.headerClickListener != null) {
            owner.headerClickListener.onHeaderClick();
        }
    }
}
