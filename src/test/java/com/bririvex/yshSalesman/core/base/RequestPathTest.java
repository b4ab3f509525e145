/*
 * Drives the app through Host against its local stub server and checks how a request's answer is
 * handled: a false status keeps the login screen and shows the server's message, a negative code
 * signs out and opens login, and a failed call shows the busy message. Each test stops its Host,
 * which destroys the open activities and that Host's server.
 */
package com.bririvex.yshSalesman.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bririvex.yshSalesman.core.activity.LoginActivity;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.host.Host;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BaseActivity's request path: the envelope's branches, the forced re-login and a failed call. */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {
    /**
     * Host.run steps: agree to the privacy dialog, fill both fields by id name, then tap the
     * button by its text; %s takes the password.
     */
    private static final String LOGIN = "tap:同意;type:et_username=wangqiang;type:et_password=%s;tap:登录";

    @Test
    public void falseStatusShowsTheServersMessage() {
        Host host = new Host();
        try {
            host.launch().run(String.format(LOGIN, "wrong"));
            assertEquals(LoginActivity.class, host.current().getClass());
            assertTrue(host.log(), host.log().contains("账号或密码错误"));
        } finally {
            host.stop();
        }
    }

    @Test
    public void negativeCodeLogsOutAndOpensLogin() {
        Host first = new Host();
        // stop() tears down only activities and the server, so the stored login carries over to
        // the second Host.
        first.launch().run(String.format(LOGIN, "123456"));
        assertTrue(SystemConstants.isLogin());
        first.stop();

        // A new server knows no token: the stored session's first request answers code < 0.
        Host second = new Host();
        try {
            second.launch();
            assertEquals(LoginActivity.class, second.current().getClass());
            assertFalse(SystemConstants.isLogin());
        } finally {
            second.stop();
        }
    }

    @Test
    public void expiredSessionOnADeeperScreenClosesTheScreensAndOpensLogin() {
        Host host = new Host();
        try {
            host.launch().run(String.format(LOGIN, "123456") + ";tap:工作台");
            android.app.Activity main = host.current();
            // Set only after login and the main screen, so only the next request is affected;
            // cleared in finally so later tests in this JVM start without it.
            System.setProperty("stub.token.seconds", "0");
            host.run("tap:我的客户");
            assertEquals(LoginActivity.class, host.current().getClass());
            assertTrue(main.isDestroyed());
            assertFalse(SystemConstants.isLogin());
        } finally {
            System.clearProperty("stub.token.seconds");
            host.stop();
        }
    }

    @Test
    public void failedCallShowsServerBusy() throws Exception {
        Host host = new Host();
        try {
            host.launch().run("tap:同意;type:et_username=wangqiang;type:et_password=123456");
            int closed;
            // Port 0 yields a free port, and closing the socket leaves nothing listening there;
            // app.server is overridden after Host() set it, so only the login tap reaches it.
            try (ServerSocket socket = new ServerSocket(0)) {
                closed = socket.getLocalPort();
            }
            System.setProperty("app.server", "http://127.0.0.1:" + closed);
            host.run("tap:登录");
            assertEquals(LoginActivity.class, host.current().getClass());
            assertTrue(host.log(), host.log().contains("服务器开小差了！"));
        } finally {
            host.stop();
        }
    }
}
