/*
 * Peer-to-peer session start listener that MainActivity installs on NimUIKit; it holds the
 * activity and does nothing when a session starts.
 */
package com.bririvex.yshSalesman.core.activity;

import com.netease.nim.uikit.api.model.session.P2PSessionStartListener;

class MainActivityP2PSessionListener implements P2PSessionStartListener {

    final MainActivity activity;

    MainActivityP2PSessionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onP2PSessionStart(String p2pTargetId) {
    }
}
