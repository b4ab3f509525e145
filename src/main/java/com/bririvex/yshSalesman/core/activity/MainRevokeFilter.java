/*
 * Message-revoke filter for the IM UI kit. shouldIgnore returns false for every message, so no
 * message is excluded from revoking.
 */
package com.bririvex.yshSalesman.core.activity;

import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

class MainRevokeFilter implements MsgRevokeFilter {
    final MainActivity activity;

    MainRevokeFilter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldIgnore(IMMessage imMessage) {
        return false;
    }
}
