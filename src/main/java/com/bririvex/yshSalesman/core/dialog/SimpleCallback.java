/*
 * Declares a single no-argument callback for signalling completion.
 */
package com.bririvex.yshSalesman.core.dialog;

public interface SimpleCallback {
    void onComplete();
}
