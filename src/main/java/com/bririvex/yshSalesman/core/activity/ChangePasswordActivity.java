/*
 * Runs the change-password screen. A submit tap reads and trims the three fields, checks them in a
 * fixed order, and sends a request only when all three are filled and the new password matches the
 * confirmation. The new password is built into a ChangePassword bean, serialized to JSON, passed
 * through DESUtils.getEnc, and sent with request code 0. When that request succeeds,
 * onDataReceived clears the session values in SystemConstants, finishes every tracked activity and
 * opens LoginActivity.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.comm.util.JsonUtils;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.ActivityCollectorUtils;
import com.bririvex.yshSalesman.comm.util.DESUtils;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.ChangePassword;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.net.ApiRequests;

public class ChangePasswordActivity extends BaseActivity {

    private EditText oldPasswordEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private TextView submitButton;

    /**
     * Opens this screen from the given activity and applies the left_in/right_out transition pair.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
        activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected String getTitleText() {
        return "修改密码";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        oldPasswordEdit = findViewById(R.id.et_old_password);
        newPasswordEdit = findViewById(R.id.et_new_password);
        confirmPasswordEdit = findViewById(R.id.et_confirm_password);
        submitButton = findViewById(R.id.tv_submit);
        // The activity itself is the click listener, so taps on the submit view arrive in onClick
        // below.
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Values are trimmed, so a field holding only spaces counts as empty, and trailing
                // spaces never cause a mismatch: "abc " and "abc" compare equal.
                String oldPassword = oldPasswordEdit.getText().toString().trim();
                String newPassword = newPasswordEdit.getText().toString().trim();
                String confirmPassword = confirmPasswordEdit.getText().toString().trim();

                // Only the first failed check shows its red toast, and no request is sent for it.
                if (TextUtils.isEmpty(oldPassword)) {
                    this.toast.showToastRed("请输入旧密码");
                } else if (TextUtils.isEmpty(newPassword)) {
                    this.toast.showToastRed("请输入新密码");
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    this.toast.showToastRed("请输入确认密码");
                } else if (!TextUtils.equals(newPassword, confirmPassword)) {
                    this.toast.showToastRed("新密码与确认密码不一致");
                } else {
                    requestChange(oldPassword, newPassword);
                }
                break;
            default:
                break;
        }
    }

    private void requestChange(String oldPassword, String newPassword) {
        ChangePassword password = new ChangePassword(oldPassword, newPassword);
        String json = JsonUtils.toJson(password);
        String enc = new DESUtils().getEnc(json);
        // Request code 0 ties the response to case 0 in onDataReceived.
        sendRequest(ApiRequests.updatePassword(enc), 0, true);
    }

    @Override
    protected void onDataReceived(String result, int requestCode) {
        // The base class handles the response before the code-specific branch runs.
        super.onDataReceived(result, requestCode);
        switch (requestCode) {
            case 0:
                ToastUtils.newInstance().showToast(activity, "修改成功，请重新登录!");
                // Login flag, company name, user info, user id and token are all reset before any
                // activity is finished, so the login screen opens with no session values left.
                SystemConstants.setLogin(false);
                SystemConstants.setCompanyName(null);
                SystemConstants.setUserInfo(null);
                SystemConstants.setUserId(null);
                SystemConstants.setToken(null);
                // All tracked activities are finished first and the login screen is started
                // afterwards.
                ActivityCollectorUtils.finishAll();
                LoginActivity.start(activity);
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleRequestError(String message, Integer code, int requestCode) {
        // Failures go unchanged to the base class, so the form stays filled and the session is
        // kept.
        super.handleRequestError(message, code, requestCode);
    }
}
