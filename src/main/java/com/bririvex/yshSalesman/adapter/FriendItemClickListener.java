/*
 * Forwards a click to the adapter's imFriendActions.onFriendClick with the friend's linkman id,
 * reading that field at click time.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.MyFriendsBean;

class FriendItemClickListener implements View.OnClickListener{

    final MyFriendsBean bean;

    final FriendListAdapter3 adapter;

    FriendItemClickListener(FriendListAdapter3 adapter,MyFriendsBean bean){
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        adapter.imFriendActions.onFriendClick(bean.getLinkmanId());
    }
}
