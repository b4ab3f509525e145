package com.bririvex.yshSalesman.core.activity.workTable.bean;

import java.io.Serializable;

/**
 * 员工培训 categories: /user/explaintypeList answers an array of InfoClassifyData, one tab each.
 */
public class InforamtionClassifyBean implements Serializable {

    public static class InfoClassifyData implements Serializable {
        private int typeId;
        private String typeName;

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
