/*
 * Shows one customer's details. The id and edit flag arrive as intent extras, initViews binds the
 * views and requests the record, and onDataReceived parses the reply into the customer field and
 * fills the labels. The call, SMS and edit actions in onClick all need that field, so each one
 * shows a red toast instead until a reply has been parsed. The record is requested again on every
 * onStart, so on first launch both initViews and onStart send a request.
 */
package com.bririvex.yshSalesman.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.util.StatusUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.Customer;
import com.bririvex.yshSalesman.core.bean.json.CustomerDetails;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.core.dialog.CallPhoneDialog;
import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;

/**
 * 客户详情页面
 *
 */
public class CustomerDetailsActivity extends BaseActivity {

    private ImageButton callButton;
    private ImageButton smsButton;
    private TextView telephoneView;
    private TextView customerClassView;
    private RoundImageView avatarView;

    private TextView customerNameView;
    private TextView customerNoView;
    private TextView orderCountView;
    private TextView salesmanView;
    private TextView addTimeView;
    private TextView typeNameView;
    private TextView sourceView;
    private TextView statusView;
    private TextView addressView;
    private TextView typeColorView;

    /**
     * Set only in onDataReceived, which copies the reply's agent name into it, so the object later
     * handed to CallPhoneDialog carries that name along with the record.
     */
    Customer customer;
    private int customerId;
    private int isEdit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_details;
    }

    @Override
    protected String getTitleText() {
        return "客户详情";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        if(getIntent() != null) {
            // Both extras fall back to 0 when absent; an id of 0 is still sent to the server by
            // loadDetails.
            customerId = getIntent().getIntExtra("id", 0);
            isEdit = getIntent().getIntExtra("isEdit", 0);
        }
        customerClassView = findViewById(R.id.customer_class);
        avatarView = findViewById(R.id.iv_customer_details_avatar);
        callButton = findViewById(R.id.btn_customer_details_call);
        smsButton = findViewById(R.id.btn_customer_details_send_msg);
        orderCountView = findViewById(R.id.tv_customer_details_order_count);
        customerNoView = findViewById(R.id.tv_customer_details_cus_id);
        customerNameView = findViewById(R.id.tv_customer_details_cus_name);
        telephoneView = findViewById(R.id.tv_customer_details_telephone);
        salesmanView = findViewById(R.id.tv_customer_details_salesman);
        addTimeView = findViewById(R.id.tv_customer_details_add_time);
        typeColorView = findViewById(R.id.tv_customer_type_color);
        typeNameView = findViewById(R.id.tv_customer_details_type_name);
        sourceView = findViewById(R.id.tv_customer_details_source);
        statusView = findViewById(R.id.tv_customer_details_status);
        addressView = findViewById(R.id.tv_customer_details_address);
        // isEdit 0 hides the edit entry in the title bar; any other value shows it.
        if(isEdit == 0){
            findViewById(R.id.rightLayout).setVisibility(View.GONE);
        }else{
            findViewById(R.id.rightLayout).setVisibility(View.VISIBLE);
        }
        callButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        // Users whose position is not 1 get the edit subtitle; onClick repeats the same check
        // before opening the editor, so position 1 users cannot edit even when rightLayout is
        // visible.
        if (SystemConstants.getUserInfo().getPosition() != 1){
            setSubtitleText("编辑");
        }
        // First request; onStart runs after initViews on launch and sends a second one with the
        // same id.
        loadDetails();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightLayout:
                if(SystemConstants.getUserInfo().getPosition() != 1){
                    if(customer == null) {
                        toast.showToastRed("没有获取到客户详情");
                        return;
                    }
                    // The editor opens with type 2 and no customer extras; 300 ms later, on this
                    // thread's looper, CustomerDetailsEventRunnable runs with this activity.
                    CustomerManagementActivity.openEditCustomer(activity);
                    new Handler().postDelayed(new CustomerDetailsEventRunnable(this), 300);
                }
                break;
            case R.id.btn_customer_details_call:
                if(customer == null) {
                    toast.showToastRed("没有获取到客户详情");
                    return;
                }
                // The dialog receives the whole customer object, including the agent name copied
                // in from the outer reply.
                CallPhoneDialog.show(activity, customer);
                break;
            case R.id.btn_customer_details_send_msg:
                if(customer == null) {
                    toast.showToastRed("没有获取到客户详情");
                    return;
                }
                // The prompt embeds the customer name; what happens on confirm is left to
                // CustomerDetailsDialogListener, built around this activity.
                ConfirmDialog.show(activity, "是否给" + customer.getCustomerName() + "发送短信？",
                        new CustomerDetailsDialogListener(this));
                break;
        }
    }

    @Override
    protected void onDataReceived(String s, int responseCode) {
        super.onDataReceived(s, responseCode);
        // Only replies tagged with request code 0, the code loadDetails uses, and with a body are
        // parsed; super has already seen the reply either way.
        if(responseCode == 0 && s != null ){
            CustomerDetails customerDetails = gson.fromJson(s, CustomerDetails.class);
            if(customerDetails != null){
                customer = customerDetails.getCustomer();
                // A reply without a customer object leaves the labels as they were but sets the
                // field to null, so the buttons go back to refusing.
                if(customer == null) {
                    return;
                }
                customer.setAgentName(customerDetails.getAgentName());
                // The avatar is given an empty URL together with a drawable made from the first
                // character of the customer name, e.g. 王 for a name starting with 王.
                GlideImageUtils.newInstance().showImageView(
                        activity, avatarView, "",
                        GlideImageUtils.newInstance().getViewDrawable(activity, TextUtils.substring(customer.getCustomerName(), 0, 1)));
                orderCountView.setText("订单笔数：" + customerDetails.getOrderCount() + "笔");
                customerNoView.setText("客户编号：" + customer.getCustomerNo());
                customerNameView.setText(customer.getCustomerName());
                telephoneView.setText("客户电话：" + customer.getTelephone());
                salesmanView.setText("业\u2002务\u2002员：" + customer.getSalesman());
                addTimeView.setText("注册时间：" + customer.getAddTime());
                typeNameView.setText("客户类别：" + customer.getTypeName());
                sourceView.setText("客户来源：" + customer.getMessageResuorce());
                statusView.setText("客户状态：" + customer.getStatus());
                addressView.setText("收货地址：" + customer.getAddress());
                // Overwrites the raw status text set a few lines up with the name StatusUtils maps
                // it to; the status string is parsed as an integer first, as is the cust type
                // below.
                statusView.setText("客户状态：" + StatusUtils.getCustomerStatus(Integer.valueOf(customer.getStatus())) );
                StatusUtils.setCustomerTypeColor(customer.getCustomerType(), typeColorView);
                customerClassView.setText("客户种类：" + StatusUtils.getCustomerClass(Integer.valueOf(customer.getCustType())));
            }
        }
    }

    @Override
    protected void handleRequestError(String error, Integer status, int responseCode) {
        super.handleRequestError(error, status, responseCode);
    }

    /**
     * Request code 0 tags the reply so onDataReceived recognises it as the detail response.
     */
    private void loadDetails() {
        sendRequest(ApiRequests.getCustomerById(customerId), 0, false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refetches on each return to the foreground, e.g. after the editor opened from onClick is
        // closed.
        loadDetails();
    }

    /**
     * Callers pass isEdit 0 for a read-only screen and any other value to show the edit entry; the
     * slide animations apply to the transition.
     */
    public static void launch(Activity activity, int customerId, int isEdit) {
        Intent intent = new Intent(activity, CustomerDetailsActivity.class);
        intent.putExtra("id", customerId);
        intent.putExtra("isEdit", isEdit);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

}
