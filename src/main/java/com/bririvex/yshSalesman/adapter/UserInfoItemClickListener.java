/*
 * Forwards a click to the adapter's listener.onUserClick with the UserInfo captured at
 * construction; the listener is read at click time.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.UserInfo;

class UserInfoItemClickListener implements View.OnClickListener{

    final UserInfo info;

    final SearchResultAdapter adapter;

    UserInfoItemClickListener(SearchResultAdapter adapter, UserInfo info){
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onUserClick(info);
    }
}
