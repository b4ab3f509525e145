package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.MyFriendsBean;

/**
 * Passes the bound friend to the search adapter's onFriendEdit. The listener must be set before
 * a click.
 */
class FriendDeleteClickListener implements View.OnClickListener {

	final SearchResultAdapter owner;
	final MyFriendsBean friend;

	FriendDeleteClickListener(SearchResultAdapter owner, MyFriendsBean friend) {
		this.owner = owner;
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		this.owner.listener.onFriendEdit(this.friend);
	}
}
