/*
 * Holds the full reply for one order as six parts: a single head object, lists of goods lines,
 * returned lines and invoices, a single receipt and a list of receipt entries. Every nested class
 * is a read-only holder with getters and no setters or constructors, so each value reaches it only
 * by direct field assignment. The outer getters hand back the held objects and lists themselves,
 * not copies, so changes made through a returned list show in this object too.
 */
package com.bririvex.yshSalesman.core.bean;

import java.util.List;

/**
 * Details of one order: the order itself, its goods lines, returned lines, invoices and the
 * receipt with its entries.
 */
public class OrderDetails {

    /**
     * Any of these six fields stays null when the reply never set it, so readers check for null
     * before iterating a list or reading the head or receipt.
     */
    private OrderBean order;
    private List<OrderDetailBean> orderDetail;
    private List<OrderReturnDetailListBean> orderReturnDetailList;
    private List<InvoiceListBean> invoiceList;
    private ReceiveBean receive;
    private List<ReceiveDetailBean> receiveDetail;

    public OrderBean getOrder() {
        return order;
    }

    public List<OrderDetailBean> getOrderDetail() {
        return orderDetail;
    }

    public List<OrderReturnDetailListBean> getOrderReturnDetailList() {
        return orderReturnDetailList;
    }

    public List<InvoiceListBean> getInvoiceList() {
        return invoiceList;
    }

    public ReceiveBean getReceive() {
        return receive;
    }

    public List<ReceiveDetailBean> getReceiveDetail() {
        return receiveDetail;
    }

    /**
     * The order head: numbers, customer, salesman, amounts and delivery.
     */
    public static class OrderBean {
        private String orderNum;
        /**
         * Boxed, unlike the other numbers here, so an unset status or receipt flag reads back as
         * null; unboxing either into an int throws NullPointerException.
         */
        private Integer status;
        private Integer isReceipt;
        private String saleman;
        private String customerName;
        private String showMobile;
        private String createTime;
        private String theme;
        /**
         * Amounts are binary doubles, so sums can carry tiny errors, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004; round them before showing or comparing for equality. An unset
         * amount reads as 0.0, the same as a real zero.
         */
        private double receivableAmount;
        private double faceAmount;
        private double downPayment;
        private double collectionAmount;
        private double returnAmount;
        private String payType;
        private String deliveryName;
        private String address;

        public String getOrderNum() {
            return orderNum;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getIsReceipt() {
            return isReceipt;
        }

        public String getSaleman() {
            return saleman;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getShowMobile() {
            return showMobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTheme() {
            return theme;
        }

        public double getReceivableAmount() {
            return receivableAmount;
        }

        public double getFaceAmount() {
            return faceAmount;
        }

        public double getDownPayment() {
            return downPayment;
        }

        public double getCollectionAmount() {
            return collectionAmount;
        }

        public double getReturnAmount() {
            return returnAmount;
        }

        public String getPayType() {
            return payType;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * One goods line of the order.
     */
    public static class OrderDetailBean {
        /**
         * totalAmount is stored as received, not computed from prodNum and a price, and nothing
         * here checks that the three agree.
         */
        private String productName;
        private String specification;
        private String unit;
        /**
         * A plain int, so an unset count reads as 0 and cannot be told apart from a real zero.
         */
        private int prodNum;
        private double supplyPrice;
        private double sysSalePrice;
        private double totalAmount;

        public String getProductName() {
            return productName;
        }

        public String getSpecification() {
            return specification;
        }

        public String getUnit() {
            return unit;
        }

        public int getProdNum() {
            return prodNum;
        }

        public double getSupplyPrice() {
            return supplyPrice;
        }

        public double getSysSalePrice() {
            return sysSalePrice;
        }

        public double getTotalAmount() {
            return totalAmount;
        }
    }

    /**
     * One returned goods line.
     */
    public static class OrderReturnDetailListBean {
        /**
         * A returned line carries no total of its own; a caller derives it, e.g. prodNum 3 with
         * salePrice 12.5 gives 37.5.
         */
        private String productName;
        private String specification;
        private String unit;
        private int prodNum;
        private double salePrice;

        public String getProductName() {
            return productName;
        }

        public String getSpecification() {
            return specification;
        }

        public String getUnit() {
            return unit;
        }

        public int getProdNum() {
            return prodNum;
        }

        public double getSalePrice() {
            return salePrice;
        }
    }

    /**
     * One invoice (shipment) of the order.
     */
    public static class InvoiceListBean {
        private String invoiceNo;
        private String billNo;
        private String transportType;
        private String transportMethod;
        private String sendUserName;
        private String sendUserPhone;
        private String sendTime;
        private String receiveUserName;
        private String receivePhone;
        private String receiveAdd;
        /**
         * An int with no null state: an invoice whose status was never set reads 0, the same as a
         * real status 0.
         */
        private int status;
        private String remark;

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public String getBillNo() {
            return billNo;
        }

        public String getTransportType() {
            return transportType;
        }

        public String getTransportMethod() {
            return transportMethod;
        }

        public String getSendUserName() {
            return sendUserName;
        }

        public String getSendUserPhone() {
            return sendUserPhone;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getReceiveUserName() {
            return receiveUserName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public String getReceiveAdd() {
            return receiveAdd;
        }

        public int getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * The receipt of the order: settlement form and status text.
     */
    public static class ReceiveBean {
        /**
         * Both values are plain strings for display; nothing here turns them into codes or checks
         * them against each other.
         */
        private String clearingForm;
        private String showStatus;

        public String getClearingForm() {
            return clearingForm;
        }

        public String getShowStatus() {
            return showStatus;
        }
    }

    /**
     * One receipt entry: type, amounts, who and when, and its review.
     */
    public static class ReceiveDetailBean {
        /**
         * detailType and status are ints that default to 0 when unset, so 0 may also mean absent;
         * retime is held as a double.
         */
        private int detailType;
        private double surplus;
        private double accountAmount;
        private double retime;
        private String operationName;
        private String addTime;
        private String payType;
        private String auditor;
        private String auditTime;
        private int status;

        /**
         * The getters return the stored fields unchanged, so any formatting of amounts or times is
         * left to the caller.
         */
        public int getDetailType() {
            return detailType;
        }

        public double getSurplus() {
            return surplus;
        }

        public double getAccountAmount() {
            return accountAmount;
        }

        public double getRetime() {
            return retime;
        }

        public String getOperationName() {
            return operationName;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getAuditor() {
            return auditor;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
