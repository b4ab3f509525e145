/*
 * Starts the customer management list by class name with a type extra, then checks the scope, type
 * and status filters, one salesman's list, details and edit, a kept draft that must not leak into
 * an edit, a salesman's read-only details, and the search with its history. as() returns the
 * screen text after login and the steps, so tests read it at once. count() counts literal
 * occurrences, which lets a test insist that an entry shows only once.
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

/**
 * The customer management list and its filters, a customer's details and edit, the customer search with
 * its history. Nothing in the app starts the list (the work table's "客户管理" branch has no tile), so it is
 * started as the start command does, by class name with its type extra.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerManagementJobsTest {
    private static final String LOGIN = "tap:同意;type:et_username=%s;type:et_password=123456;tap:登录;";
    /**
     * The type extra picks the screen's mode: this list uses 1, while other tests pass 0 for a
     * form and 4, with salesman and salesmanId, for one salesman's list.
     */
    private static final String LIST = "start:.core.activity.CustomerManagementActivity type=1;";
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    private String as(String user, String steps) {
        // Returns the screen text, not the host.
        return host.launch().run(String.format(LOGIN, user) + steps).screen();
    }

    private static int count(String text, String part) {
        // Pattern.quote makes the part literal, and limit -1 keeps the trailing empty pieces, so
        // pieces minus one is the number of occurrences: splitting "a|x|a" on "a" gives three
        // pieces, so 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void managementListFiltersByScopeTypeAndStatus() {
        String s = as("wangqiang", LIST);
        assertTrue(s, s.contains("客户管理") && s.contains("客户总数：10个"));
        s = host.run("tap:客户类型;tap:代理").screen();
        assertTrue(s, s.contains("客户总数：1个") && s.contains("客户状态：签约客户"));
        // The filtered customer shows exactly once, which means page one was loaded once for this
        // filter and not added twice.
        assertEquals("a filter asks for page one once", 1, count(s, "同济药店"));
        s = host.run("tap:客户状态;tap:潜在").screen();
        assertTrue(s, s.contains("客户总数：0个") && !s.contains("同济药店"));
        // Each filter is reset by tapping its current label and picking its "all" entry; the scope
        // then switches to the user's own customers.
        host.run("tap:潜在;tap:全部状态;tap:代理;tap:全部类型;tap:全部客户;tap:我的客户");
        s = host.screen();
        assertTrue(s, s.contains("客户总数：1个") && s.contains("百姓大药房（文三路店）") && s.contains("业务员：王强"));
        host.run("tap:订单记录");
        assertEquals(OrderManagementActivity.class, host.current().getClass());
        // The order screen's title reads as the customer's name followed by ——订单记录.
        assertTrue(host.screen(), host.screen().contains("百姓大药房（文三路店）——订单记录"));
    }

    @Test
    public void oneSalesmansListOffersOnlyTheWholeScope() {
        // With type=4, 全部客户 is the only scope offered; the list holds that salesman's three
        // customers and none belonging to another salesman.
        String s = as("wangqiang", "start:.core.activity.CustomerManagementActivity type=4 salesman=陈静 salesmanId=3;tap:全部客户");
        assertTrue(s, s.contains("陈静——客户列表") && s.contains("客户总数：3个") && !s.contains("我的客户"));
        assertFalse(s, s.contains("业务员：赵磊"));
    }

    @Test
    public void detailsThenEditSavesTheCustomer() {
        String s = as("wangqiang", LIST + "tap:福寿堂药店");
        assertEquals(CustomerDetailsActivity.class, host.current().getClass());
        assertTrue(s, s.contains("客户电话：13900000018") && s.contains("客户种类：个人客户") && s.contains("客户状态：意向客户"));
        s = host.run("tap:编辑").screen();
        assertTrue(s, s.contains("修改客户") && s.contains("[福寿堂药店]"));
        // Saving returns to the details, which show the new phone, and the success message goes to
        // the log.
        s = host.run("type:telephone_edit=13900000099;tap:保存").screen();
        assertEquals(CustomerDetailsActivity.class, host.current().getClass());
        assertTrue(s, s.contains("客户电话：13900000099") && host.log().contains("修改客户成功"));
    }

    @Test
    public void aKeptDraftStaysOutOfACustomersEdit() {
        // A draft kept from the type=0 form must not fill the edit form of an existing customer.
        as("wangqiang", "start:.core.activity.CustomerManagementActivity type=0;type:per_bank_name_edit=草稿银行;back;tap:确定;"
                + LIST + "tap:福寿堂药店;tap:编辑");
        String s = host.screen();
        assertTrue(s, s.contains("修改客户") && !s.contains("草稿银行"));
    }

    @Test
    public void aSalesmanSeesDetailsWithoutEdit() {
        String s = as("chenjing", LIST + "tap:康宁诊所");
        // A salesman sees the order count but no 编辑 button.
        assertTrue(s, s.contains("订单笔数：3笔") && !s.contains("编辑"));
        host.run("tap:btn_customer_details_send_msg;tap:确定");
        assertTrue(host.log(), host.log().contains("smsto:13900000012"));
    }

    @Test
    public void searchByNameOrSalesmanKeepsEachKeyOnceNewestFirst() {
        // The search matches customer names here, and salesman names in the next step.
        String s = as("wangqiang", LIST + "tap:rightIcon;type:searchInput=福寿;search:searchInput");
        assertTrue(s, s.contains("福寿堂药店") && !s.contains("安心诊所"));
        s = host.run("type:searchInput=赵磊;search:searchInput").screen();
        assertTrue(s, s.contains("安心诊所") && s.contains("惠民社区卫生服务站") && !s.contains("福寿堂药店"));
        s = host.run("type:searchInput=无此客户;search:searchInput").screen();
        assertFalse(s, s.contains("业务员："));
        s = host.run("type:searchInput=福寿;search:searchInput;type:searchInput=").screen();
        // History lists newest first and keeps each key once: 福寿 was searched twice but appears
        // once, at the head.
        assertTrue(s, s.contains("历史搜索 | 福寿 | 无此客户 | 赵磊") && count(s, "福寿") == 1);
        s = host.run("tap:赵磊").screen();
        // Tapping a history entry fills the input with it and runs that search again.
        assertTrue(s, s.contains("[赵磊]") && s.contains("安心诊所"));
    }
}
