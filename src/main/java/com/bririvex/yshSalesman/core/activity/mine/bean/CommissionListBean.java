/*
 * Serializable data holder for a commission list: a total plus a list of orders, each with its own
 * list of goods entries.
 */
package com.bririvex.yshSalesman.core.activity.mine.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommissionListBean implements Serializable {

    public Float totalComision;
    public ArrayList<CommissionListItemBean> listOrder;

    /**
     * The class is non-static, so each instance holds a reference to an enclosing
     * CommissionListBean.
     */
    public class CommissionListItemBean implements Serializable {

        public Integer orderId;//订单id
        public String orderNum;//订单号
        public String orderCommission;
        public Integer status;//订单状态
        public String deliveryTime;//配送时间
        public String salerName;//商家名称
        public ArrayList<CommissionOrderItemBean> listData;
    }

    public class CommissionOrderItemBean implements Serializable {

        public String goodsId;//商品ID
        public String goodsImg;//商品图片

    }
}
