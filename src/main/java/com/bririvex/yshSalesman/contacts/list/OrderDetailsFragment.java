/*
 * Shows the details of one order. initView reads the order id and type from the fragment
 * arguments, looks up every view and sends the detail request. The reply arrives in
 * onRequestSuccess, which parses it with gson into OrderDetails and hands it to bindOrderDetails
 * to fill the views. The fields orderId and orderType are set once in initView and read later by
 * requestDetails and onClick. The type decides both which detail query is sent and which detail
 * screen the detail button opens.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.util.StatusUtils;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.activity.OrderDetailsActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.OrderDetails;
import com.bririvex.yshSalesman.net.ApiRequests;

public class OrderDetailsFragment extends BaseFragment {

    private RoundImageView avatarView;
    private TextView salesmanName;
    private TextView statusText;
    private TextView receiptText;
    private TextView orderNumberText;
    private TextView customerNameText;
    private TextView customerPhoneText;
    private TextView createTimeText;
    private TextView themeText;
    private TextView receivableAmountText;
    private TextView faceAmountText;
    private TextView downPaymentText;
    private TextView collectionAmountText;
    private TextView returnAmountText;
    private TextView payTypeText;
    private TextView deliveryText;
    private TextView addressText;

    private ImageView statusBgImage;
    private TextView detailButton;

    /**
     * Both stay 0 when the fragment has no arguments; a type of 0 means no request is sent and the
     * detail button only shows an error toast.
     */
    private int orderId;
    private int orderType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_details;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The keys "orderId" and "type" must match what the caller puts in the arguments
            // bundle; a missing key gives the default 0.
            orderId = bundle.getInt("orderId", 0);
            orderType = bundle.getInt("type", 0);
        }
        avatarView = (RoundImageView) view.findViewById(R.id.fg_order_details_avatar);
        salesmanName = (TextView) view.findViewById(R.id.fg_order_details_user_name);
        statusText = (TextView) view.findViewById(R.id.fg_order_details_status);
        receiptText = (TextView) view.findViewById(R.id.fg_order_details_receipt);
        orderNumberText = (TextView) view.findViewById(R.id.fg_order_details_number);
        customerNameText = (TextView) view.findViewById(R.id.fg_order_details_customer_name);
        customerPhoneText = (TextView) view.findViewById(R.id.fg_order_details_customer_phone);
        createTimeText = (TextView) view.findViewById(R.id.fg_order_details_time);
        themeText = (TextView) view.findViewById(R.id.fg_order_details_theme);

        receivableAmountText = (TextView) view.findViewById(R.id.fg_order_details_receivable_amount);
        faceAmountText = (TextView) view.findViewById(R.id.fg_order_details_face_amount);
        downPaymentText = (TextView) view.findViewById(R.id.fg_order_details_down_payment);
        collectionAmountText = (TextView) view.findViewById(R.id.fg_order_details_collection_amount);
        returnAmountText = (TextView) view.findViewById(R.id.fg_order_details_return_amount);

        payTypeText = (TextView) view.findViewById(R.id.fg_order_details_pay_type);
        deliveryText = (TextView) view.findViewById(R.id.fg_order_details_delivery);
        addressText = (TextView) view.findViewById(R.id.fg_order_details_address);

        statusBgImage = (ImageView) view.findViewById(R.id.fg_order_details_status_bg);
        detailButton = (TextView) view.findViewById(R.id.fg_order_details_detail);

        // The fragment itself handles the click, so onClick must check the view id.
        detailButton.setOnClickListener(this);

        // Runs last in initView, after every view field is assigned, because the reply binds into
        // those fields.
        requestDetails();
    }

    private void requestDetails(){
        // Type 1 queries with detail kind 1 and type 3 with detail kind 2. Any other type,
        // including 0, sends nothing, so the views keep their layout defaults.
        if (1 == orderType){
            // Request code 1 is the only one sent here, and onRequestSuccess does not branch on
            // the code.
            sendRequest(ApiRequests.getOrderDetail(orderId, 1), 1, false);
        } else if (3 == orderType){
            sendRequest(ApiRequests.getOrderDetail(orderId, 2), 1, false);
        }
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fg_order_details_detail){
            // Uses the same type mapping as requestDetails: 1 opens the contract detail and 3 the
            // sales detail.
            if (1 == orderType){
                OrderDetailsActivity.startContractDetail(activity, orderId);
            } else if (3 == orderType){
                OrderDetailsActivity.startSalesDetail(activity, orderId);
            } else {
                activity.toast.showToastRed("订单获取失败");
            }
        }
    }

    @Override
    protected void onRequestSuccess(String result, int requestCode) {
        super.onRequestSuccess(result, requestCode);
        // Parses the whole reply as OrderDetails; all the displayed fields come from its nested
        // order object.
        OrderDetails details = gson.fromJson(result, OrderDetails.class);
        bindOrderDetails(details);
    }

    private void bindOrderDetails(OrderDetails details){
        // Without an order object nothing can be shown, so it shows a toast, closes the host
        // activity and returns before touching any view.
        if (details.getOrder() == null){
            ToastUtils.newInstance().showToast(activity, "没有获取到详情");
            activity.finish();
            return;
        }

        // Loads an empty URL with a drawable made from one letter as the fallback. That letter is
        // the first character of the salesman name, or "-" when the name is empty. For example,
        // "Li" yields "L".
        GlideImageUtils.newInstance().showImageView(activity, avatarView,
                "", GlideImageUtils.newInstance().getViewDrawable(activity,
                        TextUtils.isEmpty(details.getOrder().getSaleman()) ? "-"
                                : TextUtils.substring(details.getOrder().getSaleman(), 0, 1)));

        // Each text field below follows one pattern: a label prefix followed by the value, or "-"
        // when the value is null or empty.
        if (!TextUtils.isEmpty(details.getOrder().getSaleman())){
            salesmanName.setText(details.getOrder().getSaleman());
        } else {
            salesmanName.setText("-");
        }
        // The same status value picks both the background image and the status text colour through
        // StatusUtils.
        StatusUtils.setOrderStatusBg(details.getOrder().getStatus(), statusBgImage);
        StatusUtils.setOrderStatusColor(details.getOrder().getStatus(),statusText);
        // The receipt flag is turned into display text by StatusUtils, with no "-" fallback
        // applied here.
        receiptText.setText("是否收款：" + StatusUtils.getOrderReceipt(details.getOrder().getIsReceipt()));
        if (!TextUtils.isEmpty(details.getOrder().getOrderNum())){
            orderNumberText.setText("订单编号：" + details.getOrder().getOrderNum());
        } else {
            orderNumberText.setText("订单编号：-");
        }
        if (!TextUtils.isEmpty(details.getOrder().getCustomerName())){
            customerNameText.setText("客户名称：" + details.getOrder().getCustomerName());
        } else {
            customerNameText.setText("客户名称：-");
        }
        if (!TextUtils.isEmpty(details.getOrder().getShowMobile())){
            customerPhoneText.setText("客户电话：" + details.getOrder().getShowMobile());
        } else {
            customerPhoneText.setText("客户电话：-");
        }
        if (!TextUtils.isEmpty(details.getOrder().getCreateTime())){
            createTimeText.setText("下单时间：" + details.getOrder().getCreateTime());
        } else {
            createTimeText.setText("下单时间：-");
        }
        if (!TextUtils.isEmpty(details.getOrder().getTheme())){
            themeText.setText("订单主题：" + details.getOrder().getTheme());
        } else {
            themeText.setText("订单主题：-");
        }

        // The five amounts take no empty check; each is passed to showDecimalPlaces with 2 as the
        // place count and shown after its label.
        receivableAmountText.setText("实际销售额：" + RegularExpressionUtils.showDecimalPlaces(
                details.getOrder().getReceivableAmount(), 2));
        faceAmountText.setText("开票金额：" + RegularExpressionUtils.showDecimalPlaces(
                details.getOrder().getFaceAmount(), 2));
        downPaymentText.setText("定金金额：" + RegularExpressionUtils.showDecimalPlaces(
                details.getOrder().getDownPayment(), 2));
        collectionAmountText.setText("代收金额：" + RegularExpressionUtils.showDecimalPlaces(
                details.getOrder().getCollectionAmount(), 2));
        returnAmountText.setText("累计回款额：" + RegularExpressionUtils.showDecimalPlaces(
                details.getOrder().getReturnAmount(), 2));

        if (!TextUtils.isEmpty(details.getOrder().getPayType())){
            payTypeText.setText("付款方式：" + details.getOrder().getPayType());
        } else {
            payTypeText.setText("付款方式：-");
        }
        if (!TextUtils.isEmpty(details.getOrder().getDeliveryName())){
            deliveryText.setText("配送方式：" + details.getOrder().getDeliveryName());
        } else {
            deliveryText.setText("配送方式：-");
        }
        if (!TextUtils.isEmpty(details.getOrder().getAddress())){
            addressText.setText("收货地址：" + details.getOrder().getAddress());
        } else {
            addressText.setText("收货地址：-");
        }
    }
}
