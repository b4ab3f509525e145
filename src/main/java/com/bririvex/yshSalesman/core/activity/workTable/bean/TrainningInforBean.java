package com.bririvex.yshSalesman.core.activity.workTable.bean;

import java.io.Serializable;

/**
 * Delivery of an order (/order/delivery): carrier name, carrier code and tracking number, used to
 * build the kuaidi100 query.
 */
public class TrainningInforBean implements Serializable {
    public String coname;//物流公司名称
    public String logisticeCode;//物流公司编码
    public String deliveryNum;//物流单号
}
