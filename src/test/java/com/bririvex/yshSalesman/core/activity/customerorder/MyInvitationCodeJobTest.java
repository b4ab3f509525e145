/*
 * Drives the app through login, the work table and the invitation-code row. It checks that the
 * user number is shown and that the scan button lands on the scanner screen with a capture
 * fragment. Each test instance owns one Host that launches and scripts the app, and tearDown stops
 * it after every test.
 */
package com.bririvex.yshSalesman.core.activity.customerorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.bririvex.yshSalesman.core.activity.customer.ScanActivity;
import com.bririvex.yshSalesman.host.Host;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My invitation code is my user number; its scan button opens the scanner (no camera here). */
@RunWith(RobolectricTestRunner.class)
public class MyInvitationCodeJobTest {
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void showsMyUserNumberAndOpensTheScanner() {
        host.launch().run("tap:同意;type:et_username=chenjing;type:et_password=123456;tap:登录;tap:工作台;tap:我的邀请码");
        assertEquals(MyInvitationCodeActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("KY003"));

        host.run("tap:扫一扫");
        assertEquals(ScanActivity.class, host.current().getClass());
        // Only the type of the scanner's first fragment is checked, so this relies on the capture
        // fragment being the first one the scanner screen adds.
        assertTrue(((FragmentActivity) host.current()).getSupportFragmentManager().getFragments().get(0) instanceof CaptureFragment);
    }
}
