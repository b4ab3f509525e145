/*
 * Collects a verification message and a remark for a friend request and returns them to the
 * caller. start opens this screen for a result with request code 1. Submitting checks that the
 * message is not empty, then finishes with result code 1 and the extras "verification" and
 * "remarks". The message is prefilled from the logged-in user's name and company.
 */
package com.bririvex.yshSalesman.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.constant.SystemConstants;

/**
 * 好友验证
 */
public class AddFriendsVerificationActivity extends BaseActivity {

    private EditText verificationInput;//验证信息
    private EditText remarksInput;//我的备注
    private TextView submitView;//提交

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddFriendsVerificationActivity.class);
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.in_right_left, R.anim.out_right_left);
    }

    @Override
    public void onClick(View view) {
        String text = verificationInput.getText().toString();
        String remarks = remarksInput.getText().toString();
        // Only the message is required; an empty remark is returned as an empty string.
        if (TextUtils.isEmpty(text)) {
            toast.showToastRed("请填写验证信息");
            return;
        }
        Intent data = new Intent();
        data.putExtra("verification", text);
        data.putExtra("remarks", remarks);
        // Result code 1 marks a submit; leaving with back keeps the default canceled result, with
        // no extras.
        setResult(1, data);
        finish();
    }

    @Override
    protected void initViews() {
        verificationInput = findViewById(R.id.verification_edit_view);
        remarksInput = findViewById(R.id.remarks_edit_view);
        submitView = findViewById(R.id.submit_view);
        submitView.setOnClickListener(this);

        // When no user info is available, the message field is left empty.
        UserInfo userInfo = SystemConstants.getUserInfo();
        if (userInfo != null) {
            // Without a company name the greeting uses only the user name; with one it reads
            // "你好，我是来自" + company + "的" + name.
            if (TextUtils.isEmpty(userInfo.getCompanyName())) {
                verificationInput.setText("你好，我是" + userInfo.getUserName());
            } else {
                verificationInput.setText("你好，我是来自" + userInfo.getCompanyName() + "的" + userInfo.getUserName());
            }
            // Moves the cursor to the end of the prefilled text so the user can keep typing after
            // it.
            verificationInput.setSelection(verificationInput.getText().length());
        }
    }

    @Override
    protected String getTitleText() {
        return "好友验证";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_friends_verification;
    }
}
