package com.netease.nim.uikit.api.model.session;

/**
 * Stand-in for the NetEase UI kit's P2PSessionStartListener: told when a one-to-one chat opens.
 */
public interface P2PSessionStartListener {

    void onP2PSessionStart(String p2pTargetId);
}
