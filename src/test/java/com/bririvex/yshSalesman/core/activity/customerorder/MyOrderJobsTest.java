/*
 * Logs in as the seeded manager, opens the Mine tab, and follows its order-status and settlement
 * rows into the order lists. It checks which orders each status tab shows and that a row opens its
 * order's detail. MINE is the shared prefix; each test appends its own semicolon-separated steps,
 * and tearDown stops the Host.
 */
package com.bririvex.yshSalesman.core.activity.customerorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bririvex.yshSalesman.host.Host;
import com.bririvex.yshSalesman.host.Seed;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My orders: the 审核中 / 待发货 / 已发货 tabs from the Mine tab's rows, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderJobsTest {
    /**
     * Every step ends with a semicolon, so a test can append further steps directly after this
     * prefix.
     */
    private static final String MINE = "tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录;tap:我的;";

    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void underReviewTabListsThePendingReturnAndOpensItsOrder() {
        host.launch().run(MINE + "tap:订单状态");
        assertEquals(MyOrderActivity.class, host.current().getClass());
        String screen = host.screen();
        // the one return awaiting audit; the audited ones (agreed, rejected) are not under review
        assertTrue(screen, screen.contains("退货 | " + Seed.day(2, "yyyy.MM.dd") + " 11:00:00 | 陈静 | 布洛芬缓释胶囊 | 0.3g*20粒 | 中美天津史克 | ￥168.0 | 10 | ￥168.0"));
        assertFalse(screen, screen.contains("换货"));
        host.run("tap:退货");
        assertEquals(NewOrderDetailActivity.class, host.current().getClass());
        // The detail page must belong to the seeded order numbered by Seed.orderNo(9), the order
        // the pending return was raised against.
        assertTrue(host.screen(), host.screen().contains(Seed.orderNo(9)));
    }

    @Test
    public void settlementRowsOpenTheirTabsWithTheOrdersOfThatStatus() {
        host.launch().run(MINE + "tap:待结算");
        assertTrue(host.screen(), host.screen().contains("仁和大药房（解放路店） | ￥792.0 | 待发货"));
        host.run("tap:已发货");
        assertTrue(host.screen(), host.screen().contains("健康人家药房 | ￥610.0 | 已发货"));
        // The 792.0 pending order must be gone on the shipped tab, which shows that each tab
        // reloads the list for its status rather than adding to it.
        assertFalse(host.screen(), host.screen().contains("仁和大药房（解放路店） | ￥792.0"));
        host.run("back;tap:已结算");
        // Going back and entering through the settled row also lists the shipped order, so the
        // settled row opens on orders already shipped.
        assertTrue(host.screen(), host.screen().contains("健康人家药房 | ￥610.0 | 已发货"));
    }
}
