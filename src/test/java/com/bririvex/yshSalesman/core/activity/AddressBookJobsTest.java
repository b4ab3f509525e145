/*
 * Exercises the address book reached from the messages tab: letter-grouped friends, groups with
 * member counts, the search with its history, and the department and position directories that
 * each lead to a people list. BOOK is the path to the address book as the manager's account, and
 * most tests append their steps to it after a leading ";". The message-search test starts from the
 * messages tab instead. Each test launches its own host, and tearDown stops it.
 */
package com.bririvex.yshSalesman.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bririvex.yshSalesman.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The address book's tabs, the search with its history, the department and position directories. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookJobsTest {
    /**
     * Consent, login, the messages tab, its header button add_friend_schedule, then the 通讯录 item;
     * there is no trailing ";", so appended steps begin with one.
     */
    static final String BOOK = "tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录;tap:消息;tap:add_friend_schedule;tap:通讯录";
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void h7FriendsAtoZAndGroups() {
        host.launch().run(BOOK + ";tap:我的好友");
        // Letter headers come before their names, so this one substring checks both the grouping
        // and the A-to-Z order.
        assertTrue(host.screen(), host.screen().contains("C | 陈静 | L | 刘洋"));
        host.run("tap:我的群组");
        // Each group's member count is shown before its name; the assertFalse checks that a group
        // this account doesn't belong to is left out.
        assertTrue(host.screen(), host.screen().contains("4人 | 华东销售群 | 6人 | 康源全体业务"));
        assertFalse(host.screen(), host.screen().contains("华南一组"));
    }

    @Test
    public void h8SearchFromMessagesFindsGroupsAndKeepsHistory() {
        // The search: step submits what the type: step entered into the same field.
        host.launch().run("tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录;tap:消息;tap:搜索;type:searchInput=华东;search:searchInput");
        assertTrue(host.screen(), host.screen().contains("群组 | 华东销售群"));
        host.run("tap:华东销售群");
        assertEquals(GroupInfoActivity.class, host.current().getClass());
        // Emptying the field with an empty type: brings back the history list, which must now hold
        // the term just searched.
        host.run("back;type:searchInput=");
        assertTrue(host.screen(), host.screen().contains("历史搜索 | 华东"));
    }

    @Test
    public void aCustomerFoundIsTextedOnConfirm() {
        // iv_arrow on the customer result opens a confirm dialog; confirming must send an SMSTO
        // intent to the customer's number, which the host records in its log.
        host.launch().run(BOOK + ";tap:搜索;type:searchInput=康宁;search:searchInput;tap:iv_arrow;tap:tv_confirm_dialog_confirm");
        assertTrue(host.log(), host.log().contains("android.intent.action.SENDTO smsto:13900000012"));
    }

    @Test
    public void h8CompanySearchFindsPositionsAndItsPeople() {
        host.launch().run(BOOK + ";tap:搜索;type:searchInput=业务;search:searchInput");
        // A position entry shows its head count in parentheses, and tapping that exact label opens
        // the people in that position.
        assertTrue(host.screen(), host.screen().contains("职位 | 业务员(2人)"));
        host.run("tap:业务员(2人)");
        assertEquals(TitleUserListActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("陈静 | Z | 赵磊"));
    }

    @Test
    public void searchWithoutMatchShowsNoResult() {
        host.launch().run(BOOK + ";tap:搜索;type:searchInput=不存在;search:searchInput");
        // With no match, neither the groups section nor the history list shows.
        assertFalse(host.screen(), host.screen().contains("群组"));
        assertFalse(host.screen(), host.screen().contains("历史搜索"));
    }

    @Test
    public void h9DepartmentThenItsPeople() {
        host.launch().run(BOOK + ";tap:部门通讯录");
        assertTrue(host.screen(), host.screen().contains("4人 | 华东销售部"));
        host.run("tap:华东销售部");
        assertEquals(TitleUserListActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("C | 陈静 | L | 刘洋 | W | 王强 | Z | 周敏"));
    }

    @Test
    public void departmentSearchFilters() {
        // Typing into et_search filters the department list as typed, with no submit step.
        host.launch().run(BOOK + ";tap:部门通讯录;type:et_search=华南");
        assertTrue(host.screen(), host.screen().contains("华南销售部"));
        assertFalse(host.screen(), host.screen().contains("华东销售部"));
    }

    @Test
    public void h10PositionThenItsPeople() {
        host.launch().run(BOOK + ";tap:职务");
        // As with departments, the head count is shown before the position title.
        assertTrue(host.screen(), host.screen().contains("1人 | 销售经理"));
        host.run("tap:销售经理");
        assertEquals(TitleUserListActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("王强"));
    }
}
