/*
 * Logs in as different seeded staff through workTable and checks the promoter and salesman
 * screens. These cover counts and invitation details, a promoter's customers, and the salesman
 * search as it is typed. They also cover a salesman's commission, customers and promoters,
 * including the month picker and the extra commission earned through promoters' promoters.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bririvex.yshSalesman.host.Host;
import com.bririvex.yshSalesman.host.Seed;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My ground promoters and their customers, and my salesmen: search, commission, customers, promoters. */
@RunWith(RobolectricTestRunner.class)
public class StaffJobsTest {
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Shared login that ends on the work table; it returns the Host so callers can chain more
     * steps.
     */
    private Host workTable(String user) {
        return host.launch().run("tap:同意;type:et_username=" + user + ";type:et_password=123456;tap:登录;tap:工作台");
    }

    @Test
    public void promotersWithTheirCountsThenAPromotersCustomers() {
        workTable("wangqiang").run("tap:我的地推");
        assertEquals(MyDelegateActivity.class, host.current().getClass());
        // 周敏 brought 福寿堂药店 and one more customer, each with one order
        assertTrue(host.screen(), host.screen().contains("我的地推（3人） | 他的客户 | 邀请码：KY006 | 手机号码：13800000006 | 周敏 | 客户数：2 | 客户订单数：2"));

        host.run("tap:他的客户");
        assertEquals(MyCustomerActivity.class, host.current().getClass());
        // The customer total matches the customer count of 2 shown on the promoter's row.
        assertTrue(host.screen(), host.screen().contains("客户总数:2"));
        assertTrue(host.screen(), host.screen().contains("福寿堂药店"));
    }

    @Test
    public void salesmenSearchNarrowsAndAnEmptyResultClearsTheList() {
        workTable("sunli").run("tap:我的业务员");
        assertEquals(MyStaffActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("我的业务员（1人） | 赵磊 | 他的提成 | 他的客户 | 他的地推"));

        // Typing into searchInput filters without a confirm tap; a name with no match shows zero
        // people and the empty text.
        host.run("type:searchInput=钱");
        assertTrue(host.screen(), host.screen().contains("我的业务员（0人） | 暂无数据"));
        assertFalse(host.screen(), host.screen().contains("赵磊"));

        // A matching name brings the one salesman back and removes the empty text.
        host.run("type:searchInput=赵");
        assertTrue(host.screen(), host.screen().contains("我的业务员（1人） | 赵磊"));
        assertFalse(host.screen(), host.screen().contains("暂无数据"));
    }

    @Test
    public void aSalesmansCommissionCustomersAndPromoters() {
        workTable("liuyang").run("tap:我的业务员;tap:他的提成");
        assertEquals(EmplyeeCommissionActivity.class, host.current().getClass());
        String commission = host.screen();
        assertTrue(commission, commission.contains("他的提成 | 陈静 | "));
        // The regex checks only that each figure has two decimals, not its value.
        assertTrue(commission, commission.matches("(?s).*销售额： \\| \\d+\\.\\d\\d \\| 销售提成： \\| \\d+\\.\\d\\d \\| 累计提成：.*"));
        // this month's orders of 陈静 follow the figures
        assertTrue(commission, commission.contains("仁和大药房（解放路店）"));

        host.run("back;tap:他的客户");
        assertEquals(MyCustomerActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("他的客户"));
        assertTrue(host.screen(), host.screen().contains("客户总数:3"));

        host.run("back;tap:他的地推");
        assertEquals(MyDelegateActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("陈静的地推（0人） | 暂无数据"));
    }

    @Test
    public void aSalesmansExtraCommissionIsHisRateOnHisPromotersPromoters() {
        // 赵磊's promoter 马骏 brought 韩雪, whose order of 140.00 three days ago earns 赵磊 2% (in the month of that day)
        String month = (Seed.day(3).getYear() < Seed.day(0).getYear() ? "tap:ib_close;" : "") + "tap:" + Seed.day(3).getMonthValue() + "月";
        workTable("sunli").run("tap:我的业务员;tap:他的提成;tap:rightLayout;" + month + ";tap:确定");
        // 2% of 140.00 gives 2.80, while the lower-level sales and commission stay 0.00 because
        // the extra commission is reported on its own.
        assertTrue(host.screen(), host.screen().contains("下级销售额： | 0.00 | 下级提成： | 0.00 | 额外提成： | 2.80"));
    }

    @Test
    public void theMonthPickerReloadsTheCommissionForTheMonthPicked() {
        workTable("liuyang").run("tap:我的业务员;tap:他的提成;tap:rightLayout");
        int year = java.time.LocalDate.now().getYear();
        // The picker dialog opens on the current year.
        assertTrue(host.screen(), host.screen().contains("dialog AppCompatDialog: " + year + "年"));

        // the last-year arrow, then June and the confirm word
        host.run("tap:ib_close;tap:6月;tap:确定");
        String screen = host.screen();
        // The header shows the picked month as the year followed by a two-digit month, here last
        // year's 06.
        assertTrue(screen, screen.contains("陈静 | " + (year - 1) + "年06月"));
        assertFalse(screen, screen.contains("dialog"));
        // This month's 792.0 order must not appear for last June, which shows the list reloaded
        // for the picked month.
        assertFalse(screen, screen.contains("仁和大药房（解放路店） | ￥792.0"));
    }
}
