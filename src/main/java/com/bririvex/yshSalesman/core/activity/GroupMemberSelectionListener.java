/*
 * Handles UserListAdapter3 callbacks for GroupInfoActivity's member list. Tapping a user opens
 * that user's details. When the current user is the group owner, a selected or changed user list
 * is converted to MyFriendsBean items and passed, together with the group id, to the delete-member
 * or add-member screen. For anyone else those two callbacks do nothing.
 */
package com.bririvex.yshSalesman.core.activity;

import android.text.TextUtils;

import com.bririvex.yshSalesman.adapter.UserListAdapter3;
import com.bririvex.yshSalesman.core.activity.mine.UserDetailsActivity;
import com.bririvex.yshSalesman.core.bean.MyFriendsBean;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.constant.SystemConstants;

import java.util.ArrayList;

class GroupMemberSelectionListener implements UserListAdapter3.UserListListener {
    final GroupInfoActivity activity;
    GroupMemberSelectionListener(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserClick(UserInfo userInfo) {
        UserDetailsActivity.start(activity.activity, userInfo.getUserId(), 2);
    }

    @Override
    public void onUsersSelected(ArrayList<UserInfo> users) {
        //仅群主可以删除群成员
        if(TextUtils.equals(SystemConstants.getUserId(), String.valueOf(activity.ownerId))) {
            ArrayList<MyFriendsBean> groupList = new ArrayList<>();
            for(int i=0;i<users.size();i++){
                UserInfo bean = users.get(i);

                // Each UserInfo becomes a MyFriendsBean holding only its id, name and image URL.
                groupList.add(new MyFriendsBean(bean.getUserId(), bean.getUserName(), bean.getImageUrl()));
            }
            DeleteGroupPersonnelActivity.start(activity.activity,activity.groupId,groupList);
        }
    }

    @Override
    public void onUsersChanged(ArrayList<UserInfo> users) {
        //仅群主可以添加群成员
        if(TextUtils.equals(SystemConstants.getUserId(), String.valueOf(activity.ownerId))) {
            ArrayList<MyFriendsBean> groupList = new ArrayList<>();
            for(int i=0;i<users.size();i++){
                UserInfo bean = users.get(i);

                groupList.add(new MyFriendsBean(bean.getUserId(), bean.getUserName(), bean.getImageUrl()));
            }
            // Same owner check and conversion as for deletion, but the list goes to the add-member
            // screen.
            AddGroupPersonnelActivity.startWithGroup(activity.activity, 2, activity.groupId, groupList);
        }
    }
}
