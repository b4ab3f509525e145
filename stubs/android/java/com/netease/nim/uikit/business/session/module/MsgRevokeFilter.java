package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NetEase UI kit's MsgRevokeFilter: true keeps a message from being revoked.
 */
public interface MsgRevokeFilter {

    boolean shouldIgnore(IMMessage message);
}
