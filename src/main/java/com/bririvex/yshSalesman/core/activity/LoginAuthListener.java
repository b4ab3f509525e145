/*
 * Receives the result of the Weixin authorization that loginWithWeixin starts. On success it reads
 * the openid and sends the Weixin login under request code 1, which onDataReceived passes to the
 * same handler as password login. Errors and cancellation only show a toast.
 */
package com.bririvex.yshSalesman.core.activity;

import android.text.TextUtils;

import com.bririvex.yshSalesman.comm.util.SystemUtils;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginAuthListener implements UMAuthListener {
    final LoginActivity activity;

    LoginAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override

    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        String openId = data.get("openid");
        // An empty or absent openid stops here, and no request is sent.
        if (TextUtils.isEmpty(openId)) {
            ToastUtils.newInstance().showToast(activity.activity, "用户信息异常，稍后再试");
            return;
        }
        activity.sendRequest(ApiRequests.wxLogin(openId, SystemUtils.getUniqueId(activity.activity)), 1,
                true);

    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        ToastUtils.newInstance().showToast(activity.activity, "授权失败" + t.getMessage());

    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        ToastUtils.newInstance().showToast(activity.activity, "用户取消");

    }
}
