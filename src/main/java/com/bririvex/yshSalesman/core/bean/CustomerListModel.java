/*
 * Pairs a customer count with a list of Customer objects; customerNum is stored separately and
 * nothing here keeps it equal to dataList's size.
 */
package com.bririvex.yshSalesman.core.bean;

import java.util.List;

public class CustomerListModel {

    private int customerNum;
    private List<Customer> dataList;

    public int getCustomerNum() {
        return customerNum;
    }

    public List<Customer> getDataList() {
        return dataList;
    }

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }

    public void setDataList(List<Customer> dataList) {
        this.dataList = dataList;
    }

}
