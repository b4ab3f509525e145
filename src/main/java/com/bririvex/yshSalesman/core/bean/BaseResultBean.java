/*
 * Serializable holder for a server result: a nullable numeric code, a message and a status flag.
 */
package com.bririvex.yshSalesman.core.bean;

import java.io.Serializable;

public class BaseResultBean implements Serializable{
    /**
     * Boxed Integer, so an absent code stays null instead of 0.
     */
    private Integer code;
    private String resultMsg;
    private boolean resultStatus;

    public Integer getCode() {
        return code;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public boolean isResultStatus() {
        return resultStatus;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }
}
