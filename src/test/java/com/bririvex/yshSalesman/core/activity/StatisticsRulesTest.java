package com.bririvex.yshSalesman.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.activity.home.SalesOrderListActivity;
import com.bririvex.yshSalesman.host.Host;
import com.bririvex.yshSalesman.host.Seed;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the statistics screens rest on: whose figures one may open, a server refusal, an empty page. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsRulesTest {
    private static final int NO_MORE_FOOTER = 10066325; // LoadMoreAdapter's footer type once paging has ended
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    private void login(String user) {
        host.launch().run("tap:同意;type:et_username=" + user + ";type:et_password=123456;tap:登录");
    }

    @Test
    public void aSalesmanMayNotOpenAnotherDepartmentOrAnotherEmployee() {
        login("chenjing"); // a salesman of 华东二组
        Intent intent = new Intent(host.current(), OrderStatisticsActivity.class).putExtra("date", Seed.day(0, "yyyy-MM")).putExtra("dateType", 1);
        host.current().startActivity(intent);
        host.settle();
        host.run("scroll:list_content=华南销售部;tap:华南销售部");
        assertEquals(OrderStatisticsActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("您没有权限查看该数据"));
        host.run("back");
        host.current().startActivity(intent);
        host.settle();
        host.run("scroll:list_content=华东一组;tap:华东一组;scroll:recycler_view=刘洋;tap:刘洋");
        assertEquals(OrderStatisticsDepartmentActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("您没有权限查看该数据"));
    }

    @Test
    public void theServerRefusingALogisticsLookupShowsItsMessage() {
        // 陈静's received order of four days ago, the only one of that day, has no tracking number (the day chart's
        // columns are 64 px wide, the 30th today)
        login("wangqiang");
        host.run("tap:今日销售额;touch:list_sales_chart=1610,100;tap:销售任务统计;scroll:recycler_view=1;tap:陈静;tap:查看物流");
        assertEquals(SalesOrderListActivity.class, host.current().getClass());
        assertTrue(host.log(), host.log().contains("toast: 暂无物流信息"));
    }

    @Test
    public void aMonthWithoutOrdersListsNoneAndEndsPaging() {
        login("wangqiang");
        // January two years back (ib_close: the year before) is older than every seed order
        host.run("tap:今日销售额;tap:月;tap:销售任务统计;tap:rightLayout;tap:ib_close;tap:ib_close;tap:1月;tap:确定;scroll:recycler_view=2;tap:赵磊");
        assertEquals(SalesOrderListActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("总订单数:0    总金额:0.00"));
        RecyclerView.Adapter<?> list = ((RecyclerView) host.current().findViewById(R.id.recycler_view)).getAdapter();
        assertEquals("the footer alone", 1, list.getItemCount());
        assertEquals(NO_MORE_FOOTER, list.getItemViewType(0));
    }
}
