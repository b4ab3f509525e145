package com.bririvex.yshSalesman.core.activity;

import com.netease.nimlib.sdk.RequestCallback;

/**
 * Handles the result of switching team notifications back to All.
 */
class UnmuteCallback implements RequestCallback<Void> {
    final MuteSwitchListener parent;

    UnmuteCallback(MuteSwitchListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Void param) {
        // CompoundButton ignores setChecked with an unchanged value, so this does not fire
        // MuteSwitchListener again.
        parent.activity.muteSwitch.setChecked(false);
    }

    /**
     * On failure the switch is put back to its previous state and the user is told.
     */
    @Override
    public void onFailed(int code) {
        parent.restore(true);
    }

    @Override
    public void onException(Throwable exception) {
        parent.restore(true);
    }
}
