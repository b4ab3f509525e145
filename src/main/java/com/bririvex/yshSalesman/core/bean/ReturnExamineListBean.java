/*
 * Models one page of return orders to be examined. The outer bean carries a page number, a total
 * page count and a list of entries, and each entry pairs a return-order header with a list of
 * goods rows. All three classes only store and return values; nothing here pages, sums or
 * validates, so keeping number, totalPages and the list size consistent is up to whoever fills the
 * bean. Both nested classes are inner rather than static, so each instance is tied to an enclosing
 * ReturnExamineListBean.
 */
package com.bririvex.yshSalesman.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable with no custom hooks, so default Java serialization writes number,
 * totalPages and orderList. Every element reachable through orderList must itself be serializable,
 * or writing the object throws NotSerializableException.
 */
public class ReturnExamineListBean implements Serializable{

    /**
     * Integer rather than int, so an unset page number reads as null, and unboxing it into an int
     * throws NullPointerException.
     */
    private Integer number;
    /**
     * Also nullable, and nothing here keeps number from exceeding totalPages; setting number to 5
     * and totalPages to 3 is accepted as is.
     */
    private Integer totalPages;
    /**
     * getOrderList returns this same list object, not a copy, so adding to or clearing the
     * returned list changes the bean; it stays null until setOrderList is called.
     */
    private List<ReturnOrderListBean> orderList;

    public Integer getNumber() {
        return number;
    }

    public List<ReturnOrderListBean> getOrderList() {
        return orderList;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setOrderList(List<ReturnOrderListBean> orderList) {
        this.orderList = orderList;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * As a non-static inner class it can only be created from an outer instance, as in outer.new
     * ReturnOrderListBean(). Serializing it also writes that enclosing ReturnExamineListBean.
     */
    public class ReturnOrderListBean implements Serializable{
        /**
         * The return-order header for this entry; it is null until setOrderReturnd is called.
         */
        private ReturnOrderBean orderReturnd;
        /**
         * Goods rows for the same return, kept as the exact list passed to setListData and
         * returned by reference from getListData.
         */
        private List<OrderGoodsDataBean> listData;

        public List<OrderGoodsDataBean> getListData() {
            return listData;
        }

        public ReturnOrderBean getOrderReturnd() {
            return orderReturnd;
        }

        public void setListData(List<OrderGoodsDataBean> listData) {
            this.listData = listData;
        }

        public void setOrderReturnd(ReturnOrderBean orderReturnd) {
            this.orderReturnd = orderReturnd;
        }
    }
    /**
     * Also an inner class bound to an outer instance. It holds the header fields of one return,
     * mostly as Strings, so ids, times and the discount are kept as text and left to the caller to
     * parse.
     */
    public class ReturnOrderBean implements Serializable{
        private String returndId;
        private String orderId;
        private String orderNo;
        private String deptId;
        private String addressee;
        private String reason;
        private String express;
        private String recipientPhone;
        private String remark;
        private String headimgurl;
        private String returnBillNo;
        private String discount;
        private String showStatus;
        private String search;
        private String operationName;
        private String operationId;
        /**
         * addTime, finishTime and checkTime are Strings, so no date format is checked or enforced
         * when they are set.
         */
        private String addTime;
        private String companyID;
        /**
         * status and returndStatus are both Integer, so either can be null; they are stored
         * separately, and nothing here links one to the other.
         */
        private Integer status;
        private String finishTime;
        private Integer returndStatus;
        /**
         * returndNum and seqNum are Strings, not numbers, so a leading zero such as in 007 is
         * kept, and no arithmetic is done on them.
         */
        private String returndNum;
        private String seqNum;
        /**
         * The three amounts are boxed Doubles that start as null, and no sum or comparison among
         * returndAmount, returndTotalAmount and costAmount is made here.
         */
        private Double returndAmount;
        private Double returndTotalAmount;
        private Double costAmount;
        private String checkTime;
        private String receivingAddress;
        private String deptCode;
        /**
         * Vouchers are three separate fields rather than a list, each with its own getter and
         * setter, so the bean holds at most three.
         */
        private String voucher1;
        private String voucher2;
        private String voucher3;

        public String getAddTime() {
            return addTime;
        }

        public String getAddressee() {
            return addressee;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public String getCompanyID() {
            return companyID;
        }

        public Double getCostAmount() {
            return costAmount;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getDiscount() {
            return discount;
        }

        public String getExpress() {
            return express;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getOperationId() {
            return operationId;
        }

        public String getOperationName() {
            return operationName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getReason() {
            return reason;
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

        public Double getReturndAmount() {
            return returndAmount;
        }

        public String getReturndId() {
            return returndId;
        }

        public String getReturndNum() {
            return returndNum;
        }

        public Integer getReturndStatus() {
            return returndStatus;
        }

        public Double getReturndTotalAmount() {
            return returndTotalAmount;
        }

        public String getSearch() {
            return search;
        }

        public String getSeqNum() {
            return seqNum;
        }

        public String getShowStatus() {
            return showStatus;
        }

        public Integer getStatus() {
            return status;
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

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setAddressee(String addressee) {
            this.addressee = addressee;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public void setCostAmount(Double costAmount) {
            this.costAmount = costAmount;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setExpress(String express) {
            this.express = express;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public void setOperationId(String operationId) {
            this.operationId = operationId;
        }

        public void setOperationName(String operationName) {
            this.operationName = operationName;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setReason(String reason) {
            this.reason = reason;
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

        public void setReturndAmount(Double returndAmount) {
            this.returndAmount = returndAmount;
        }

        public void setReturndId(String returndId) {
            this.returndId = returndId;
        }

        public void setReturndNum(String returndNum) {
            this.returndNum = returndNum;
        }

        public void setReturndStatus(Integer returndStatus) {
            this.returndStatus = returndStatus;
        }

        public void setReturndTotalAmount(Double returndTotalAmount) {
            this.returndTotalAmount = returndTotalAmount;
        }

        public void setSearch(String search) {
            this.search = search;
        }

        public void setSeqNum(String seqNum) {
            this.seqNum = seqNum;
        }

        public void setShowStatus(String showStatus) {
            this.showStatus = showStatus;
        }

        public void setStatus(Integer status) {
            this.status = status;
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
    }
}
