/*
 * Captures ArrayList of HomeProductSalesRank for Gson, letting SalesRankFragment parse each page
 * of ranking entries.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.bean.HomeProductSalesRank;

import java.util.ArrayList;

class HomeProductSalesRankListType extends com.google.gson.reflect.TypeToken<ArrayList<HomeProductSalesRank>> {
    HomeProductSalesRankListType(SalesRankFragment fragment) {
    }
}
