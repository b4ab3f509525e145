/*
 * Drives the app from consent and login to the work table, then checks which tiles each role's
 * account sees and how the plus button's quick-create menu behaves. Each test uses its own Host,
 * which tearDown stops afterwards. workTable holds the shared login path, so tests differ only in
 * the account and the steps that follow. Every assertion passes the current screen text as its
 * failure message, so a failing check prints what was on screen.
 */
package com.bririvex.yshSalesman.contacts.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bririvex.yshSalesman.core.activity.CustomerManagementActivity;
import com.bririvex.yshSalesman.core.activity.MainActivity;
import com.bririvex.yshSalesman.core.activity.OrderManagementActivity;
import com.bririvex.yshSalesman.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The work table's tiles by role and the quick-create menu. */
@RunWith(RobolectricTestRunner.class)
public class WorkTableJobsTest {
    /**
     * The full tile row in on-screen order, joined by " | " as screen() renders neighbouring
     * items; the tests for other roles expect this row with some entries dropped.
     */
    private static final String TILES = "客户订单 | 我的客户 | 我的邀请码 | 我的地推 | 我的业务员 | 员工培训 | 客户分布";
    private final Host host = new Host();

    @After
    public void tearDown() {
        // Stopping the host after every test lets the next test launch from a fresh start.
        host.stop();
    }

    /**
     * Returns the same host so callers can chain run(); every account here uses the same password.
     */
    private Host workTable(String user) {
        return host.launch().run("tap:同意;type:et_username=" + user + ";type:et_password=123456;tap:登录;tap:工作台");
    }

    @Test
    public void groupLeaderGetsEveryTile() {
        workTable("liuyang");
        assertTrue(host.screen(), host.screen().contains(TILES));
    }

    @Test
    public void managerAtPositionZeroGetsNoSalesmen() {
        workTable("wangqiang");
        // The manager's row is TILES without 我的业务员, and the assertFalse makes sure that tile
        // appears nowhere else on screen either.
        assertTrue(host.screen(), host.screen().contains("客户订单 | 我的客户 | 我的邀请码 | 我的地推 | 员工培训 | 客户分布"));
        assertFalse(host.screen(), host.screen().contains("我的业务员"));
    }

    @Test
    public void promoterGetsNoPromotersNorSalesmen() {
        workTable("zhoumin");
        assertTrue(host.screen(), host.screen().contains("客户订单 | 我的客户 | 我的邀请码 | 员工培训 | 客户分布"));
        assertFalse(host.screen(), host.screen().contains("我的地推"));
    }

    @Test
    public void plusOpensTheMenuWhoseItemsOpenNewOrderAndNewCustomer() {
        // close_view is the plus button; tapping it shows the menu, whose two items appear side by
        // side.
        workTable("liuyang").run("tap:close_view");
        assertTrue(host.screen(), host.screen().contains("新建订单 | 新建客户"));
        host.run("tap:新建订单");
        assertEquals(OrderManagementActivity.class, host.current().getClass());

        // After back, the plus is tapped again to reopen the menu before the second item is
        // picked.
        host.run("back;tap:close_view;tap:新建客户");
        assertEquals(CustomerManagementActivity.class, host.current().getClass());
        // The same activity class serves more than one mode, so its title text is what shows the
        // new-customer mode.
        assertEquals("新建客户", ((android.widget.TextView) host.find("titleText")).getText().toString());
    }

    @Test
    public void tappingTheMaskClosesTheMenuAndBringsThePlusBack() {
        workTable("liuyang").run("tap:close_view;tap:maskView");
        MainActivity main = (MainActivity) host.current();
        // menuView is read straight from the activity; once the mask is tapped, the menu must be
        // GONE and the plus VISIBLE again.
        assertEquals(View.GONE, main.menuView.getVisibility());
        assertEquals(View.VISIBLE, host.find("close_view").getVisibility());
    }
}
