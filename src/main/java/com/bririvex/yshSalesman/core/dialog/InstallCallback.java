/*
 * Declares a callback pair: one for being ready to install, one for failure.
 */
package com.bririvex.yshSalesman.core.dialog;

public interface InstallCallback {
    void onReadyToInstall();

    void onFailed();
}
