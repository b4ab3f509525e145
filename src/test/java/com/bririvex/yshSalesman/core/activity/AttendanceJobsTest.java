/*
 * Opens attendance screens by class name through start: steps after login, then checks the punch
 * clock, the approval tabs and details, and the leave, go-out, overtime and patch-card forms with
 * their picture grids. Picture picking reads files that twoPictures writes to a temporary folder,
 * whose path is handed over in the stub.pictures.dir system property. tearDown clears that
 * property along with stopping the host. pictureTiles counts the grid's adapter items, and that
 * count includes the add tile, so n pictures show as n+1.
 */
package com.bririvex.yshSalesman.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bririvex.yshSalesman.comm.widget.PunchClockView;
import com.bririvex.yshSalesman.host.Host;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The punch clock, approvals and the four request forms. No caller in the code opens these screens: they are
 * started by class name (start:), as `am start` would.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {
    /**
     * Ends with ";" so that a start: step can follow directly.
     */
    private static final String LOGIN = "tap:同意;type:et_username=liuyang;type:et_password=123456;tap:登录;";
    private final Host host = new Host();

    /**
     * JUnit creates this folder before each test and deletes it afterwards, so each test starts
     * with no picture files.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    @After
    public void tearDown() {
        host.stop();
        // System properties are shared by the whole JVM, so clearing this one keeps a later test
        // from seeing another test's picture folder.
        System.clearProperty("stub.pictures.dir");
    }

    @Test
    public void punchClockShowsDayAndUserAndChangesStateAfterFiveSeconds() {
        host.launch().run(LOGIN + "start:.core.activity.PunchClockActivity");
        // The expected date is taken at run time so the header always matches today; on 5 March,
        // for example, the test expects "3月5日".
        java.time.LocalDate today = java.time.LocalDate.now();
        assertTrue(host.screen(), host.screen().contains(today.getMonthValue() + "月" + today.getDayOfMonth() + "日 | 刘洋 | 销售组长"));
        PunchClockView clock = (PunchClockView) host.find("punchClockView");
        // Waiting 5200 ms lets the five-second change happen; after it the test expects getState()
        // to read 3.
        host.run("wait:5200");
        assertEquals(3, clock.getState());
        host.run("tap:calendar_button");
        // The calendar button's effect is checked in the host log, not on the screen.
        assertTrue(host.log(), host.log().contains("打卡日历"));
    }

    @Test
    public void approvalTabsSwitchThePagesAndDetailsShowTheirPictures() {
        host.launch().run(LOGIN + "start:.core.activity.ApprovalActivity;tap:已审批");
        // 已审批 selects page index 1 and 待审批 selects page 0.
        assertEquals(1, ((ViewPager) host.find("pager")).getCurrentItem());
        host.run("tap:待审批");
        assertEquals(0, ((ViewPager) host.find("pager")).getCurrentItem());

        host.run("start:.core.activity.ApprovalDetailsActivity");
        assertEquals(ApprovalDetailsActivity.class, host.current().getClass());
        // The details screen is expected to show three images and three detail rows.
        assertEquals(3, ((RecyclerView) host.find("imageList")).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) host.find("details")).getAdapter().getItemCount());
    }

    /**
     * Writes two small files, a.png and b.png, for the picker to list.
     */
    private void twoPictures() throws Exception {
        for (String name : new String[] {"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures.getRoot(), name))) {
                out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
            }
        }
        // The property is set only after both files exist, so the picker sees both of them.
        System.setProperty("stub.pictures.dir", pictures.getRoot().getPath());
    }

    private int pictureTiles() {
        return ((RecyclerView) host.find("recycler_view")).getAdapter().getItemCount();
    }

    @Test
    public void leaveFormTakesItsReasonAndPicturesPickedPreviewedAndRemoved() throws Exception {
        twoPictures();
        host.launch().run(LOGIN + "start:.core.activity.WrittenRequestForLeaveActivity;type:editText=感冒发烧");
        assertTrue(host.screen(), host.screen().contains("请假理由 | [感冒发烧]"));
        assertEquals(1, pictureTiles()); // the add tile

        host.run("tap:img_photo");
        assertEquals(PictureSelectorActivity.class, host.current().getClass());
        // The confirm label counts the selection against the limit, two of nine here, and the step
        // taps that exact label, so it must match the number picked.
        host.run("tap:a.png;tap:b.png;tap:完成(2/9)");
        assertEquals(WrittenRequestForLeaveActivity.class, host.current().getClass());
        // Two pictures plus the add tile give 3.
        assertEquals(3, pictureTiles());

        // With pictures in the grid, the same tap now opens the preview instead of the picker.
        host.run("tap:img_photo");
        assertEquals(PictureExternalPreviewActivity.class, host.current().getClass());
        host.run("back;tap:img_delete");
        // Deleting one picture leaves one picture plus the add tile.
        assertEquals(2, pictureTiles());
    }

    @Test
    public void cancellingThePickerLeavesThePicturesAsTheyWere() throws Exception {
        twoPictures();
        // Cancelling after a pick discards the selection, so the form is back with only the add
        // tile.
        host.launch().run(LOGIN + "start:.core.activity.WrittenRequestForGoOutActivity;tap:img_photo;tap:a.png;tap:取消");
        assertEquals(WrittenRequestForGoOutActivity.class, host.current().getClass());
        assertEquals(1, pictureTiles());
    }

    @Test
    public void goOutOvertimeAndPatchCardFormsOpenWithTheirOwnReasons() throws Exception {
        host.launch().run(LOGIN + "start:.core.activity.WrittenRequestForGoOutActivity");
        assertTrue(host.screen(), host.screen().contains("title: 外出条"));
        host.run("start:.core.activity.WrittenRequestForOvertimeActivity;type:editText=赶季度报表");
        assertTrue(host.screen(), host.screen().contains("加班事由 | [赶季度报表]"));
        host.run("start:.core.activity.WrittenRequestForPatchCardActivity");
        // A bracketed hint such as "[(请输入补卡理由)]" is how an empty field renders, whereas typed text
        // renders as "[text]".
        assertTrue(host.screen(), host.screen().contains("补卡时间 | 补卡理由 | [(请输入补卡理由)]"));
    }

    @Test
    public void theOvertimeFormsApproverStripPicksIntoThePictureGrid() throws Exception {
        twoPictures();
        // title_img opens the same picker; one pick reads 1/9 and leaves one picture plus the add
        // tile.
        host.launch().run(LOGIN + "start:.core.activity.WrittenRequestForOvertimeActivity;tap:title_img;tap:b.png;tap:完成(1/9)");
        assertEquals(2, pictureTiles());
    }
}
