/*
 * Settings screen for changing the password, logging out, opening the privacy policy, showing the
 * app version and binding or unbinding a WeChat account. initViews finds the rows, makes this
 * activity their click handler, shows the version name and loads the cached UserInfo. Logout goes
 * through a confirm dialog and requestLogout, which sends a request tagged 0. toggleWxBinding
 * either opens the unbind dialog or starts WeChat authorization through wxAuthListener.
 * onDataReceived handles logout (0), bind success (1) and unbind success (2). userInfo and
 * pendingWxName are the state shared with the listener classes, each of which is built with this
 * activity.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.comm.util.ActivityCollectorUtils;
import com.bririvex.yshSalesman.comm.util.SystemUtils;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.activity.ChangePasswordActivity;
import com.bririvex.yshSalesman.core.activity.LoginActivity;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;
import com.bririvex.yshSalesman.core.dialog.UnbindWXDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SettingActivity extends BaseActivity {
    private LinearLayout llChangePassword;
    private TextView textLogout;
    private LinearLayout llCheckUpdate;
    private TextView textVersion;
    private LinearLayout llPrivacyPolicy;

    /**
     * Bound by the ViewBinding to R.id.textView, whose clicks lead to toggleWxBinding.
     */
    LinearLayout llBindWX;

    TextView textWXName;

    /**
     * Loaded from SystemConstants in initViews; bind and unbind change it in place and save it
     * again as JSON.
     */
    UserInfo userInfo;
    /**
     * Written into userInfo when the response tagged 1 arrives; this class reads it but never sets
     * it, so it must hold the new name before that response.
     */
    String pendingWxName;

    private void toggleWxBinding() {
        // Only the value 1 counts as bound; any other value starts a new authorization.
        if (userInfo.bindorNotWx == 1) {
            // The unbind dialog reports its result to a LogoutConfirmListener that holds this
            // activity.
            new UnbindWXDialog.Builder(this).setOnUnbindListener(new LogoutConfirmListener(this))
                    .show();
        } else {
            UMShareAPI shareAPI = UMShareAPI.get(this);
            // If WeChat is not installed, a toast is shown and no authorization is attempted.
            if (!shareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                ToastUtils.newInstance().showToast(this, "微信未安装");
                return;
            }
            // Umeng returns the authorized user's platform info through wxAuthListener.
            shareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, wxAuthListener);
        }
    }

    /**
     * Created when the activity is constructed, so it exists before any click can reach
     * toggleWxBinding.
     */
    UMAuthListener wxAuthListener = new SettingAuthListener(this);


    final void requestLogout() {
        // Tag 0 sends the reply to the logout branch of onDataReceived.
        sendRequest(ApiRequests.logout(), 0, true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected String getTitleText() {
        return "设置";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        // Fills llBindWX and textWXName; the other rows are looked up by hand below.
        ButterKnife.bind(this);
        llChangePassword = findViewById(R.id.llPassword);
        textLogout = findViewById(R.id.text_logout);
        llCheckUpdate = findViewById(R.id.llCheckUpdate);
        textVersion = findViewById(R.id.text_version);
        llPrivacyPolicy = findViewById(R.id.llPrivacyAgreement);

        llChangePassword.setOnClickListener(this);
        textLogout.setOnClickListener(this);
        llCheckUpdate.setOnClickListener(this);
        textVersion.setOnClickListener(this);
        llPrivacyPolicy.setOnClickListener(this);

        textVersion.setText(SystemUtils.getVersionName(activity));

        userInfo = SystemConstants.getUserInfo();
        // The WeChat name is shown only when an account is bound; otherwise the text view keeps
        // its layout text.
        if (userInfo.bindorNotWx == 1) {
            textWXName.setText(userInfo.wxName);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llPassword:
                ChangePasswordActivity.start(activity);
                break;
            case R.id.text_logout:
                // The logout request is sent only after the user confirms in this dialog.
                ConfirmDialog.show(activity, "是否退出登录？", new SettingDialogListener(this));
                break;
            case R.id.llPrivacyAgreement:
                PrivacyPolicyActivity.start(this, 0);
                break;
            // This case is reached through the listener attached by the ViewBinding, because
            // initViews does not register this view.
            case R.id.textView:
                toggleWxBinding();
                break;
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    protected void onDataReceived(String result, int type) {
        super.onDataReceived(result, type);
        switch (type) {
            case 0:
                // Removes this device's push alias so that pushes for the account stop; the 1 is
                // the sequence number of the call.
                JPushInterface.deleteAlias(activity.getApplicationContext(), 1);
                // Logs out of both the IM UI kit and the SDK's auth service.
                NimUIKit.logout();
                NIMClient.getService(AuthService.class).logout();
                // Clears the stored login flag, company, user, id and token, so that the login
                // screen starts with no session.
                SystemConstants.setLogin(false);
                SystemConstants.setCompanyName(null);
                SystemConstants.setUserInfo(null);
                SystemConstants.setUserId(null);
                SystemConstants.setToken(null);
                // All open activities are finished before login starts, so back navigation cannot
                // return to screens of the logged-out session.
                ActivityCollectorUtils.finishAll();
                LoginActivity.start(activity);
                break;
            case 1:
                // The in-memory user is updated and then saved as JSON, so a later
                // SystemConstants.getUserInfo sees the binding.
                userInfo.bindorNotWx = 1;
                userInfo.wxName = pendingWxName;
                SystemConstants.setUserInfo(gson.toJson(userInfo));
                textWXName.setText(pendingWxName);
                ToastUtils.newInstance().showToast(this, "绑定成功!");
                break;
            case 2:
                // Resets the binding flag and clears the name, then saves and shows the empty
                // name, as in the bind case.
                userInfo.bindorNotWx = 0;
                userInfo.wxName = "";
                SystemConstants.setUserInfo(gson.toJson(userInfo));
                textWXName.setText("");
                ToastUtils.newInstance().showToast(this, "解绑成功!");
                break;
        }
    }
}
