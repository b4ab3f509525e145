/*
 * Bundles a text message, an int status and an arbitrary Object so they can be posted together as
 * a single event.
 */
package com.bririvex.yshSalesman.core.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * description：eventBus 自定义发消息实体类
 */
public class EventBusMsg implements Serializable {

    private String msg;// 消息
    private int mStatus; // 某一个状态
    private Object t;//负载实体类

    public EventBusMsg(String msg, int mStatus, Object t) {
        this.msg = msg;
        this.mStatus = mStatus;
        this.t = t;
    }

    /**
     * TextUtils.isEmpty is true both for null and for "", so a null message reads back as "" and
     * callers never receive null.
     */
    public String getMsg() {
        return TextUtils.isEmpty(msg) ? "" : msg;
    }

    public Object getT() {
        return t;
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setT(Object t) {
        this.t = t;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }
}
