package com.bririvex.yshSalesman.core.activity.workTable.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的业务员: one page of /user/getMySalesman with the number of salesmen.
 */
public class MyStaffBean implements Serializable {
    public int salesmanNum;//业务员人数
    public List<MyStaffItemBean> listMap;

    public static class MyStaffItemBean implements Serializable {
        public int userId;
        public String userName;
    }
}
