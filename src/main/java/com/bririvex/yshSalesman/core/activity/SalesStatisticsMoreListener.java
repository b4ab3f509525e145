/*
 * ChartClickListener bound to the more-statistics screen that overrides no interface method.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.adapter.ColumnarChartAdapter;

class SalesStatisticsMoreListener implements ColumnarChartAdapter.ChartClickListener {
    final SalesStatisticsMoreActivity activity;

    SalesStatisticsMoreListener(SalesStatisticsMoreActivity activity) {
        this.activity = activity;
    }
}
