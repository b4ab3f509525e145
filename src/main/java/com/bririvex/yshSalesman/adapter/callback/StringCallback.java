/*
 * Callback that receives one String result.
 */
package com.bririvex.yshSalesman.adapter.callback;

public interface StringCallback {

    void accept(String result);

}
