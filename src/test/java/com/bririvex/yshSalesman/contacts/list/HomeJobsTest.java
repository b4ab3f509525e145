/*
 * Checks the home tab's cards and the statistics pages they open, after the same login script.
 * Most expected figures are built with Seed's helpers (sales over a date range, sum, money,
 * percent, sold) and are not written in, so they follow whatever dates Seed.day(0) gives. Chart
 * taps are touch steps at pixel offsets worked out from 64 px columns.
 */
package com.bririvex.yshSalesman.contacts.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bririvex.yshSalesman.core.activity.CustomerStatisticsMoreActivity;
import com.bririvex.yshSalesman.core.activity.MainActivity;
import com.bririvex.yshSalesman.core.activity.ProductStatisticsMoreActivity;
import com.bririvex.yshSalesman.core.activity.SalesMoneyStatisticsActivity;
import com.bririvex.yshSalesman.core.activity.SalesStatisticsMoreActivity;
import com.bririvex.yshSalesman.core.activity.SalesTaskStatisticsActivity;
import com.bririvex.yshSalesman.core.activity.SalesTaskStatisticsDepartmentActivity;
import com.bririvex.yshSalesman.host.Host;
import com.bririvex.yshSalesman.host.Seed;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab's jobs, from the launcher on the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    static final String LOGIN = "tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录";
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Covers the first of the current month through today; on the 1st, both ends are the same day.
     */
    private static List<JsonObject> thisMonth() {
        return Seed.sales(Seed.day(0).withDayOfMonth(1), Seed.day(0));
    }

    @Test
    public void dashboardShowsTodaysSalesTaskRateAndTheCharts() {
        host.launch().run(LOGIN);
        String s = host.screen();
        // today's one paid order of 792.00 (780 goods + 12 freight); the month's sales against the month task (8,800)
        assertTrue(s, s.contains("今日销售额 | 792.00"));
        // The rate is built from the month's summed amounts against the 8800 task, so the test
        // holds on any day of the month.
        assertTrue(s, s.contains("本月任务完成比例" + Seed.percent(Seed.sum(thisMonth(), Seed::amount), 8800)));
        assertTrue(s, s.contains("销售统计 | 月 | 年 | 单位:万元"));
        // Scrolls the home list to position 2, the customer card; the sales card at position 1 was
        // checked on the first screen.
        host.run("scroll:recycler=2");
        assertTrue(host.screen(), host.screen().contains("客户统计 | 月 | 年 | 单位:个"));
    }

    @Test
    public void productRankingSwitchesPeriod() {
        host.launch().run(LOGIN);
        // The ranking's default period shows fixed figures on the first screen.
        assertTrue(host.screen(), host.screen().contains("板蓝根颗粒 | 40 | 560.00"));
        host.run("scroll:recycler=4;tap:年");
        // the year's best seller first (of equals, the first goods)
        List<JsonObject> year = Seed.sales(Seed.day(0).withDayOfYear(1), Seed.day(0));
        // Starts at goods 1 and is replaced only by a strictly larger sold count, so on a tie the
        // lower id stays: goods 1 and 3, both at 40, keep goods 1.
        int best = 1;
        for (int g = 2; g <= 8; g++) if (Seed.sold(year, g) > Seed.sold(year, best)) best = g;
        // Copied to a final local so that the lambda below can capture it.
        final int id = best;
        String s = host.screen();
        assertTrue(s, s.contains(Seed.find("goods", "goodsId", id).get("goodsName").getAsString() + " | " + Seed.sold(year, id) + " | "
                + Seed.money(Seed.sum(year, o -> Seed.goods(o, id)))));
    }

    @Test
    public void amountCardOpensSalesAmountStatistics() {
        host.launch().run(LOGIN + ";tap:今日销售额");
        assertEquals(SalesMoneyStatisticsActivity.class, host.current().getClass());
        // The page opens on today's date in yyyy年MM月dd日 form.
        assertTrue(host.screen(), host.screen().contains(Seed.day(0, "yyyy年MM月dd日")));
        host.run("tap:月");
        // the sales, then the face amounts (开票额)
        assertTrue(host.screen(), host.screen().contains(Seed.money(Seed.sum(thisMonth(), Seed::amount)) + " | " + Seed.money(Seed.sum(thisMonth(), Seed::face))));
        assertTrue(host.screen(), host.screen().contains("本月新增客户数"));
    }

    @Test
    public void tappingADayOfTheChartShowsThatDaysFigures() {
        // the day chart runs 30 days to today, a column 64 px wide: the 29th is yesterday (one paid order of 610.00, 600.00 of goods)
        host.launch().run(LOGIN + ";tap:今日销售额;touch:list_sales_chart=1802,100");
        assertTrue(host.screen(), host.screen().contains("610.00 | 600.00 | 销售任务统计"));
        // The page's date line changes to yesterday, Seed.day(1).
        assertTrue(host.screen(), host.screen().contains(Seed.day(1, "yyyy年MM月dd日")));
    }

    @Test
    public void aPointOfTheYearChartShowsThatMonthsFigures() {
        // the current month's column (64 px wide); a tap at its top takes the higher of its points, this year's or last year's
        LocalDate month = Seed.day(0).withDayOfMonth(1), lastYears = month.minusYears(1);
        // Each list spans a whole month, from its first day to the day before the next month's
        // first day.
        List<JsonObject> now = Seed.sales(month, month.plusMonths(1).minusDays(1)), then = Seed.sales(lastYears, lastYears.plusMonths(1).minusDays(1));
        // On equal sums this year's orders are expected, because >= picks now.
        List<JsonObject> shown = Seed.sum(now, Seed::amount) >= Seed.sum(then, Seed::amount) ? now : then;
        // x is the month's column start plus 10; March, for example, gives (3 - 1) * 64 + 10 =
        // 138. y 0 is the column's top.
        host.launch().run(LOGIN + ";tap:今日销售额;tap:年;touch:list_sales_chart=" + ((month.getMonthValue() - 1) * 64 + 10) + ",0");
        assertTrue(host.screen(), host.screen().contains(Seed.money(Seed.sum(shown, Seed::amount)) + " | " + Seed.money(Seed.sum(shown, Seed::face)) + " | 销售任务统计"));
    }

    @Test
    public void theTaskHeaderLeadsByTheUsersPosition() {
        // a manager to the departments, whichever day of the chart he picked (the second here)
        host.launch().run(LOGIN + ";tap:今日销售额;touch:list_sales_chart=74,100;tap:销售任务统计");
        assertEquals(SalesTaskStatisticsActivity.class, host.current().getClass());
        // a salesman (position 1) to the employees' ranking
        host.run("back;back;tap:我的;tap:settingLayout;tap:退出登录;tap:tv_confirm_dialog_confirm;type:et_username=chenjing;type:et_password=123456;tap:登录;"
                + "tap:首页;tap:今日销售额;tap:销售任务统计");
        assertEquals(SalesTaskStatisticsDepartmentActivity.class, host.current().getClass());
    }

    @Test
    public void moreOpensThePageOfTheCardShown() {
        host.launch().run(LOGIN + ";tap:block_more");
        // The more button at position 0 leaves the activity unchanged.
        assertEquals("the amounts card has no more page", MainActivity.class, host.current().getClass());
        host.run("scroll:recycler=1;tap:block_more");
        assertEquals(SalesStatisticsMoreActivity.class, host.current().getClass());
        host.run("back;scroll:recycler=2;tap:block_more");
        assertEquals(CustomerStatisticsMoreActivity.class, host.current().getClass());
        host.run("back;scroll:recycler=4;tap:block_more");
        assertEquals(ProductStatisticsMoreActivity.class, host.current().getClass());
    }
}
