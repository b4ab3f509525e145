package com.bririvex.yshSalesman.core.activity.workTable.bean;

import com.bririvex.yshSalesman.core.bean.NewCustomerOrderListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 他的提成: one salesman's commission figures for a month (/user/hisCommission) and one page of
 * that month's orders.
 */
public class EmployCommissionBean implements Serializable {
    public String date;//年月日
    public String salesmanName;
    public String sales;//销售额
    public String salesComis;//销售提成
    public String salesComisAdd;//累计提成
    public String recursionSales;//下级销售额
    public String recursionComis;//下级提成
    public String additional;//额外提成
    public List<NewCustomerOrderListBean.OrderListBean> orderList;
}
