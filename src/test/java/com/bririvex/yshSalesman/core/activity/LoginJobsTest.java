/*
 * Robolectric tests of the launcher's sign-in paths. Each test scripts taps and typing through
 * Host, then checks the current activity, the screen or log text, and the session that
 * SystemConstants reports: the login flag, user id, token and company. WeChat sign-in is steered
 * by the stub.wechat.* system properties, and SMS codes are typed through {sms:number} tokens in
 * the script.
 */
package com.bririvex.yshSalesman.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-in and account jobs from the launcher: password login, WeChat, quick login, registration. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private final Host host = new Host();

    @After
    public void tearDown() {
        // System properties are JVM-wide, so clearing them here stops a WeChat setup from leaking
        // into later tests. weChatNotInstalledShowsTheAppsMessage depends on the installed flag
        // being unset.
        System.clearProperty("stub.wechat.installed");
        System.clearProperty("stub.wechat.openid");
        host.stop();
    }

    @Test
    public void passwordLoginStoresTheSessionAndRememberedPasswordFillsTheFieldsNextTime() {
        host.launch().run("tap:同意;tap:记住密码;type:et_username=wangqiang;type:et_password=123456;tap:登录");
        assertEquals(MainActivity.class, host.current().getClass());
        assertTrue(SystemConstants.isLogin());
        assertEquals("1", SystemConstants.getUserId());
        assertNotNull(SystemConstants.getToken());
        assertEquals("1", SystemConstants.getLoginInfo().getAccount());

        // Logs out through settings and the confirm dialog, then restarts the app. Landing on
        // LoginActivity with both fields filled shows that the 记住密码 choice outlived the logout.
        host.run("tap:我的;tap:settingLayout;tap:退出登录;tap:tv_confirm_dialog_confirm;restart");
        assertEquals(LoginActivity.class, host.current().getClass());
        assertEquals("wangqiang", text("et_username"));
        assertEquals("123456", text("et_password"));
    }

    @Test
    public void emptyFieldsShowTheAppsOwnMessageAndSendNothing() {
        host.launch().run("tap:同意;tap:登录");
        assertTrue(host.screen(), host.screen().contains("请输入账号"));
        host.run("type:et_username=wangqiang;tap:登录");
        assertTrue(host.screen(), host.screen().contains("请输入密码"));
        assertEquals(LoginActivity.class, host.current().getClass());
        // Neither refused tap leaves a session behind.
        assertFalse(SystemConstants.isLogin());
    }

    @Test
    public void weChatLoginSignsInTheUserBoundToTheOpenid() {
        // Both properties must be set: without the installed flag the not-installed message of the
        // next test is shown instead, and the openid chosen here belongs to user 1.
        System.setProperty("stub.wechat.installed", "true");
        System.setProperty("stub.wechat.openid", "wx-openid-wangqiang");
        host.launch().run("tap:同意;tap:iv_wechat");
        assertEquals(MainActivity.class, host.current().getClass());
        assertEquals("1", SystemConstants.getUserId());
    }

    @Test
    public void weChatNotInstalledShowsTheAppsMessage() {
        host.launch().run("tap:同意;tap:iv_wechat");
        assertEquals(LoginActivity.class, host.current().getClass());
        assertTrue(host.log(), host.log().contains("toast: 微信未安装"));
    }

    @Test
    public void quickLoginWithTheSentCodeSignsInAfterAWrongOneIsRefused() {
        host.launch().run("tap:同意;tap:快速登录;type:mEtPhoneNum=13800000002;tap:获取验证码");
        TextView codeButton = (TextView) host.find("mTvCode");
        // The regex needs a 5, then at least one more digit, then an s (for example 59s). This
        // shows the countdown has started, and the button stays disabled while it runs.
        assertTrue(codeButton.getText().toString(), codeButton.getText().toString().matches("5\\d+s"));
        assertFalse(codeButton.isEnabled());

        host.run("type:mEtCode=000000;tap:mTvLogin");
        assertEquals(FastLoginActivity.class, host.current().getClass());
        // A wrong code keeps FastLoginActivity open with an error. The same form then accepts the
        // right code for the same number, which signs in user 2.
        assertTrue(host.screen(), host.screen().contains("验证码错误"));

        host.run("type:mEtCode={sms:13800000002};tap:mTvLogin");
        assertEquals(MainActivity.class, host.current().getClass());
        assertEquals("2", SystemConstants.getUserId());
    }

    @Test
    public void quickLoginRefusesANumberOtherThanTheOneTheCodeWentTo() {
        // The code is requested for one number, then the number field is changed before logging in
        // with that code. The refusal therefore comes from comparing the number the code went to
        // with the number typed.
        host.launch().run("tap:同意;tap:快速登录;type:mEtPhoneNum=13800000002;tap:获取验证码;"
                + "type:mEtPhoneNum=13800000003;type:mEtCode={sms:13800000002};tap:mTvLogin");
        assertEquals(FastLoginActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("获取验证码的手机号与填写的手机号不一致"));
    }

    @Test
    public void registeredCompanysContactCanThenSignIn() {
        host.launch().run("tap:同意;tap:注册;type:ysh_register1_edit_phone=13900000009;tap:获取验证码;"
                + "type:ysh_register1_edit_code={sms:13900000009};tap:下一步;"
                + "type:ysh_register2_edit_companyName=宁波仁和药业有限公司;type:ysh_register2_edit_companyShortName=仁和药业;"
                + "type:ysh_register2_edit_employeePrefix=rh;type:ysh_register2_edit_contanctName=李明;tap:提交");
        // After 提交 the flow returns to the login screen with a toast. The new contact then signs
        // in by SMS code, since the script never set a password.
        assertEquals(LoginActivity.class, host.current().getClass());
        assertTrue(host.log(), host.log().contains("toast: 注册成功！"));

        host.run("tap:快速登录;type:mEtPhoneNum=13900000009;tap:获取验证码;type:mEtCode={sms:13900000009};tap:mTvLogin");
        assertEquals(MainActivity.class, host.current().getClass());
        assertEquals("宁波仁和药业有限公司", SystemConstants.getCompanyName());
        // his company's figures, none of another company's
        assertTrue(host.screen(), host.screen().contains("今日销售额 | 0.00"));
    }

    @Test
    public void registerRefusesAWrongCode() {
        host.launch().run("tap:同意;tap:注册;type:ysh_register1_edit_phone=13900000009;tap:获取验证码;"
                + "type:ysh_register1_edit_code=000000;tap:下一步");
        // A wrong code keeps the first registration step open instead of moving to the company
        // form.
        assertEquals(Register1Activity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("验证码错误"));
    }

    /**
     * Reads a view's current text by its id name; it throws ClassCastException if that view is not
     * a TextView.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
