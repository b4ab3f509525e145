/*
 * Covers customer tasks reached from the launcher: a new customer and its kept draft, the
 * my-customers list with its filters, search and paging, linking first-business data, details and
 * order records, the audit, the customer map, and the phone book. as() logs in with the given
 * account and runs the steps; LOGIN is a format template with the account in %s. The map test sets
 * stub.location, which tearDown clears along with stopping the host. Most checks read screen()
 * text; the map test reads private activity fields by reflection.
 */
package com.bririvex.yshSalesman.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.Marker;
import com.bririvex.yshSalesman.core.activity.customer.CustomerExamineActivity;
import com.bririvex.yshSalesman.core.activity.customerorder.OrderListActivity;
import com.bririvex.yshSalesman.core.activity.workTable.CustomerMapActivity;
import com.bririvex.yshSalesman.core.activity.customer.MyCustomerDetailActivity;
import com.bririvex.yshSalesman.host.Host;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customer jobs from the launcher, on the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {
    private static final String LOGIN = "tap:同意;type:et_username=%s;type:et_password=123456;tap:登录;";
    /**
     * Opens the new-customer form from the work table's plus menu; it ends with ";" so the form
     * steps can follow.
     */
    private static final String NEW_CUSTOMER = "tap:工作台;tap:close_view;tap:新建客户;";
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
        System.clearProperty("stub.location");
    }

    private Host as(String user, String steps) {
        return host.launch().run(String.format(LOGIN, user) + steps);
    }

    /**
     * Shorthand for the host's screen text, used as both the subject and the failure message.
     */
    private String screen() {
        return host.screen();
    }

    @Test
    public void newCustomerIsSavedAndThenListed() {
        as("wangqiang", NEW_CUSTOMER + "tap:客户类型;tap:直营;type:customer_name_edit=仁和药房;type:short_edit=仁和;"
                + "tap:客户分类;tap:诊所;type:link_man_edit=刘仁;type:telephone_edit=13900001111;tap:信息来源;tap:地推;"
                + "type:address_edit=杭州市西湖区文三路8号;tap:保存");
        // A successful save returns to MainActivity.
        assertEquals(MainActivity.class, host.current().getClass());

        // rightIcon opens the search, and 确定 submits the typed name.
        host.run("tap:我的客户;tap:rightIcon;type:search_input=仁和药房;tap:确定");
        assertTrue(screen(), screen().contains("企业类型: 诊所"));
        assertTrue(screen(), screen().contains("注册地区: 杭州市西湖区文三路8号"));
        // saved without a credit line, its edit form shows none
        host.run("start:.core.activity.CustomerManagementActivity type=1;tap:仁和药房;tap:编辑");
        // "[(授信额度)]" is the credit field showing its hint, which means it is empty.
        assertTrue(screen(), screen().contains("[(授信额度)]"));
    }

    @Test
    public void missingFieldsShowTheAppsMessagesAndTheDraftIsKeptOnlyWhenAsked() {
        as("wangqiang", NEW_CUSTOMER + "tap:保存");
        // The checks run one field at a time in form order: an empty form reports the customer
        // type first, and once type and name are filled, the short name.
        assertTrue(host.log(), host.log().contains("请选择客户类型"));
        host.run("tap:客户类型;tap:直营;type:customer_name_edit=仁和药房;tap:保存");
        assertTrue(host.log(), host.log().contains("请输入客户简称"));

        // Leaving with back asks whether to keep the draft; 确定 keeps it, so the reopened form
        // shows the typed values. On the next back, 取消 drops the draft, and the form shows its
        // hints again.
        host.run("type:short_edit=仁和;back;tap:确定;tap:close_view;tap:新建客户");
        assertTrue(screen(), screen().contains("[仁和药房] | [仁和]"));
        host.run("back;tap:取消;tap:close_view;tap:新建客户");
        assertTrue(screen(), screen().contains("[(客户名称)] | [(客户简称)]"));
    }

    @Test
    public void aDraftUnderAnAgentShowsItsAgentAgain() {
        as("wangqiang", NEW_CUSTOMER + "tap:客户类型;tap:代理旗下;tap:agentLayout;tap:同济药店;type:customer_name_edit=仁和药房;back;tap:确定;tap:close_view;tap:新建客户");
        // The kept draft also restores the agent type and the chosen agent, not just the typed
        // text.
        assertTrue(screen(), screen().contains("代理旗下 | 选择代理 | 同济药店 | [仁和药房]"));
    }

    @Test
    public void myCustomersFilterSearchAndPageEnd() {
        as("wangqiang", "tap:工作台;tap:我的客户");
        RecyclerView list = (RecyclerView) host.find("model_lrview_rlv");
        // ten customers fill page 1; page 2 is empty and ends the list
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        // Header counts: one customer added today out of ten in all.
        assertTrue(screen(), screen().contains("今日客户数:1    客户总数:10"));

        host.run("tap:客户状态;tap:未关联首营资料");
        // The 未关联首营资料 filter leaves two customers, and none of the rows shown may carry the linked
        // status.
        assertTrue(screen(), screen().contains("客户总数:2"));
        assertFalse(screen(), screen().contains("已关联首营资料 |"));
        host.run("tap:全部客户;tap:今日客户");
        // With scope set to today, both counts become 1.
        assertTrue(screen(), screen().contains("今日客户数:1    客户总数:1"));

        host.run("tap:rightIcon;type:search_input=安心;tap:确定");
        assertTrue(screen(), screen().contains("搜索结果 | 安心诊所"));
        host.run("back;type:search_input=无此客户;tap:确定");
        // With no match, no row and so no 企业名称 label appears.
        assertFalse(screen(), screen().contains("企业名称"));
    }

    @Test
    public void relateLinksTheCustomerToFirstBusinessData() {
        as("wangqiang", "tap:工作台;tap:我的客户;tap:关联");
        // Tapping 关联 on the first row shows a success message, and that row then reads as linked
        // with its customer number.
        assertTrue(screen(), screen().contains("关联首营资料成功"));
        assertTrue(screen(), screen().contains("福寿堂药店 | 已关联首营资料 | 客户编号: C0008"));
    }

    @Test
    public void detailAndOrderRecordsWithTheDateFilter() {
        as("wangqiang", "tap:工作台;tap:我的客户;tap:rightIcon;type:search_input=解放路;tap:确定;tap:仁和大药房（解放路店）");
        assertEquals(MyCustomerDetailActivity.class, host.current().getClass());
        assertTrue(screen(), screen().contains("企业法人: 李红"));
        assertTrue(screen(), screen().contains("药品经营许可证"));

        host.run("back;tap:订单");
        assertEquals(OrderListActivity.class, host.current().getClass());
        assertTrue(screen(), screen().contains("总订单数:4"));
        // Confirming the date filter as it opens narrows the list to the single order that today's
        // count shows; 全部订单 brings all four back.
        host.run("tap:rightIcon;tap:确认");
        assertTrue(screen(), screen().contains("今日订单数:1    总订单数:1"));
        host.run("tap:rightIcon;tap:全部订单");
        assertTrue(screen(), screen().contains("总订单数:4"));
    }

    @Test
    public void auditPassesAndRejectsWithAReason() {
        // the count of 我的数据 is what the list it opens holds: 福寿堂药店 and 新华医药商店
        as("wangqiang", "tap:我的;tap:employeeLayout;scroll:rv_container=2");
        // The scroll brings the entry into view; the 未审核 count reads 2.
        assertTrue(screen(), screen().contains("未审核 | 2"));
        host.run("tap:未审核");
        assertEquals(CustomerExamineActivity.class, host.current().getClass());
        assertTrue(screen(), screen().contains("福寿堂药店"));
        // Passing takes a confirm, and the audited customer then leaves the list.
        host.run("tap:通过;tap:确认");
        assertTrue(screen(), screen().contains("审核成功"));
        assertFalse(screen(), screen().contains("福寿堂药店"));

        // Rejecting takes a confirm, then a reason, then a second confirm.
        host.run("tap:拒绝;tap:确认;type:input_edit=证照不全;tap:确认");
        assertFalse(screen(), screen().contains("新华医药商店"));
    }

    @Test
    public void aRegisterPushOpensTheAudit() {
        // A register push opens the audit screen directly, on top of the signed-in app.
        as("wangqiang", "push:register");
        assertEquals(CustomerExamineActivity.class, host.current().getClass());
        assertTrue(screen(), screen().contains("新华医药商店"));
    }

    @Test
    public void mapShowsTheCustomersOfTheLocatedCityAndSearchesByName() throws Exception {
        // Given as "latitude,longitude,city"; the map shows the customers of that city.
        System.setProperty("stub.location", "30.2741,120.1551,杭州市");
        as("wangqiang", "tap:工作台;tap:客户分布");
        assertEquals(CustomerMapActivity.class, host.current().getClass());
        Field f = CustomerMapActivity.class.getDeclaredField("overlays");
        f.setAccessible(true);
        // overlays is private, so it is read by reflection; there must be seven markers, each with
        // a latitude within 0.2 of 30.2, that is between 30.0 and 30.4.
        List<?> markers = (List<?>) f.get(host.current());
        assertEquals(7, markers.size());
        for (Object m : markers) {
            assertEquals(30.2, ((Marker) m).getPosition().latitude, 0.2);
        }

        // A name search lists every customer whose name contains the term.
        host.run("type:et_search=诊所;tap:搜索");
        assertTrue(screen(), screen().contains("康宁诊所"));
        assertTrue(screen(), screen().contains("安心诊所"));
        // an area: the map moves to the place picked
        host.run("tap:ll_search_type;tap:ll_area;type:et_search=西湖;tap:搜索;tap:西湖区");
        Field map = CustomerMapActivity.class.getDeclaredField("baiduMap");
        map.setAccessible(true);
        // Picking the area moves the map; its target latitude must lie within 0.001 of 30.2596.
        assertEquals(30.2596, ((com.baidu.mapapi.map.BaiduMap) map.get(host.current())).getMapStatus().target.latitude, 0.001);
        // The search type goes back to merchants before the no-match search.
        host.run("tap:ll_search_type;tap:ll_merchant");
        host.run("type:et_search=无此客户;tap:搜索");
        assertTrue(screen(), screen().contains("没有搜索到结果"));
    }

    @Test
    public void phoneBookSearchCallAndSms() {
        as("chenjing", "tap:消息;tap:add_friend_schedule;tap:通讯录;tap:我的客户");
        // Names sit under letter headers, followed by a total line.
        assertTrue(screen(), screen().contains("K | 康宁诊所 | R | 仁和大药房（解放路店） | X | 新华医药商店 | 共有3位客户"));
        host.run("type:searchEdit=康宁");
        // Typing filters as typed, and the total line follows the filtered count.
        assertTrue(screen(), screen().contains("康宁诊所 | 共有1位客户"));

        host.run("tap:iv_empty;tap:拨打");
        // The dial request is checked through the DIAL intent and number recorded in the log.
        assertTrue(host.log(), host.log().contains("android.intent.action.DIAL tel:13900000012"));
        host.run("tap:iv_arrow;tap:确定");
        assertTrue(host.log(), host.log().contains("android.intent.action.SENDTO smsto:13900000012"));
    }
}
