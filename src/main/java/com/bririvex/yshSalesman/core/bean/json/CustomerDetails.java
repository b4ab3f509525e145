/*
 * Groups a Customer object with an order count and two related names in one holder, with each
 * field set and read through plain accessors and no validation.
 */
package com.bririvex.yshSalesman.core.bean.json;

import com.bririvex.yshSalesman.core.bean.Customer;

/**
 * 客户详情
 */

public class CustomerDetails {

    private int orderCount;//订单次数
    private String agentName;//配送供应商名称

    /**
     * The Customer reference is stored and returned as is, not copied, so later changes made
     * through it show up here too; it is null until setCustomer runs.
     */
    private Customer customer;
    private String parentSaleName;//上级业务员名称

    public String getAgentName() {
        return agentName;
    }

    public Customer getCustomer() {
        return customer;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getParentSaleName() {
        return parentSaleName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setParentSaleName(String parentSaleName) {
        this.parentSaleName = parentSaleName;
    }
}
