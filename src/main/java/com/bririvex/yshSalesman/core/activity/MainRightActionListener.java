/*
 * Handles the right-hand action in chat screens: a team session opens GroupInfoActivity for the
 * team id, and a user session opens UserDetailsActivity for that account.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.activity.mine.UserDetailsActivity;
import com.netease.nim.uikit.api.model.session.RightActionClickListener;

class MainRightActionListener implements RightActionClickListener {
    final MainActivity activity;

    MainRightActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTeamRightActionClick(String s) {
        GroupInfoActivity.start(activity.activity,s);

    }

    @Override
    public void onUserRightActionClick(String s) {
        // Integer.valueOf throws NumberFormatException unless the account string is a decimal
        // number.
        UserDetailsActivity.start(this.activity.activity,Integer.valueOf(s),2);
    }
}
