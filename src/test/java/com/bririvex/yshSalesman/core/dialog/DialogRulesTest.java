/*
 * Checks three dialogs through a Host against the stub server: the privacy consent that persists
 * across a restart, the year-month dialog that refuses to confirm without a month and reports the
 * pick zero-padded, and the customer type picker whose pages follow the chosen parent. JUnit
 * builds a new instance per test, so each test gets a fresh Host with its own server, and tearDown
 * stops it.
 */
package com.bririvex.yshSalesman.core.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bririvex.yshSalesman.core.activity.LoginActivity;
import com.bririvex.yshSalesman.core.bean.CreateCustomerBaseData;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.host.Host;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The consent the privacy dialog stores, the year-month dialog's confirm, and the customer type picker's pages. */
@RunWith(RobolectricTestRunner.class)
public class DialogRulesTest {
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void agreeingStoresTheConsentSoTheNextStartAsksNoMore() {
        host.launch().run("tap:同意");
        assertTrue(SystemConstants.isAgreePrivacy());
        assertEquals(LoginActivity.class, host.current().getClass());

        // restart destroys the activities and reopens the splash with the same server and stored
        // state, so the consent is read back.
        host.run("restart");
        assertEquals(LoginActivity.class, host.current().getClass());
        assertFalse(host.screen(), host.screen().contains("隐私政策"));
    }

    @Test
    public void disagreeingClosesTheAppAndStoresNothing() {
        host.launch().run("tap:不同意");
        assertFalse(SystemConstants.isAgreePrivacy());
        // settle pops each finishing activity, so once the app closes the stack is empty and
        // current() is null.
        assertNull(host.screen(), host.current());
    }

    @Test
    public void yearMonthDialogNeedsAMonthAndReportsItPadded() {
        host.launch().run("tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录");
        List<String> picked = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        ChooseYearMonthDialog.show(((FragmentActivity) host.current()).getSupportFragmentManager(), 6, year - 1, 0,
                (y, m) -> picked.add(y + "-" + m));
        // show() is called directly rather than through run(), so the looper must be pumped before
        // the dialog is on screen.
        host.settle();

        // tv_cancel acts as confirm here: with no month picked, it logs a prompt and never calls
        // back.
        host.run("tap:tv_cancel");
        assertTrue(host.log(), host.log().contains("请选择月份"));
        assertTrue(picked.isEmpty());

        host.run("tap:3月;tap:tv_cancel");
        // Year year-1 and month 3 come back as "year-03", since the month is reported with two
        // digits.
        assertEquals("[" + (year - 1) + "-03]", picked.toString());
    }

    @Test
    public void aPickOnAnEarlierPageReplacesThePagesAfterIt() {
        host.launch().run("tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录");
        ArrayList<CreateCustomerBaseData.CustomerTypeListBean> types = new ArrayList<>();
        // Parent id 0 marks a top-level type; 11 sits under 1 and 21 under 2.
        types.add(type(1, "药店", 0));
        types.add(type(2, "医院", 0));
        types.add(type(11, "单体药店", 1));
        types.add(type(21, "公立医院", 2));
        CustomerTypeChooseDialog.show((AppCompatActivity) host.current(), types, (id, name) -> {
        });
        host.settle();

        host.run("tap:药店");
        // the picker's children: its tabs, a divider, the pager
        ViewPager pages = (ViewPager) ((ViewGroup) host.find("picker_layout_test")).getChildAt(2);
        // Returning to the first page and settling lets the pager finish its scroll before the
        // second parent is tapped.
        pages.setCurrentItem(0);
        host.settle();
        host.run("tap:医院");
        // Two pages: the first level and a second page built for the new parent.
        assertEquals(2, pages.getAdapter().getCount());
        // screen() lists only texts on the page in view, so the old child must be gone and the new
        // one shown.
        assertTrue(host.screen(), host.screen().contains("公立医院"));
        assertFalse(host.screen(), host.screen().contains("单体药店"));
    }

    /**
     * Builds a bean with only its id, name and parent id set.
     */
    private static CreateCustomerBaseData.CustomerTypeListBean type(int id, String name, int parentId) {
        CreateCustomerBaseData.CustomerTypeListBean type = new CreateCustomerBaseData.CustomerTypeListBean();
        type.setTypeId(id);
        type.setTypeName(name);
        type.setParentId(parentId);
        return type;
    }
}
