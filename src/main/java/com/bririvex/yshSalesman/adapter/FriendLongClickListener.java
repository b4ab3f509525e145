/*
 * Passes the clicked view, the position captured at bind time and the friend to the adapter's
 * itemClickListener.onItemClick, reading that field at click time.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.MyFriendsBean;

class FriendLongClickListener implements View.OnClickListener{

    final int position;

    final MyFriendsBean bean;

    final FriendListAdapter3 adapter;

    FriendLongClickListener(FriendListAdapter3 adapter,int position,MyFriendsBean bean){
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(v,position,bean);
    }
}
