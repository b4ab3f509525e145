package com.bririvex.yshSalesman.core.activity.workTable.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的地推: the agents of /myagent reply with their number.
 */
public class MyDelegateBean implements Serializable {
    public int agentNumber;//地推人数
    public List<MyDelegateItemBean> dataList;

    public static class MyDelegateItemBean implements Serializable {
        public String agentId;
        public String agentName;
        public String agentUserNo;//邀请码
        public String agentMobile;
        public String agentImageUrl;
        public int customersNumber;//客户数
        public int customersOrderNumber;//客户订单数
    }
}
