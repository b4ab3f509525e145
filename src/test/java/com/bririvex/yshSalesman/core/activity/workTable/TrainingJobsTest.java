/*
 * Opens staff training from the work table and checks the category tabs with their article lists
 * and an article's detail page with its HTML. It also checks that a video is handed off as a VIEW
 * intent and that loading past the last page reports the end. The last test calls the refresh
 * layout's load-more listener through reflection instead of a pull gesture, then settles the Host
 * before reading the toast.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.bririvex.yshSalesman.host.Host;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Staff training: category tabs, article lists newest first, an article's page, a video, the list's end. */
@RunWith(RobolectricTestRunner.class)
public class TrainingJobsTest {
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    private Host training() {
        // Shared login that ends on the training list; it returns the Host so tests can chain
        // further steps.
        return host.launch().run("tap:同意;type:et_username=chenjing;type:et_password=123456;tap:登录;tap:工作台;tap:员工培训");
    }

    @Test
    public void tabsPerCategoryEachWithItsArticlesNewestFirst() {
        training();
        assertEquals(InformationListActivity.class, host.current().getClass());
        // The tab titles come first, followed by the first category's articles with the newest at
        // the top.
        assertTrue(host.screen(), host.screen().contains("产品知识 | 销售技巧 | 感冒类中成药的区别 | "));
        assertTrue(host.screen(), host.screen().contains(" | 抗生素类药品陈列与推荐要点 | "));

        host.run("tap:销售技巧");
        assertTrue(host.screen(), host.screen().contains("销售技巧 | 地推拓客视频课 | "));
        assertTrue(host.screen(), host.screen().contains(" | 首次拜访药店的五个步骤 | "));
        // Switching tabs replaces the list rather than adding to it.
        assertFalse(host.screen(), host.screen().contains("感冒类中成药的区别"));
    }

    @Test
    public void anArticleOpensItsPageWithItsContent() {
        training().run("tap:感冒类中成药的区别");
        assertEquals(InformationDetailActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("title: 感冒类中成药的区别"));
        WebView web = (WebView) host.find("webView");
        // The article body is given to the WebView as data with a base URL, so its content is
        // checked there rather than on screen.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("板蓝根颗粒清热解毒"));
    }

    @Test
    public void aVideoGoesToAnExternalPlayer() {
        training().run("tap:销售技巧;tap:地推拓客视频课");
        assertEquals(InformationListActivity.class, host.current().getClass());
        // The app stays on the list, and the log records a VIEW intent with the video's address.
        assertTrue(host.log(), host.log().contains("(intent android.intent.action.VIEW http://127.0.0.1/video/ditui.mp4)"));
    }

    @Test
    public void pullingPastTheLastPageSaysThereIsNoMore() throws Exception {
        training();
        // the pull-up reaches the load-more listener the page set on its refresh layout
        SmartRefreshLayout layout = (SmartRefreshLayout) host.find("smart_refresh");
        // mLoadMoreListener is a private field of SmartRefreshLayout, so this lookup depends on
        // the library keeping that field name.
        java.lang.reflect.Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
        // settle runs pending work so the load's result and its toast are in place before the
        // check.
        host.settle();
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        // The articles already shown stay listed after the empty load-more.
        assertTrue(host.screen(), host.screen().contains("感冒类中成药的区别"));
    }
}
