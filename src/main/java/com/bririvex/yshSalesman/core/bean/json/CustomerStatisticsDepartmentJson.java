/*
 * Wraps a single list of CustomerStatisticsDepartment rows; the list is null until setList runs,
 * and getList returns that same reference rather than a copy.
 */
package com.bririvex.yshSalesman.core.bean.json;

import com.bririvex.yshSalesman.core.bean.CustomerStatisticsDepartment;

import java.util.ArrayList;

/**
 * 新增票，签约统计，单位直属
 */

public class CustomerStatisticsDepartmentJson {

    private ArrayList<CustomerStatisticsDepartment> list;

    public ArrayList<CustomerStatisticsDepartment> getList() {
        return list;
    }

    public void setList(ArrayList<CustomerStatisticsDepartment> list) {
        this.list = list;
    }
}
