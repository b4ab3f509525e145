/*
 * Shows another user's profile and offers actions that depend on the caller's page type and on the
 * friend state in the response. initViews reads the intent extras and sends the profile request as
 * code 1. showUserInfo fills the views and only then attaches click listeners, so onClick never
 * runs while userDetail is null. Each action sends a request with its own code, and onDataReceived
 * dispatches on it: 2 confirms a friend request, 3 and 4 return accept or reject to the caller
 * through setResult(1, ...) and close, and 5 posts a friend-list refresh event and closes.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import com.bririvex.yshSalesman.core.constant.EventBusConstants;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.activity.AddFriendsVerificationActivity;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.Customer;
import com.bririvex.yshSalesman.core.bean.EventBusMsg;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.bean.UserInfoBean;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.core.dialog.CallPhoneDialog;
import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.api.NimUIKit;

public class UserDetailsActivity extends BaseActivity{


    /**
     * Taken from the "type" extra. Any value other than 1 or 2, including the default 0, leaves
     * every action button hidden.
     */
    private int pageType =0;
    /**
     * Taken from the "id" extra; 0 when missing. It is the target of every request here and the
     * NIM account used for chats.
     */
    int targetId = 0;
    private TextView phoneText;
    private RoundImageView avatarImage;
    private TextView nameText;
    private TextView identityText;
    private ImageButton callButton;
    private ImageButton chatButton;
    private TextView employeeNoText;
    private TextView userNameText;
    private TextView companyText;
    private TextView deptNameText;
    /**
     * Assigned only in showUserInfo after request 1 succeeds, and read by the phone-related click
     * cases.
     */
    UserInfoBean userDetail;
    /**
     * Taken from the "faId" extra and sent with accept and reject. Only startForResult supplies
     * it, so a screen opened with start sends 0.
     */
    private int relatedId;


    private TextView acceptText;
    private TextView rejectText;
    private TextView addFriendText;
    private TextView deleteFriendText;
    private TextView messageText;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //  验证页返回后发送好友申请
        if (requestCode == 1&&resultCode==1){
            String verification = data.getStringExtra("verification");
            String remarks = data.getStringExtra("remarks");
            sendRequest(ApiRequests.addFriend(String.valueOf(targetId), verification, remarks), 2, true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.call_popup:
                // userDetail is set here because showUserInfo assigns it before this listener is
                // attached.
                if (TextUtils.isEmpty(userDetail.getContactPhone())){
                    toast.showToastRed("对方没有填写手机号码");
                }else {
                    // Dialing is left to UserDetailsDialPhoneListener, which is handed to the
                    // confirm dialog.
                    ConfirmDialog.show(activity, "是否拨打" + userDetail.getContactPhone() + "？", new UserDetailsDialPhoneListener(this));
                }
                break;
            case R.id.accept_btn:
                // Decision "1" accepts and "2" rejects. Separate request codes 3 and 4 let
                // onDataReceived report status 1 or 2 to the caller.
                sendRequest(ApiRequests.operateAddFriend(String.valueOf(targetId), "1",String.valueOf(relatedId)), 3, true);
                break;
            case R.id.reject_btn:
                sendRequest(ApiRequests.operateAddFriend(String.valueOf(targetId), "2",String.valueOf(relatedId)), 4, true);
                break;
            case R.id.add_button:
                AddFriendsVerificationActivity.start(activity);
                break;
            case R.id.delete_button:
                // Deletion goes through UserDetailsConfirmListener, which is attached to the
                // confirm dialog.
                ConfirmDialog.show(activity, "你确定要删除该好友吗？", new UserDetailsConfirmListener(this));
                break;
            case R.id.phone_text:
                if (TextUtils.isEmpty(userDetail.getContactPhone())){
                    phoneText.setText("对方没有填写手机号码");
                }else {
                    Customer customer = new Customer();
                    customer.setCustomerName(userDetail.getUserName());
                    customer.setShowTelephone(userDetail.getContactPhone());
                    // The pattern masks the middle four digits of the first 11-digit run, so
                    // 13812345678 becomes 138****5678. The masked form goes into telephone and the
                    // plain number into showTelephone.
                    customer.setTelephone(userDetail.getContactPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                    CallPhoneDialog.show(activity,customer);
                }
                break;
            case R.id.chat_button:
                // Both the chat and message buttons open the same one-to-one session keyed by
                // targetId.
                NimUIKit.startP2PSession(activity, String.valueOf(targetId));
                break;
            case R.id.message_button:
                NimUIKit.startP2PSession(activity, String.valueOf(targetId));
                break;

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_details;
    }

    @Override
    protected String getTitleText() {
        return "用户信息";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // Missing extras fall back to 0.
        pageType = intent.getIntExtra("type",0);
        targetId = intent.getIntExtra("id",0);
        relatedId = intent.getIntExtra("faId",0);
        acceptText = (TextView) findViewById(R.id.accept_btn);
        rejectText = (TextView) findViewById(R.id.reject_btn);
        addFriendText = (TextView) findViewById(R.id.add_button);
        deleteFriendText = (TextView) findViewById(R.id.delete_button);
        phoneText = findViewById(R.id.phone_text);
        userNameText = findViewById(R.id.user_name_text);
        companyText = findViewById(R.id.company_name_text);
        employeeNoText = findViewById(R.id.number_text);
        deptNameText = findViewById(R.id.dept_name_text);
        avatarImage = findViewById(R.id.avatar_image);
        nameText = findViewById(R.id.name_text);
        identityText = findViewById(R.id.identity_text);
        callButton = findViewById(R.id.call_popup);
        chatButton = findViewById(R.id.chat_button);
        messageText = findViewById(R.id.message_button);
        // The chat button is never shown on this screen. Messaging goes through message_button,
        // which only page type 2 reveals.
        chatButton.setVisibility(View.GONE);
        // On success showUserInfo runs; on failure handleRequestError offers a retry.
        sendRequest(ApiRequests.getPersonalInfo(String.valueOf(targetId)),1,true);
    }

    /**
     * Uses plain startActivity and puts no "faId", so no accept or reject result reaches the
     * caller.
     */
    public static void start(Activity activity, int targetId, int pageType) {
        Intent intent = new Intent(activity, UserDetailsActivity.class);
        intent.putExtra("id",targetId);
        intent.putExtra("type",pageType);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    /**
     * Launches with request code 1, so the caller's onActivityResult gets result code 1 with a
     * "status" extra of 1 for accepted or 2 for rejected.
     */
    public static void startForResult(Activity activity, int targetId,  int pageType, int faId) {
        Intent intent = new Intent(activity, UserDetailsActivity.class);
        intent.putExtra("id",targetId);
        intent.putExtra("type",pageType);
        intent.putExtra("faId",faId);
        activity.startActivityForResult(intent,1);
        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    @Override
    protected void onDataReceived(String data, int requestCode) {
        super.onDataReceived(data, requestCode);
        switch (requestCode) {
            case 1:
                showUserInfo(gson.fromJson(data, UserInfoBean.class));
                break;
            case 2:
                toast.showToastWhite( "申请加好友成功！");
                break;
            case 3:
                Intent intent = new Intent();
                intent.putExtra("status",1);
                // Result code 1 with status 1 tells the caller the invitation was accepted.
                setResult(1, intent);
                finish();
                break;
            case 4:
                Intent rejectIntent = new Intent();
                rejectIntent.putExtra("status",2);
                setResult(1, rejectIntent);
                finish();
                break;
            case 5:
                // EventBus subscribers receive REFRESH_MY_FRIENDS before the screen closes.
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusMsg("刷新好友列表",EventBusConstants.REFRESH_MY_FRIENDS,null));
                ToastUtils.newInstance().showToast(activity, "删除好友成功");
                finish();
                break;
        }
    }

    @Override
    protected void handleRequestError(String data, Integer errCode, int requestCode) {
        super.handleRequestError(data, errCode, requestCode);
        // Only a failed profile load offers a retry. Failures of the other requests get just the
        // base class handling.
        if (requestCode == 1){
            ConfirmDialog.show(activity, "获取用户信息失败，是否重试？", new UserDetailsOptionListener(this));
        }
    }

    private void showUserInfo(UserInfoBean data) {
        this.userDetail = data;
        if (TextUtils.isEmpty(data.getContactPhone())){
            phoneText.setText("对方没有填写手机号码");
        }else {
            phoneText.setText(data.getContactPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        userNameText.setText(data.getUserName());
        // The first character of the user name is built into a drawable and passed as the avatar's
        // fallback alongside the image URL.
        Drawable viewDrawable = GlideImageUtils.newInstance().getViewDrawable(activity, TextUtils.substring(data.getUserName(), 0, 1));
        GlideImageUtils.newInstance().showImageView(activity, avatarImage, data.getImageUrl(),viewDrawable);
        // Builds a red rectangle with a 4-pixel corner radius as the identity badge background.
        GradientDrawable gradientDrawable =  new GradientDrawable ();
        gradientDrawable.setUseLevel(false);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius( 4f );
        gradientDrawable.setColor( ContextCompat.getColor( activity,com.netease.nim.uikit.R.color.colorRed ) );
        identityText.setBackground( gradientDrawable );
        employeeNoText.setText(data.getEmployeeNo());
        identityText.setText(data.getIdentity());
        companyText.setText(data.getCompanyName());
        // An empty department name leaves the layout's existing text in place.
        if (!TextUtils.isEmpty(data.getDeptName())){
            deptNameText.setText(data.getDeptName());
        }
        nameText.setText(data.getUserName());
        // Listeners are attached only now, after userDetail holds the response.
        phoneText.setOnClickListener(this);
        callButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        messageText.setOnClickListener(this);
        addFriendText.setOnClickListener( this );
        acceptText.setOnClickListener( this );
        rejectText.setOnClickListener( this );
        deleteFriendText.setOnClickListener( this );

        // Every action button starts hidden, and the checks below reveal only the ones that fit
        // this page and relationship.
        acceptText.setVisibility(View.GONE);
        rejectText.setVisibility(View.GONE);
        addFriendText.setVisibility(View.GONE);
        deleteFriendText.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);
        UserInfo userInfo = SystemConstants.getUserInfo();
        // With no stored login user, the screen closes before any action button can be revealed.
        if (userInfo==null){
            finish();
            return;
        }
        // When the profile is the logged-in user's own, the method returns here and all actions
        // stay hidden.
        if (userInfo.getUserId()==data.getEmployeeId()){
            return;
        }
        //  1收到的邀请   2 我的好友
        if (pageType==1){
            acceptText.setVisibility(View.VISIBLE);
            rejectText.setVisibility(View.VISIBLE);
        }else if (pageType==2){
            messageText.setVisibility(View.VISIBLE);
            // isFriend 0 offers add, and any other value offers delete.
            if (data.getIsFriend()==0){
                addFriendText.setVisibility(View.VISIBLE);
            }else {
                deleteFriendText.setVisibility(View.VISIBLE);
            }
        }
    }
}
