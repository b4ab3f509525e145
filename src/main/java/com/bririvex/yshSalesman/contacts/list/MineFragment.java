/*
 * Shows the user's name, avatar, role line and commission figures, and sends taps on its rows to
 * the employee, setting, commission, order and profile screens. Each onResume requests the profile
 * as request 1. On success the response is merged into a UserInfo, cached as JSON through
 * SystemConstants and bound to the views; on any error the cached copy is bound instead. initData
 * does nothing, so the views stay empty until the first response or error.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.comm.util.JsonUtils;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.core.activity.customerorder.MyOrderActivity;
import com.bririvex.yshSalesman.core.activity.mine.CommissionListActivity;
import com.bririvex.yshSalesman.core.activity.mine.DepartmentEmployeeActivity;
import com.bririvex.yshSalesman.core.activity.mine.SettingActivity;
import com.bririvex.yshSalesman.core.activity.mine.UserInfoActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.bean.json.LoginJson;
import com.bririvex.yshSalesman.core.constant.SystemConstants;

public class MineFragment extends BaseFragment {
    private RoundImageView avatarImage;
    private TextView userNameText;
    private TextView roleText;
    private LinearLayout employeeLayout;
    private LinearLayout commissionLayout;
    private LinearLayout commissionRowLayout;
    private LinearLayout settingLayout;
    private LinearLayout allOrdersLayout;
    private LinearLayout orderStatusLayout;
    private LinearLayout pendingOrderLayout;
    private LinearLayout completedOrderLayout;
    LinearLayout profileLayout;
    TextView commissionLevelText;//提成级别
    TextView cumulativeCommissionText;//累计提成
    TextView arrivalCommissionText;//到账提成
    LinearLayout commissionPaidLayout;//到账提成
    LinearLayout commissionPendingLayout;//未到账提成

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View rootView) {
        avatarImage = (RoundImageView) rootView.findViewById(R.id.avatarImage);
        userNameText = (TextView) rootView.findViewById(R.id.userNameText);
        roleText = (TextView) rootView.findViewById(R.id.roleText);
        commissionLevelText = (TextView) rootView.findViewById(R.id.commissionLevelText);
        cumulativeCommissionText = (TextView) rootView.findViewById(R.id.cumulativeCommissionText);
        arrivalCommissionText = (TextView) rootView.findViewById(R.id.arrivalCommissionText);
        employeeLayout = (LinearLayout) rootView.findViewById(R.id.employeeLayout);
        commissionLayout = (LinearLayout) rootView.findViewById(R.id.commissionLayout);
        commissionRowLayout = (LinearLayout) rootView.findViewById(R.id.commissionRowLayout);
        settingLayout = (LinearLayout) rootView.findViewById(R.id.settingLayout);
        allOrdersLayout = (LinearLayout) rootView.findViewById(R.id.allOrdersLayout);
        orderStatusLayout = (LinearLayout) rootView.findViewById(R.id.orderStatusLayout);
        pendingOrderLayout = (LinearLayout) rootView.findViewById(R.id.pendingOrderLayout);
        completedOrderLayout = (LinearLayout) rootView.findViewById(R.id.completedOrderLayout);

        employeeLayout.setOnClickListener(this);
        commissionLayout.setOnClickListener(this);
        commissionRowLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        allOrdersLayout.setOnClickListener(this);
        orderStatusLayout.setOnClickListener(this);
        pendingOrderLayout.setOnClickListener(this);
        completedOrderLayout.setOnClickListener(this);

        profileLayout = (LinearLayout) rootView.findViewById(R.id.profileLayout);
        commissionPaidLayout = (LinearLayout) rootView.findViewById(R.id.commissionPaidLayout);
        commissionPendingLayout = (LinearLayout) rootView.findViewById(R.id.commissionPendingLayout);
        profileLayout.setOnClickListener(this);
        commissionPaidLayout.setOnClickListener(this);
        commissionPendingLayout.setOnClickListener(this);
    }

    @Override
    protected void initData(View rootView) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes 0, an empty string, the stored user ID and the displayed name; the stored ID
            // text must be numeric, since Integer.valueOf parses it.
            case R.id.employeeLayout:
                //部门成员
                DepartmentEmployeeActivity.start(activity, 0, "", Integer.valueOf(SystemConstants.getUserId()), userNameText.getText().toString());
                break;
            case R.id.settingLayout:
                //系统设置
                SettingActivity.start(activity);
                break;
            case R.id.commissionPendingLayout: {
                //未到账提成
                CommissionListActivity.start(activity, "2");
                break;
            }
            case R.id.commissionPaidLayout: {
                //已到账提成
                CommissionListActivity.start(activity, "1");
                break;
            }
            // Order lists are opened with a status code: 2 and 4 for the two settlement rows, -1
            // for the status row.
            case R.id.pendingOrderLayout:
                //待结算订单
                MyOrderActivity.start(activity, Integer.valueOf(2));
                break;
            case R.id.completedOrderLayout:
                //已结算订单
                MyOrderActivity.start(activity, Integer.valueOf(4));
                break;
            case R.id.orderStatusLayout:
                //订单状态
                MyOrderActivity.start(activity, Integer.valueOf(-1));
                break;
            case R.id.profileLayout:
                //个人信息
                UserInfoActivity.start(activity);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetched on every resume rather than once, with false as the last flag.
        sendRequest(ApiRequests.getProfile(), 1, false);
    }

    @Override
    protected void onRequestSuccess(String result, int requestId) {
        // Fields the response carries outside data (company name, sale flag, bindorNotWx) are
        // copied into the UserInfo before caching, so the copy bound on errors has them too.
        switch (requestId) {
            case 1:
                //获取用户信息
                LoginJson loginJson = JsonUtils.fromJson(result, LoginJson.class);
                UserInfo userInfo = loginJson.getData();
                userInfo.setCompanyName(loginJson.getCompanyName());
                userInfo.setIsSale(loginJson.getIsSale());
                userInfo.bindorNotWx = loginJson.bindorNotWx;
                // The cache is written before binding, so a later error rebinds this same data.
                SystemConstants.setUserInfo(JsonUtils.toJson(userInfo));
                bindUserInfo(userInfo);
                break;
        }
    }

    private void bindUserInfo(UserInfo userInfo) {
        // A null user leaves every view unchanged.
        if (userInfo == null) {
            return;
        }
        String userName = userInfo.getUserName();
        String identity = userInfo.getIdentity() == null ? "" : userInfo.getIdentity();
        String department = userInfo.getDeptName() == null ? null : userInfo.getDeptName().toString();
        String role = userInfo.getRoleName();
        // Department or role is appended only when it is non-null. A null identity is treated
        // as empty.
        if (department != null) {
            {
                identity = identity + department;
            }
        }
        // Parts are joined with no separator: identity A, department B and role C give ABC; if all
        // three are null the result is empty and falls back to the default label below.
        if (role != null) {
            identity = identity + role;
        }
        // The name falls back before the avatar is built, so the placeholder always has a first
        // character to draw.
        if (TextUtils.isEmpty(userName)) {
            userName = "未知";
        }
        if (TextUtils.isEmpty(identity)) {
            identity = "普通员工";
        }
        userNameText.setText(userName);
        // The placeholder drawable is built from the name's first character and passed to
        // showImageView together with the image URL.
        Drawable defaultAvatarDrawable = GlideImageUtils.newInstance().getViewDrawable(activity, TextUtils.substring(userName, 0, 1));
        GlideImageUtils.newInstance().showImageView(activity, avatarImage, userInfo.getImageUrl(), defaultAvatarDrawable);
        roleText.setText(identity);
        commissionLevelText.setText(userInfo.commisionLever);
        // Commission amounts are shown as stored, prefixed with ￥; the level text is set without a
        // prefix.
        cumulativeCommissionText.setText("￥" + userInfo.cumulativeComisio);
        arrivalCommissionText.setText("￥" +userInfo.arrivalComisio);
    }

    @Override
    protected void handleResponseError(String errorMessage, Integer code, int requestID) {
        // No request id is checked, so any failed request rebinds the cached user info.
        super.handleResponseError(errorMessage, code, requestID);
        //获取缓存的用户信息
        bindUserInfo(SystemConstants.getUserInfo());
    }
}
