package com.bririvex.yshSalesman.core.activity.workTable.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的客户: one page of /customer/myCustomerList with today's and the total customer count.
 * CustomerList is also the reply of /customer/getCustomerById read by MyCustomerDetailActivity.
 */
public class MyCustomerBean implements Serializable {
    public int totalNum;//客户总数
    public int todayNum;//今日客户数
    public List<CustomerList> dataList;

    public static class CustomerList implements Serializable {
        public String customerId;
        public String customerName;
        public String customerNo;//客户编号，空表示未关联首营资料
        public String address;//注册地区
        public String companyLaw;//企业法人
        public String typeName;//企业类型
        public String headImgUrl;
        public List<TipList> tipList;

        public static class TipList implements Serializable {
            public String licenseName;//证照名称
            public String date;//到期日期
        }
    }
}
