/*
 * On click, passes the linkman id of the friend captured at construction to the adapter's
 * friendCallback, which must be set before any click.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.MyFriendsBean;

class FriendClickListener implements View.OnClickListener
{
    final FriendListAdapter2 adapter;
    final MyFriendsBean friend;

    FriendClickListener(FriendListAdapter2 adapter, MyFriendsBean friend)
    {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v)
    {
        adapter.friendCallback.onFriendClick(friend.getLinkmanId());
    }
}
