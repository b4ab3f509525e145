/*
 * Exercises the return and exchange review screen, reached either through a simulated applyReturnd
 * push or through the Mine tab's order-status row. The tests reject with a reason, approve, review
 * over an open search, and filter by date. They check the review page, the order detail and the
 * audited tab afterwards.
 */
package com.bririvex.yshSalesman.core.activity.customerorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bririvex.yshSalesman.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Return and exchange review, from its push and from 我的. */
@RunWith(RobolectricTestRunner.class)
public class ReturnExamineJobsTest {
    /**
     * Every test shares this login prefix; its trailing semicolon lets further steps follow
     * directly.
     */
    private static final String LOGIN = "tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录;";
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void thePushOpensTheReviewWhereARejectionWithReasonMovesToTheAuditedTab() {
        host.launch().run(LOGIN + "push:applyReturnd");
        assertEquals(ReturnExamineActivity.class, host.current().getClass());
        // Either the return's reason text or its goods line is enough to show that the pending
        // return is listed.
        assertTrue(host.screen(), host.screen().contains("部分布洛芬") || host.screen().contains("布洛芬缓释胶囊 | 0.3g*20粒"));
        host.run("tap:退货;tap:驳回;type:input_edit=包装完好，不予退货;tap:确认");
        assertTrue(host.screen(), host.screen().contains("已拒绝退换货,原因:包装完好，不予退货") && host.screen().contains("审核成功"));
        host.run("back");
        // Once rejected, the return no longer appears among the returns awaiting review.
        assertFalse(host.screen(), host.screen().contains("布洛芬缓释胶囊"));
        host.run("tap:已审核");
        assertTrue(host.screen(), host.screen().contains("王强 | 审核驳回"));
    }

    @Test
    public void approvalFromMyOrdersLeavesTheCustomerToSendTheGoodsBack() {
        host.launch().run(LOGIN + "tap:我的;tap:orderStatusLayout;tap:退货;tap:同意;tap:确认");
        assertEquals(NewOrderDetailActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("已同意退换货，待顾客退回货物"));
    }

    @Test
    public void aReviewMadeWhileASearchIsOpenLeavesTheSearchResults() {
        // the review opened over the search results, as a return's push opens it
        host.launch().run(LOGIN + "push:applyReturnd;tap:leftLayout;type:search_input=阿莫西林;tap:确定;"
                + "start:.core.activity.customerorder.ReturnExamineActivity;tap:退货;tap:驳回;type:input_edit=包装完好，不予退货;tap:确认");
        assertTrue(host.screen(), host.screen().contains("审核成功"));
        // The two back steps must land on a review screen that still shows 搜索结果, so finishing a
        // review must not reset the search-results screen beneath it.
        host.run("back;back");
        assertEquals(ReturnExamineActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("搜索结果"));
    }

    @Test
    public void theDateFilterWithNoReturnThatDayAndASearchByGoodsName() {
        // Confirming the date dialog without changing it filters to its preset day, which has no
        // return, so the goods line disappears.
        host.launch().run(LOGIN + "push:applyReturnd;tap:rightLayout;tap:确认");
        assertFalse(host.screen(), host.screen().contains("布洛芬缓释胶囊"));
        host.run("tap:leftLayout;type:search_input=阿莫西林;tap:确定");
        String s = host.screen();
        // A goods-name search returns audited returns, both approved and rejected, and not only
        // pending ones.
        assertTrue(s, s.contains("搜索结果") && s.contains("审核通过") && s.contains("审核驳回"));
    }
}
