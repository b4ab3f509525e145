/*
 * Hosts a single order fragment, chosen by the `type` extra, inside a `ViewPager` whose tab bar is
 * hidden. Types 1 and 3 show the contract or sales order information fragment. Types 2 and 4 show
 * the contract or sales item list fragment and add a "日志" subtitle. Tapping that subtitle fetches
 * the order's record and opens the log screen with it.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.comm.util.JsonUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.base.TabPagerAdapter;
import com.bririvex.yshSalesman.core.bean.OrderLog;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.contacts.list.OrderDetailsFragment;
import com.bririvex.yshSalesman.contacts.list.OrderListFragment;

import java.util.ArrayList;

/**
 * 订单详情页
 */
public class OrderDetailsActivity extends BaseActivity {

    /**
     * Order id from the launching intent, or 0 when the extra is missing. It is passed into the
     * fragment's arguments and into the record request.
     */
    private int orderId;
    /**
     * 1 means contract info, 2 contract details, 3 sales info and 4 sales details, matching the
     * four start methods and their titles.
     */
    private int type;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The four start methods differ only in the fixed `type` they put next to the order id.
     */
    public static void startContractInfo(Activity activity, int orderId) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    public static void startContractDetail(Activity activity, int orderId) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", 2);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    public static void startSalesInfo(Activity activity, int orderId) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", 3);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    public static void startSalesDetail(Activity activity, int orderId) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", 4);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_container;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return "订单详情";
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.rightLayout:

                // Only the detail types show the log subtitle, so the right button loads the
                // record only for types 2 and 4.
                if (type == 2 || type == 4) {
                    loadDetails();
                }
                break;
        }
    }

    @Override
    protected void initViews() {

        orderId = getIntent().getIntExtra("orderId", 0);
        type = getIntent().getIntExtra("type", 0);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPatger = findViewById(R.id.viewpager);
        // The tab bar is hidden because the pager only ever holds one fragment.
        tabLayout.setVisibility(View.GONE);

        if (type == 1) {
            setTitleText("合同订单信息");
            OrderDetailsFragment fragment = new OrderDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("orderId", orderId);
            bundle.putInt("type", 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        } else if (type == 2) {
            setTitleText("合同订单明细");
            setSubtitleText("日志");
            OrderListFragment fragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("orderId", orderId);
            bundle.putInt("type", 2);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        } else if (type == 3) {
            setTitleText("销售订单信息");
            OrderDetailsFragment fragment = new OrderDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("orderId", orderId);
            bundle.putInt("type", 3);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        } else if (type == 4) {
            setTitleText("销售订单明细");
            setSubtitleText("日志");
            OrderListFragment fragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("orderId", orderId);
            bundle.putInt("type", 4);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        } else {
            // An unknown or missing `type` closes the screen. The pager below still receives an
            // adapter, with an empty fragment list.
            finish();//参数不正确
        }
        viewPatger.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));

    }

    private void loadDetails() {
        // Maps the screen type to the record kind: contract types 1 and 2 give 1, and sales types
        // 3 and 4 give 2. For example, type 4 sends 2. The value stays 0 only for a type that
        // `initViews` has already rejected.
        int t = 0;
        if (type == 1 || type == 2) {
            t = 1;
        } else if (type == 3 || type == 4) {
            t = 2;
        }
        // The record request uses request code 1.
        sendRequest(ApiRequests.getOrderRecord(orderId, t), 1, true);
    }

    private void showOrderLog(OrderLog orderLog) {
        OrderLogActivity.start(activity, orderLog);
    }
    @Override
    protected void onDataReceived(String response, int requestCode) {
        super.onDataReceived(response, requestCode);
        showOrderLog(JsonUtils.fromJson(response, OrderLog.class));
    }
}
