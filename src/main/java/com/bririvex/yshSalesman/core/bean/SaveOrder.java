/*
 * Holds one order submission in two parts: a header object with customer, delivery, payment and
 * amount fields, and a list of line items, each with a product id, a quantity and a detail id. The
 * outer class and both nested classes implement Serializable, so a whole SaveOrder graph can go
 * through Java serialization. That works only while every object reachable from it is serializable
 * too, including the List implementation passed to setGoods. There is no logic beyond plain
 * getters and setters, so every value is exactly what a caller last set.
 */
package com.bririvex.yshSalesman.core.bean;

import java.io.Serializable;
import java.util.List;

//报单时，发送的报文

public class SaveOrder implements Serializable{
    /**
     * Null until setGoods is called. The setter keeps the caller's list itself and the getter
     * hands that same list back, so adding or removing items through either reference changes this
     * order.
     */
    private List<Goods> goods;
    /**
     * Null until setOrder is called. Like goods, it is held by reference, so later changes to the
     * Order object show up here.
     */
    private Order order;

    public List<Goods> getGoods() {
        return goods;
    }

    public Order getOrder() {
        return order;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Static nested, so a Goods can be created without a SaveOrder. It must stay Serializable:
     * otherwise, serializing a SaveOrder whose goods list holds any Goods would throw
     * NotSerializableException. Its fields have no access modifier, so classes in this package can
     * read and write them directly, bypassing the setters.
     */
    public static class Goods implements Serializable {        //产品信息
        /**
         * Boxed Integer rather than int, so an unset value stays null instead of reading as 0.
         * Unboxing a null one into an int throws NullPointerException.
         */
        Integer orderDetailsId;
        Integer prodNum;                                       //产品数量
        Integer productId;                                     //产品id

        public Integer getOrderDetailsId() {
            return orderDetailsId;
        }

        public Integer getProdNum() {
            return prodNum;
        }

        public Integer getProductId() {
            return productId;
        }

        public void setOrderDetailsId(Integer orderDetailsId) {
            this.orderDetailsId = orderDetailsId;
        }

        public void setProdNum(Integer prodNum) {
            this.prodNum = prodNum;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }
    }

    /**
     * Like Goods, its fields are package-private and boxed, so each starts null and any of them
     * can be left out. None of the three classes declares serialVersionUID, so Java derives one
     * from each class's shape. Adding, removing or retyping a field changes that value, and bytes
     * written with the older shape then fail to deserialize with InvalidClassException.
     */
    public static class Order implements Serializable{
        String address;                        //收货地址
        String clearingForm;                   //付款方式
        Integer clearingFormId;                //付款唯一标示
        /**
         * The amount fields are single-precision Float, which holds about seven significant
         * decimal digits. Nothing here rounds, totals or cross-checks them, so totalAmount,
         * receivableAmount and the rest are stored just as set.
         */
        Float collectionAmount;                //收款金额
        Float costAmount;                      //成本总额
        Integer customerId;                    //甲方id
        String customerName;                   //甲方名字
        Integer deliveryId;                    //物流编号
        String deliveryName;                   //物流公司名字
        /**
         * Stored as given with no range check; nothing in this class applies it to any amount.
         */
        Float discount;                        //折扣率
        Integer distributionId;                //配送方式id
        String distributionType;               //配送方式
        Float downPayment;                     //首付款
        /**
         * An Integer flag whose values are not checked here; null means it was never set.
         */
        Integer isCollection;                  //是否收款
        String linkMan;                        //收货人
        Integer orderId;                       //单据编号
        String payType;                        //付款类型
        Integer payTypeId;                     //付款类型id
        /**
         * Kept as a String with no date parsing or format check, so whatever text is set is
         * exactly what is read back.
         */
        String planDeliverTime;                //送货时间
        Float receivableAmount;                //应收款额度
        String remark;                         //备注
        Float retailTotalAmount;               //零售总额
        Float returnAmount;                    //退货总额
        Integer status;                        //状态
        String telephone;                      //收货人电话
        String theme;                          //标题
        Float totalAmount;                     //总金额

        public String getAddress() {
            return address;
        }

        public String getClearingForm() {
            return clearingForm;
        }

        public Integer getClearingFormId() {
            return clearingFormId;
        }

        public Float getCollectionAmount() {
            return collectionAmount;
        }

        public Float getCostAmount() {
            return costAmount;
        }

        public Integer getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public Integer getDeliveryId() {
            return deliveryId;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public Float getDiscount() {
            return discount;
        }

        public Integer getDistributionId() {
            return distributionId;
        }

        public String getDistributionType() {
            return distributionType;
        }

        public Float getDownPayment() {
            return downPayment;
        }

        public Integer getIsCollection() {
            return isCollection;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public Integer getOrderId() {
            return orderId;
        }

        public String getPayType() {
            return payType;
        }

        public Integer getPayTypeId() {
            return payTypeId;
        }

        public String getPlanDeliverTime() {
            return planDeliverTime;
        }

        public Float getReceivableAmount() {
            return receivableAmount;
        }

        public String getRemark() {
            return remark;
        }

        public Float getRetailTotalAmount() {
            return retailTotalAmount;
        }

        public Float getReturnAmount() {
            return returnAmount;
        }

        public Integer getStatus() {
            return status;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getTheme() {
            return theme;
        }

        public Float getTotalAmount() {
            return totalAmount;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setClearingForm(String clearingForm) {
            this.clearingForm = clearingForm;
        }

        public void setClearingFormId(Integer clearingFormId) {
            this.clearingFormId = clearingFormId;
        }

        public void setCollectionAmount(Float collectionAmount) {
            this.collectionAmount = collectionAmount;
        }

        public void setCostAmount(Float costAmount) {
            this.costAmount = costAmount;
        }

        public void setCustomerId(Integer customerId) {
            this.customerId = customerId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setDeliveryId(Integer deliveryId) {
            this.deliveryId = deliveryId;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public void setDiscount(Float discount) {
            this.discount = discount;
        }

        public void setDistributionId(Integer distributionId) {
            this.distributionId = distributionId;
        }

        public void setDistributionType(String distributionType) {
            this.distributionType = distributionType;
        }

        public void setDownPayment(Float downPayment) {
            this.downPayment = downPayment;
        }

        public void setIsCollection(Integer isCollection) {
            this.isCollection = isCollection;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public void setOrderId(Integer orderId) {
            this.orderId = orderId;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPayTypeId(Integer payTypeId) {
            this.payTypeId = payTypeId;
        }

        public void setPlanDeliverTime(String planDeliverTime) {
            this.planDeliverTime = planDeliverTime;
        }

        public void setReceivableAmount(Float receivableAmount) {
            this.receivableAmount = receivableAmount;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRetailTotalAmount(Float retailTotalAmount) {
            this.retailTotalAmount = retailTotalAmount;
        }

        public void setReturnAmount(Float returnAmount) {
            this.returnAmount = returnAmount;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public void setTotalAmount(Float totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
