package com.bririvex.yshSalesman.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bririvex.yshSalesman.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Statistics screens that nothing in the code starts (F5-F9, E4, E5): registered, and opened with the extras they
 * read, on the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreachedStatisticsTest {
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    private String open(Class<? extends Activity> screen, Object... extras) {
        host.launch().run("tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录");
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
        assertEquals(screen, host.current().getClass());
        return host.screen();
    }

    @Test
    public void orderStatisticsByDepartment() {
        String s = open(OrderStatisticsActivity.class, "date", "2026-12", "dateType", 1);
        assertTrue(s, s.contains("订单完成总数(笔) | 6"));
        assertTrue(s, s.contains("月订单实际销售总额(元) | 7,049.00"));
    }

    @Test
    public void collectionStatisticsByDepartment() {
        String s = open(ReceiveStatisticsActivity.class, "date", "2026-12", "dateType", 1);
        assertTrue(s, s.contains("73.10%"));
        assertTrue(s, s.contains("5,153.00 | 7,049.00 | 1,896.00"));
    }

    @Test
    public void newCustomerStatisticsByDepartment() {
        String s = open(SignStatisticsActivity.class, "date", "2026-12", "dateType", 1);
        assertTrue(s, s.contains("月部门新增客户数1人"));
    }

    @Test
    public void departmentRankingForADay() {
        open(DepartmentRankActivity.class);
        host.run("scroll:rv_container=1");
        String s = host.screen();
        assertTrue(s, s.contains("华东销售部"));
    }

    @Test
    public void groupSalesTask() {
        String s = open(SalesTaskStatisticsGroupActivity.class, "departmentId", 1, "departmentName", "华东销售部", "date", "2026-12", "dateType", 1);
        assertTrue(s, s.contains("59.07%"));
        assertTrue(s, s.contains("3,426.00 | 月实际销售额(元) | 华东销售部 | 5,800.00"));
    }

    @Test
    public void unsoldGoodsByThreshold() {
        String s = open(UnmarketableRankActivity.class);
        assertTrue(s, s.contains("滞销200天"));
        assertTrue(s, s.contains("超过30天未销售"));
    }

    @Test
    public void productAnalysis() {
        String s = open(ProductAnalyseActivity.class, "productId", 1, "productName", "板蓝根颗粒", "type", 1);
        assertTrue(s, s.contains("月销量(盒) | 月销售额(元) | 剩余库存数(盒) | 180 | 2,250.00 | 820"));
    }
}
