package com.bririvex.yshSalesman.contacts.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bririvex.yshSalesman.core.activity.CustomerStatisticsMoreActivity;
import com.bririvex.yshSalesman.core.activity.MainActivity;
import com.bririvex.yshSalesman.core.activity.ProductStatisticsMoreActivity;
import com.bririvex.yshSalesman.core.activity.SalesMoneyStatisticsActivity;
import com.bririvex.yshSalesman.core.activity.SalesStatisticsMoreActivity;
import com.bririvex.yshSalesman.host.Host;
import com.bririvex.yshSalesman.host.Seed;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab's jobs (B1-B4), from the launcher on the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    static final String LOGIN = "tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录";
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    private static List<JsonObject> thisMonth() {
        return Seed.sales(Seed.day(0).withDayOfMonth(1), Seed.day(0));
    }

    @Test
    public void dashboardShowsTodaysSalesTaskRateAndTheCharts() {
        host.launch().run(LOGIN);
        String s = host.screen();
        // today's one paid order of 792.00 (780 goods + 12 freight); the month's sales against the month task (8,800)
        assertTrue(s, s.contains("今日销售额 | 792.00"));
        assertTrue(s, s.contains("本月任务完成比例" + Seed.percent(Seed.sum(thisMonth(), Seed::amount), 8800)));
        assertTrue(s, s.contains("销售统计 | 月 | 年 | 单位:万元"));
        host.run("scroll:recycler=2");
        assertTrue(host.screen(), host.screen().contains("客户统计 | 月 | 年 | 单位:个"));
    }

    @Test
    public void productRankingSwitchesPeriod() {
        host.launch().run(LOGIN);
        assertTrue(host.screen(), host.screen().contains("板蓝根颗粒 | 40 | 560.00"));
        host.run("scroll:recycler=4;tap:年");
        // the year's best seller first (of equals, the first goods)
        List<JsonObject> year = Seed.sales(Seed.day(0).withDayOfYear(1), Seed.day(0));
        int best = 1;
        for (int g = 2; g <= 8; g++) if (Seed.sold(year, g) > Seed.sold(year, best)) best = g;
        final int id = best;
        String s = host.screen();
        assertTrue(s, s.contains(Seed.find("goods", "goodsId", id).get("goodsName").getAsString() + " | " + Seed.sold(year, id) + " | "
                + Seed.money(Seed.sum(year, o -> Seed.goods(o, id)))));
    }

    @Test
    public void amountCardOpensSalesAmountStatistics() {
        host.launch().run(LOGIN + ";tap:今日销售额");
        assertEquals(SalesMoneyStatisticsActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains(Seed.day(0, "yyyy年MM月dd日")));
        host.run("tap:月");
        assertTrue(host.screen(), host.screen().contains(Seed.money(Seed.sum(thisMonth(), Seed::amount))));
        assertTrue(host.screen(), host.screen().contains("本月新增客户数"));
    }

    @Test
    public void tappingADayOfTheChartShowsThatDaysFigures() {
        // the day chart runs 30 days to today, a column 64 px wide: the 29th is yesterday (one paid order of 610.00)
        host.launch().run(LOGIN + ";tap:今日销售额;touch:list_sales_chart=1802,100");
        assertTrue(host.screen(), host.screen().contains("610.00 | 610.00 | 销售任务统计"));
        assertTrue(host.screen(), host.screen().contains(Seed.day(1, "yyyy年MM月dd日")));
    }

    @Test
    public void moreOpensThePageOfTheCardShown() {
        host.launch().run(LOGIN + ";tap:block_more");
        assertEquals("the amounts card has no more page", MainActivity.class, host.current().getClass());
        host.run("scroll:recycler=1;tap:block_more");
        assertEquals(SalesStatisticsMoreActivity.class, host.current().getClass());
        host.run("back;scroll:recycler=2;tap:block_more");
        assertEquals(CustomerStatisticsMoreActivity.class, host.current().getClass());
        host.run("back;scroll:recycler=4;tap:block_more");
        assertEquals(ProductStatisticsMoreActivity.class, host.current().getClass());
    }
}
