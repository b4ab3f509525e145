/*
 * Subclasses Gson's TypeToken so getType() yields ArrayList<HomeSalesChart>, letting Gson parse a
 * JSON array into that list type.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.HomeSalesChart;

import java.util.ArrayList;

class HomeSalesChartListType extends TypeToken<ArrayList<HomeSalesChart>> {

    final HomeFragment owner;

    HomeSalesChartListType(HomeFragment homeFragment) {
        owner = homeFragment;
    }
}
