/*
 * Shows one customer's detail. The id arrives as the customerId extra; initViews binds the views,
 * reads the id and requests the detail as task 1. onDataReceived parses the reply and hands it to
 * bindCustomer. bindCustomer fills the avatar and name, a linked-status badge chosen by whether a
 * customer number exists, the labelled company fields and an optional tip list.
 */
package com.bririvex.yshSalesman.core.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.comm.widget.SquareListView;
import com.bririvex.yshSalesman.core.activity.workTable.bean.MyCustomerBean;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.customer.examine.MyCustomerAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.List;

public class MyCustomerDetailActivity extends BaseActivity {
    /**
     * Read from the launch intent in initViews; loadData needs it to be set first.
     */
    private String customerId;
    private RoundImageView headImage;
    private TextView nameView, statusView, customerNoView, companyNameView, legalPersonView, companyTypeView,
            regionView, emptyText;
    private LinearLayout tipLayout;
    private SquareListView tipListView;
    private MyCustomerAdapter tipAdapter;

    private void loadData() {
        sendRequest(ApiRequests.getCustomerDetailById(customerId), 1, true);
    }

    /**
     * Stores the id under the customerId key that initViews reads back.
     */
    public static void start(Activity activity, String id) {
        Intent starter = new Intent(activity, MyCustomerDetailActivity.class);
        starter.putExtra("customerId", id);
        activity.startActivity(starter);
        activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void initViews() {
        headImage = findViewById(R.id.head_image);
        nameView = findViewById(R.id.name_view);
        statusView = findViewById(R.id.status_view);
        customerNoView = findViewById(R.id.customer_no_view);
        companyNameView = findViewById(R.id.company_name_view);
        legalPersonView = findViewById(R.id.legal_person_view);
        companyTypeView = findViewById(R.id.company_type_view);
        regionView = findViewById(R.id.region_view);
        emptyText = findViewById(R.id.empty_text);
        tipLayout = findViewById(R.id.tip_layout);
        tipListView = findViewById(R.id.tip_list_view);
        // Must run before loadData so the request carries the id; the intent is expected to carry
        // extras, as start() provides.
        customerId = getIntent().getExtras().getString("customerId");
        loadData();
    }

    @Override
    protected void onDataReceived(String data, int taskId) {
        super.onDataReceived(data, taskId);
        switch (taskId) {
        case 1:
            // The reply is parsed as a single CustomerList entry.
            MyCustomerBean.CustomerList bean = gson.fromJson(data, MyCustomerBean.CustomerList.class);
            bindCustomer(bean);
            break;

        default:
            break;
        }
    }

    private void bindCustomer(MyCustomerBean.CustomerList bean) {
        // A null bean leaves every view untouched.
        if (bean != null) {
            String url = bean.headImgUrl;
            String name = bean.customerName;
            String number = bean.customerNo;
            String person = bean.companyLaw;
            // regNo holds typeName and is shown as the company type.
            String regNo = bean.typeName;
            String region = bean.address;

            GlideImageUtils.newInstance().showImageView(this, url, R.mipmap.ic_default_customer_avatar, R.mipmap.ic_default_customer_avatar, headImage);
            nameView.setText(name);
            // A non-empty customer number marks the customer as linked, with a primary-colour
            // badge and the number shown; a null or empty number gives a red unlinked badge and
            // shows the number as none.
            if (!TextUtils.isEmpty(number)) {
                statusView.setBackgroundResource(R.color.colorPrimary);
                statusView.setText("已关联首营资料");
                customerNoView.setText("客户编号: " + number);
            } else {
                statusView.setBackgroundResource(R.color.colorRed);
                statusView.setText("未关联首营资料");
                customerNoView.setText("客户编号: 无");
            }
            // The company name line reuses customerName; string concatenation prints a null field
            // as the text null.
            companyNameView.setText("企业名称: " + name);
            legalPersonView.setText("企业法人: " + person);
            companyTypeView.setText("企业类型: " + regNo);
            regionView.setText("注册地区: " + region);

            List<MyCustomerBean.CustomerList.TipList> tipList = bean.tipList;
            // The tip section appears only for a non-empty list, with a new adapter on each bind;
            // otherwise it is removed from layout with GONE.
            if (tipList != null && tipList.size() > 0) {
                tipLayout.setVisibility(View.VISIBLE);
                tipAdapter = new MyCustomerAdapter(this, tipList);
                tipListView.setAdapter(tipAdapter);
            } else {
                tipLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_customer_detail;
    }

    @Override
    protected String getTitleText() {
        return "客户详情";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }
}
