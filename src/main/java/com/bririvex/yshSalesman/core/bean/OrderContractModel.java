/*
 * Wraps a list of order or contract rows together with two counts. The counts and the list are set
 * independently, so orderCount need not equal the size of dataList. Each row is a static nested
 * DataListBean whose getters return stored values, with two exceptions: getOrderId falls back to
 * another field, and getSaleman replaces an empty name with a fixed text.
 */
package com.bririvex.yshSalesman.core.bean;

import android.text.TextUtils;

import java.util.List;

public class OrderContractModel {

    private int orderCount;
    private int orderCustomerCount;
    /**
     * Null until setDataList is called; the getter returns this same list object, so edits made
     * through it change this model.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getOrderCustomerCount() {
        return orderCustomerCount;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderCustomerCount(int orderCustomerCount) {
        this.orderCustomerCount = orderCustomerCount;
    }

    public static class DataListBean {

        private int contractId;
        private String createDate;
        private String createTime;
        private String customerName;
        private int isReceipt;
        private int orderId;
        private String orderNum;
        private int orderType;
        private double receivableAmount;
        private String saleman;
        private int salemanId;
        private int status;
        private String theme;

        public int getContractId() {
            return contractId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCustomerName() {
            return customerName;
        }

        public int getIsReceipt() {
            return isReceipt;
        }

        // Falls back to the contract id when no order id is set
        public int getOrderId() {
            // With orderId 0 and contractId 57 this returns 57, and with orderId 12 it returns 12
            // whatever contractId holds. With both at 0 it returns 0, and the caller cannot tell
            // which id it received.
            return orderId==0?contractId:orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getOrderType() {
            return orderType;
        }

        public double getReceivableAmount() {
            return receivableAmount;
        }

        public String getSaleman() {
            // TextUtils.isEmpty is true for null or a zero-length string, so either of those reads
            // back as "未知", while a string of spaces such as " " passes through unchanged. Because
            // this goes through android.text.TextUtils, the method needs the Android framework
            // classes at run time.
            return TextUtils.isEmpty(saleman)?"未知":saleman;
        }

        public int getSalemanId() {
            return salemanId;
        }

        public int getStatus() {
            return status;
        }

        public String getTheme() {
            return theme;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setIsReceipt(int isReceipt) {
            this.isReceipt = isReceipt;
        }

        /**
         * Setting 0 here makes getOrderId report contractId again, since 0 is the value that
         * triggers the fallback.
         */
        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setReceivableAmount(double receivableAmount) {
            this.receivableAmount = receivableAmount;
        }

        public void setSaleman(String saleman) {
            this.saleman = saleman;
        }

        public void setSalemanId(int salemanId) {
            this.salemanId = salemanId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }
    }
}
