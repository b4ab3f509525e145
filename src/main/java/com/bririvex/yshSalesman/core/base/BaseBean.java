/*
 * Envelope that Gson fills from each API reply. resultStatus decides success, data holds the
 * payload, and resultMsg and code describe a failure. Boxed fields stay null when their key is
 * absent.
 */
package com.bririvex.yshSalesman.core.base;

import java.io.Serializable;

public class BaseBean<T> implements Serializable {
    public T data;
    public String resultMsg;
    public Boolean resultStatus;
    public Integer code;

    public T getData() {
        return data;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public Boolean getResultStatus() {
        return resultStatus;
    }

    public Integer getCode() {
        return code;
    }
}
