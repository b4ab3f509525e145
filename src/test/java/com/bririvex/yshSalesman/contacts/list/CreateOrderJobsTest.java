/*
 * Runs order creation end to end. The LOGIN and FORM scripts log in, open the work table's
 * quick-create entry, pick a customer by search and fill in the payment, delivery and date fields.
 * chooseTwoOfFirstGoodsAndBuy then calls the fragment's submit handler directly, sets a goods
 * quantity and confirms. The tests check the filled form, the disabled next-step view, the saved
 * order's fields in the order list, and the order totals after a submit and after a refused one.
 */
package com.bririvex.yshSalesman.contacts.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.activity.ChooseGoodsActivity;
import com.bririvex.yshSalesman.core.activity.OrderManagementActivity;
import com.bririvex.yshSalesman.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new sales order from the work table's quick-create menu, its goods and its save. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderJobsTest {
    /**
     * Ends with a semicolon so that FORM can follow directly; FORM has none, so tests put one
     * before any extra steps.
     */
    private static final String LOGIN = "tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录;";
    /**
     * The fields are filled in screen order; wait:400 gives the work table time after close_view
     * before the create entry is tapped, and tap:20 picks the 20th, which the form later shows as
     * a date ending in -20.
     */
    private static final String FORM = "tap:工作台;tap:close_view;wait:400;tap:新建订单;tap:customerLayout;type:et_search=上城区;"
            + "tap:仁和大药房（解放路店）;tap:clearFormLayout;tap:月结;tap:payTypeLayout;tap:银行转账;tap:deliveryTypeLayout;tap:送货上门;"
            + "tap:deliveryMethodLayout;tap:顺丰速运;tap:deliveryDateLayout;tap:20;tap:确定";
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    /** The next step as the fragment's own handler takes it (the button is disabled by the code), then two of the first goods. */
    private void chooseTwoOfFirstGoodsAndBuy() {
        OrderManagementActivity a = (OrderManagementActivity) host.current();
        ((CreateOrderFragment) a.getSupportFragmentManager().getFragments().get(0)).submitOrder(1);
        host.settle();
        assertEquals(ChooseGoodsActivity.class, host.current().getClass());
        ViewGroup picker = host.current().findViewById(R.id.amount_picker_view);
        // The third child of the amount picker is clicked twice, so the chosen quantity is two.
        picker.getChildAt(2).performClick();
        picker.getChildAt(2).performClick();
        host.settle();
        host.run("tap:选好了");
    }

    @Test
    public void formFillsFromTheChosenCustomerAndTheChoicesWhileTheNextStepStaysDisabled() {
        host.launch().run(LOGIN + FORM);
        String s = host.screen();
        assertEquals(OrderManagementActivity.class, host.current().getClass());
        assertTrue(s, s.contains("仁和大药房（解放路店）") && s.contains("[李红]") && s.contains("[13900000011]"));
        assertTrue(s, s.contains("月结") && s.contains("银行转账") && s.contains("送货上门") && s.contains("顺丰速运") && s.contains("-20"));
        // The maintenance notice must appear in the log, and the next-step view must be disabled;
        // a tap on it is logged as (disabled) and leaves the activity unchanged.
        assertTrue(host.log(), host.log().contains("订单模块维护中"));
        assertFalse(host.current().findViewById(R.id.nextStepText).isEnabled());
        host.run("tap:下一步");
        assertTrue(host.log(), host.log().contains("(disabled)"));
        assertEquals(OrderManagementActivity.class, host.current().getClass());
    }

    @Test
    public void goodsChosenSubmitTheOrderWhichTheCustomerOrdersThenCount() {
        host.launch().run(LOGIN + FORM + ";type:themeInput=春季备货");
        chooseTwoOfFirstGoodsAndBuy();
        assertTrue(host.screen(), host.screen().contains("提交订单成功"));
        host.run("back;tap:工作台;tap:客户订单");
        // The total goes from 22 to 23 with the submitted order; the missing-theme test expects 22
        // because its submit is refused.
        assertTrue(host.screen(), host.screen().contains("今日订单数:3    总订单数:23"));
        // saved with the chosen payment and delivery
        OrderManagementActivity.startSalesOrderManagement(host.current());
        host.settle();
        // The list is scrolled to the order with the typed theme, because that row may lie below
        // the first screen.
        host.run("scroll:order_recycler=订单主题：春季备货;tap:订单主题：春季备货");
        assertTrue(host.screen(), host.screen().contains("付款方式：银行转账") && host.screen().contains("配送方式：顺丰速运"));
    }

    @Test
    public void aTypedPhoneIsTheOneSavedWithTheOrder() {
        host.launch().run(LOGIN + FORM + ";type:themeInput=春季备货;type:telephoneInput=13911112222");
        chooseTwoOfFirstGoodsAndBuy();
        OrderManagementActivity.startSalesOrderManagement(host.current());
        host.settle();
        host.run("scroll:order_recycler=订单主题：春季备货;tap:订单主题：春季备货");
        assertTrue(host.screen(), host.screen().contains("客户电话：13911112222"));
    }

    @Test
    public void aMissingThemeStopsTheSubmitWithItsMessage() {
        host.launch().run(LOGIN + FORM);
        chooseTwoOfFirstGoodsAndBuy();
        assertTrue(host.screen(), host.screen().contains("请填写主题"));
        host.run("back;tap:工作台;tap:客户订单");
        // With no theme there is no new order, so the total stays at 22.
        assertTrue(host.screen(), host.screen().contains("总订单数:22"));
    }
}
