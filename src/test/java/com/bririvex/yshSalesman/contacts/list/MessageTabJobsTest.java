/*
 * Drives the message tab after login. receive steps post a message from an account; the tests then
 * check the recent-list row, NimStore's total unread count and the screen that each tapped row
 * opens. Each of the three a1000x accounts leads to a different notice screen. The numeric account
 * opens a chat whose avatar, details action and group action lead to the app's own pages.
 */
package com.bririvex.yshSalesman.contacts.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bririvex.yshSalesman.core.activity.GroupInfoActivity;
import com.bririvex.yshSalesman.core.activity.MessageListActivity;
import com.bririvex.yshSalesman.core.activity.NewFriendsApplicationActivity;
import com.bririvex.yshSalesman.core.activity.mine.UserDetailsActivity;
import com.bririvex.yshSalesman.host.Host;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nimlib.sdk.NimStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 消息 tab's recent list (notice channels, unread counts) and the chat screen's hooks. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabJobsTest {
    /**
     * Ends by opening the message tab, where every test starts.
     */
    static final String LOGIN = "tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录;tap:消息";
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void h1SystemChannelShowsUnreadThenOpensSystemMessages() {
        host.launch().run(LOGIN + ";receive:a10000=新的系统消息");
        assertTrue(host.screen(), host.screen().contains("a10000 | 新的系统消息"));
        // One received message makes the total unread 1; opening the channel must bring it back to
        // 0.
        assertEquals(1, NimStore.get().getTotalUnreadCount());
        host.run("tap:a10000");
        assertEquals(MessageListActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("系统消息 | 新订单"));
        // The system channel must list system messages and no announcements; the next test checks
        // the opposite case.
        assertFalse(host.screen(), host.screen().contains("公司公告"));
        assertEquals(0, NimStore.get().getTotalUnreadCount());
    }

    @Test
    public void announcementChannelListsOnlyAnnouncements() {
        host.launch().run(LOGIN + ";receive:a10001=新公告;tap:a10001");
        assertTrue(host.screen(), host.screen().contains("公告 | 公司公告"));
        assertFalse(host.screen(), host.screen().contains("新订单"));
    }

    @Test
    public void friendRequestChannelOpensApplications() {
        host.launch().run(LOGIN + ";receive:a10002=好友申请;tap:a10002");
        assertEquals(NewFriendsApplicationActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("王经理您好，我是华南一组赵磊"));
    }

    @Test
    public void h2ChatSendsIntoTheRecentListAndJoinsTheAppsHooks() {
        host.launch().run(LOGIN + ";receive:3=你好;tap:3");
        assertEquals(MessageActivity.class, host.current().getClass());
        host.run("type:nim_message_input=在吗;tap:发送;tap:3");
        // the avatar of the peer's message opens the colleague's profile
        assertEquals(UserDetailsActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("陈静"));
        // tap:详情 reaches the same profile page through the chat's details action.
        host.run("back;tap:详情");
        assertEquals(UserDetailsActivity.class, host.current().getClass());
        host.run("back;back");
        // Two backs return to the recent list, where account 3's row now shows the sent text as
        // its last message.
        assertTrue(host.screen(), host.screen().contains("3 | 在吗"));

        // a group chat's right action opens the group's info
        host.run("tap:add_friend_schedule;tap:通讯录;tap:我的群组;tap:华东销售群;tap:群信息");
        assertEquals(GroupInfoActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("每周一上午九点例会"));
    }
}
