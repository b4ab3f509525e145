/*
 * Screen that shows the logged-in user's invitation code and offers a button that opens the scan
 * screen. initViews looks up the views, wires the scan button to onClick, and fills the code text
 * from the user number in the stored user info. When no user info is stored, the code text keeps
 * whatever the layout gives it.
 */
package com.bririvex.yshSalesman.core.activity.customerorder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.activity.customer.ScanActivity;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.constant.SystemConstants;

public class MyInvitationCodeActivity extends BaseActivity {

    TextView scanButton;
    TextView inviteCodeLabel;
    TextView inviteCodeText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_invitation_code;
    }

    @Override
    protected String getTitleText() {
        return "我的邀请码";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,MyInvitationCodeActivity.class));
        activity.overridePendingTransition(R.anim.activity_open_enter,R.anim.activity_open_exit);
    }

    @Override
    public void onClick(View v) {
        // Only the scan button is registered with this listener, so no other id reaches the switch
        // with an action.
        int vId=v.getId();
        switch (vId){
            case R.id.invite_code_scan://扫描
                ScanActivity.start(activity);
                break;
        }
    }

    @Override
    protected void initViews() {
        inviteCodeLabel=(TextView)findViewById(R.id.invite_code_label);
        inviteCodeText=(TextView)findViewById(R.id.invite_code_text);
        scanButton=(TextView)findViewById(R.id.invite_code_scan);
        scanButton.setOnClickListener(this);

        // A null user info skips filling the code instead of failing.
        UserInfo login =SystemConstants.getUserInfo();
        if (null != login) {
            String code = login.getUserNo();
            inviteCodeText.setText(code);
        }
    }
}
