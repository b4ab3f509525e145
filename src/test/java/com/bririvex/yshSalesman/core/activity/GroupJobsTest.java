/*
 * Robolectric tests for group chats. Each test signs in as a seeded account, walks to the group's
 * info screen by scripted taps and performs an owner or member action. It then checks either the
 * rendered screen text or the group list fetched from the API through FriendJobsTest.call. The
 * same path behaves differently by account: the owner can rename, add and delete and is offered a
 * dismiss prompt, while a member is refused the rename and is offered a quit prompt.
 */
package com.bririvex.yshSalesman.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.host.Host;
import com.bririvex.yshSalesman.net.ApiRequests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Creating a group chat, its info, members, quitting and dismissing. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {
    /**
     * LOGIN is a format string whose %s takes the account name. The script ends on the 消息 tab
     * without a semicolon, so anything appended must start with one, as GROUP does.
     */
    static final String LOGIN = "tap:同意;type:et_username=%s;type:et_password=123456;tap:登录;tap:消息";
    static final String GROUP = ";tap:add_friend_schedule;tap:通讯录;tap:我的群组;tap:华东销售群;tap:群信息";
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void h11PickingColleaguesCreatesTheGroup() throws Exception {
        host.launch().run(String.format(LOGIN, "wangqiang") + ";tap:add_friend_schedule;tap:发起群聊;type:etSearch=赵;tap:赵磊");
        assertTrue(host.screen(), host.screen().contains("已选择：1人"));
        host.run("tap:confirmButton");
        assertEquals(MainActivity.class, host.current().getClass());
        // Checks the server side rather than the screen: the new group's name joins the two
        // members' names with a comma, and personNum counts the creator plus the one colleague
        // picked.
        assertTrue(FriendJobsTest.call(ApiRequests.getMyGroups()).contains("\"name\":\"王强,赵磊\",\"gId\":4,\"personNum\":2"));
    }

    @Test
    public void h12OwnerRenamesSetsNicknameAndMutes() throws Exception {
        host.launch().run(String.format(LOGIN, "wangqiang") + GROUP);
        assertEquals(GroupInfoActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("华东销售群 | 4人 | 王强 | 刘洋 | 陈静 | 周敏"));
        // The group-name dialog and the nickname dialog are both typed into mEtGroupName, so one
        // field id serves both edits.
        host.run("tap:ll_groupName;type:mEtGroupName=华东群;tap:保存;tap:ll_beizhu;type:mEtGroupName=老王;tap:保存;tap:switch_mute");
        assertTrue(host.screen(), host.screen().contains("群名称 | 华东群"));
        assertTrue(host.screen(), host.screen().contains("我在本群的昵称 | 老王"));
        // the IM team keeps the setting: the screen opened again shows it on
        host.run("back;tap:群信息");
        assertTrue(((SwitchCompat) host.current().findViewById(R.id.switch_mute)).isChecked());
    }

    @Test
    public void onlyTheOwnerEditsTheName() {
        host.launch().run(String.format(LOGIN, "liuyang") + GROUP + ";tap:ll_groupName");
        assertEquals(GroupInfoActivity.class, host.current().getClass());
        // The refusal appears only in the log and the screen stays on GroupInfoActivity. The quit
        // button reading 退出群组 confirms that this is the member's view.
        assertTrue(host.log(), host.log().contains("群名称只有群主可以设置"));
        assertTrue(host.screen(), host.screen().contains("退出群组"));
    }

    @Test
    public void h13OwnerAddsThenRemovesAMember() throws Exception {
        host.launch().run(String.format(LOGIN, "wangqiang") + GROUP + ";tap:添加");
        assertEquals(AddGroupPersonnelActivity.class, host.current().getClass());
        host.run("type:etSearch=赵;tap:赵磊;tap:confirmButton");
        assertEquals(GroupInfoActivity.class, host.current().getClass());
        // The member count goes from the seeded four to five. The delete step below brings it back
        // to four and removes the added name from the screen.
        assertTrue(host.screen(), host.screen().contains("5人"));

        host.run("tap:删除");
        assertEquals(DeleteGroupPersonnelActivity.class, host.current().getClass());
        host.run("type:et_search=赵;tap:赵磊;tap:tv_btn_confirm");
        assertEquals(GroupInfoActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("4人"));
        assertFalse(host.screen(), host.screen().contains("赵磊"));
    }

    @Test
    public void h14MemberQuits() throws Exception {
        host.launch().run(String.format(LOGIN, "liuyang") + GROUP + ";tap:tv_quit");
        assertTrue(host.screen(), host.screen().contains("是否退出群组?"));
        host.run("tap:tv_confirm_dialog_confirm");
        assertFalse(FriendJobsTest.call(ApiRequests.getMyGroups()).contains("华东销售群"));
    }

    @Test
    public void ownerDismisses() throws Exception {
        host.launch().run(String.format(LOGIN, "wangqiang") + GROUP + ";tap:tv_quit");
        assertTrue(host.screen(), host.screen().contains("是否解散群组?"));
        host.run("tap:tv_confirm_dialog_confirm");
        // The same tv_quit button and confirm id serve both quitting and dismissing; only the
        // prompt text differs by role. In both cases the group drops out of the signed-in user's
        // group list.
        assertFalse(FriendJobsTest.call(ApiRequests.getMyGroups()).contains("华东销售群"));
    }
}
