/*
 * Carries the full set of details for one order in a single Serializable object: the order id, the
 * chosen customer, the goods summary, the chosen terms, the contacts and the remarks. Values go in
 * through setters and come back unchanged through getters. Nothing is parsed, validated or
 * computed here, so any text field can hold null or an unchecked string.
 */
package com.bririvex.yshSalesman.core.bean;

import java.io.Serializable;

public class EventBusOrderData implements Serializable {

    /**
     * Defaults to 0 when never set. No code here tells a new order apart from an existing one.
     */
    private int orderId;//订单Id
    /**
     * This reference and goodsEventBus are kept as passed, with no copy, so later edits made
     * through them also change this object.
     */
    private Customer customer;
    /**
     * GoodsEventBus is Serializable and its list holds Serializable GoodsListBean items, so the
     * goods part can be serialized along with this object.
     */
    private GoodsEventBus goodsEventBus;
    private String editTextTheme;// 主题
    /**
     * A plain string. No date format is checked or parsed here.
     */
    private String textViewPlannedDeliveryTime;// 计划发货时间
    /**
     * Each choice below is kept as a display string plus a separate int id. The two are set
     * independently and nothing keeps them in step, so a caller that changes one must also change
     * the other.
     */
    private String mDepositPaymentMethod;// 保证金支付方式
    private int mDepositPaymentMethodId;// 保证金支付方式Id
    private String mDistributionType;// 配送方式
    private int mDistributionTypeId;// 配送方式Id
    private String mDistributionMode;// 配送模式
    private int mDistributionModeId;// 配送模式Id
    private String mSettlementMethod;// 结算方式
    private int mSettlementMethodId;// 结算方式Id
    /**
     * An int flag rather than a boolean. It is never compared with editTextCollectionAmount, so an
     * amount can be stored whether or not this flag is set.
     */
    private int isCollection;// 是否需要代收货款
    private double editTextCollectionAmount;// 代收货款金额
    /**
     * Amounts are doubles that default to 0.0. No sign or range check is applied.
     */
    private double  editTextDeposit;// 保证金金额
    /**
     * The contact, phone and address strings are stored as entered, with no format check.
     */
    private String editTextContacts;// 客户联系人
    private String editTextContactNumber;// 联系电话
    private String editTextHarvestAddress;// 收货地址
    private String editTextRemarks;// 备注

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getTextViewPlannedDeliveryTime() {
        return textViewPlannedDeliveryTime;
    }

    public void setTextViewPlannedDeliveryTime(String textViewPlannedDeliveryTime) {
        this.textViewPlannedDeliveryTime = textViewPlannedDeliveryTime;
    }

    public String getEditTextTheme() {
        return editTextTheme;
    }

    public void setEditTextTheme(String editTextTheme) {
        this.editTextTheme = editTextTheme;
    }

    public GoodsEventBus getGoodsEventBus() {
        return goodsEventBus;
    }

    public void setGoodsEventBus(GoodsEventBus goodsEventBus) {
        this.goodsEventBus = goodsEventBus;
    }

    public String getEditTextContactNumber() {
        return editTextContactNumber;
    }

    public void setEditTextContactNumber(String editTextContactNumber) {
        this.editTextContactNumber = editTextContactNumber;
    }

    public String getEditTextHarvestAddress() {
        return editTextHarvestAddress;
    }

    public void setEditTextHarvestAddress(String editTextHarvestAddress) {
        this.editTextHarvestAddress = editTextHarvestAddress;
    }

    public String getEditTextContacts() {
        return editTextContacts;
    }

    public void setEditTextContacts(String editTextContacts) {
        this.editTextContacts = editTextContacts;
    }

    public String getEditTextRemarks() {
        return editTextRemarks;
    }

    public void setEditTextRemarks(String editTextRemarks) {
        this.editTextRemarks = editTextRemarks;
    }

    public double getEditTextDeposit() {
        return editTextDeposit;
    }

    public void setEditTextDeposit(double editTextDeposit) {
        this.editTextDeposit = editTextDeposit;
    }

    public double getEditTextCollectionAmount() {
        return editTextCollectionAmount;
    }

    public void setEditTextCollectionAmount(double editTextCollectionAmount) {
        this.editTextCollectionAmount = editTextCollectionAmount;
    }

    public String getmDepositPaymentMethod() {
        return mDepositPaymentMethod;
    }

    public void setmDepositPaymentMethod(String mDepositPaymentMethod) {
        this.mDepositPaymentMethod = mDepositPaymentMethod;
    }

    public int getmDepositPaymentMethodId() {
        return mDepositPaymentMethodId;
    }

    public void setmDepositPaymentMethodId(int mDepositPaymentMethodId) {
        this.mDepositPaymentMethodId = mDepositPaymentMethodId;
    }

    public String getmDistributionType() {
        return mDistributionType;
    }

    public void setmDistributionType(String mDistributionType) {
        this.mDistributionType = mDistributionType;
    }

    public int getmDistributionTypeId() {
        return mDistributionTypeId;
    }

    public void setmDistributionTypeId(int mDistributionTypeId) {
        this.mDistributionTypeId = mDistributionTypeId;
    }

    public String getmDistributionMode() {
        return mDistributionMode;
    }

    public void setmDistributionMode(String mDistributionMode) {
        this.mDistributionMode = mDistributionMode;
    }

    public int getmDistributionModeId() {
        return mDistributionModeId;
    }

    public void setmDistributionModeId(int mDistributionModeId) {
        this.mDistributionModeId = mDistributionModeId;
    }

    public String getmSettlementMethod() {
        return mSettlementMethod;
    }

    public void setmSettlementMethod(String mSettlementMethod) {
        this.mSettlementMethod = mSettlementMethod;
    }

    public int getmSettlementMethodId() {
        return mSettlementMethodId;
    }

    public void setmSettlementMethodId(int mSettlementMethodId) {
        this.mSettlementMethodId = mSettlementMethodId;
    }

    /**
     * Returns the stored reference itself, or null if setCustomer was never called.
     */
    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}
