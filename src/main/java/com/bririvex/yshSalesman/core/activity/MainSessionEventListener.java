/*
 * Reacts to chat session events. Tapping a message avatar opens UserDetailsActivity for the
 * sender's account; long taps and ack-message taps do nothing.
 */
package com.bririvex.yshSalesman.core.activity;

import android.content.Context;

import com.bririvex.yshSalesman.core.activity.mine.UserDetailsActivity;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nimlib.sdk.msg.model.IMMessage;

class MainSessionEventListener implements SessionEventListener {
    final MainActivity activity;

    MainSessionEventListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvatarClicked(Context context, IMMessage imMessage) {
        // The sender account is parsed with Integer.valueOf, so it must be a decimal number or a
        // NumberFormatException is thrown.
        UserDetailsActivity.start(activity.activity,Integer.valueOf(imMessage.getFromAccount()),2);
    }

    @Override
    public void onAvatarLongClicked(Context context, IMMessage imMessage) {

    }

    @Override
    public void onAckMsgClicked(Context context, IMMessage imMessage) {

    }
}
