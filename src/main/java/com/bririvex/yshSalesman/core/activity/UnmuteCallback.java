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
        revert();
    }

    @Override
    public void onException(Throwable exception) {
        revert();
    }

    private void revert() {
        parent.activity.muteSwitch.setOnCheckedChangeListener(null);
        parent.activity.muteSwitch.setChecked(true);
        parent.activity.muteSwitch.setOnCheckedChangeListener(parent);
        parent.activity.toast.showToastRed("设置失败，请重试");
    }
}
