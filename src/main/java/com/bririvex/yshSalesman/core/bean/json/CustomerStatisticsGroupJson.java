/*
 * Holds one list of CustomerStatisticsGroup rows; getList returns null before setList is called,
 * so callers that iterate it must check for null first.
 */
package com.bririvex.yshSalesman.core.bean.json;

import com.bririvex.yshSalesman.core.bean.CustomerStatisticsGroup;

import java.util.ArrayList;

/**
 * 新增票，签约统计，小组直属
 */

public class CustomerStatisticsGroupJson {

    private ArrayList<CustomerStatisticsGroup> list;

    public ArrayList<CustomerStatisticsGroup> getList() {
        return list;
    }

    public void setList(ArrayList<CustomerStatisticsGroup> list) {
        this.list = list;
    }
}
