/*
 * Opens the customer order list from the work table. It checks the totals line, the status and
 * date filters, search by customer and by goods, the logistics link, and the order detail with its
 * voucher pictures. The webView helper walks the view tree to find the page's WebView, so the URL
 * it last loaded can be read through Robolectric's shadow.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bririvex.yshSalesman.core.activity.customerorder.ImagePageActivity;
import com.bririvex.yshSalesman.core.activity.customerorder.NewOrderDetailActivity;
import com.bririvex.yshSalesman.host.Host;
import com.bririvex.yshSalesman.host.Seed;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Customer orders with their filters and search, an order's shipment and its detail. */
@RunWith(RobolectricTestRunner.class)
public class CustomerOrderJobsTest {
    private static final String ORDERS = "tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录;tap:工作台;tap:客户订单;";
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void listSumsAllOrdersAndTheStatusFilterKeepsTheShippedOnes() {
        host.launch().run(ORDERS);
        // Before any filter, the totals line covers every seeded order: 2 today, 22 overall,
        // 28777.00 in sum.
        assertTrue(host.screen(), host.screen().contains("今日订单数:2    总订单数:22    总金额:28777.00"));
        host.run("tap:订单状态;tap:已发货");
        String s = host.screen();
        // Picking 已发货 both filters the list and recounts the total to the 2 shipped orders.
        assertTrue(s, s.contains("总订单数:2") && s.contains("健康人家药房") && s.contains("已发货"));
        assertFalse(s, s.contains("待发货"));
    }

    @Test
    public void todayWithCancelledIsAnEmptyResult() {
        host.launch().run(ORDERS + "tap:全部订单;tap:今日订单;tap:订单状态;tap:已取消");
        // The two filters combine, and today's orders that are also cancelled give zero counts.
        assertTrue(host.screen(), host.screen().contains("今日订单数:0    总订单数:0"));
    }

    @Test
    public void theDateButtonFiltersToThePickedDayAndSearchFindsByCustomer() {
        // Confirming the date dialog unchanged filters to its preset day: 2 orders worth 792.00.
        host.launch().run(ORDERS + "tap:rightLayout;tap:确认");
        assertTrue(host.screen(), host.screen().contains("总订单数:2    总金额:792.00"));
        host.run("tap:leftLayout;type:search_input=康宁;tap:确定");
        String s = host.screen();
        assertTrue(s, s.contains("搜索结果") && s.contains("康宁诊所"));
        // A customer-name search keeps only the matching customer and drops those listed before.
        assertFalse(s, s.contains("仁和"));
        // by a goods name
        host.run("tap:leftLayout;type:search_input=氯雷他定;tap:确定");
        assertTrue(host.screen(), host.screen().contains("氯雷他定片"));
    }

    @Test
    public void shipmentOpensTheCourierPageWithTheDeliveryNumber() {
        host.launch().run(ORDERS + "tap:订单状态;tap:已发货;tap:查看物流");
        assertEquals(WebLoadActivity.class, host.current().getClass());
        String url = shadowOf(webView(host.current().getWindow().getDecorView())).getLastLoadedUrl();
        // The courier page URL carries the courier name as coname and the delivery number as nu.
        assertTrue(url, url.startsWith("https://m.kuaidi100.com/app/query/?coname=中通快递") && url.contains("&nu=ZT7800112233"));
    }

    @Test
    public void anOrderWithoutDeliveryNumberShowsTheServerMessage() {
        host.launch().run(ORDERS + "tap:leftLayout;type:search_input=康宁;tap:确定;tap:查看物流");
        // An order with no delivery number keeps the app on the list and only logs the server's
        // message.
        assertEquals(CustomerOrderActivity.class, host.current().getClass());
        assertTrue(host.log(), host.log().contains("暂无物流信息"));
    }

    @Test
    public void detailShowsTheReturnWithItsVouchersWhichOpenInThePager() {
        host.launch().run(ORDERS + "tap:订单状态;tap:售后中;tap:仁和大药房（解放路店）");
        assertEquals(NewOrderDetailActivity.class, host.current().getClass());
        String s = host.screen();
        // The after-sale order's detail shows the audit state, the return reason, the order number
        // and the amount.
        assertTrue(s, s.contains("审核") && s.contains("部分布洛芬包装破损") && s.contains(Seed.orderNo(9)) && s.contains("￥1212.0"));
        // order_detail_image_2 is the second voucher thumbnail; the pager opens on it and is
        // titled 2 of 2.
        host.run("tap:order_detail_image_2");
        assertEquals(ImagePageActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("title: 2/2"));
        // the picture loads as the thumbnail did (the spinner goes, no failure)
        host.run("wait:1000");
        assertFalse(host.log(), host.log().contains("图片加载错误"));
        // The progress bar has gone, which marks the picture as loaded.
        assertEquals(android.view.View.GONE, host.find("progressBar").getVisibility());
    }

    /**
     * Searches the view tree depth-first and returns the first WebView found, or null when there
     * is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
