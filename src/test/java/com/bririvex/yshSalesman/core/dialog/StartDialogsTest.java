/*
 * Checks the start-up dialogs: the version check's update offer, optional or forced, the download
 * and install hand-off, and the privacy consent with its two links. Each test sets the stub's
 * version properties before building its Host, because launch() runs the version check at once;
 * tearDown clears them so the next test starts without an update. Texts are matched against
 * Host.screen(), whose visible texts are joined by " | ".
 */
package com.bririvex.yshSalesman.core.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bririvex.yshSalesman.core.activity.LoginActivity;
import com.bririvex.yshSalesman.core.activity.SplashActivity;
import com.bririvex.yshSalesman.core.activity.mine.PrivacyPolicyActivity;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.host.Host;
import com.daimajia.numberprogressbar.NumberProgressBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dialogs of the start: the version check's update dialog and the privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class StartDialogsTest {
    /**
     * Null until a test builds it, so tearDown stops it only when it exists.
     */
    private Host host;

    @After
    public void tearDown() {
        System.clearProperty("stub.version");
        System.clearProperty("stub.version.force");
        if (host != null) {
            host.stop();
        }
    }

    @Test
    public void newerVersionDownloadsThePackageTheAnswerNamesAndHandsItToTheInstaller() {
        System.setProperty("stub.version", "1.1");
        host = new Host();
        host.launch();
        // Version, message and both buttons appear in this order in the dialog's text list.
        assertTrue(host.screen(), host.screen().contains("1.1 | 检查到有新版本，是否更新到最新版本？ | 立即更新 | 以后再说"));

        host.run("tap:立即更新");
        assertTrue(host.screen(), host.screen().contains("立即安装"));
        assertEquals(100, ((NumberProgressBar) host.find("progress_bar")).getProgress());
        // settle logs started intents that lack a component as "(intent ACTION DATA)", so this
        // line shows the view intent for the downloaded package under the app's provider.
        assertTrue(host.log(), host.log().contains("(intent android.intent.action.VIEW content://com.bririvex.yshSalesman.provider/md/"));
    }

    @Test
    public void aFailedVersionCheckStillAsksForConsent() {
        host = new Host();
        // no server answers there, as on a first start without a network
        System.setProperty("app.server", "http://127.0.0.1:1");
        host.launch();
        assertTrue(host.screen(), host.screen().contains("隐私政策"));
    }

    @Test
    public void laterGoesOnAsAMatchingVersionDoes() {
        System.setProperty("stub.version", "1.2");
        host = new Host();
        // The answer still offers an update, so tapping the later button must lead on to the
        // consent.
        host.launch().run("tap:以后再说");
        assertTrue(host.screen(), host.screen().contains("隐私政策"));
        host.run("tap:同意");
        assertEquals(LoginActivity.class, host.current().getClass());
    }

    @Test
    public void forcedUpdateOffersNoWayOut() {
        System.setProperty("stub.version", "1.1");
        System.setProperty("stub.version.force", "1");
        host = new Host();
        host.launch();
        assertTrue(host.screen(), host.screen().contains("检查到有新版本，需要立即更新！ | 立即更新"));
        assertFalse(host.screen(), host.screen().contains("以后再说"));
    }

    @Test
    public void privacyLinksOpenThePagesAndConsentIsAskedOnce() {
        host = new Host();
        // No view has exactly this text, so run() falls back to tapping the clickable span over it
        // inside the consent text.
        host.launch().run("tap:《隐私政策》");
        assertEquals(PrivacyPolicyActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("title: 隐私政策"));
        // back closes the policy page, not the dialog, because dialog() ignores a dialog whose
        // activity is covered; the splash resumes with the consent still showing.
        host.run("back;tap:《用户协议》");
        assertTrue(host.screen(), host.screen().contains("title: 用户协议"));

        host.run("back;tap:同意");
        assertEquals(LoginActivity.class, host.current().getClass());
        assertTrue(SystemConstants.isAgreePrivacy());
        host.run("restart");
        assertEquals(LoginActivity.class, host.current().getClass());
        // Only output after the restart counts, since the consent text was logged before it.
        String afterRestart = host.log().substring(host.log().indexOf("> restart"));
        assertFalse(afterRestart, afterRestart.contains("请您务必审慎阅读"));
    }

    @Test
    public void refusingConsentClosesTheApp() {
        host = new Host();
        host.launch().run("tap:不同意");
        // Either the finished splash was popped, emptying the stack, or it is still on top while
        // finishing.
        assertTrue(host.current() == null || host.current() instanceof SplashActivity && host.current().isFinishing());
        assertFalse(SystemConstants.isAgreePrivacy());
    }
}
