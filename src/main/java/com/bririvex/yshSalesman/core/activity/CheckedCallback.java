package com.bririvex.yshSalesman.core.activity;

import com.netease.nimlib.sdk.RequestCallback;

class CheckedCallback implements RequestCallback<Void> {

    final MuteSwitchListener owner;

    CheckedCallback(MuteSwitchListener listener) {
        this.owner = listener;
    }

    @Override
    public void onSuccess(Void result) {
        this.owner.activity.muteSwitch.setChecked(true);
    }

    @Override
    public void onException(Throwable exception) {
        onFailed(0);
    }

    /**
     * On failure the switch is put back off and the user is told.
     */
    @Override
    public void onFailed(int code) {
        this.owner.restore(false);
    }

}
