/*
 * Groups four nested records (finance, order, customer and personal data), each reached through a
 * public field of an Employee with no accessors.
 */
package com.bririvex.yshSalesman.core.bean;

import java.io.Serializable;

public class Employee implements Serializable {

    public MyDataCustomerModel customerMap;
    public MyDataFinanceModel financeMap;
    public MyDataOrderModel orderMap;
    public MyDataPersonalModel userMap;

    /**
     * A non-static inner class, so each instance is tied to an enclosing Employee and must be
     * created through one, as in employee.new MyDataFinanceModel().
     */
    public class MyDataFinanceModel {
        public double finAgenCoission;
        public double finAgenSell;
        public double finMyAgenCoission;
        public double finMyCoission;
        public double finMyTotaCoission;
        public double finSellAmount;
    }

    public class MyDataOrderModel {
        public int orderNum;
        public double totalSellAmount;
        public double totalFaceAmount;
    }

    public class MyDataCustomerModel implements Serializable {
        public int customerNum;
        public int notdatacustomerNum;
        public int notreviewed;
    }

    public class MyDataPersonalModel implements Serializable {
        public String identity;
        public String userId;
        public String userName;
        public String imageUrl;
        public String deptName;
        /**
         * An int, not a boolean. No value is interpreted here.
         */
        public int isAgent;
    }

}
