/*
 * Handles the result of a social-SDK authorization started from SettingActivity, reading the
 * activity's pendingWxName, activity and sendRequest members. On success it takes openid, unionid
 * and name from the result map and sends an editWxUserInfo request only if all three are
 * non-empty. Any other outcome only shows a toast. onStart does nothing.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import android.text.TextUtils;

import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class SettingAuthListener implements UMAuthListener {

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        String openId = map.get("openid");
        String unionId = map.get("unionid");
        // Stored before the check, so pendingWxName is overwritten, even with null, when
        // validation then fails.
        settingActivity.pendingWxName = map.get("name");
        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(unionId) || TextUtils.isEmpty(settingActivity.pendingWxName)) {
            ToastUtils.newInstance().showToast(settingActivity.activity, "用户信息异常，稍后再试");
        } else {
            // The value just stored on the activity is the one sent, so the activity's copy
            // matches the request.
            settingActivity.sendRequest(ApiRequests.editWxUserInfo(openId, unionId, settingActivity.pendingWxName), 1, true);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // A throwable with no message appends the text "null" through string concatenation.
        ToastUtils.newInstance().showToast(settingActivity.activity, "授权失败" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        ToastUtils.newInstance().showToast(settingActivity.activity, "用户取消");
    }
    
    private final SettingActivity settingActivity;

    SettingAuthListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }
}
