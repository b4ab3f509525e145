/*
 * Subclasses TypeToken so that Gson keeps the full generic type ArrayList<HomeOrderChart> when
 * parsing a JSON array; it also holds the activity it is given.
 */
package com.bririvex.yshSalesman.core.activity;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.HomeOrderChart;

import java.util.ArrayList;

/**
 * HomeOrderChart 列表的 Gson 类型
 */
class HomeOrderChartListType extends TypeToken<ArrayList<HomeOrderChart>> {

    final SalesStatisticsMoreActivity activity;

    HomeOrderChartListType(SalesStatisticsMoreActivity salesStatisticsMoreActivity) {
        super();
        this.activity = salesStatisticsMoreActivity;
    }
}
