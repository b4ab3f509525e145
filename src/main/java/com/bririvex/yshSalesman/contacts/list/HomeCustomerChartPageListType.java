package com.bririvex.yshSalesman.contacts.list;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.HomeCustomerChart;

import java.util.ArrayList;

/**
 * 首页客户走势
 */
class HomeCustomerChartPageListType extends TypeToken<ArrayList<HomeCustomerChart>> {
}
