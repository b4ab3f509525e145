/*
 * Runs the login screen: account-and-password login, Weixin login, and links to registration and
 * fast login. Every login route ends in handleLoginResult. Password login arrives as request code
 * 0, the Weixin login sent by LoginAuthListener as code 1, and an activity result under code 1
 * carries the reply as a "userInfo" extra. handleLoginResult sets the HTTP credentials and starts
 * the IM login with LoginResultCallback. saveLoginState stores the session and opens MainActivity.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.comm.util.JsonUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.SystemUtils;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.bean.json.LoginJson;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.net.HttpUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {
    /**
     * Created together with the activity and handed to the Weixin platform-info call in
     * loginWithWeixin.
     */
    UMAuthListener authListener = new LoginAuthListener(this);
    private TextView fastLoginText;
    private EditText accountEdit;
    private EditText passwordEdit;
    private AppCompatCheckBox rememberCheckBox;
    private TextView loginButton;
    private TextView registerText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected String getTitleText() {
        return "登录";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        // ButterKnife.bind attaches LoginActivity_ViewBinding, which gives the Weixin icon its
        // click listener; that view is not wired anywhere in this method.
        ButterKnife.bind(this);
        fastLoginText = (TextView) findViewById(R.id.tv_fast_login);
        accountEdit = (EditText) findViewById(R.id.et_username);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        rememberCheckBox = (AppCompatCheckBox) findViewById(R.id.cb_isRemember);
        loginButton = (TextView) findViewById(R.id.tv_login);
        registerText = (TextView) findViewById(R.id.tv_register);
        // The account is prefilled from the last successful login, with the cursor placed after
        // the text.
        accountEdit.setText(SystemConstants.getLastLoginAccount());
        accountEdit.setSelection(accountEdit.getText().length());
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // saveLoginState stores null here whenever remember was unchecked, so the field is
        // prefilled only after a remembered login.
        passwordEdit.setText(SystemConstants.getLastLoginPassword());
        rememberCheckBox.setChecked(SystemConstants.isRememberPassword());
        registerText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        fastLoginText.setOnClickListener(this);
    }

    /**
     * 跳转到注册页面
     */
    private void navigateToRegister() {
        Register1Activity.start(activity);
    }

    /**
     * 快捷登录
     */
    private void navigateToFastLogin() {
        FastLoginActivity.start(activity);
    }

    /**
     * 普通登录操作
     */
    private void submitAccountLogin() {
        String account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        // Both fields are trimmed, and the account is checked before the password, so only the
        // first missing field is reported.
        if (TextUtils.isEmpty(account)) {
            toast.showToastRed("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            toast.showToastRed("请输入密码");
            return;
        }
        requestLogin(account, password);
    }

    /**
     * 微信登录
     */
    private void loginWithWeixin() {
        UMShareAPI shareAPI = UMShareAPI.get(this);
        // If Weixin is not installed, a toast is shown and no authorization starts.
        boolean isInstall = shareAPI.isInstall(this, SHARE_MEDIA.WEIXIN);
        if (!isInstall) {
            ToastUtils.newInstance().showToast(this, "微信未安装");
            return;
        }
        // The result arrives in authListener, which sends the Weixin login request.
        shareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Here code 1 is an activity result that carries the login reply in the "userInfo" extra;
        // a result that is not OK is ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    toast.showToastRed("获取信息失败");
                    return;
                }
                String userInfo = data.getStringExtra("userInfo");
                handleLoginResult(userInfo);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background instead of closing this screen.
        moveTaskToBack(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fast_login:
                navigateToFastLogin();
                break;
            case R.id.tv_register:
                navigateToRegister();
                break;
            case R.id.tv_login:
                submitAccountLogin();
                break;
            // This case is reached through LoginClickListener, which is set up by the view
            // binding.
            case R.id.iv_wechat:
                loginWithWeixin();
                break;
        }
    }


    /**
     * 处理登录结果
     *
     * @param userInfo
     */
    private void handleLoginResult(String userInfo) {
        // A null reply does nothing.
        if (userInfo != null) {
            // Stored login info is cleared before the new session is set up.
            SystemConstants.setLoginInfo("");
            LoginJson loginJson = JsonUtils.fromJson(userInfo, LoginJson.class);
            UserInfo info = loginJson.getData();
            // Company name, sale flag and Weixin binding flag arrive at the top level of the reply
            // and are copied onto the user object.
            info.setCompanyName(loginJson.getCompanyName());
            info.setIsSale(loginJson.getIsSale());
            info.bindorNotWx = loginJson.bindorNotWx;
            String userId = String.valueOf(info.getUserId());
            // HTTP credentials are set from the token and user id before the IM login starts.
            HttpUtils.setCredentials(info.getToken(), userId);
            String imToken = info.getImToken();

            // The IM account is the user id as a string, paired with its separate imToken.
            NimUIKit.login(new LoginInfo(userId, imToken), new LoginResultCallback(this,loginJson,info));

        }

    }



    /**
     * 启动Activity
     *
     * @param activity
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_stationary);
    }

    /**
     * 普通登录
     *
     * @param username
     * @param password
     */
    private void requestLogin(String username, String password) {
        // The device id from SystemUtils.getUniqueId is sent along with the credentials.
        String imei = SystemUtils.getUniqueId(activity);
        sendRequest(ApiRequests.login(username, password, imei), 0, true);
    }

    @Override
    protected void onDataReceived(String result, int requestCode) {
        super.onDataReceived(result, requestCode);
        switch (requestCode) {
            // Password login (0) and Weixin login (1) share the same handling.
            case 0:
            case 1:
                handleLoginResult(result);
                break;
        }

    }

    /**
     * 保存登录状态
     *
     * @param loginJson
     * @param info
     */
    void saveLoginState(LoginJson loginJson, UserInfo info) {
        SystemConstants.setLogin(true);
        SystemConstants.setCompanyName(loginJson.getCompanyName());
        SystemConstants.setUserInfo(JsonUtils.toJson(info));
        SystemConstants.setUserId(String.valueOf(info.getUserId()));
        SystemConstants.setToken(info.getToken());
        // The account saved for prefilling is the user code from the reply, not the typed text.
        SystemConstants.setLastLoginAccount(info.getUserCode());
        SystemConstants.setRememberPassword(rememberCheckBox.isChecked());
        // The password is kept only when remember is checked. Otherwise the stored one is set to
        // null, so initViews leaves the field empty next time.
        if (rememberCheckBox.isChecked()) {
            SystemConstants.setLastLoginPassword(passwordEdit.getText().toString().trim());
        } else {
            SystemConstants.setLastLoginPassword(null);
        }
        Bundle bundle = new Bundle();
        MainActivity.start(activity,bundle);
    }
}
