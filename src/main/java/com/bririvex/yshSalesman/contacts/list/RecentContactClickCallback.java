/*
 * Routes taps in the recent contacts list. One-to-one chats with three reserved accounts open
 * their own screens, while other one-to-one chats and all team chats open chat sessions. It holds
 * the contacts fragment only to reach that fragment's activity. The load and unread count hooks do
 * nothing, and the digest hooks return null.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.text.TextUtils;

import com.bririvex.yshSalesman.core.activity.MessageListActivity;
import com.bririvex.yshSalesman.core.activity.NewFriendsApplicationActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

class RecentContactClickCallback implements RecentContactsCallback {
    final ContactsFragment host;

    RecentContactClickCallback(ContactsFragment host) {
        this.host = host;
    }

    @Override
    public void onRecentContactsLoaded() {
    }

    @Override
    public void onUnreadCountChange(int unreadCount) {
    }

    @Override
    public void onItemClick(RecentContact recent) {
        switch (recent.getSessionType()) {
            case P2P:
                // The sender account is lowercased before the compare, so "A10000" also matches.
                // For each reserved account the unread count is cleared first, then the system
                // messages screen, the notices screen or the new friend requests screen opens.
                if (TextUtils.equals(recent.getFromAccount().toLowerCase(), "a10000")){
                    NIMClient.getService(MsgService.class).clearUnreadCount(recent.getFromAccount(), SessionTypeEnum.P2P);
                    MessageListActivity.start(host.activity, "系统消息", "a10000");
                }else if (TextUtils.equals(recent.getFromAccount().toLowerCase(), "a10001")){
                    NIMClient.getService(MsgService.class).clearUnreadCount(recent.getFromAccount(), SessionTypeEnum.P2P);
                    MessageListActivity.start(host.activity, "公告", "a10001");
                }else if (TextUtils.equals(recent.getFromAccount().toLowerCase(), "a10002")){
                    NIMClient.getService(MsgService.class).clearUnreadCount(recent.getFromAccount(), SessionTypeEnum.P2P);
                    NewFriendsApplicationActivity.start(host.activity);
                } else {
                    // Ordinary one-to-one chats open by contact id, not by the last sender account
                    // used in the checks above.
                    NimUIKit.startP2PSession(host.activity, recent.getContactId());
                }
                break;
            case Team:
                NimUIKit.startTeamSession(host.activity, recent.getContactId());
                break;
            // Session types other than one-to-one and team are ignored.
            default:
                break;
        }
    }

    @Override
    public String getDigestOfAttachment(RecentContact recentContact, MsgAttachment attachment) {
        return null;
    }

    @Override
    public String getDigestOfTipMsg(RecentContact recent) {
        return null;
    }
}
