package com.bririvex.yshSalesman.core.activity.workTable.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户分布: the customers of a city or a keyword search (/user/citHoal) with their coordinates.
 */
public class CustomerMapBean implements Serializable {
    public List<CustomerMapItemBean> customer;

    public static class CustomerMapItemBean implements Serializable {
        public String customerName;
        public String address;
        public double latitude;
        public double logitude;//经度，服务器拼写如此
    }
}
