/*
 * Serializable shape of a paged order list: page counters and a String total amount at the top,
 * then a list of entries that each pair one order header with its list of goods lines.
 * OrderListBean and OrderInfoBean are non-static inner classes, so each instance belongs to an
 * enclosing NewCustomerOrderListBean, and Java serialization writes that enclosing object along
 * with it. Apart from the public totalAmount field, all state goes through getters and setters
 * that pass values through unchanged.
 */
package com.bririvex.yshSalesman.core.bean;

import java.io.Serializable;
import java.util.List;

public class NewCustomerOrderListBean implements Serializable {

    /**
     * Counters are boxed Integers, so a missing value stays null, and unboxing a null one into an
     * int throws NullPointerException.
     */
    private Integer number;
    private Integer quantitytoday;
    private Integer total;
    private Integer totalPages;
    /**
     * Null until set; getOrderList hands back this same list object, so a caller's changes to it
     * show up in this bean.
     */
    private List<OrderListBean> orderList;
    // 订单总金额
    public String totalAmount;

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getQuantitytoday() {
        return quantitytoday;
    }

    public void setQuantitytoday(Integer quantitytoday) {
        this.quantitytoday = quantitytoday;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * One order entry joining a header with its goods lines. Because it is an inner class,
     * creating one needs an outer instance, written as outer.new OrderListBean().
     */
    public class OrderListBean implements Serializable {

        private OrderInfoBean order;
        private List<OrderGoodsDataBean> listData;

        public OrderInfoBean getOrder() {
            return order;
        }

        public void setOrder(OrderInfoBean order) {
            this.order = order;
        }

        public List<OrderGoodsDataBean> getListData() {
            return listData;
        }

        public void setListData(List<OrderGoodsDataBean> listData) {
            this.listData = listData;
        }
    }

    /**
     * Header of a single order, also an inner class that needs an outer instance. Times come in
     * two forms, long values for cancel, create and pay and separate display strings for create
     * and pay; neither form is derived from the other, so each must be set on its own.
     */
    public class OrderInfoBean implements Serializable {

        private String acceptState;
        private String address;
        private String appUserId;
        /**
         * Primitive longs read 0 when unset, so a missing time looks the same as a zero time.
         */
        private long cancelTime;
        private String companyID;
        private long createTime;
        private String customerId;
        private String customerName;
        private String deliveryName;
        private String deliveryNum;
        private String deptCode;
        private String deptId;
        private String deptName;
        /**
         * Money amounts are boxed Doubles that may be null, while goodsTotal is kept as a String.
         */
        private Double freightCharge;
        private String goodsTotal;
        private String headimgurl;
        /**
         * These two flags are Strings rather than booleans, so any test on them compares text.
         */
        private String isButtJointssj;
        private String isDeliveryssj;
        /**
         * Boxed and nullable like status; orderId below is a primitive int that reads 0 when
         * absent.
         */
        private Integer isReturnd;
        private int orderId;
        /**
         * The order number is a String, separate from the int orderId and from outTradeNo; nothing
         * here links the three.
         */
        private String orderNum;
        private String outTradeNo;
        private long payTime;
        private String payType;
        private Double receivableAmount;
        private String remark;
        private String showCreateTime;
        private String showPayTime;
        private Integer status;
        private String telephone;
        private String theme;
        private Double totalAmount;
        private String upload;

        public String getAcceptState() {
            return acceptState;
        }

        public void setAcceptState(String acceptState) {
            this.acceptState = acceptState;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAppUserId() {
            return appUserId;
        }

        public void setAppUserId(String appUserId) {
            this.appUserId = appUserId;
        }

        public long getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(long cancelTime) {
            this.cancelTime = cancelTime;
        }

        public String getCompanyID() {
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public String getDeliveryNum() {
            return deliveryNum;
        }

        public void setDeliveryNum(String deliveryNum) {
            this.deliveryNum = deliveryNum;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public Double getFreightCharge() {
            return freightCharge;
        }

        public void setFreightCharge(Double freightCharge) {
            this.freightCharge = freightCharge;
        }

        public String getGoodsTotal() {
            return goodsTotal;
        }

        public void setGoodsTotal(String goodsTotal) {
            this.goodsTotal = goodsTotal;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getIsButtJointssj() {
            return isButtJointssj;
        }

        public void setIsButtJointssj(String isButtJointssj) {
            this.isButtJointssj = isButtJointssj;
        }

        public String getIsDeliveryssj() {
            return isDeliveryssj;
        }

        public void setIsDeliveryssj(String isDeliveryssj) {
            this.isDeliveryssj = isDeliveryssj;
        }

        public Integer getIsReturnd() {
            return isReturnd;
        }

        public void setIsReturnd(Integer isReturnd) {
            this.isReturnd = isReturnd;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        /**
         * Returns the boxed value as is; assigning a null result to a primitive double throws
         * NullPointerException.
         */
        public Double getReceivableAmount() {
            return receivableAmount;
        }

        public void setReceivableAmount(Double receivableAmount) {
            this.receivableAmount = receivableAmount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getShowCreateTime() {
            return showCreateTime;
        }

        public void setShowCreateTime(String showCreateTime) {
            this.showCreateTime = showCreateTime;
        }

        public String getShowPayTime() {
            return showPayTime;
        }

        public void setShowPayTime(String showPayTime) {
            this.showPayTime = showPayTime;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        /**
         * This is the amount of one order, held as a Double, and is separate from the enclosing
         * bean's String totalAmount.
         */
        public Double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getUpload() {
            return upload;
        }

        public void setUpload(String upload) {
            this.upload = upload;
        }
    }
}
