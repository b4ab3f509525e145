/*
 * Robolectric tests that sign in, scroll the home list to the product card, open its ranking with
 * 更多, then tap a ranking row and check the detail screen's text. Each test drives its own Host,
 * which is stopped after the test.
 */
package com.bririvex.yshSalesman.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bririvex.yshSalesman.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Product and stock details, from Home's product card → 更多 → a ranking row. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsJobsTest {
    /**
     * Shared script prefix: accept the terms, log in, scroll the home recycler to position 4 and
     * tap 更多. It ends with a semicolon, so each test appends its own steps directly.
     */
    private static final String MORE = "tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录;scroll:recycler=4;tap:更多;";
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void aStockRankRowOpensTheProduct() {
        host.launch().run(MORE + "tap:医用外科口罩");
        assertEquals(GoodsDetailsActivity.class, host.current().getClass());
        String s = host.screen();
        assertTrue(s, s.contains("产品详情") && s.contains("产品名称:医用外科口罩") && s.contains("库存数量:1200"));
    }

    @Test
    public void aNearExpiryRowOpensTheStockLotWithItsMargin() {
        host.launch().run(MORE + "tap:近效期;tap:复方甘草片");
        String s = host.screen();
        assertTrue(s, s.contains("库存详情") && s.contains("毛利:200.00") && s.contains("毛利率:38.46%"));
    }
}
