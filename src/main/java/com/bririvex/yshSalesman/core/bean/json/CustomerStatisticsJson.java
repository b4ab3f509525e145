/*
 * Carries one list of CustomerStatistics rows, stored by reference in setList and handed back
 * unchanged by getList.
 */
package com.bririvex.yshSalesman.core.bean.json;

import com.bririvex.yshSalesman.core.bean.CustomerStatistics;

import java.util.ArrayList;

/**
 * 新增票，签约统计
 */

public class CustomerStatisticsJson {

    private ArrayList<CustomerStatistics> list;

    public ArrayList<CustomerStatistics> getList() {
        return list;
    }

    public void setList(ArrayList<CustomerStatistics> list) {
        this.list = list;
    }
}
