/*
 * Gson type token for ArrayList<HomeOrderChart>; subclassing keeps the generic element type at
 * runtime, so order chart JSON parses into that list.
 */
package com.bririvex.yshSalesman.core.activity;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.HomeOrderChart;

import java.util.ArrayList;

class HomeOrderChartListTypeToken extends TypeToken<ArrayList<HomeOrderChart>> {
    final SalesStatisticsMoreActivity activity;

    HomeOrderChartListTypeToken(SalesStatisticsMoreActivity activity) {
        this.activity = activity;
    }
}
