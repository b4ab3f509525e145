package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's UMShareAPI, for the WeChat sign-in. Whether WeChat is installed, and the
 * account it signs in with, come from System properties: stub.wechat.installed ("true"; default
 * not installed), stub.wechat.openid, stub.wechat.unionid and stub.wechat.name. getPlatformInfo
 * completes with those values under the keys openid, unionid, uid (the unionid, as Umeng gives
 * it for WeChat) and name; with no openid set the user is taken to have cancelled.
 */
public class UMShareAPI {

    /** Action code of a user-info request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN && Boolean.parseBoolean(System.getProperty("stub.wechat.installed", "false"));
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final boolean installed = isInstall(activity, platform);
        final String openId = System.getProperty("stub.wechat.openid");
        final Map<String, String> data = new HashMap<>();
        put(data, "openid", openId);
        put(data, "unionid", System.getProperty("stub.wechat.unionid"));
        put(data, "uid", System.getProperty("stub.wechat.unionid"));
        put(data, "name", System.getProperty("stub.wechat.name"));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!installed) {
                    listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("没有安装应用"));
                } else if (TextUtils.isEmpty(openId)) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                } else {
                    listener.onComplete(platform, ACTION_GET_PROFILE, data);
                }
            }
        });
    }

    private static void put(Map<String, String> data, String key, String value) {
        if (value != null) {
            data.put(key, value);
        }
    }
}
