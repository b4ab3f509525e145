package com.bririvex.yshSalesman.core.activity;

import com.netease.nimlib.sdk.RequestCallback;

class CheckedCallback implements RequestCallback<Void> {

    final MuteSwitchListener owner;

    CheckedCallback(MuteSwitchListener listener) {
        this.owner = listener;
    }

    @Override
    public void onSuccess(Void result) {
        // Only success turns the switch on. Failures and exceptions leave it unchanged.
        this.owner.activity.muteSwitch.setChecked(true);
    }

    @Override
    public void onException(Throwable exception) {
    }

    @Override
    public void onFailed(int code) {
    }

}
