/*
 * Wraps a list of goods records. Each record is a GoodsListBean with identity, pricing, stock and
 * descriptive fields, plus two boolean flags. The outer object only holds the list. Each bean also
 * implements Android's Checkable, so a list view or adapter can read and set its checked state
 * through that standard interface, while disable is a separate flag read through isDisable. Both
 * classes are Serializable, so beans travel whole, flags included, when serialized.
 */
package com.bririvex.yshSalesman.core.bean;

import android.widget.Checkable;

import java.io.Serializable;
import java.util.List;

public class GoodsData implements Serializable {

    /**
     * Null until setGoodsList runs. getGoodsList hands out this same list, so callers that modify
     * it also modify the data held here.
     */
    private List<GoodsListBean> goodsList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Static nested, so beans can be created on their own and passed around without a GoodsData
     * wrapper, for example inside GoodsEventBus.
     */
    public static class GoodsListBean implements Serializable, Checkable {
        /**
         * The fields typed Object below can hold any value the producer stores, so callers must
         * check the runtime type before casting.
         */
        private Object appRovalNumber;
        private Object barCode;
        private String code;
        /**
         * Cost, sale and supply prices are doubles stored as given. None is derived from another
         * here.
         */
        private double costPrice;
        private int custId;
        private String factory;
        private String format;
        private int goodsCateTypeID;
        private int goodsID;
        private String goodsName;
        private Object location;
        private Object name;
        /**
         * number and stockNum are independent ints. Nothing here stops number from going above
         * stockNum or below zero.
         */
        private int number;
        private Object remarks;
        private double sale;
        private Object setTlementPrice;
        private int stockNum;
        private int supplierID;
        private double supplyPrice;
        private Object supplyPrice2;
        private String unit;
        /**
         * Not transient, so the checked state is kept when the bean is serialized. It starts
         * false.
         */
        private boolean isCheck;
        /**
         * Independent of isCheck: a disabled bean can still be checked through setChecked, so
         * callers that honour disable must test it themselves.
         */
        private boolean disable;

        public boolean isDisable() {
            return disable;
        }

        public void setDisable(boolean disable) {
            this.disable = disable;
        }

        public Object getAppRovalNumber() {
            return appRovalNumber;
        }

        public void setAppRovalNumber(Object appRovalNumber) {
            this.appRovalNumber = appRovalNumber;
        }

        public Object getBarCode() {
            return barCode;
        }

        public void setBarCode(Object barCode) {
            this.barCode = barCode;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        /**
         * custId is a plain int stored as given. A value of 0 only means the setter was never
         * called or was passed 0.
         */
        public int getCustId() {
            return custId;
        }

        public void setCustId(int custId) {
            this.custId = custId;
        }

        public String getFactory() {
            return factory;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public int getGoodsCateTypeID() {
            return goodsCateTypeID;
        }

        public void setGoodsCateTypeID(int goodsCateTypeID) {
            this.goodsCateTypeID = goodsCateTypeID;
        }

        public int getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(int goodsID) {
            this.goodsID = goodsID;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public Object getLocation() {
            return location;
        }

        public void setLocation(Object location) {
            this.location = location;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public double getSale() {
            return sale;
        }

        public void setSale(double sale) {
            this.sale = sale;
        }

        public Object getSetTlementPrice() {
            return setTlementPrice;
        }

        public void setSetTlementPrice(Object setTlementPrice) {
            this.setTlementPrice = setTlementPrice;
        }

        public int getStockNum() {
            return stockNum;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }

        public int getSupplierID() {
            return supplierID;
        }

        public void setSupplierID(int supplierID) {
            this.supplierID = supplierID;
        }

        public double getSupplyPrice() {
            return supplyPrice;
        }

        public void setSupplyPrice(double supplyPrice) {
            this.supplyPrice = supplyPrice;
        }

        public Object getSupplyPrice2() {
            return supplyPrice2;
        }

        public void setSupplyPrice2(Object supplyPrice2) {
            this.supplyPrice2 = supplyPrice2;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }


        /**
         * Reports isCheck, which holds whatever setChecked last wrote.
         */
        @Override
        public boolean isChecked() {
            return isCheck;
        }

        /**
         * Overwrites the flag directly. No listener is notified, and disable is not consulted.
         */
        @Override
        public void setChecked(boolean checked) {
            isCheck = checked;
        }

        @Override
        public void toggle() {

        }
    }
}
