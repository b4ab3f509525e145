/*
 * Hosts one order-management fragment, chosen by the `type` extra, in a `ViewPager` with the tab
 * bar hidden. Type 0 creates a new sales order. Types 1 and 2 list contract or sales orders and
 * add a search icon. Type 3 lists a customer's orders, and type 4 reads a salesman id; both take
 * their title from the intent. Back presses on the create screen check the fragment for unsaved
 * edits and ask whether to save a draft before leaving.
 */
package com.bririvex.yshSalesman.core.activity;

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
import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;
import com.bririvex.yshSalesman.contacts.list.CreateOrderFragment;
import com.bririvex.yshSalesman.contacts.list.OrderListFragment2;

import java.util.ArrayList;

/**
 * 销售订单、合同订单管理
 * 管理界面
 */
public class OrderManagementActivity extends BaseActivity {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Non-null only for type 0. `onBackPressed` relies on this to decide whether a draft check is
     * needed.
     */
    CreateOrderFragment newOrderFragment;
    /**
     * Type 0 is the create screen and 3 is a customer's orders. It defaults to -1 when the extra
     * is missing, which closes the screen.
     */
    private int type;//1合同订单管理，2销售订单管理

    /**
     * Type 0 shows the create-order fragment.
     */
    public static void startNewSalesOrder(Activity activity) {
        Intent intent = new Intent(activity, OrderManagementActivity.class);
        intent.putExtra("type", 0);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    public static void startContractManagement(Activity activity) {
        Intent intent = new Intent(activity, OrderManagementActivity.class);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    public static void startSalesOrderManagement(Activity activity) {
        Intent intent = new Intent(activity, OrderManagementActivity.class);
        intent.putExtra("type", 2);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    /**
     * The title is shown as the screen title, and the customer id goes into the list fragment's
     * arguments.
     */
    public static void startCustomerOrders(Activity activity, String title,int customerId) {
        Intent intent = new Intent(activity, OrderManagementActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("title", title);
        intent.putExtra("customerId",customerId);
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
        return "订单管理";
    }

    @Override
    public void onBackPressed() {

        // Screens without a create fragment simply leave.
        if (newOrderFragment == null) {
            exitPage();
            return;
        }
        //是否编辑新建订单
        if (newOrderFragment.hasUnsavedChanges()) {
            // Unsaved edits open a confirm dialog asking whether to save a draft, with a listener
            // that holds this activity.
            ConfirmDialog.show(activity, "是否保存草稿？", new OrderManagementDialogListener(this));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs the default back handling without the draft check. It is package-visible, so classes in
     * this package holding the activity can call it.
     */
    final void exitPage() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.rightLayout:
                // Search receives the current type, so the search screen can tell contract and
                // sales orders apart.
                SearchOrderActivity.start(activity,type);
                break;
        }
    }

    @Override
    protected void initViews() {
        type = getIntent().getIntExtra("type", -1);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPatger = findViewById(R.id.viewpager);
        tabLayout.setVisibility(View.GONE);

        if (type == 0) {
            newOrderFragment = new CreateOrderFragment();
            fragments.add(newOrderFragment);
            setTitleText("新建销售订单");
        } else if (type == 1) {
            OrderListFragment2 fragment = new OrderListFragment2();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            setRightIcon(R.mipmap.icon_search);
            setTitleText("合同订单管理");
        } else if (type == 2) {
            OrderListFragment2 fragment = new OrderListFragment2();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            setRightIcon(R.mipmap.icon_search);
            setTitleText("销售订单管理");
        } else if (type == 3) {
            OrderListFragment2 fragment = new OrderListFragment2();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            // The customer id falls back to -1 when the extra is missing.
            bundle.putInt("customerId",getIntent().getIntExtra("customerId",-1));
            fragment.setArguments(bundle);
            fragments.add(fragment);
            setTitleText(getIntent().getStringExtra("title"));
        } else if (type == 4) {
            OrderListFragment2 fragment = new OrderListFragment2();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 4);
            bundle.putInt("salesmanId",getIntent().getIntExtra("salesmanId",-1));
            fragment.setArguments(bundle);
            fragments.add(fragment);
            setTitleText(getIntent().getStringExtra("title"));
        } else {
            // Any other type closes the screen. The pager below still gets an adapter, with an
            // empty fragment list.
            finish();
        }
        viewPatger.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
    }
}
