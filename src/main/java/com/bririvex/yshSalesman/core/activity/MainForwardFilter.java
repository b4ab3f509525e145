/*
 * Message-forward filter for the IM UI kit. shouldIgnore returns false for every message, so no
 * message is excluded from forwarding.
 */
package com.bririvex.yshSalesman.core.activity;

import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

class MainForwardFilter implements MsgForwardFilter {
    final MainActivity activity;

    MainForwardFilter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldIgnore(IMMessage imMessage) {
        return false;
    }
}
