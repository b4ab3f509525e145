/*
 * A Gson TypeToken subclass that captures ArrayList<SalesMoneyChart>, so getType() lets Gson read
 * a JSON array as sales money chart entries.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.SalesMoneyChart;

import java.util.ArrayList;

class SalesMoneyChartListType extends TypeToken<ArrayList<SalesMoneyChart>> {

    final SalesMoneyFragment owner;

    SalesMoneyChartListType(SalesMoneyFragment salesMoneyFragment) {
        owner = salesMoneyFragment;
    }
}
