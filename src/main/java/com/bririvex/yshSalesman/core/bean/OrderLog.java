/*
 * Serializable wrapper around an order's operation records, each keeping four strings read through
 * getters.
 */
package com.bririvex.yshSalesman.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The operation records of an order.
 */
public class OrderLog implements Serializable {

    /**
     * Returned as held, not copied, and null when never set; the nested record class is
     * Serializable too, which Java serialization of this list's elements requires.
     */
    private List<RecordListBean> recordList;

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    /**
     * One operation on the order: who, when, what.
     */
    public static class RecordListBean implements Serializable {
        private String addTime;
        private String operationName;
        private String activity;
        private String recordDesc;

        public String getAddTime() {
            return addTime;
        }

        public String getOperationName() {
            return operationName;
        }

        public String getActivity() {
            return activity;
        }

        public String getRecordDesc() {
            return recordDesc;
        }
    }
}
