/*
 * Holds four option lists, each made of its own nested bean type. Every entry has the same shape:
 * company id, dict id, item id, display name and sort value. Getters return the stored list
 * references unchanged, and each list stays null until its setter runs. The nested classes share
 * field layouts but are distinct types. They are also unrelated to the same-named
 * ClearingFormListBean nested in CreateCustomerBaseData.
 */
package com.bririvex.yshSalesman.core.bean;

import java.util.List;

public class CreateOrderBasicsData {

    /**
     * Declared with the List interface, so any List implementation can be stored, unlike the
     * ArrayList-typed fields of CreateCustomerBaseData.
     */
    private List<PayTypeListBean> payTypeList;
    private List<ClearingFormListBean> clearingFormList;
    private List<DeliveryTypeListBean> deliveryTypeList;
    private List<DeliveryMethodListBean> deliveryMethodList;

    /**
     * Returns the stored reference, not a copy; edits through it change this object's list.
     */
    public List<ClearingFormListBean> getClearingFormList() {
        return clearingFormList;
    }

    public List<DeliveryMethodListBean> getDeliveryMethodList() {
        return deliveryMethodList;
    }

    public List<DeliveryTypeListBean> getDeliveryTypeList() {
        return deliveryTypeList;
    }

    public List<PayTypeListBean> getPayTypeList() {
        return payTypeList;
    }

    public void setClearingFormList(List<ClearingFormListBean> clearingFormList) {
        this.clearingFormList = clearingFormList;
    }

    public void setDeliveryMethodList(List<DeliveryMethodListBean> deliveryMethodList) {
        this.deliveryMethodList = deliveryMethodList;
    }

    public void setDeliveryTypeList(List<DeliveryTypeListBean> deliveryTypeList) {
        this.deliveryTypeList = deliveryTypeList;
    }

    public void setPayTypeList(List<PayTypeListBean> payTypeList) {
        this.payTypeList = payTypeList;
    }

    /**
     * Declares no constructor, so the implicit no-argument one is used and all four int fields
     * start at 0 and name at null.
     */
    public static class DeliveryTypeListBean {

        private int companyId;
        private int dictId;
        private int itemId;
        private String name;
        /**
         * Only stored; no code here sorts the lists by this value.
         */
        private int sort;

        public int getCompanyId() {
            return companyId;
        }

        public int getDictId() {
            return dictId;
        }

        public int getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setDictId(int dictId) {
            this.dictId = dictId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * Separate from CreateCustomerBaseData.ClearingFormListBean even though the fields match, so
     * values must be copied across, not assigned.
     */
    public static class ClearingFormListBean {

        private int companyId;
        private int dictId;
        private int itemId;
        private String name;
        private int sort;

        public int getCompanyId() {
            return companyId;
        }

        public int getDictId() {
            return dictId;
        }

        public int getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setDictId(int dictId) {
            this.dictId = dictId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * Same layout as DeliveryTypeListBean but a distinct type, so the two lists cannot be swapped
     * for one another.
     */
    public static class DeliveryMethodListBean {

        private int companyId;
        private int dictId;
        private int itemId;
        private String name;
        private int sort;

        public int getCompanyId() {
            return companyId;
        }

        public int getDictId() {
            return dictId;
        }

        public int getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setDictId(int dictId) {
            this.dictId = dictId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * Entry type of payTypeList; like the other three it only stores values and checks none of
     * them.
     */
    public static class PayTypeListBean {

        private int companyId;
        private int dictId;
        private int itemId;
        private String name;
        private int sort;

        public int getCompanyId() {
            return companyId;
        }

        public int getDictId() {
            return dictId;
        }

        public int getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setDictId(int dictId) {
            this.dictId = dictId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
