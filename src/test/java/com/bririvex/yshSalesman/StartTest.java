/*
 * Drives the app from launch through the consent and login screens with one script, then taps each
 * bottom tab in turn and checks for a text that tab shows. The current screen dump is the failure
 * message of each assert.
 */
package com.bririvex.yshSalesman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bririvex.yshSalesman.core.activity.MainActivity;
import com.bririvex.yshSalesman.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its launcher as the start command starts it, and reaches Main's four tabs after login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Host host = new Host();

    @After
    public void tearDown() {
        // Stopped after every test, whether it passed or failed.
        host.stop();
    }

    @Test
    public void consentAndLoginReachMainWhoseTabsOpen() {
        host.launch().run("tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录");
        // The activity class shows that login left the login screen; the sales label then
        // identifies the home tab.
        assertEquals(MainActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("今日销售额"));

        host.run("tap:工作台");
        assertTrue(host.screen(), host.screen().contains("我的客户"));
        host.run("tap:消息");
        assertTrue(host.screen(), host.screen().contains("暂无会话"));
        host.run("tap:我的");
        assertTrue(host.screen(), host.screen().contains("王强"));
    }
}
