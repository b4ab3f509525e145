/*
 * Hides the owning chart adapter's popup card on click, setting it to INVISIBLE so it keeps its
 * place in the layout instead of being removed.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class HidePanelClickListener implements View.OnClickListener {
    final ColumnarChartAdapter parent;

    HidePanelClickListener(ColumnarChartAdapter columnarChartAdapter) {
        this.parent = columnarChartAdapter;
    }

    @Override
    public void onClick(View view) {
        this.parent.popupCard.setVisibility(View.INVISIBLE);
        ColumnarChartAdapter.ChartClickListener listener = this.parent.clickListener;
    }
}
