package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.team.TeamService;

/**
 * Stand-in for the NetEase IM SDK's NIMClient: hands out the service objects, all working on the
 * in-process store (NimStore).
 */
public final class NIMClient {

    private NIMClient() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        NimStore store = NimStore.get();
        if (clazz == AuthService.class) {
            return (T) store.authService;
        } else if (clazz == MsgService.class) {
            return (T) store.msgService;
        } else if (clazz == TeamService.class) {
            return (T) store.teamService;
        }
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }
}
