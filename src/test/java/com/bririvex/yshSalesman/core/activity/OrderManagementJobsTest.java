/*
 * Robolectric tests of order management. After a password login, the sales or contract list is
 * opened by calling its static start method on the current activity, and the host is settled
 * before the screen is read. Filters and search then narrow the list and update its summary
 * counts, and taps on rows open an order's info, lines and log.
 */
package com.bririvex.yshSalesman.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;
import com.bririvex.yshSalesman.host.Host;
import com.bririvex.yshSalesman.host.Seed;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sales and contract order management, an order's info, lines and log. Nothing in the app starts
 * these screens (the work table's branches have no tile), so they are opened by their start methods.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderManagementJobsTest {
    /**
     * Ends without a semicolon, so any appended steps begin with one.
     */
    private static final String LOGIN = "tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录";
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void salesOrdersFilterByStatusAndPayment() {
        host.launch().run(LOGIN);
        OrderManagementActivity.startSalesOrderManagement(host.current());
        // The activity was started outside run, so settle is called before reading the screen.
        host.settle();
        assertTrue(host.screen(), host.screen().contains("订单数：22单  下单客户数：7个"));
        // Filters stack: the status filter narrows 22 orders over 7 customers to 2 orders over 2
        // customers, then the payment filter leaves 1.
        host.run("tap:订单状态;tap:已发货");
        assertTrue(host.screen(), host.screen().contains("订单数：2单  下单客户数：2个"));
        host.run("tap:是否收款;tap:部分付款");
        String s = host.screen();
        assertTrue(s, s.contains("订单数：1单") && s.contains("惠民站季度合同") && s.contains("是否收款：部分付款"));
        // half of it paid, as a deposit awaiting audit, after the order was placed
        host.run("tap:客户名称：惠民社区卫生服务站");
        // Seed.day(n, pattern) formats the day n days before today, so the order time is two days
        // back. The 1,104.00 collected equals the single deposit row checked under 查看明细.
        assertTrue(host.screen(), host.screen().contains("下单时间：" + Seed.day(2, "yyyy-MM-dd") + " 11:05:00") && host.screen().contains("累计回款额：1,104.00"));
        host.run("tap:查看明细");
        assertTrue(host.screen(), host.screen().contains("定金 | 1,104.00 | 1,104.00 | 1,104.00 | 赵磊 | " + Seed.day(2, "yyyy-MM-dd") + " 11:40:00 | 银行转账 | 未审核"));
    }

    @Test
    public void contractOrdersListOnlyContracts() {
        host.launch().run(LOGIN);
        OrderManagementActivity.startContractManagement(host.current());
        host.settle();
        String s = host.screen();
        assertTrue(s, s.contains("合同订单管理") && s.contains("订单数：3单") && s.contains("惠民站季度合同"));
    }

    @Test
    public void theDraftPromptSavesOnConfirmAndLeavesOnCancel() {
        // the new order form's back shows it once the form has unsaved changes, which the code's form never reports
        host.launch().run(LOGIN + ";tap:工作台;tap:close_view;wait:400;tap:新建订单");
        OrderManagementActivity form = (OrderManagementActivity) host.current();
        // The listener gets the form itself, so its confirm and cancel act on that activity.
        ConfirmDialog.show(form, "是否保存草稿？", new OrderManagementDialogListener(form));
        host.settle();
        host.run("tap:tv_confirm_dialog_confirm");
        // Confirm tries to save a draft, which is refused without a customer, so the form stays
        // open.
        assertTrue(host.log(), host.log().contains("请选择客户"));
        assertEquals(OrderManagementActivity.class, host.current().getClass());
        ConfirmDialog.show(form, "是否保存草稿？", new OrderManagementDialogListener(form));
        host.settle();
        // Cancel leaves the form without saving and returns to MainActivity.
        host.run("tap:tv_confirm_dialog_cancel");
        assertEquals(MainActivity.class, host.current().getClass());
    }

    @Test
    public void searchListsTheMatchingOrders() {
        host.launch().run(LOGIN);
        OrderManagementActivity.startContractManagement(host.current());
        host.settle();
        // by the salesman's name
        host.run("tap:rightLayout;type:searchInput=赵磊;search:searchInput");
        String s = host.screen();
        assertTrue(s, s.contains("客户名称：惠民社区卫生服务站 | 订单主题：惠民站季度合同") && s.contains("订单主题：惠民站合同补货"));
    }

    @Test
    public void anOrdersInfoLinesAndLog() {
        host.launch().run(LOGIN);
        OrderManagementActivity.startSalesOrderManagement(host.current());
        host.settle();
        host.run("tap:客户名称：仁和大药房（解放路店）");
        assertTrue(host.screen(), host.screen().contains("销售订单信息") && host.screen().contains("付款方式：银行转账"));
        host.run("tap:查看明细");
        // Each line shows name, specification, unit, quantity and price.
        assertTrue(host.screen(), host.screen().contains("板蓝根颗粒 | 10g*20袋 | 包 | 40 | 14.00"));
        host.run("tap:日志");
        assertEquals(OrderLogActivity.class, host.current().getClass());
        // 日志 opens OrderLogActivity; each entry pairs the operator and action with a description.
        assertTrue(host.screen(), host.screen().contains("陈静：确认订单 | 订单已确认，等待发货"));
    }
}
