/*
 * Passes the clicked view plus the position and user captured at bind time to the adapter's
 * itemClickListener. That listener is read at click time and must be non-null then.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.UserBean;

class UserClickListener implements View.OnClickListener {
    final UserListAdapter adapter;
    final int position;
    final UserBean user;

    UserClickListener(UserListAdapter userListAdapter, int position, UserBean userBean) {
        this.adapter = userListAdapter;
        this.position = position;
        this.user = userBean;
    }

    @Override
    public void onClick(View view) {
        this.adapter.itemClickListener.onItemClick(view, this.position, this.user);
    }
}
