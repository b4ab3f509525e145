package com.bririvex.yshSalesman.adapter;

import android.view.View;

class ParentItemLongClickListener implements View.OnClickListener {

    final UserListAdapter3 adapter;

    ParentItemLongClickListener(UserListAdapter3 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Registered for plain clicks. Forwards adapter.users to onUsersSelected only when a
        // listener is set.
        if (adapter.listener != null)
            adapter.listener.onUsersSelected(adapter.users);
    }
}
