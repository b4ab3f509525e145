package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.MyFriendsBean;

/**
 * Passes the bound friend to the search adapter's onFriendClick. The listener must be set before
 * a click.
 */
class FriendSelectClickListener implements View.OnClickListener {

	final SearchResultAdapter owner;
	final MyFriendsBean friend;

	FriendSelectClickListener(SearchResultAdapter owner, MyFriendsBean friend) {
		this.owner = owner;
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		this.owner.listener.onFriendClick(this.friend);
	}
}
