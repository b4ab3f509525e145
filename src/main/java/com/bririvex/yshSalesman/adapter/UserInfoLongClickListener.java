package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.UserInfo;

/**
 * Sends the bound UserInfo to the listener's onUserCall when this click listener fires. The
 * listener must be set.
 */
class UserInfoLongClickListener implements View.OnClickListener{

    final UserInfo info;

    final SearchResultAdapter adapter;

    UserInfoLongClickListener(SearchResultAdapter adapter,UserInfo info){
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onUserCall(info);
    }
}
