package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.bean.HomeProductSalesRank;

import java.util.ArrayList;

/**
 * Parses one SalesRankFragment page into HomeProductSalesRank items.
 */
class HomeProductSalesRankListType extends com.google.gson.b.a_2<ArrayList<HomeProductSalesRank>> {
    HomeProductSalesRankListType(SalesRankFragment fragment) {
    }
}
