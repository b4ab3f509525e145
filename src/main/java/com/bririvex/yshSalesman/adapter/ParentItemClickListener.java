/*
 * On click, passes the adapter's current users to onUsersChanged when a listener is set; with no
 * listener the click does nothing.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class ParentItemClickListener implements View.OnClickListener {

    final UserListAdapter3 adapter;

    ParentItemClickListener(UserListAdapter3 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onUsersChanged(adapter.users);
    }
}
