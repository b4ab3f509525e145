/*
 * Passes a chart tap to ProductAnalyseFragment: the entry's tag becomes lastDate, the selected
 * index becomes type, and the offset is stored, all before loadMore(2) is called.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.comm.widget.linearChartView.LinearChartView;
import com.bririvex.yshSalesman.adapter.ProductAnalyseAdapter;

class ChartSelectListener implements ProductAnalyseAdapter.OnChartItemClickListener {
    final ProductAnalyseFragment fragment;

    ChartSelectListener(ProductAnalyseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChartItemClick(int selectedIndex, LinearChartView.ChartEntry chartEntry, int offset) {
        fragment.lastDate = chartEntry.getTag();
        fragment.type = selectedIndex;
        fragment.offset = offset;
        fragment.loadMore(2);
    }
}
