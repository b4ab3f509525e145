package com.netease.nim.uikit.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nim.uikit.api.model.session.P2PSessionStartListener;
import com.netease.nim.uikit.api.model.session.RightActionClickListener;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Stand-in for the NetEase UI kit's NimUIKit: signs accounts in to the in-process IM store
 * (NimStore), opens the stand-in chat screen (MessageActivity) and keeps the hooks the app sets,
 * which that screen calls.
 */
public final class NimUIKit {

    /** Error code of the real SDK for a refused account or token. */
    private static final int CODE_INVALID_ACCOUNT = 302;

    private static SessionEventListener sessionListener;
    private static RightActionClickListener rightActionClickListener;
    private static P2PSessionStartListener p2pSessionStartListener;
    private static MsgForwardFilter msgForwardFilter;
    private static MsgRevokeFilter msgRevokeFilter;

    private NimUIKit() {
    }

    /**
     * Signs in; any non-empty account is accepted. The callback runs on the main thread.
     */
    public static void login(final LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getAccount())) {
                    NimStore.get().login(loginInfo.getAccount());
                    if (callback != null) {
                        callback.onSuccess(loginInfo);
                    }
                } else if (callback != null) {
                    callback.onFailed(CODE_INVALID_ACCOUNT);
                }
            }
        });
    }

    /** Records an account already signed in (an automatic login). */
    public static void loginSuccess(String account) {
        NimStore.get().login(account);
    }

    public static void logout() {
        NimStore.get().logout();
    }

    public static void startP2PSession(Context context, String account) {
        if (p2pSessionStartListener != null) {
            p2pSessionStartListener.onP2PSessionStart(account);
        }
        MessageActivity.start(context, account, SessionTypeEnum.P2P);
    }

    public static void startTeamSession(Context context, String teamId) {
        MessageActivity.start(context, teamId, SessionTypeEnum.Team);
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static void setRightActionClickListener(RightActionClickListener listener) {
        rightActionClickListener = listener;
    }

    public static RightActionClickListener getRightActionClickListener() {
        return rightActionClickListener;
    }

    public static void setP2PSessionStartListener(P2PSessionStartListener listener) {
        p2pSessionStartListener = listener;
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        msgForwardFilter = filter;
    }

    public static MsgForwardFilter getMsgForwardFilter() {
        return msgForwardFilter;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }

    public static MsgRevokeFilter getMsgRevokeFilter() {
        return msgRevokeFilter;
    }
}
