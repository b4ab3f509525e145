/*
 * Runs the Mine tab and settings flows from launch: the profile header, editing info and avatar,
 * commissions by month, my data, logout, WeChat binding and the settings links. Several tests
 * confirm the result on the server side by posting to it directly through ask, with the app's
 * current user id and a token. System properties prefixed stub. steer the picture picker and
 * WeChat behaviour. tearDown clears them after each test so a setting cannot carry into the next
 * test.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bririvex.yshSalesman.core.activity.LoginActivity;
import com.bririvex.yshSalesman.core.activity.customerorder.NewOrderDetailActivity;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.host.Host;
import com.bririvex.yshSalesman.host.Seed;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NimStore;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab and settings jobs, each from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Package-visible so other tests in this package can reuse the same login-and-open-Mine
     * prefix.
     */
    static final String MINE = "tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录;tap:我的;";

    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
        // Every stub property that any test here sets is listed; a new property set by a test must
        // be added here too, or it stays set for later tests in the same JVM.
        for (String p : new String[]{"stub.pictures.dir", "stub.wechat.installed", "stub.wechat.openid", "stub.wechat.unionid", "stub.wechat.name"}) {
            System.clearProperty(p);
        }
    }

    /** The stand-in's answer to a path, asked with the app's session (the store as the server keeps it). */
    static JsonObject ask(Host host, String path, String token) throws Exception {
        // String.valueOf turns a null token into the text null rather than throwing, so ask still
        // sends a request when no token is held.
        FormBody body = new FormBody.Builder().add("userId", String.valueOf(SystemConstants.getUserId())).add("token", String.valueOf(token)).build();
        // The server listens on loopback at the port the Host's server reports, under the
        // /shop/mcenter/mobile prefix, so path is only the tail, such as /user/perInfo.
        Request request = new Request.Builder().url("http://127.0.0.1:" + host.server.port() + "/shop/mcenter/mobile" + path).post(body).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // The reply body must be a JSON object or parsing throws here; try-with-resources
            // closes the response either way.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void profileHeaderShowsNameRoleLevelAndCommissions() {
        host.launch().run(MINE);
        String screen = host.screen();
        assertTrue(screen, screen.contains("王强 | 经理华东销售部-华东一组销售经理"));
        assertTrue(screen, screen.contains("提成级别 | A级 | 累计提成 | ￥264.60 | 已到账提成 | ￥252.40"));
    }

    @Test
    public void editInfoSavesSexPhoneAndEmailOnTheServer() throws Exception {
        host.launch().run(MINE + "tap:个人信息;tap:性别;tap:女;type:phone_edit=13900000001;type:email_edit=wq@example.com;tap:保存");
        assertTrue(host.screen(), host.screen().contains("修改成功！"));
        // In the perInfo reply the profile sits two levels deep, under data and then data again.
        JsonObject me = ask(host, "/user/perInfo", SystemConstants.getToken()).getAsJsonObject("data").getAsJsonObject("data");
        assertEquals("13900000001", me.get("contactPhone").getAsString());
        assertEquals("wq@example.com", me.get("email").getAsString());
        // Picking 女 is stored on the server as sex code 2.
        assertEquals("2", me.get("sex").getAsString());
    }

    @Test
    public void editInfoChecksEmailAndPhoneBeforeSending() {
        host.launch().run(MINE + "tap:个人信息;type:email_edit=not-a-mail;tap:保存");
        assertTrue(host.screen(), host.screen().contains("请填写正确的邮箱"));
        host.run("type:email_edit=;type:phone_edit=1390000;tap:保存");
        assertTrue(host.screen(), host.screen().contains("请填写正确的手机号"));
        // The log holds no editUserInfo call, so both checks happen before any request is sent.
        assertFalse(host.log(), host.log().contains("editUserInfo"));
    }

    @Test
    public void avatarPickedInThePickerIsUploaded() throws Exception {
        // A temp directory holding one PNG copied from the app's resources becomes the picker's
        // folder through stub.pictures.dir.
        File dir = Files.createTempDirectory("pictures").toFile();
        Files.copy(Paths.get("src/main/res/drawable-xxhdpi/bg_circle_blue.png"), new File(dir, "avatar.png").toPath());
        System.setProperty("stub.pictures.dir", dir.getPath());
        // The picker lists the file by its name, and its confirm button reads 完成(1/1) once one
        // picture is chosen.
        host.launch().run(MINE + "tap:个人信息;tap:avatar_image;tap:avatar.png;tap:完成(1/1)");
        assertEquals(UserInfoActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("修改成功！"));
        String url = ask(host, "/user/perInfo", SystemConstants.getToken()).getAsJsonObject("data").getAsJsonObject("data").get("imageUrl").getAsString();
        // The stored image URL points to an uploaded file whose name starts with user1-, which
        // shows the upload reached the server.
        assertTrue(url, url.contains("/files/user1-"));
    }

    @Test
    public void commissionsByMonthPaidAndPendingThenTheOrder() {
        // his promoter 周敏's orders: 11 (45 days ago) received, 3 (yesterday) not yet; none this month
        host.launch().run(MINE + "tap:已到账提成");
        // The current month opens first; with no orders this month it shows a zero total and the
        // empty text.
        assertTrue(host.screen(), host.screen().contains(Seed.day(0, "yyyy年MM月") + " | 当月累计提成： | +0.0 | 暂无数据"));
        // monthOf(45) moves the picker to the month 45 days back, where order 11 was paid.
        host.run("tap:select_date_layout;" + monthOf(45) + "tap:确定");
        assertTrue(host.screen(), host.screen().contains("+20.2 | 订单号：" + Seed.orderNo(11) + " | 已到账微信 | 业务员：周敏"));
        assertFalse(host.screen(), host.screen().contains("暂无数据"));
        host.run("tap:订单号：" + Seed.orderNo(11));
        assertEquals(NewOrderDetailActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains(Seed.orderNo(11)));

        // Two backs leave the detail and the paid list; the unpaid list is then moved to the month
        // of one day ago, where order 3 lies.
        host.run("back;back;tap:未到账提成;tap:select_date_layout;" + monthOf(1) + "tap:确定");
        assertTrue(host.screen(), host.screen().contains("提现明细"));
        assertTrue(host.screen(), host.screen().contains("订单号：" + Seed.orderNo(3) + " | 提成收入 | 业务员：周敏"));
    }

    /** The month picker's steps to the month of the day that many days ago: its year typed first, then its month. */
    private static String monthOf(int daysAgo) {
        // Each type step replaces the text equal to today's year or month with the target's. For
        // example, if today is in month 2 of year Y and 45 days back falls in month 12 of Y-1, the
        // steps read type:Y=Y-1;type:2=12;.
        return "type:" + Seed.day(0).getYear() + "=" + Seed.day(daysAgo).getYear() + ";type:" + Seed.day(0).getMonthValue() + "=" + Seed.day(daysAgo).getMonthValue() + ";";
    }

    @Test
    public void myDataShowsTheEmployeeAndFinanceAndOpensItsLinks() {
        host.launch().run(MINE + "tap:我的数据");
        assertEquals(DepartmentEmployeeActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("王强 | 经理 | 华东销售部"));
        assertTrue(host.screen(), host.screen().contains("销售额 | 7740.0 | 个人提成 | 232.2"));
        host.run("tap:查看详情");
        assertEquals(MyFinancialStatisticsActivity.class, host.current().getClass());
    }

    @Test
    public void logoutConfirmedEndsTheSessionEverywhere() throws Exception {
        host.launch().run(MINE + "tap:设置;tap:退出登录;tap:取消");
        assertEquals(SettingActivity.class, host.current().getClass());
        assertFalse(host.log(), host.log().contains("/user/logout"));

        // The token is saved before logout so the server can be asked afterwards whether that
        // session still works.
        String token = SystemConstants.getToken();
        host.run("tap:退出登录;tap:确定");
        assertEquals(LoginActivity.class, host.current().getClass());
        assertFalse(SystemConstants.isLogin());
        assertNull(NimStore.get().getAccount());
        // Reflection reads the push interface's static alias field, which must be null once logout
        // has cleared the alias.
        java.lang.reflect.Field alias = cn.jpush.android.api.JPushInterface.class.getDeclaredField("alias");
        alias.setAccessible(true);
        assertNull(alias.get(null));
        // Code -1 from perInfo with the old token shows that the server ended the session as well
        // as the app.
        assertEquals(-1, ask(host, "/user/perInfo", token).get("code").getAsInt());
    }

    @Test
    public void unbindThenBindWeChat() throws Exception {
        host.launch().run(MINE + "tap:设置");
        assertTrue(host.screen(), host.screen().contains("微信 | 强哥"));
        host.run("tap:微信;tap:tv_unbind_confirm");
        assertTrue(host.log(), host.log().contains("toast: 解绑成功!"));
        // bindorNotWx sits directly under data, not inside the nested profile, and reads 0 once
        // WeChat is unbound.
        assertEquals(0, ask(host, "/user/perInfo", SystemConstants.getToken()).getAsJsonObject("data").get("bindorNotWx").getAsInt());

        host.run("tap:微信");
        // While stub.wechat.installed is unset, the tap only reports that WeChat is not installed
        // and binds nothing.
        assertTrue(host.log(), host.log().contains("toast: 微信未安装"));

        // With these properties set, the next tap binds a WeChat account carrying the given
        // openid, unionid and nickname.
        System.setProperty("stub.wechat.installed", "true");
        System.setProperty("stub.wechat.openid", "wx-open-9");
        System.setProperty("stub.wechat.unionid", "wx-union-9");
        System.setProperty("stub.wechat.name", "小王");
        host.run("tap:微信");
        assertTrue(host.screen(), host.screen().contains("微信 | 小王"));
        JsonObject me = ask(host, "/user/perInfo", SystemConstants.getToken()).getAsJsonObject("data").getAsJsonObject("data");
        assertEquals("wx-open-9", me.get("openid").getAsString());
    }

    @Test
    public void bindingAWeChatOfAnotherAccountShowsTheRefusal() {
        host.launch().run("tap:同意;type:et_username=chenjing;type:et_password=123456;tap:登录;tap:我的;tap:设置");
        // The openid is taken from the seeded users in data.json, so it matches whatever openid
        // that seed binds to the other account.
        String taken = null;
        // wangqiang's WeChat, as the seeded store binds it
        for (com.google.gson.JsonElement u : JsonParser.parseString(read("stubs/server/data.json")).getAsJsonObject().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("userCode").getAsString().equals("wangqiang")) taken = u.getAsJsonObject().get("openid").getAsString();
        }
        System.setProperty("stub.wechat.installed", "true");
        // If no seeded user matched, taken stays null and setProperty throws a
        // NullPointerException, so a renamed seed account fails the test here.
        System.setProperty("stub.wechat.openid", taken);
        System.setProperty("stub.wechat.unionid", "u");
        System.setProperty("stub.wechat.name", "n");
        host.run("tap:微信");
        assertTrue(host.log(), host.log().contains("该微信已绑定其他账号"));
        assertFalse(host.log(), host.log().contains("绑定成功!"));
    }

    @Test
    public void privacyPolicyLoadsItsPageAndCheckUpdateDoesNothing() {
        host.launch().run(MINE + "tap:设置;tap:检查更新");
        assertEquals(SettingActivity.class, host.current().getClass());
        // After check update, the settings screen is still current and still shows version 1.0.
        assertTrue(host.screen(), host.screen().contains("检查更新 | 1.0"));
        host.run("tap:隐私政策");
        assertEquals(PrivacyPolicyActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("title: 隐私政策"));
        assertTrue(host.screen(), host.screen().contains("(web http://weixin.shop.example/yshShop/mdsalPrivpo.html)"));
    }

    private static String read(String path) {
        try {
            // The path is relative to the working directory, so these tests must run from the
            // module root; an unreadable file becomes an IllegalStateException.
            return new String(Files.readAllBytes(Paths.get(path)), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
