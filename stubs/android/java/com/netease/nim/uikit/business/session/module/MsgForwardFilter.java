package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NetEase UI kit's MsgForwardFilter: true keeps a message from being forwarded.
 */
public interface MsgForwardFilter {

    boolean shouldIgnore(IMMessage message);
}
