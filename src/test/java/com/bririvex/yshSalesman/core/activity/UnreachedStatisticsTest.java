/*
 * Robolectric tests that start statistics activities directly with an Intent after logging in.
 * Their figures are checked against counts and sums computed from Seed's sales for this month,
 * today or this year, and taps then follow them down to department and employee screens. openAs
 * logs in, builds the intent from key/value extras, starts it and returns the screen text. open is
 * openAs with the default account.
 */
package com.bririvex.yshSalesman.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bririvex.yshSalesman.core.activity.mine.DepartmentEmployeeActivity;
import com.bririvex.yshSalesman.host.Host;
import com.bririvex.yshSalesman.host.Seed;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Statistics screens that nothing in the code starts: registered, and opened with the extras they
 * read, on the stand-in's data; their lower levels by taps.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreachedStatisticsTest {
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    private String open(Class<? extends Activity> screen, Object... extras) {
        return openAs("wangqiang", screen, extras);
    }

    /**
     * Extras come as alternating keys and values. An Integer value becomes an int extra and any
     * other value is cast to String, so another type throws ClassCastException and an odd count
     * reads past the array.
     */
    private String openAs(String user, Class<? extends Activity> screen, Object... extras) {
        host.launch().run("tap:同意;type:et_username=" + user + ";type:et_password=123456;tap:登录");
        Intent intent = new Intent(host.current(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        host.current().startActivity(intent);
        host.settle();
        // Fails at once if the started activity redirected elsewhere, before any text is compared.
        assertEquals(screen, host.current().getClass());
        return host.screen();
    }

    /** This month, and its orders that count as sales (of the given salesmen, all when none). */
    private static final String MONTH = Seed.day(0, "yyyy-MM");

    /**
     * Covers the 1st of this month through today; for example, month(2) keeps only user 2's sales
     * in that range.
     */
    private static List<JsonObject> month(int... salesmen) {
        return Seed.sales(Seed.day(0).withDayOfMonth(1), Seed.day(0), salesmen);
    }

    @Test
    public void orderStatisticsByDepartment() {
        String s = open(OrderStatisticsActivity.class, "date", MONTH, "dateType", 1);
        // The completed count equals the number of this month's sales, and the total is their
        // summed amount.
        assertTrue(s, s.contains("订单完成总数(笔) | " + month().size()));
        assertTrue(s, s.contains("月订单实际销售总额(元) | " + Seed.money(Seed.sum(month(), Seed::amount))));
        host.run("scroll:list_content=华东一组;tap:华东一组");
        assertEquals(OrderStatisticsDepartmentActivity.class, host.current().getClass());
        host.run("scroll:recycler_view=刘洋");
        // 刘洋 (user 2)
        assertTrue(host.screen(), host.screen().contains(month(2).size() + "笔 | 月开票额 | " + Seed.money(Seed.sum(month(2), Seed::face)) + " | 组长 | 刘洋"));
        host.run("tap:刘洋;scroll:rv_container=1");
        assertEquals(DepartmentEmployeeActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("华东一组——刘洋 | 员工数据分析"));
    }

    @Test
    public void collectionStatisticsByDepartment() {
        String s = open(ReceiveStatisticsActivity.class, "date", MONTH, "dateType", 1);
        // paid over sales gives the collection rate; the row then shows collected, due and the
        // outstanding difference, sales minus paid.
        double paid = Seed.sum(month(), Seed::paid), sales = Seed.sum(month(), Seed::amount);
        assertTrue(s, s.contains(Seed.percent(paid, sales)));
        assertTrue(s, s.contains(Seed.money(paid) + " | " + Seed.money(sales) + " | " + Seed.money(sales - paid)));
        // a group's figure under 小组月回款额排名 is what it collected: 华南一组 (users 4, 5, 7, 8)
        host.run("scroll:recycler_view=华南一组");
        assertTrue(host.screen(), host.screen().contains(Seed.money(Seed.sum(month(4, 5, 7, 8), Seed::paid)) + " | 1 | 华南一组"));
        host.run("scroll:recycler_view=华东一组;tap:华东一组;scroll:recycler_view=刘洋");
        assertEquals(ReceiveStatisticsDepartmentActivity.class, host.current().getClass());
        // 刘洋 (user 2) is paid in full
        String liu = Seed.money(Seed.sum(month(2), Seed::amount));
        // For user 2 the due and collected figures are equal, so one string fills both places.
        assertTrue(host.screen(), host.screen().contains(liu + " | 月应收回款额 | " + liu + " | 组长 | 月回款额 | 刘洋"));
        host.run("tap:刘洋");
        assertEquals(DepartmentEmployeeActivity.class, host.current().getClass());
    }

    @Test
    public void newCustomerStatisticsByDepartment() {
        String s = open(SignStatisticsActivity.class, "date", MONTH, "dateType", 1);
        assertTrue(s, s.contains("月部门新增客户数1人"));
        host.run("tap:华东一组");
        assertEquals(SignStatisticsDepartmentActivity.class, host.current().getClass());
        // The department row is followed by the new customer's count, source and the employee who
        // added it.
        assertTrue(host.screen(), host.screen().contains("华东一组月新增客户数1人 | 1人 | 地推 | 周敏"));
    }

    @Test
    public void departmentRankingForADay() {
        open(DepartmentRankActivity.class);
        host.run("scroll:rv_container=1");
        String s = host.screen();
        // today's sales and face amounts; the month's average discount is a rate, shown as a percentage
        List<JsonObject> east = month(1, 2, 3, 6);
        // The average discount is the month's summed discount over the summed face amount of the
        // four users' orders, formatted by Seed.percent. Today's 792.00 sales and 780.00 invoiced
        // follow it.
        assertTrue(s, s.contains(Seed.percent(Seed.sum(east, o -> o.get("discount").getAsDouble()), Seed.sum(east, Seed::face)) + " | 792.00 | 780.00 | 华东销售部"));
        host.run("tap:华东销售部");
        assertEquals(SalesMoneyStatisticsActivity.class, host.current().getClass());
    }

    @Test
    public void groupSalesTask() {
        // as 孙丽, whose own group is not among them (the screen lists one's own groups first)
        String s = openAs("sunli", SalesTaskStatisticsGroupActivity.class, "departmentId", 1, "departmentName", "华东销售部", "date", MONTH, "dateType", 1);
        // the sales of 华东 (users 1, 2, 3, 6) against their month task
        double sales = Seed.sum(month(1, 2, 3, 6), Seed::amount);
        assertTrue(s, s.contains(Seed.percent(sales, 5800)));
        assertTrue(s, s.contains(Seed.money(sales) + " | 月实际销售额(元) | 华东销售部 | 5,800.00"));
        // ranked by completion ratio: 华东一组 (users 1, 2, 6, task 4,300) and 华东二组 (user 3, task 1,500)
        boolean secondFirst = Seed.sum(month(3), Seed::amount) / 1500 > Seed.sum(month(1, 2, 6), Seed::amount) / 4300;
        host.run("scroll:recycler_view=1");
        assertTrue(host.screen(), host.screen().contains(secondFirst ? "华东二组" : "华东一组"));
    }

    @Test
    public void unsoldGoodsByThreshold() {
        String s = open(UnmarketableRankActivity.class);
        assertTrue(s, s.contains("滞销200天"));
        assertTrue(s, s.contains("超过30天未销售"));
        // Raising the filter to 120 days keeps the 200-day item, shown with its count and stock.
        host.run("tap:tv_filter;tap:超过120天未销售");
        assertTrue(host.screen(), host.screen().contains("滞销200天 | 1 | 80 | 复方甘草片 | 超过120天未销售"));
    }

    @Test
    public void productAnalysis() {
        String s = open(ProductAnalyseActivity.class, "productId", 1, "productName", "阿莫西林胶囊", "type", 1);
        // For product 1, the month's sold boxes and its share of each order's amount are summed
        // from Seed, next to the fixed stock of 820.
        assertTrue(s, s.contains("月销量(盒) | 月销售额(元) | 剩余库存数(盒) | " + Seed.sold(month(), 1) + " | " + Seed.money(Seed.sum(month(), o -> Seed.goods(o, 1))) + " | 820"));
        host.run("tap:日");
        // The day view shows no sales of product 1 today, with the same stock.
        assertTrue(host.screen(), host.screen().contains("日销量(盒) | 日销售额(元) | 剩余库存数(盒) | 0 | 0.00 | 820 | " + Seed.day(0, "yyyy年MM月dd日")));
        host.run("tap:年");
        // The year runs from 1 January through today.
        List<JsonObject> year = Seed.sales(Seed.day(0).withDayOfYear(1), Seed.day(0));
        assertTrue(host.screen(), host.screen().contains("年销量(盒) | 年销售额(元) | 剩余库存数(盒) | " + Seed.sold(year, 1) + " | " + Seed.money(Seed.sum(year, o -> Seed.goods(o, 1)))));
    }
}
