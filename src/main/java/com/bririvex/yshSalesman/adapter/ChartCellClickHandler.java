/*
 * Forwards taps on a ColumnarChartView to ColumnarChartAdapter. A tap on a column makes the
 * adapter show its popup card for that column at the touch point. A tap on empty chart area hides
 * the card.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;
import com.bririvex.yshSalesman.comm.widget.columnarChartView.ColumnarChartView;

class ChartCellClickHandler implements ColumnarChartView.OnChartCellClickListener {
    final ColumnarChartAdapter.ChartViewHolder holder;
    final ColumnarChartAdapter adapter;

    ChartCellClickHandler(ColumnarChartAdapter.ChartViewHolder chartViewHolder, ColumnarChartAdapter columnarChartAdapter) {
        this.holder = chartViewHolder;
        this.adapter = columnarChartAdapter;
    }

    @Override
    public void onCellClick(ColumnarChartView.ColumnData columnData, int x, int y) {
        this.adapter.showPopup(columnData, x, y);
    }

    @Override
    public void onEmptyAreaClick() {
        this.adapter.popupCard.setVisibility(View.INVISIBLE);
    }
}
