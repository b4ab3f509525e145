/*
 * Passes the user captured at construction to the adapter's onUserClick when a listener is set;
 * the check happens at click time, so a listener set later still applies.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.UserInfo;

class UserInfoClickListener2 implements View.OnClickListener {

    final UserListAdapter3 adapter;
    final UserInfo user;

    UserInfoClickListener2(UserListAdapter3 adapter, UserInfo user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onUserClick(user);
    }
}
