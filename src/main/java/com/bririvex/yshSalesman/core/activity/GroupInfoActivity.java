/*
 * Shows and edits one IM group. initViews reads the groupId extra, binds the rows and calls
 * requestData, which fetches group details from the server under request code 0 and queries the
 * team list from the IM SDK. onDataReceived fills the header through showGroupInfo and rebuilds
 * the member grid with the owner first. It also handles the exit reply (code 1) and the avatar
 * upload reply (code 2). Name, notice and avatar edits are offered only when the stored user id
 * equals ownerId, while anyone may edit remarks. A REFRESH_MY_GROUP event runs requestData again.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.constant.EventBusConstants;
import com.bririvex.yshSalesman.comm.util.JsonUtils;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.adapter.base.GridSpacingItemDecoration;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.EventBusMsg;
import com.bririvex.yshSalesman.core.bean.GroupInfo;
import com.bririvex.yshSalesman.core.bean.UserBean;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.bean.json.GroupInfoJson;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;
import com.bririvex.yshSalesman.adapter.UserListAdapter3;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊信息
 */

public class GroupInfoActivity extends BaseActivity {
    private TextView noticeText;
    private ImageView noticeArrow;
    private LinearLayout nameRowLayout;
    private TextView remarksText;
    private ImageView remarksArrow;
    private LinearLayout noticeRowLayout;
    private ImageView nameArrow;
    private TextView nameText;
    private LinearLayout nameRowLayoutHeader;
    private TextView memberCountText;
    private TextView nameHeaderText;
    private RoundImageView avatarImage;
    private UserListAdapter3 memberAdapter;
    private RecyclerView memberRecyclerView;
    SwitchCompat muteSwitch;
    TextView quitButton;
    /**
     * Group id from the launching intent; every request and every edit screen started here is
     * keyed by it.
     */
    String groupId;
    /**
     * Backs both the member grid and the all-members screen. Each group-info reply rebuilds it
     * with the owner at index 0, followed by the server's user list in order.
     */
    ArrayList<UserInfo> members = new ArrayList<>();
    /**
     * Owner's user id, set by showGroupInfo and compared as a string with
     * SystemConstants.getUserId() for owner-only actions. It is 0 until a reply carrying a group
     * arrives, and it keeps its last value if a later reply has no group.
     */
    int ownerId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_group_info;
    }

    @Override
    protected String getTitleText() {
        return "群聊资料";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        // The id must be read here, because requestData at the end of this method builds its
        // request from it.
        if (getIntent() != null) {
            groupId = getIntent().getStringExtra("groupId");
        } else {
            finish();
        }
        avatarImage = (RoundImageView) findViewById(R.id.iv_headImage);
        nameHeaderText = (TextView) findViewById(R.id.tv_groupName);
        memberCountText = (TextView) findViewById(R.id.tv_groupCount);
        memberRecyclerView = (RecyclerView) findViewById(R.id.rv_groupUser);
        nameRowLayoutHeader = (LinearLayout) findViewById(R.id.ll_groupName);
        nameText = (TextView) findViewById(R.id.tv_groupname);
        nameArrow = (ImageView) findViewById(R.id.iv_arrow1);
        nameRowLayout = (LinearLayout) findViewById(R.id.ll_beizhu);
        remarksText = (TextView) findViewById(R.id.tv_beizhu);
        remarksArrow = (ImageView) findViewById(R.id.iv_arrow3);
        noticeRowLayout = (LinearLayout) findViewById(R.id.ll_notice);
        noticeText = (TextView) findViewById(R.id.tv_notice);
        noticeArrow = (ImageView) findViewById(R.id.iv_arrow2);
        muteSwitch = (SwitchCompat) findViewById(R.id.switch_mute);
        muteSwitch.setOnCheckedChangeListener(new MuteSwitchListener(this));
        quitButton = (TextView) findViewById(R.id.tv_quit);

        // The activity itself handles these clicks; onClick dispatches on the view id.
        avatarImage.setOnClickListener(this);
        nameRowLayoutHeader.setOnClickListener(this);
        nameRowLayout.setOnClickListener(this);
        noticeRowLayout.setOnClickListener(this);
        memberCountText.setOnClickListener(this);

        memberAdapter = new UserListAdapter3(false);
        memberAdapter.setListener(new GroupMemberSelectionListener(this));
        // Members are shown five per row with 16dp gaps; the decoration's span count must match
        // the layout manager's span count.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(5, DisplayUtils.dp2px(activity, 16f), false);
        memberRecyclerView.setLayoutManager(layoutManager);
        memberRecyclerView.addItemDecoration(decoration);
        memberRecyclerView.setAdapter(memberAdapter);
        quitButton.setOnClickListener(this);

        // The edit arrows start hidden, and showGroupInfo shows them only to the owner.
        nameArrow.setVisibility(View.GONE);
        noticeArrow.setVisibility(View.GONE);

        requestData();

    }

    /**
     * 获得数据
     */
    private void requestData() {
        // Request code 0 routes the server reply to the first case of onDataReceived; the team
        // list query answers separately through TeamNotifyCallback.
        sendRequest(ApiRequests.getGroupInfo(groupId), 0, true);
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new TeamNotifyCallback(this));
    }

    @Override
    protected void onDataReceived(String result, int requestCode) {
        super.onDataReceived(result, requestCode);
        switch (requestCode) {
            case 0:
                if (!TextUtils.isEmpty(result)) {
                    GroupInfoJson infoJson = JsonUtils.fromJson(result, GroupInfoJson.class);
                    if (infoJson != null) {
                        // The list is cleared before refilling so that repeated refreshes do not
                        // duplicate members. The owner is added before the user list so the owner
                        // comes first.
                        members.clear();
                        if (infoJson.getGroup() != null) {
                            GroupInfo groupInfo = infoJson.getGroup();
                            // User remarks arrive at the top level of the reply and are copied
                            // onto the group so that showGroupInfo can display them.
                            groupInfo.setUserRemarks(infoJson.getUserRemarks());
                            // showGroupInfo sets ownerId, so it must run before the owner check
                            // below.
                            showGroupInfo(groupInfo);
                        }
                        if (infoJson.getOwner() != null) {
                            UserInfo owner = infoJson.getOwner();
                            members.add(owner);
                        }
                        if (infoJson.getUserList() != null) {
                            ArrayList<UserInfo> userList = infoJson.getUserList();
                            members.addAll(userList);
                        }
                        // Example: a stored user id of "15" with an ownerId of 15 gives matching
                        // strings, so the adapter is set limited; any other id clears the flag.
                        if (TextUtils.equals(SystemConstants.getUserId(), String.valueOf(ownerId))){
                            memberAdapter.setLimited(true);
                        }else {
                            memberAdapter.setLimited(false);
                        }

                        memberAdapter.setUsers(members);


                    }
                }
                break;
            // Code 1 is the exit or dissolve reply: the group list is told to refresh and this
            // screen closes.
            case 1:
                EventBus.getDefault().post(new EventBusMsg("刷新我的群组列表", EventBusConstants.REFRESH_MY_GROUP, null));
                onBackPressed();
                break;
            // Code 2 is the avatar upload reply. A null result does nothing; any other result
            // posts the refresh event and shows a success toast.
            case 2:
                if (result != null) {
                    EventBus.getDefault().post(new EventBusMsg("刷新我的群组列表", EventBusConstants.REFRESH_MY_GROUP, null));
                    toast.showToastWhite("修改成功！");
                }

        }
    }

    /**
     * 显示群聊信息
     *
     * @param groupInfo
     */
    private void showGroupInfo(GroupInfo groupInfo) {
        // If the name is empty, the header, the name row and the avatar all keep their previous
        // content.
        if (!TextUtils.isEmpty(groupInfo.getName())) {
            nameHeaderText.setText(groupInfo.getName());
            nameText.setText(groupInfo.getName());
            // A placeholder drawable built from the first character of the name is passed to
            // GlideImageUtils along with the head portrait URL.
            Drawable placeholder = GlideImageUtils.newInstance().getViewDrawable(activity, TextUtils.substring(groupInfo.getName(), 0, 1));
            GlideImageUtils.newInstance().showImageView(activity, avatarImage, groupInfo.getGheadPortrait(), placeholder);
        }
        // The count gets a unit suffix; for example, 8 is shown as "8人".
        memberCountText.setText(groupInfo.getPersonNum() + "人");
        if (!TextUtils.isEmpty(groupInfo.getNotice())) {
            noticeText.setText(groupInfo.getNotice());
        } else {
            // An empty notice is replaced by a fixed no-notice text.
            noticeText.setText("该群未设置群公告");
        }
        ownerId = groupInfo.getOwnerId();
        // The owner sees a dissolve label and everyone else a quit label. onClick reuses this
        // label in its confirmation question, so the two stay in step.
        if (TextUtils.equals(SystemConstants.getUserId(), String.valueOf(ownerId))) {
            quitButton.setText("解散群组");
        } else {
            quitButton.setText("退出群组");
        }

        // Empty remarks leave whatever the text view already shows.
        if (!TextUtils.isEmpty(groupInfo.getUserRemarks())) {
            remarksText.setText(groupInfo.getUserRemarks());
        }

        if (TextUtils.equals(SystemConstants.getUserId(), String.valueOf(ownerId))) {
            nameArrow.setVisibility(View.VISIBLE);
            noticeArrow.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void handleRequestError(String resultCode, Integer message, int requestCode) {
        super.handleRequestError(resultCode, message, requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each row passes a mode to EditTextActivity along with its current trimmed text: 0
            // for the group name, 1 for remarks and 2 for the notice. Non-owners get a refusal
            // toast for name and notice.
            case R.id.ll_groupName:
                if (TextUtils.equals(SystemConstants.getUserId(), String.valueOf(ownerId))) {
                    String name = nameText.getText().toString().trim();
                    EditTextActivity.start(activity, groupId, 0, name);
                } else {
                    toast.showToastRed("群名称只有群主可以设置");

                }
                break;
            case R.id.ll_beizhu:
                String remarks = remarksText.getText().toString().trim();
                EditTextActivity.start(activity, groupId, 1, remarks);
                break;
            case R.id.ll_notice:
                if (TextUtils.equals(SystemConstants.getUserId(), String.valueOf(ownerId))) {
                    String notice = noticeText.getText().toString().trim();
                    EditTextActivity.start(activity, groupId, 2, notice);

                } else {
                    toast.showToastRed("群公告只有群主可以设置");
                }
                break;
            // Only the owner may pick a new avatar. The picker allows one image, offers the
            // camera, compresses the result and reports back under request code 188.
            case R.id.iv_headImage:
                if (TextUtils.equals(SystemConstants.getUserId(), String.valueOf(ownerId))) {
                    // 选择一张图片作为群头像
                    PictureSelectionModel selectionModel = PictureSelector.create(activity)
                            .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
                    selectionModel.imageSpanCount(4);
                    selectionModel.maxSelectNum(1);
                    selectionModel.selectionMode(2);
                    selectionModel.previewImage(false);
                    selectionModel.isCamera(true);
                    selectionModel.imageFormat(".png");
                    selectionModel.isZoomAnim(true);
                    selectionModel.sizeMultiplier(0.5F);
                    selectionModel.enableCrop(false);
                    selectionModel.compress(true);
                    selectionModel.isGif(true);
                    selectionModel.circleDimmedLayer(false);
                    selectionModel.minimumCompressSize(100);
                    selectionModel.synOrAsy(true);
                    // This code must match the case in onActivityResult.
                    selectionModel.forResult(188);
                } else {
                    toast.showToastRed("群头像只有群主可以设置");
                }

                break;
            case R.id.tv_groupCount:
                // Members are copied into UserBean objects holding id, name and image URL, in grid
                // order, for the list screen.
                ArrayList<UserBean> users = new ArrayList<>();
                for (int i = 0; i < members.size(); i++) {
                    UserInfo userInfo = members.get(i);
                    UserBean user = new UserBean(userInfo.getUserId(), userInfo.getUserName(), userInfo.getImageUrl());
                    users.add(user);
                }
                TitleUserListActivity.start(activity, "全部成员", users);
                break;
            case R.id.tv_quit:
                // The question is built from the button's current label, so it asks about quitting
                // or dissolving according to the owner check in showGroupInfo. GroupExitCallback
                // receives the answer.
                ConfirmDialog.show(activity, ("是否" + quitButton.getText().toString().trim() + "?"), new GroupExitCallback(this));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case 188:
                    // 图片选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    Glide.with(activity).load(selectList.get(0).getPath()).into(avatarImage);
                    sendRequest(ApiRequests.updateGroupHeadPortrait(groupId, selectList.get(0).getPath()), 2, true);
                    break;
            }
        }
    }

    /**
     * 启动当前Activity
     *
     * @param activity
     */
    public static void start(Activity activity, String groupId) {
        // The id goes into the "groupId" extra that initViews reads.
        Intent intent = new Intent(activity, GroupInfoActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_stationary);
    }

    @Override
    protected void onEventMessage(EventBusMsg event) {
        super.onEventMessage(event);
        // Only REFRESH_MY_GROUP is handled here; it refetches both the server group info and the
        // team list.
        switch (event.getmStatus()) {
            case EventBusConstants.REFRESH_MY_GROUP:
                requestData();
                break;
        }

    }
}
