/*
 * Handles a tap on a friend in the group-member picker. It flips the friend's checked flag, then
 * copies the new state to every entry with the same linkmanId, both in the host activity's grouped
 * user lists and in its flat friend list. Finally it tells the adapter's selectListener. The
 * adapter's context must be an AddGroupPersonnelActivity, because it is cast to one.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.activity.AddGroupPersonnelActivity;
import com.bririvex.yshSalesman.core.bean.AddOrDeleteGroupPersonnelBean;
import com.bririvex.yshSalesman.core.bean.MyFriendsBean;

class GroupMemberCheckClickListener implements View.OnClickListener {
    final FriendListAdapter2 adapter;
    final MyFriendsBean friend;
    GroupMemberCheckClickListener(FriendListAdapter2 adapter, MyFriendsBean friend) {
        this.adapter = adapter;
        this.friend = friend;
    }
    @Override
    public void onClick(View view) {
        if (friend.isChecked()) {
            friend.setChecked(false);
        } else {
            friend.setChecked(true);
        }
        AddGroupPersonnelActivity activity = (AddGroupPersonnelActivity) adapter.context;
        //选中的数据处理
        for (int i = 0; i < activity.getGroups().size(); i++) {
            // Scans every user in every group, since the same contact can appear in several
            // groups.
            for (int j = 0; j < activity.getGroups().get(i).getUserList().size(); j++) {
                if (friend.getLinkmanId() == activity.getGroups().get(i).getUserList().get(j).getLinkmanId()) {
                    // Entries whose isEnChecked is true keep their current checked state.
                    if (!activity.getGroups().get(i).getUserList().get(j).isEnChecked()) {
                        activity.getGroups().get(i).getUserList().get(j).setChecked(friend.isChecked());
                    }
                }
            }
        }
        for (int i = 0; i < activity.getFriends().size(); i++) {
            if (friend.getLinkmanId() == activity.getFriends().get(i).getLinkmanId()) {
                if (!activity.getFriends().get(i).isEnChecked()) {
                    activity.getFriends().get(i).setChecked(friend.isChecked());
                }
            }
        }
        // Runs after both lists are updated, so the listener sees the final selection.
        adapter.selectListener.onSelectionConfirmed();
    }
}
