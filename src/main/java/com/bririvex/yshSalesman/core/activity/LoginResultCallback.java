/*
 * Result handler for the NetEase IM login that follows the app login. Whatever the outcome, it
 * calls saveLoginState with the app login data it was built with, so the app login proceeds even
 * when the IM login fails. Only success also stores the returned LoginInfo as JSON. A toast
 * reports which way the IM login went.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.bean.json.LoginJson;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * 登录回调
 */
class LoginResultCallback implements RequestCallback<LoginInfo> {

    LoginResultCallback(LoginActivity activity, LoginJson json, UserInfo info) {
        loginActivity = activity;
        loginJson = json;
        userInfo = info;
    }

    private final LoginActivity loginActivity;
    private final LoginJson loginJson;
    private final UserInfo userInfo;

    @Override
    public void onSuccess(LoginInfo param) {
        SystemConstants.setLoginInfo(loginActivity.gson.toJson(param));
        loginActivity.saveLoginState(loginJson, userInfo);
        ToastUtils.newInstance().showToast(loginActivity.activity, "登录成功！");
    }

    @Override
    public void onFailed(int code) {
        // The failure code is ignored; only the toast differs from success.
        loginActivity.saveLoginState(loginJson, userInfo);
        ToastUtils.newInstance().showToast(loginActivity.activity, "登录失败！");
    }

    @Override
    public void onException(Throwable exception) {
        loginActivity.saveLoginState(loginJson, userInfo);
        ToastUtils.newInstance().showToast(loginActivity.activity, "登录失败！");
    }
}
