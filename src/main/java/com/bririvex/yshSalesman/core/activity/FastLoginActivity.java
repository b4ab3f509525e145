/*
 * SMS-code login screen opened for a result. requestCode validates the phone number and asks the
 * server for a code (request 1). submitLogin checks the inputs and that the code was requested for
 * the same number, then logs in with phone, code and device id (request 2). Success of request 1
 * starts the resend countdown; success of request 2 hands the raw response back to the caller and
 * finishes.
 */
package com.bririvex.yshSalesman.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.SystemUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.net.ApiRequests;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FastLoginActivity extends BaseActivity {

    private EditText phoneField;
    private EditText codeField;
    private String lastRequestedPhone;
    TextView getCodeButton;
    /**
     * Started only when a code is sent successfully and cancelled in finish, so closing the screen
     * stops it.
     */
    CountDownTimer countDownTimer =
            new FastLoginCountDownTimer(this, 60000, 1000);
    private TextView loginButton;

    private void requestCode() {
        String phone = phoneField.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            toast.showToastRed("手机号不能为空哦");
        } else {
            if (isValidPhone(phone)) {
                sendRequest(ApiRequests.sendMobileCode(phone), 1, true);
                // Recorded when the request is sent, not when it succeeds, so submitLogin only
                // checks that a code was asked for this number.
                lastRequestedPhone = phone;
            } else {
                toast.showToastRed("手机号不正确哦");
            }
        }
    }

    private void submitLogin() {
        String phone = phoneField.getText().toString();
        String code = codeField.getText().toString();
        // Checks run in order and stop at the first failure, each with its own red toast: empty
        // phone, bad format, empty code, no code requested, then a number that differs from the
        // one the code was sent to.
        if (TextUtils.isEmpty(phone)) {
            toast.showToastRed("手机号不能为空哦");
        } else if (!isValidPhone(phone)) {
            toast.showToastRed("手机号不正确哦");
        } else if (TextUtils.isEmpty(code)) {
            toast.showToastRed("验证码不能为空哦");
        } else if (TextUtils.isEmpty(lastRequestedPhone)) {
            toast.showToastRed("请先获取验证码");
        } else if (!TextUtils.equals(phone, lastRequestedPhone)) {
            toast.showToastRed("获取验证码的手机号与填写的手机号不一致");
        } else {
            sendRequest(ApiRequests.loginByMobile(phone, code, SystemUtils.getUniqueId(activity)),
                    2, true);
        }
    }

    /**
     * 验证手机号码是否正确
     */
    private boolean isValidPhone(String phone) {
        // Accepts exactly 11 digits: a three-digit prefix from the listed ranges followed by any
        // eight digits; 13800000000 matches via 13[0-9], while 12000000000 and any 10-digit number
        // do not.
        Pattern p = Pattern.compile("^((13[0-9])|(14[4-9])|(15([0-3]|[5-9]))|(16[6])" +
                "|(18[0-9])|(19[8-9])|(17[35678]))\\d{8}$");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    @Override
    public void finish() {
        super.finish();
        countDownTimer.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvCode:
                requestCode();
                break;
            case R.id.mTvLogin:
                submitLogin();
                break;
        }
    }

    public static void start(Activity activity) {
        // Request code 1 identifies this screen's result in the caller's onActivityResult.
        activity.startActivityForResult(new Intent(activity, FastLoginActivity.class),
                1);
        activity.overridePendingTransition(R.anim.present_in, R.anim.present_out);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fast_login;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initViews() {
        phoneField = findViewById(R.id.mEtPhoneNum);
        codeField = findViewById(R.id.mEtCode);
        getCodeButton = findViewById(R.id.mTvCode);
        loginButton = findViewById(R.id.mTvLogin);
        getCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    @Override
    protected void onDataReceived(String response, int requestCode) {
        super.onDataReceived(response, requestCode);
        switch (requestCode) {
            case 1:
                toast.showToastWhite("验证码发送成功，注意查收！");
                countDownTimer.start();
                break;
            case 2:
                Intent intent = new Intent();
                // The whole response body goes back under userInfo with RESULT_OK; parsing is left
                // to the caller.
                intent.putExtra("userInfo", response);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }
}
