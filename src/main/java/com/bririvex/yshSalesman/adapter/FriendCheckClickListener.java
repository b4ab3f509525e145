/*
 * Toggles a friend's checked flag and copies the new state to every matching user in the hosting
 * activity's groups. It then notifies the adapter's confirm listener.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.activity.AddGroupPersonnelActivity;
import com.bririvex.yshSalesman.core.bean.MyFriendsBean;

class FriendCheckClickListener implements View.OnClickListener {
    final GroupPersonnelAdapter owner;
    final MyFriendsBean friend;

    FriendCheckClickListener(GroupPersonnelAdapter owner, MyFriendsBean friend) {
        this.owner = owner;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        // Flips the flag; the loop below reads this new value.
        if (friend.isChecked()) {
            friend.setChecked(false);
        } else {
            friend.setChecked(true);
        }
        // owner.context must be the AddGroupPersonnelActivity, whose groups are scanned in full on
        // each click.
        AddGroupPersonnelActivity activity = (AddGroupPersonnelActivity) owner.context;
        for (int i = 0; i < activity.getGroups().size(); i++) {
            for (int t = 0; t < activity.getGroups().get(i).getUserList().size(); t++) {
                // Users are matched by linkman id, and a matching user whose isEnChecked is true
                // keeps its current checked state.
                if (friend.getLinkmanId() == activity.getGroups().get(i).getUserList().get(t).getLinkmanId()) {
                    if (!activity.getGroups().get(i).getUserList().get(t).isEnChecked()) {
                        activity.getGroups().get(i).getUserList().get(t).setChecked(friend.isChecked());
                    }
                }
            }
        }
        owner.confirmListener.onSelectionConfirmed();
    }
}
