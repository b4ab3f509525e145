package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.MyFriendsBean;

/**
 * Row tap in FriendListAdapter: flips the friend's checked state and tells the adapter's listener,
 * which recounts the selection and redraws the list.
 */
class FriendSelectItemClickListener implements View.OnClickListener {
    final FriendListAdapter adapter;
    final MyFriendsBean friend;

    FriendSelectItemClickListener(FriendListAdapter adapter, MyFriendsBean friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        friend.setChecked(!friend.isChecked());
        adapter.listener.onFriendSelectionChanged();
    }
}
