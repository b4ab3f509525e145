/*
 * Drives a sales-order form: choice lists come from a basics request, and the customer and goods
 * arrive as EventBus messages. The form fields are validated, and the order and its goods are sent
 * as two JSON strings. Each choice row opens a ChooseDialog built from basicsData; if that data
 * has not arrived yet, the tap is kept in pendingAction and replayed when request 0 succeeds. The
 * next-step action only opens the goods chooser; the order is submitted when a CREATE_ORDER event
 * arrives and calls submitOrder(2). Request ids link each send to its result branch: 0 for basics,
 * 1 for a submitted order, 2 for a draft.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.constant.EventBusConstants;
import com.bririvex.yshSalesman.comm.util.JsonUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.MoneyInputFilter;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.core.activity.ChooseCustomerActivity;
import com.bririvex.yshSalesman.core.activity.ChooseGoodsActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.CreateOrderBasicsData;
import com.bririvex.yshSalesman.core.bean.Customer;
import com.bririvex.yshSalesman.core.bean.EventBusMsg;
import com.bririvex.yshSalesman.core.bean.GoodsEventBus;
import com.bririvex.yshSalesman.core.bean.SaveOrder;
import com.bririvex.yshSalesman.core.dialog.ChooseDialog;
import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDayDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderFragment extends BaseFragment {
    private LinearLayout customerLayout;
    private TextView customerNameText;
    private LinearLayout customerInfoLayout;
    private EditText themeInput;
    private LinearLayout linkManLayout;
    private EditText linkManInput;
    private LinearLayout telephoneLayout;
    private EditText telephoneInput;
    private LinearLayout clearFormLayout;
    TextView clearFormText;
    LinearLayout payTypeLayout;
    TextView payTypeText;
    LinearLayout payTypeRowLayout;
    private EditText downPaymentInput;
    LinearLayout deliveryTypeLayout;
    TextView deliveryTypeText;
    private LinearLayout deliveryMethodLayout;
    TextView deliveryNameText;
    private LinearLayout deliveryDateLayout;
    TextView deliveryDateText;
    private LinearLayout addressLayout;
    private EditText addressInput;
    private LinearLayout remarkLayout;
    private EditText remarkInput;
    LinearLayout collectionAmountRowLayout;
    private TextView collectionOnText;
    private TextView collectionOffText;
    LinearLayout collectionAmountLayout;
    EditText collectionAmountInput;
    private TextView collectionHintText;

    /**
     * Null until request 0 succeeds; each choice row checks it and fetches it again rather than
     * opening a dialog without lists.
     */
    CreateOrderBasicsData basicsData;//创建订单基础数据

    /**
     * The four choice IDs stay 0 until a choice is made, and resetForm sets them back to 0;
     * submitOrder treats 0 as not chosen.
     */
    int clearFormId;//结算方式ID
    int payTypeId;//支付方式ID
    int distributionTypeId;//配送类型ID
    int deliveryMethodId;//送货方式ID
    /**
     * Read from the orderId argument; only a non-zero value is written into the saved order, and
     * resetForm sets it back to 0.
     */
    int orderId;

    private Customer selectedCustomer;//选择的客户
    private GoodsEventBus selectedGoods;//选择的商品

    /**
     * Which choice row to reopen once basics data arrives: 1 clearing form, 2 pay type, 3 delivery
     * type, 4 delivery method, -1 none.
     */
    private int pendingAction = -1;

    /**
     * Current index in each choice list, -1 for none; handed to ChooseDialog.show on every open
     * and reset to -1 by resetForm.
     */
    int clearingFormIndex = -1;
    int payTypeIndex = -1;//支付方式选择
    int deliveryTypeIndex = -1;//配送类型选择
    int deliveryMethodIndex = -1;//送货方式选择

    /**
     * Text put back into the collection amount field each time collection is switched on.
     */
    String defaultCollectionAmount;//默认代收额
    /**
     * Starts true, but initData calls setCollectionEnabled(false), so the form opens with
     * collection off; submitOrder reads it to decide whether an amount is required and sent.
     */
    boolean isCollection = true;//是否代收货款
    public boolean hasUnsavedChanges() {
        return false;
    }

    View loadingView;
    View emptyView;
    View errorView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_order;
    }

    @Override
    protected void initView(View rootView) {
        loadingView = rootView.findViewById(R.id.common_loading);
        emptyView = rootView.findViewById(R.id.common_empty);
        errorView = rootView.findViewById(R.id.common_error);
        customerLayout = (LinearLayout) rootView.findViewById(R.id.customerLayout);
        customerNameText = (TextView) rootView.findViewById(R.id.customerNameText);
        customerInfoLayout = (LinearLayout) rootView.findViewById(R.id.customerInfoLayout);
        themeInput = (EditText) rootView.findViewById(R.id.themeInput);
        linkManLayout = (LinearLayout) rootView.findViewById(R.id.linkManLayout);
        linkManInput = (EditText) rootView.findViewById(R.id.linkManInput);
        telephoneLayout = (LinearLayout) rootView.findViewById(R.id.telephoneLayout);
        telephoneInput = (EditText) rootView.findViewById(R.id.telephoneInput);
        clearFormLayout = (LinearLayout) rootView.findViewById(R.id.clearFormLayout);
        clearFormText = (TextView) rootView.findViewById(R.id.clearFormText);
        payTypeLayout = (LinearLayout) rootView.findViewById(R.id.payTypeLayout);
        payTypeText = (TextView) rootView.findViewById(R.id.payTypeText);
        payTypeRowLayout = (LinearLayout) rootView.findViewById(R.id.payTypeRowLayout);
        downPaymentInput = (EditText) rootView.findViewById(R.id.downPaymentInput);
        deliveryTypeLayout = (LinearLayout) rootView.findViewById(R.id.deliveryTypeLayout);
        deliveryTypeText = (TextView) rootView.findViewById(R.id.deliveryTypeText);
        deliveryMethodLayout = (LinearLayout) rootView.findViewById(R.id.deliveryMethodLayout);
        deliveryNameText = (TextView) rootView.findViewById(R.id.deliveryNameText);
        deliveryDateLayout = (LinearLayout) rootView.findViewById(R.id.deliveryDateLayout);
        deliveryDateText = (TextView) rootView.findViewById(R.id.deliveryDateText);
        addressLayout = (LinearLayout) rootView.findViewById(R.id.addressLayout);
        addressInput = (EditText) rootView.findViewById(R.id.addressInput);
        remarkLayout = (LinearLayout) rootView.findViewById(R.id.remarkLayout);
        remarkInput = (EditText) rootView.findViewById(R.id.remarkInput);
        collectionAmountRowLayout = (LinearLayout) rootView.findViewById(R.id.collectionAmountRowLayout);
        collectionOnText = (TextView) rootView.findViewById(R.id.collectionOnText);
        collectionOffText = (TextView) rootView.findViewById(R.id.collectionOffText);
        collectionAmountLayout = (LinearLayout) rootView.findViewById(R.id.collectionAmountLayout);
        collectionAmountInput = (EditText) rootView.findViewById(R.id.collectionAmountInput);
        collectionHintText = (TextView) rootView.findViewById(R.id.collectionHintText);
    }

    @Override
    protected void initData(View rootView) {
        activity.toast.showToastRed("订单模块维护中");
        // orderId stays 0 when there are no arguments or no orderId key.
        if (getArguments() != null) {
            orderId = getArguments().getInt("orderId", 0);
        }

        customerLayout.setOnClickListener(this);
        clearFormLayout.setOnClickListener(this);
        payTypeLayout.setOnClickListener(this);
        deliveryTypeLayout.setOnClickListener(this);
        deliveryMethodLayout.setOnClickListener(this);
        deliveryDateLayout.setOnClickListener(this);
        collectionOnText.setOnClickListener(this);
        collectionOffText.setOnClickListener(this);
        // The next-step button is wired to this click handler but starts disabled, with the gray
        // round background.
        rootView.findViewById(R.id.nextStepText).setOnClickListener(this);
        rootView.findViewById(R.id.nextStepText).setBackgroundResource(com.netease.nim.uikit.R.drawable.selector_round_gray);
        rootView.findViewById(R.id.nextStepText).setEnabled(false);
        // Both amount fields go through MoneyInputFilter, and edits to the collection amount are
        // also reported to a TextChangeWatcher holding this fragment.
        downPaymentInput.setFilters(new MoneyInputFilter[]{new MoneyInputFilter()});
        collectionAmountInput.setFilters(new MoneyInputFilter[]{new MoneyInputFilter()});
        collectionAmountInput.addTextChangedListener(new TextChangeWatcher(this));

        // Switches collection off at start, which hides the amount row and empties its text even
        // though isCollection was initialised to true.
        setCollectionEnabled(false);

        // Basics are fetched once up front, with false as the last flag; pendingAction is -1 here,
        // so on success the data is only stored.
        sendRequest(ApiRequests.toCreateOrder(), 0, false);
        // Down payment starts as 0.00, so the non-empty check in submitOrder passes unless the
        // user clears it; resetForm empties it.
        downPaymentInput.setText("0.00");
    }

    /**
     * On: the amount field becomes focusable with a visible cursor, the hint and row show, and
     * defaultCollectionAmount is filled in. Off: the field loses focus ability, the row is hidden
     * and the text is emptied. The green and gray backgrounds of the two toggles swap each way.
     * The field's text is overwritten on every call, so an amount typed before toggling is lost.
     */
    private void setCollectionEnabled(boolean enabled) {
        this.isCollection = enabled;
        collectionAmountInput.setCursorVisible(enabled);
        collectionAmountInput.setFocusable(enabled);
        collectionAmountInput.setFocusableInTouchMode(enabled);
        if (this.isCollection) {
            collectionOnText.setBackgroundResource(R.drawable.shape_green_left);
            collectionOffText.setBackgroundResource(R.drawable.shape_gray_right);
            collectionHintText.setVisibility(View.VISIBLE);
            collectionAmountInput.setHint("请输入代收金额");
            collectionAmountInput.setText(defaultCollectionAmount);
            collectionAmountLayout.setVisibility(View.VISIBLE);
        } else {
            collectionOnText.setBackgroundResource(R.drawable.shape_gray_right);
            collectionOffText.setBackgroundResource(R.drawable.shape_green_left);
            collectionHintText.setVisibility(View.INVISIBLE);
            collectionAmountInput.setHint("");
            collectionAmountInput.setText(null);
            collectionAmountLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRequestSuccess(String result, int requestId) {
        super.onRequestSuccess(result, requestId);
        switch (requestId) {
            case 0:
                //创建订单基础数据
                basicsData = JsonUtils.fromJson(result, CreateOrderBasicsData.class);
                // Replays the tap that started this fetch; basicsData is now set, so the click
                // opens the dialog instead of fetching again. Example: tapping the pay type row
                // early sets pendingAction to 2, and this branch calls
                // payTypeLayout.performClick().
                if (pendingAction == 1) {
                    clearFormLayout.performClick();
                } else if (pendingAction == 2) {
                    payTypeLayout.performClick();
                } else if (pendingAction == 3) {
                    deliveryTypeLayout.performClick();
                } else if (pendingAction == 4) {
                    deliveryMethodLayout.performClick();
                }
                // Cleared after the replay so a later basics response does not reopen a dialog.
                pendingAction = -1;
                break;
            // Submitted order: the form is cleared for the next entry, but the screen stays open.
            case 1:
                activity.toast.showToastWhite("提交订单成功");
                resetForm();
                break;
            // Draft saved: the form is cleared and then the host activity is closed.
            case 2:
                ToastUtils.newInstance().showToast(activity, "保存草稿成功");
                resetForm();
                activity.finish();
                break;
        }
    }

    //重置销售开单表单
    private void resetForm() {
        // Every choice ID goes back to 0 and every list index to -1, so submitOrder rejects the
        // form until all of them are chosen again. isCollection and the toggle are left as they
        // are. Down payment becomes empty instead of 0.00.
        orderId = 0;
        selectedCustomer = null;
        customerNameText.setText(null);
        addressInput.setText(null);
        themeInput.setText(null);
        linkManInput.setText(null);
        telephoneInput.setText(null);
        clearFormId = 0;
        clearingFormIndex = -1;
        clearFormText.setText(null);
        payTypeId = 0;
        payTypeIndex = -1;
        payTypeText.setText(null);
        distributionTypeId = 0;
        deliveryTypeIndex = -1;
        deliveryTypeText.setText(null);
        deliveryMethodId = 0;
        deliveryMethodIndex = -1;
        deliveryNameText.setText(null);
        downPaymentInput.setText(null);
        remarkInput.setText(null);
        deliveryDateText.setText(null);
        collectionAmountInput.setText(null);
        selectedGoods = null;
        //刷新订单数据
        EventBus.getDefault().post(new EventBusMsg("刷新订单数据", EventBusConstants.REFRESH_ORDER_CONTRACT, null));
    }

    @Override
    protected void handleEvent(EventBusMsg msg) {
        super.handleEvent(msg);
        if (msg.getmStatus() == EventBusConstants.CHOOSE_CUSTOMER) {
            //选择客户
            selectedCustomer = (Customer)msg.getT();
            // A null customer field is shown as empty text, so the form's non-empty checks still
            // apply to it.
            customerNameText.setText(textOf(selectedCustomer.getCustomerName()));
            addressInput.setText(textOf(selectedCustomer.getAddress()));
            linkManInput.setText(textOf(selectedCustomer.getLinkMan()));
            telephoneInput.setText(textOf(selectedCustomer.getTelephone()));
        } else if (msg.getmStatus() == EventBusConstants.CREATE_ORDER) {
            // Goods from the goods chooser are stored, and the order is submitted at once, which
            // takes the status-4 path and request 1.
            selectedGoods = (GoodsEventBus)msg.getT();
            //提交订单
            submitOrder(2);
        } else if (msg.getmStatus() == EventBusConstants.ORDER_GOODS) {
            //商品选择完成
            selectedGoods = (GoodsEventBus)msg.getT();
        }
    }

    /**
     * Turns null into an empty string and anything else into String.valueOf; submitOrder uses it
     * too, so the telephone comparison matches the text put in the field.
     */
    private static String textOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.customerLayout:
                //选择客户
                ChooseCustomerActivity.start(activity);
                break;
            case R.id.clearFormLayout:
                //选择结算方式
                if (basicsData == null) {
                    pendingAction = 1;
                    sendRequest(ApiRequests.toCreateOrder(), 0, true);
                    return;
                }
                // Names keep the server list's order, so a position in the dialog is the same
                // position in getClearingFormList().
                ArrayList<String> clearFormNames = new ArrayList<>();
                for (int i = 0; i < basicsData.getClearingFormList().size(); i++) {
                    clearFormNames.add(basicsData.getClearingFormList().get(i).getName());
                }
                ChooseDialog.show(activity, clearingFormIndex, "结算方式", clearFormNames, new ClearingFormSelectListener(this));
                break;
            case R.id.payTypeLayout:
                //选择支付方式
                if (basicsData == null) {
                    pendingAction = 2;
                    sendRequest(ApiRequests.toCreateOrder(), 0, true);
                    return;
                }
                ArrayList<String> payTypeNames = new ArrayList<>();
                for (int i = 0; i < basicsData.getPayTypeList().size(); i++) {
                    payTypeNames.add(basicsData.getPayTypeList().get(i).getName());
                }
                ChooseDialog.show(activity, payTypeIndex, "支付方式", payTypeNames, new PayTypeSelectListener(this));
                break;
            case R.id.deliveryTypeLayout:
                //选择配送类型
                if (basicsData == null) {
                    pendingAction = 3;
                    sendRequest(ApiRequests.toCreateOrder(), 0, true);
                    return;
                }

                ArrayList<String> deliveryTypeNames = new ArrayList<>();
                for (int i = 0; i < basicsData.getDeliveryTypeList().size(); i++) {
                    deliveryTypeNames.add(basicsData.getDeliveryTypeList().get(i).getName());
                }
                ChooseDialog.show(activity, deliveryTypeIndex, "配送类型", deliveryTypeNames, new DeliveryTypeSelectListener(this));
                break;
            case R.id.deliveryMethodLayout:
                //选择配送方式
                if (basicsData == null) {
                    pendingAction = 4;
                    sendRequest(ApiRequests.toCreateOrder(), 0, true);
                    return;
                }

                ArrayList<String> deliveryNames = new ArrayList<>();
                for (int i = 0; i < basicsData.getDeliveryMethodList().size(); i++) {
                    deliveryNames.add(basicsData.getDeliveryMethodList().get(i).getName());
                }
                ChooseDialog.show(activity, deliveryMethodIndex, "配送方式", deliveryNames, new DeliveryMethodSelectListener(this));
                break;
            case R.id.deliveryDateLayout:
                //选择发货时间
                String deliveryDate = deliveryDateText.getText().toString().trim();
                ChooseYearMonthDayDialog.show(activity, 0, RegularExpressionUtils.getYearFromYearMonthDay(deliveryDate),
                        RegularExpressionUtils.getMonthFromYearMonthDay(deliveryDate),
                        RegularExpressionUtils.getDayFromYearMonthDay(deliveryDate), new DatePickerCallback(this));
                break;
            case R.id.collectionOnText: {
                //启用代收
                setCollectionEnabled(true);
                break;
            }
            case R.id.collectionOffText: {
                //关闭代收
                setCollectionEnabled(false);
                break;
            }
            case R.id.nextStepText:
                //下一步
                submitOrder(1);
                break;
        }
    }

    //提交订单数据
    public void submitOrder(int actionType) {
        // Action 1 only opens the goods chooser with the current selection and skips validation.
        // Any other value validates and builds the order, but only 2 and 3 set a status and send a
        // request.
        if (actionType == 1) {
            //下一步选商品
            ChooseGoodsActivity.start(activity, selectedGoods);
            return;
        }

        String theme = themeInput.getText().toString();
        String linkMan = linkManInput.getText().toString();
        // The telephone comes from telephoneInput, which selecting a customer prefills with the
        // masked number; left as prefilled, the customer's own number is sent.
        String telephone = telephoneInput.getText().toString();
        // Any edit breaks this equality, so a changed number is sent as typed; an untouched
        // prefilled one is replaced by getShowTelephone().
        if (selectedCustomer != null && telephone.equals(textOf(selectedCustomer.getTelephone()))) {
            telephone = selectedCustomer.getShowTelephone();
        }
        String downPayment = downPaymentInput.getText().toString();
        String remark = remarkInput.getText().toString();
        String collectionAmount = collectionAmountInput.getText().toString();
        String deliveryDate = deliveryDateText.getText().toString();
        String address = addressInput.getText().toString();
        String clearForm = clearFormText.getText().toString();
        String payType = payTypeText.getText().toString();
        String deliveryType = deliveryTypeText.getText().toString();
        String deliveryName = deliveryNameText.getText().toString();

        // Checks run in form order and stop at the first failure with a single red toast, so only
        // one problem is reported per attempt.
        if (selectedCustomer == null) {
            activity.toast.showToastRed("请选择客户");
            return;
        }
        if (TextUtils.isEmpty(theme)) {
            activity.toast.showToastRed("请填写主题");
            return;
        }
        if (TextUtils.isEmpty(linkMan)) {
            activity.toast.showToastRed("请填写联系人");
            return;
        }
        if (TextUtils.isEmpty(telephone)) {
            activity.toast.showToastRed("请填写联系人电话");
            return;
        }
        if (clearFormId == 0) {
            activity.toast.showToastRed("请选择结算方式");
            return;
        }
        // Pay type, down payment and collection amount are required only when the clearing form
        // text is not 现款现货; with that form they are neither checked nor sent below.
        if (!TextUtils.equals(clearForm, "现款现货")) {
            if (payTypeId == 0) {
                activity.toast.showToastRed("请选择订金支付方式");
                return;
            }
            if (TextUtils.isEmpty(downPayment)) {
                activity.toast.showToastRed("请填写订金/汇款");
                return;
            }
            // Example: with collection off, an empty amount field passes this check.
            if (isCollection && TextUtils.isEmpty(collectionAmount)) {
                activity.toast.showToastRed("请填写代收金额");
                return;
            }
        }
        if (distributionTypeId == 0) {
            activity.toast.showToastRed("请选择配送类型");
            return;
        }
        if (deliveryMethodId == 0) {
            activity.toast.showToastRed("请选择配送方式");
            return;
        }
        if (TextUtils.isEmpty(deliveryDate)) {
            activity.toast.showToastRed("请选择发货时间");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            activity.toast.showToastRed("请选择收货地址");
            return;
        }
        // The goods list must hold at least one line; a null list counts as none.
        if (selectedGoods == null || selectedGoods.getList() == null || selectedGoods.getList().size() == 0) {
            activity.toast.showToastRed("请选择商品");
            return;
        }
        SaveOrder.Order order = new SaveOrder.Order();
        // An order id is written only for a non-zero orderId; with 0 it stays unset.
        if (orderId != 0) {
            order.setOrderId(orderId);
        }
        //主题
        order.setTheme(theme);
        //客户ID
        order.setCustomerId(selectedCustomer.getCustomerId());
        //客户名称
        order.setCustomerName(selectedCustomer.getCustomerName());
        //联系人
        order.setLinkMan(linkMan);
        //电话
        order.setTelephone(telephone);
        //地址
        order.setAddress(address);
        //总金额
        order.setTotalAmount((float) selectedGoods.getTotalSum());
        //应收金额
        order.setReceivableAmount((float) selectedGoods.getActualSales());
        //备注
        if (!TextUtils.isEmpty(remark)) {
            order.setRemark(remark);
        }
        // Status follows actionType: 4 for submit, 2 for draft; any other value leaves it unset.
        if (actionType == 2) {
            //提交订单
            order.setStatus(4);
        } else if (actionType == 3) {
            //保存草稿
            order.setStatus(2);
        }
        //折扣
        order.setDiscount((float) selectedGoods.getDiscount());
        //配送类型ID
        order.setDistributionId(distributionTypeId);
        //配送类型
        order.setDistributionType(deliveryType);
        //配送方式ID
        order.setDeliveryId(deliveryMethodId);
        //配送方式
        order.setDeliveryName(deliveryName);
        //结算方式ID
        order.setClearingFormId(clearFormId);
        //结算方式
        order.setClearingForm(clearForm);
        // This is the same condition as the validation above, so each value parsed here was
        // checked as non-empty; Float.valueOf turns text like 12.50 into 12.5f. isCollection is
        // sent as 1 with the amount, or as 0 without it.
        if (!TextUtils.equals(clearForm, "现款现货")) {
            //汇款/订金
            order.setDownPayment(Float.valueOf(downPayment));
            //是否代收货款(0否1是)
            if (isCollection) {
                //是代收
                order.setIsCollection(1);
                //代收金额
                order.setCollectionAmount(Float.valueOf(collectionAmount));
            } else{
                //非代收
                order.setIsCollection(0);
            }
            //支付方式ID
            order.setPayTypeId(payTypeId);
            order.setPayType(payType);
        }

        //计划发货时间
        order.setPlanDeliverTime(deliveryDate);
        //商品
        List<SaveOrder.Goods> goodsList = new ArrayList<>();
        // One Goods entry per selected line, carrying only the product ID and quantity; the totals
        // and discount travel on the order itself.
        for (int i = 0; i < selectedGoods.getList().size(); i++) {
            SaveOrder.Goods goods = new SaveOrder.Goods();
            //商品ID
            goods.setProductId(selectedGoods.getList().get(i).getGoodsID());
            //数量
            goods.setProdNum(selectedGoods.getList().get(i).getNumber());
            goodsList.add(goods);
        }
        // The request id picks the success branch: 1 resets the form and keeps the screen open, 2
        // resets it and closes the screen.
        if (actionType == 2) {
            //提交订单
            sendRequest(ApiRequests.saveAppOrder(JsonUtils.toJson(order), JsonUtils.toJson(goodsList)), 1, true);
        } else if (actionType == 3) {
            //保存草稿
            sendRequest(ApiRequests.saveAppOrder(JsonUtils.toJson(order), JsonUtils.toJson(goodsList)), 2, true);
        }
    }
}
