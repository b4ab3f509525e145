/*
 * Checks notices, friend requests, and adding and deleting friends through the UI, then confirms
 * what the server now holds by sending the app's own requests through call(). LOGIN ends on the
 * messages tab with no trailing ";", so every appended step list begins with ";". receive: steps
 * deliver a message of the named type before the test taps it.
 */
package com.bririvex.yshSalesman.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bririvex.yshSalesman.core.activity.mine.UserDetailsActivity;
import com.bririvex.yshSalesman.host.Host;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.net.ServerSetting;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notices read, friend requests, adding and deleting friends. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {
    /**
     * Formatted with the account name; it stops on the messages tab.
     */
    static final String LOGIN = "tap:同意;type:et_username=%s;type:et_password=123456;tap:登录;tap:消息";
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    /** The server's answer to one of the app's own requests, as the signed-in user. */
    static String call(Request request) throws Exception {
        try (okhttp3.Response r = new OkHttpClient.Builder().addInterceptor(new ServerSetting()).build()
                .newCall(request).execute()) {
            // The body is read inside the try, before the response is closed.
            return r.body().string();
        }
    }

    @Test
    public void h3OpeningANoticeMarksItRead() throws Exception {
        // The test delivers a notice of type a10000, opens that type, then opens the notice
        // itself.
        host.launch().run(String.format(LOGIN, "wangqiang") + ";receive:a10000=x;tap:a10000;tap:新订单");
        assertEquals(MessageDetailsActivity.class, host.current().getClass());
        String list = call(ApiRequests.getMessageListByType("a10000", 1));
        // The server's list for that type must now carry the opened notice with the status that
        // marks it read.
        assertTrue(list, list.contains("\"messageId\":\"2\",\"messageStatus\":1"));
    }

    @Test
    public void h4AcceptingFromTheProfileMakesFriends() throws Exception {
        // Accepting from the requester's profile returns to the requests list.
        host.launch().run(String.format(LOGIN, "wangqiang") + ";receive:a10002=x;tap:a10002;tap:赵磊;tap:accept_btn");
        assertEquals(NewFriendsApplicationActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("赵磊 | 已通过"));
        // The server's friend list must now hold the new friend.
        assertTrue(call(ApiRequests.getFriends()).contains("\"linkmanName\":\"赵磊\""));
    }

    @Test
    public void theHeaderButtonsOfTheAddressBookAndOfTheRequestsAddFriends() {
        host.launch().run(String.format(LOGIN, "wangqiang") + ";tap:add_friend_schedule;tap:通讯录;tap:rightLayout");
        assertEquals(AddFriendsActivity.class, host.current().getClass());
        host.run("back;tap:新的朋友;tap:rightLayout");
        assertEquals(AddFriendsActivity.class, host.current().getClass());
    }

    @Test
    public void theProfilesDialogsActOnConfirm() {
        // 确定 dials the colleague; a profile that fails to load retries on 确定 and leaves on 取消
        host.launch().run(String.format(LOGIN, "wangqiang") + ";tap:add_friend_schedule;tap:通讯录;tap:部门通讯录;tap:华东销售部;tap:陈静;"
                + "tap:call_popup;tap:tv_confirm_dialog_confirm");
        assertTrue(host.log(), host.log().contains("android.intent.action.DIAL tel:13800000003"));
        // The second profile is opened for id 999, which fails to load; its confirm triggers a
        // retry.
        UserDetailsActivity.start(host.current(), 999, 2);
        host.settle();
        host.run("tap:tv_confirm_dialog_confirm");
        // Only the log after its last ">" is checked, so the retry prompt must be the latest
        // entry.
        String retry = host.log().substring(host.log().lastIndexOf(">"));
        assertTrue(retry, retry.contains("获取用户信息失败，是否重试？"));
        host.run("tap:tv_confirm_dialog_cancel");
        // Cancelling leaves the failed profile, and the colleague's profile opened with id 3 is
        // current again.
        assertEquals(3, host.current().getIntent().getIntExtra("id", 0));
    }

    @Test
    public void rejectingLeavesNoFriendship() throws Exception {
        host.launch().run(String.format(LOGIN, "chenjing") + ";tap:add_friend_schedule;tap:通讯录;tap:新的朋友;tap:周敏;tap:reject_btn");
        // The rejected request shows 已拒绝, and the server's friend list stays without that person.
        assertTrue(host.screen(), host.screen().contains("周敏 | 已拒绝"));
        assertFalse(call(ApiRequests.getFriends()).contains("周敏"));
    }

    @Test
    public void h5SearchProfileAndVerificationSendAnApplication() {
        // Typing one character lists matching users, and tapping one opens their profile.
        host.launch().run(String.format(LOGIN, "liuyang") + ";tap:add_friend_schedule;tap:添加好友;type:search_edit_view=赵;tap:赵磊");
        assertEquals(UserDetailsActivity.class, host.current().getClass());
        // A user who isn't yet a friend has an add button on their profile.
        assertTrue(host.screen(), host.screen().contains("添加"));
        host.run("tap:add_button;tap:submit_view");
        assertTrue(host.log(), host.log().contains("申请加好友成功！"));
    }

    @Test
    public void verificationNeedsAMessage() {
        // The verification text is emptied before submitting, so the form stays open with the
        // check's message.
        host.launch().run(String.format(LOGIN, "liuyang") + ";tap:add_friend_schedule;tap:添加好友;type:search_edit_view=赵;tap:赵磊;tap:add_button;type:verification_edit_view=;tap:submit_view");
        assertEquals(AddFriendsVerificationActivity.class, host.current().getClass());
        assertTrue(host.log(), host.log().contains("请填写验证信息"));
    }

    @Test
    public void addingAFriendAgainShowsTheServersRefusal() {
        host.launch().run(String.format(LOGIN, "wangqiang") + ";tap:add_friend_schedule;tap:添加好友;type:search_edit_view=孙;tap:孙丽;tap:add_button;tap:submit_view");
        // Adding someone who is already a friend shows the server's refusal in the log.
        assertTrue(host.log(), host.log().contains("对方已是您的好友"));
    }

    @Test
    public void searchWithoutMatchShowsNoUser() {
        host.launch().run(String.format(LOGIN, "wangqiang") + ";tap:add_friend_schedule;tap:添加好友;type:search_edit_view=不存在");
        assertTrue(host.screen(), host.screen().contains("没有查到用户哦！"));
    }

    @Test
    public void h6DeletingAFriendFromTheProfile() throws Exception {
        host.launch().run(String.format(LOGIN, "wangqiang") + ";tap:add_friend_schedule;tap:通讯录;tap:部门通讯录;tap:华东销售部;tap:陈静");
        // The profile masks the phone number's middle four digits.
        assertTrue(host.screen(), host.screen().contains("138****0003"));
        // Deleting after the confirm returns to the department's people list, and the server's
        // friend list then leaves that person out.
        host.run("tap:delete_button;tap:tv_confirm_dialog_confirm");
        assertEquals(TitleUserListActivity.class, host.current().getClass());
        assertFalse(call(ApiRequests.getFriends()).contains("陈静"));
    }
}
