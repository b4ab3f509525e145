/*
 * Captures the generic type ArrayList<SalesMoneyYearChart> through Gson's TypeToken, so getType()
 * lets a JSON array be parsed into yearly sales money chart entries.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.SalesMoneyYearChart;

import java.util.ArrayList;

class SalesMoneyYearChartListType extends TypeToken<ArrayList<SalesMoneyYearChart>> {

    final SalesMoneyFragment owner;

    SalesMoneyYearChartListType(SalesMoneyFragment salesMoneyFragment) {
        owner = salesMoneyFragment;
    }
}
