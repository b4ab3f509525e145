package com.bririvex.yshSalesman.core.base;

import java.io.Serializable;

/**
 * Serializable response envelope; every field is nullable.
 */
public class BaseBean implements Serializable {
    public Object data;
    public String resultMsg;
    public Boolean resultStatus;
    public Integer code;
}
