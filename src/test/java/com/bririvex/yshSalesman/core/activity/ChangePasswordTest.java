/*
 * Walks from login through 我的 and 设置 to the change-password form, then checks a successful change,
 * a wrong old password, and the form's own checks. A successful change signs the user out to
 * LoginActivity, after which only the new password signs in. Each failure keeps the form open and
 * SystemConstants.isLogin() true.
 */
package com.bririvex.yshSalesman.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change password: the DES-encrypted old and new passwords, the server's check of the old one, the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    /**
     * Ends with ";" so the form steps can be appended directly.
     */
    private static final String FORM = "tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录;tap:我的;tap:设置;tap:修改密码;";

    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void changedPasswordSignsOutAndTheNewOneSignsIn() {
        host.launch().run(FORM + "type:et_old_password=123456;type:et_new_password=654321;type:et_confirm_password=654321;tap:tv_submit");
        assertEquals(LoginActivity.class, host.current().getClass());
        // Checks the stored sign-in flag as well as the screen that is showing.
        assertFalse(SystemConstants.isLogin());
        // The old password is now refused: the app stays on the login screen and logs the error.
        host.run("type:et_username=wangqiang;type:et_password=123456;tap:登录");
        assertEquals(LoginActivity.class, host.current().getClass());
        assertTrue(host.log(), host.log().contains("账号或密码错误"));
        host.run("type:et_password=654321;tap:登录");
        assertEquals(MainActivity.class, host.current().getClass());
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessage() {
        host.launch().run(FORM + "type:et_old_password=111111;type:et_new_password=654321;type:et_confirm_password=654321;tap:tv_submit");
        assertEquals(ChangePasswordActivity.class, host.current().getClass());
        // The server's message is shown as it comes, and the user stays signed in.
        assertTrue(host.log(), host.log().contains("旧密码错误"));
        assertTrue(SystemConstants.isLogin());
    }

    @Test
    public void formChecksComeBeforeAnyRequest() {
        // Submitting the empty form fails first on the old-password check.
        host.launch().run(FORM + "tap:tv_submit");
        assertTrue(host.log(), host.log().contains("请输入旧密码"));
        // The confirmation differs from the new password only in its last digit; the mismatch is
        // reported, and the user stays on the form and signed in.
        host.run("type:et_old_password=123456;type:et_new_password=654321;type:et_confirm_password=654320;tap:tv_submit");
        assertTrue(host.log(), host.log().contains("新密码与确认密码不一致"));
        assertEquals(ChangePasswordActivity.class, host.current().getClass());
        assertTrue(SystemConstants.isLogin());
    }
}
