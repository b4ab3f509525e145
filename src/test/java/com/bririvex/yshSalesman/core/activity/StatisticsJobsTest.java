/*
 * Robolectric tests of the statistics screens reached by taps from the home tab and from Mine.
 * Each test logs in as the same account, drives pickers, charts and lists by script, and checks
 * screen text. Expected dates and amounts are computed from Seed relative to today, so they follow
 * the seed rather than fixed calendar values. chartColumns counts chart columns by reading the
 * adapter's data through reflection.
 */
package com.bririvex.yshSalesman.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.activity.home.SalesOrderListActivity;
import com.bririvex.yshSalesman.core.activity.mine.MyFinancialStatisticsActivity;
import com.bririvex.yshSalesman.core.activity.workTable.WebLoadActivity;
import com.bririvex.yshSalesman.host.Host;
import com.bririvex.yshSalesman.host.Seed;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The statistics reached from the home tab and from Mine. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobsTest {
    /**
     * Ends without a semicolon, so appended steps start with one.
     */
    static final String LOGIN = "tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录";
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void salesTaskByDepartmentDownToASalesmansOrders() {
        // today's: 陈静's one paid order of 792.00 (780 goods + 12 freight)
        host.launch().run(LOGIN + ";tap:今日销售额;tap:销售任务统计");
        assertEquals(SalesTaskStatisticsActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("日销售额统计"));
        host.run("scroll:recycler_view=1");
        assertTrue(host.screen(), host.screen().contains("陈静 | 开票额：780.00 | 业务员 | 3 | 销售额：792.00"));
        host.run("tap:华东一组");
        assertEquals(SalesTaskStatisticsDepartmentActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("华东一组日销售额统计"));
        // a manager opens each of his staff
        host.run("scroll:recycler_view=刘洋;tap:刘洋");
        assertEquals(SalesOrderListActivity.class, host.current().getClass());
        // Two back steps return to the day list, where the other salesman's row opens her orders;
        // the list totals one order of 792.00.
        host.run("back;back;tap:陈静");
        assertEquals(SalesOrderListActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("总订单数:1    总金额:792.00"));
    }

    @Test
    public void datePickersChooseTheDayMonthOrYear() {
        // each period's face amounts: the 15th of this month, August of last year (ib_close: the year before), last year
        LocalDate day = Seed.day(0).withDayOfMonth(15), august = Seed.day(0).minusYears(1).withMonth(8).withDayOfMonth(1);
        // year is last year's number, shared by the month and year picker checks.
        int year = Seed.day(0).getYear() - 1;
        host.launch().run(LOGIN + ";tap:今日销售额;tap:销售任务统计;tap:rightLayout;tap:15;tap:确定");
        // The 15th picked in the day picker is compared with the face amounts of Seed's sales on
        // that one day, summed and formatted by Seed.money.
        assertTrue(host.screen(), host.screen().contains(day.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")) + " | 日开票总额(元) | "
                + Seed.money(Seed.sum(Seed.sales(day, day), Seed::face))));
        // Switches to 月 and reopens the picker; ib_close steps back one year, so 8月 selects August
        // of last year, summed from the 1st to the 31st.
        host.run("back;tap:月;tap:销售任务统计;tap:rightLayout;tap:ib_close;tap:8月;tap:确定");
        assertTrue(host.screen(), host.screen().contains(year + "年08月 | 月开票总额(元) | "
                + Seed.money(Seed.sum(Seed.sales(august, august.withDayOfMonth(31)), Seed::face))));
        // The year picker entry is tapped by its text, the year's number.
        host.run("back;tap:年;tap:销售任务统计;tap:rightLayout;tap:" + year + ";tap:确定");
        assertTrue(host.screen(), host.screen().contains(year + "年 | 年开票总额(元) | "
                + Seed.money(Seed.sum(Seed.sales(LocalDate.of(year, 1, 1), LocalDate.of(year, 12, 31)), Seed::face))));
    }

    @Test
    public void aShippedOrdersLogisticsOpenTheTrackingPage() {
        // the day chart's columns are 64 px wide, the 30th today: two days ago, 赵磊's shipped order is the only one
        host.launch().run(LOGIN + ";tap:今日销售额;touch:list_sales_chart=1738,100;tap:销售任务统计;scroll:recycler_view=1;tap:赵磊;tap:查看物流");
        assertEquals(WebLoadActivity.class, host.current().getClass());
        String url = host.current().getIntent().getStringExtra("url");
        // The tracking page receives the carrier name, carrier code and tracking number as query
        // parameters of its url extra.
        assertTrue(url, url.contains("coname=顺丰速运&com=shunfeng&nu=SF1234567890"));
    }

    @Test
    public void orderStatisticsChartsMonthsAndYears() throws Exception {
        host.launch().run(LOGIN + ";scroll:recycler=1;tap:block_more");
        assertEquals(SalesStatisticsMoreActivity.class, host.current().getClass());
        // Twelve columns in the default month view, three after switching to years.
        assertEquals(12, chartColumns());
        host.run("tap:年");
        assertEquals(3, chartColumns());
    }

    /**
     * Reads the adapter's private chartData list through reflection. A renamed field makes
     * getDeclaredField throw NoSuchFieldException, and a value that is not a List fails the cast,
     * so either way the test errors out.
     */
    private int chartColumns() throws Exception {
        RecyclerView list = host.current().findViewById(R.id.recycler_view);
        Field data = list.getAdapter().getClass().getDeclaredField("chartData");
        data.setAccessible(true);
        return ((List<?>) data.get(list.getAdapter())).size();
    }

    @Test
    public void customerCountsDownToDepartment() {
        // Position 2 of the home recycler is the customer card, whose more block opens the counts
        // screen.
        host.launch().run(LOGIN + ";scroll:recycler=2;tap:block_more");
        assertEquals(CustomerStatisticsMoreActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("1 | 今日新增 | 1 | 今日回访 | 1 | 今日签约 | 预警 | 5 | 7日未回访"));
        host.run("tap:今日新增");
        assertEquals(CustomerStatisticsActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("今日新增1人"));
    }

    @Test
    public void productRankingsByStockNearExpiryAndUnsoldDays() {
        host.launch().run(LOGIN + ";scroll:recycler=4;tap:block_more");
        assertTrue(host.screen(), host.screen().contains("1200 | 医用外科口罩"));
        host.run("tap:近效期");
        // Seed.day(-20) is twenty days ahead, printed in LocalDate's yyyy-MM-dd form as the lot's
        // expiry date.
        assertTrue(host.screen(), host.screen().contains(Seed.day(-20) + " | 库存数:80 | 批号:F2311 | 复方甘草片"));
        host.run("tap:滞销天数");
        assertTrue(host.screen(), host.screen().contains("200天"));
    }

    @Test
    public void financeMoreIsStartedByItsStartMethod() {
        // its home card is hidden by the code (width and height 0), so 更多 never finds it first
        host.launch().run(LOGIN);
        FinanceStatisticsMoreActivity.start(host.current());
        host.settle();
        assertEquals(FinanceStatisticsMoreActivity.class, host.current().getClass());
    }

    @Test
    public void myFinancialStatisticsByMonth() {
        host.launch().run(LOGIN + ";tap:我的;tap:employeeLayout;scroll:rv_container=1;tap:查看详情");
        assertEquals(MyFinancialStatisticsActivity.class, host.current().getClass());
        // yesterday's month: his promoter 周敏's order of 610.00, her commission 36.6 (6%)
        host.run("tap:sub_title_layout;tap:" + Seed.day(1).getYear() + ";tap:确定;scroll:recyclerView=" + Seed.day(1, "yyyy-MM"));
        assertTrue(host.screen(), host.screen().contains(Seed.day(1, "yyyy-MM") + " | 36.6 | 610.0"));
    }
}
