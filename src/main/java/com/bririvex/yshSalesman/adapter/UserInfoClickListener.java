/*
 * Click handler that passes the captured user info to the search adapter's onUserEdit; that
 * adapter's listener must be set before a tap.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.UserInfo;

class UserInfoClickListener implements View.OnClickListener {

	final SearchResultAdapter owner;
	final UserInfo userInfo;

	UserInfoClickListener(SearchResultAdapter owner, UserInfo userInfo) {
		this.owner = owner;
		this.userInfo = userInfo;
	}

	@Override
	public void onClick(View v) {
		this.owner.listener.onUserEdit(this.userInfo);
	}
}
