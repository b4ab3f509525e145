package com.netease.nim.uikit.api.model.session;

/**
 * Stand-in for the NetEase UI kit's RightActionClickListener: the chat screen's title-bar action,
 * with the team id or the peer's account.
 */
public interface RightActionClickListener {

    void onTeamRightActionClick(String teamId);

    void onUserRightActionClick(String account);
}
