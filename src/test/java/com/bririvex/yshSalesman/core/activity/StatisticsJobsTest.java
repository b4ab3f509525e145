package com.bririvex.yshSalesman.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.activity.home.SalesOrderListActivity;
import com.bririvex.yshSalesman.core.activity.mine.MyFinancialStatisticsActivity;
import com.bririvex.yshSalesman.core.activity.workTable.WebLoadActivity;
import com.bririvex.yshSalesman.host.Host;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The statistics reached from the home tab and from Mine (F1-F4, F10, F11, E3). */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobsTest {
    static final String LOGIN = "tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录";
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void salesTaskByDepartmentDownToASalesmansOrders() {
        host.launch().run(LOGIN + ";tap:今日销售额;tap:月;tap:销售任务统计");
        assertEquals(SalesTaskStatisticsActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("月销售额统计"));
        host.run("scroll:recycler_view=2");
        assertTrue(host.screen(), host.screen().contains("陈静 | 开票额：1320.00 | 业务员 | 3 | 销售额：1332.00"));
        host.run("tap:华东一组");
        assertEquals(SalesTaskStatisticsDepartmentActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("华东一组月销售额统计"));
        host.run("back;tap:陈静");
        assertEquals(SalesOrderListActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("总订单数:2    总金额:1332.00"));
    }

    @Test
    public void datePickersChooseTheDayMonthOrYear() {
        host.launch().run(LOGIN + ";tap:今日销售额;tap:销售任务统计;tap:rightLayout;tap:15;tap:确定");
        assertTrue(host.screen(), host.screen().contains("2026年12月15日 | 日开票总额(元) | 2,258.00"));
        host.run("back;tap:月;tap:销售任务统计;tap:rightLayout;tap:8月;tap:确定");
        assertTrue(host.screen(), host.screen().contains("2026年08月 | 月开票总额(元) | 5,500.00"));
        host.run("back;tap:年;tap:销售任务统计;tap:rightLayout;tap:2025;tap:确定");
        assertTrue(host.screen(), host.screen().contains("2025年 | 年开票总额(元) | 4,115.00"));
    }

    @Test
    public void aShippedOrdersLogisticsOpenTheTrackingPage() {
        host.launch().run(LOGIN + ";tap:今日销售额;tap:月;tap:销售任务统计;scroll:recycler_view=1;tap:赵磊;tap:查看物流");
        assertEquals(WebLoadActivity.class, host.current().getClass());
        String url = host.current().getIntent().getStringExtra("url");
        assertTrue(url, url.contains("coname=顺丰速运&com=shunfeng&nu=SF1234567890"));
    }

    @Test
    public void orderStatisticsChartsMonthsAndYears() throws Exception {
        host.launch().run(LOGIN + ";scroll:recycler=1;tap:block_more");
        assertEquals(SalesStatisticsMoreActivity.class, host.current().getClass());
        assertEquals(12, chartColumns());
        host.run("tap:年");
        assertEquals(3, chartColumns());
    }

    private int chartColumns() throws Exception {
        RecyclerView list = host.current().findViewById(R.id.recycler_view);
        Field data = list.getAdapter().getClass().getDeclaredField("chartData");
        data.setAccessible(true);
        return ((List<?>) data.get(list.getAdapter())).size();
    }

    @Test
    public void customerCountsDownToDepartment() {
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
        assertTrue(host.screen(), host.screen().contains("2027-01-06 | 库存数:80 | 批号:G0003 | 复方甘草片"));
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
        assertTrue(host.screen(), host.screen().contains("2026-12 | 36.6 | 610.0"));
    }
}
