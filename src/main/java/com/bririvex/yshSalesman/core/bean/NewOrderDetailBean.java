/*
 * Holds one order's detail as plain fields with a getter and setter for each, plus a list of line
 * items of type OrderProductBean. No method computes or checks anything: each getter returns
 * exactly what the matching setter last stored. Every field starts as null, because all of them
 * are object types. Both the class and its line-item type implement Serializable, so an instance,
 * line items included, can go through Java object serialization as long as the list passed to
 * setProduct is itself serializable.
 */
package com.bririvex.yshSalesman.core.bean;

import java.io.Serializable;
import java.util.List;

public class NewOrderDetailBean implements Serializable{

    private String address;
    private String addressee;
    private String createTime;
    private String customerName;
    private String deliveryName;
    private String deliveryNum;
    private String express;
    /**
     * Boxed Double, not double, so it reads as null until set. Unboxing it into a primitive, as in
     * double f = getFreightCharge(), then throws NullPointerException, so callers must check for
     * null first; the same holds for every Integer and Double field in this class.
     */
    private Double freightCharge;
    /**
     * Integer flag kept under the name isReturnd; nothing in this class limits its values, so any
     * integer or null can be stored.
     */
    private Integer isReturnd;
    private String orderId;
    private String orderNum;
    private String payTime;
    private String reason;
    private Double receivableAmount;
    private String receivingAddress;
    private String recipientPhone;
    private String remark;
    private String returnBillNo;
    private String returndId;
    private Integer returndStatus;
    private Integer status;
    private String telephone;
    /**
     * totalAmount, receivableAmount and freightCharge sit side by side with no code linking them,
     * so changing one never updates another; a caller that needs them consistent must set each
     * one.
     */
    private Double totalAmount;
    /**
     * Three separate String slots rather than a list: each is read and written on its own, and an
     * unset slot stays null.
     */
    private String voucher1;
    private String voucher2;
    private String voucher3;
    /**
     * Another Integer value alongside status and returndStatus; the three are independent fields,
     * and setting one leaves the others unchanged.
     */
    private Integer zhuangtai;
    /**
     * Null until setProduct is called, and getProduct hands back this same list object, so adding
     * to or removing from the returned list changes this bean's contents directly.
     */
    private List<OrderProductBean> product;

    public String getAddress() {
        return address;
    }

    public String getAddressee() {
        return addressee;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryNum() {
        return deliveryNum;
    }

    public String getExpress() {
        return express;
    }

    public Double getFreightCharge() {
        return freightCharge;
    }

    public Integer getIsReturnd() {
        return isReturnd;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPayTime() {
        return payTime;
    }

    public List<OrderProductBean> getProduct() {
        return product;
    }

    public String getReason() {
        return reason;
    }

    public Double getReceivableAmount() {
        return receivableAmount;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public String getRemark() {
        return remark;
    }

    public String getReturnBillNo() {
        return returnBillNo;
    }

    public String getReturndId() {
        return returndId;
    }

    public Integer getReturndStatus() {
        return returndStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTelephone() {
        return telephone;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public String getVoucher1() {
        return voucher1;
    }

    public String getVoucher2() {
        return voucher2;
    }

    public String getVoucher3() {
        return voucher3;
    }

    public Integer getZhuangtai() {
        return zhuangtai;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setDeliveryNum(String deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public void setFreightCharge(Double freightCharge) {
        this.freightCharge = freightCharge;
    }

    public void setIsReturnd(Integer isReturnd) {
        this.isReturnd = isReturnd;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * Stores the caller's list by reference without copying it, so later edits the caller makes to
     * that list show up here too.
     */
    public void setProduct(List<OrderProductBean> product) {
        this.product = product;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReceivableAmount(Double receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReturnBillNo(String returnBillNo) {
        this.returnBillNo = returnBillNo;
    }

    public void setReturndId(String returndId) {
        this.returndId = returndId;
    }

    public void setReturndStatus(Integer returndStatus) {
        this.returndStatus = returndStatus;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setVoucher1(String voucher1) {
        this.voucher1 = voucher1;
    }

    public void setVoucher2(String voucher2) {
        this.voucher2 = voucher2;
    }

    public void setVoucher3(String voucher3) {
        this.voucher3 = voucher3;
    }

    public void setZhuangtai(Integer zhuangtai) {
        this.zhuangtai = zhuangtai;
    }

    /**
     * Non-static inner class, so every instance carries a hidden reference to an enclosing
     * NewOrderDetailBean and must be created through one, as in outerBean.new OrderProductBean().
     * When an instance is serialized, that enclosing bean is written into the stream with it.
     */
    public class OrderProductBean implements Serializable{

        private String factory;
        private String format;
        private String goodsId;
        private String goodsImg;
        private String goodsName;
        /**
         * Quantity as a boxed Integer, null until set; nothing here multiplies it by price, so
         * supplyPriceSubtotal is whatever value was stored, not a product of the two.
         */
        private Integer goodsNum;
        private String image;
        private Double price;
        private Double supplyPriceSubtotal;
        private String useDate;

        public String getFactory() {
            return factory;
        }

        public String getFormat() {
            return format;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public Integer getGoodsNum() {
            return goodsNum;
        }

        public String getImage() {
            return image;
        }

        public Double getPrice() {
            return price;
        }

        public Double getSupplyPriceSubtotal() {
            return supplyPriceSubtotal;
        }

        public String getUseDate() {
            return useDate;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsNum(Integer goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setSupplyPriceSubtotal(Double supplyPriceSubtotal) {
            this.supplyPriceSubtotal = supplyPriceSubtotal;
        }

        public void setUseDate(String useDate) {
            this.useDate = useDate;
        }
    }
}
