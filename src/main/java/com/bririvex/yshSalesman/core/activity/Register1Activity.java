/*
 * Runs the first registration step: checking a phone number by SMS code. sendCode checks the
 * number, sends request type 1 and records the number. A successful reply starts a 60-second
 * countdown. register checks that the typed number is the one the code went to, then sends
 * checkVerifyCode as type 2. When that succeeds, Register2Activity is started for a result with
 * request code 1, and a RESULT_OK coming back closes this screen too.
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
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.net.ApiRequests;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Register1Activity extends BaseActivity {

    private EditText phoneEdit;
    private EditText codeEdit;
    TextView getCodeButton;
    private TextView submitButton;

    /**
     * The timer runs 60000 ms with 1000 ms ticks, so there are 60 ticks. It gets this activity,
     * and getCodeButton is package-visible, within its reach.
     */
    CountDownTimer countDownTimer = new Register1CountDownTimer(this, 60000, 1000);

    /**
     * This is the number the last code request was sent for. register compares the typed number
     * against it.
     */
    private String verifiedPhone;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_1;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    private void sendCode() {
        final String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            toast.showToastRed("手机号不能为空哦");
            return;
        }
        if (!isValidPhone(phone)) {
            toast.showToastRed("手机号不正确哦");
            return;
        }
        sendRequest(ApiRequests.sendMobileMsg(phone), 1, true);
        // The number is stored as soon as the request goes out, before any reply arrives.
        verifiedPhone = phone;
    }

    private void register() {
        final String phone = phoneEdit.getText().toString();
        final String code = codeEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            toast.showToastRed("手机号不能为空哦");
            return;
        }
        if (!isValidPhone(phone)) {
            toast.showToastRed("手机号不正确哦");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast.showToastRed("验证码不能为空哦");
            return;
        }
        // A code can only be checked once a code request has been made in this screen.
        if (TextUtils.isEmpty(verifiedPhone)) {
            toast.showToastRed("请先获取验证码");
            return;
        }
        // The code is tied to verifiedPhone, so a number edited after the code was sent is
        // rejected here.
        if (TextUtils.equals(phone, verifiedPhone) == false) {
            toast.showToastRed("获取验证码的手机号与填写的手机号不一致");
            return;
        }
        sendRequest(ApiRequests.checkVerifyCode(phone, code), 2, true);
    }

    /**
     * 验证手机格式
     */
    private boolean isValidPhone(String phone) {
        // The number must have exactly 11 digits: a three-digit prefix from the listed ranges,
        // then 8 digits. "13812345678" passes through 13[0-9]. "14312345678" fails because 14 only
        // allows 4 to 9 next.
        String regex = "^((13[0-9])|(14[4-9])|(15([0-3]|[5-9]))|(16[6])|(18[0-9])|(19[8-9])|(17[35678]))\\d{8}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    @Override
    public void finish() {
        super.finish();
        // The countdown is cancelled so it does not keep ticking after the screen closes.
        countDownTimer.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 is the one Register2Activity.start uses. A finished registration
            // therefore closes this step as well.
            case 1: {
                if(resultCode == Activity.RESULT_OK) {
                    finish();
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register1_button_code: {
                sendCode();
            }
            break;
            case R.id.register1_button_next: {
                register();
            }
            break;
        }
    }

    @Override
    protected void initViews() {
        phoneEdit = (EditText) findViewById(R.id.ysh_register1_edit_phone);
        codeEdit = (EditText) findViewById(R.id.ysh_register1_edit_code);
        getCodeButton = (TextView) findViewById(R.id.register1_button_code);
        submitButton = (TextView) findViewById(R.id.register1_button_next);
        getCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * 启动该页面
     * @param activity 页面管理类
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, Register1Activity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.open_exit, R.anim.close_enter);
    }

    @Override
    protected void onDataReceived(String data, int type) {
        super.onDataReceived(data, type);
        switch (type) {
            case 1: {
                toast.showToastWhite("验证码发送成功，注意查收！");
                // The countdown starts only after the server confirms the code was sent.
                countDownTimer.start();
            }
            break;
            case 2: {
                // The number passed on is verifiedPhone, which register has just checked against
                // the typed number.
                Register2Activity.start(activity, verifiedPhone);
            }
            break;
        }
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

}
