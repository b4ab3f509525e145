/*
 * Connects the install callback to the splash screen, so the app is entered when the install is
 * ready and the splash activity finishes when it fails.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.dialog.InstallCallback;

class SplashDialogListener implements InstallCallback {
    final SplashActivity activity;

    SplashDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReadyToInstall() {
        activity.enterApp();
    }

    @Override
    public void onFailed() {
        activity.finish();
    }
}
