/*
 * Callback with no arguments and no result.
 */
package com.bririvex.yshSalesman.adapter.callback;

/**
 * 空的回调
 */

public interface VoidCallback {
    void call();
}
