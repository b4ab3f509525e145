/*
 * Hosts one customer fragment chosen by the intent's type extra: a blank create form (0), the
 * customer list with a search icon (1), an edit form (2), or one salesman's customer list (4); any
 * other value closes the screen. The tabs are hidden and the single fragment is placed in a
 * ViewPager. Back from the create form checks the form and may ask about saving a draft. The
 * static openers start the screen with types 0, 1 and 2.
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
import com.bririvex.yshSalesman.contacts.list.CreateCustomerFragment;
import com.bririvex.yshSalesman.contacts.list.CustomerListFragment;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.base.TabPagerAdapter;
import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;

import java.util.ArrayList;

/**
 * 客户管理页面
 *
 */
public class CustomerManagementActivity extends BaseActivity {

    /**
     * Holds at most one fragment, since each branch of initViews adds exactly one and the closing
     * branch adds none.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Assigned only for type 0; the edit and salesman branches declare locals of the same name, so
     * for them this stays null and back closes at once.
     */
    CreateCustomerFragment fragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_mange;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager pager = findViewById(R.id.view_pager);

        tabLayout.setVisibility(View.GONE);

        // -1 marks a missing extra and falls through to the closing branch.
        int type = getIntent().getIntExtra("type", -1);
        if(type == 0) {
            setTitleText("新建客户");
            fragment = new CreateCustomerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("isEdit", 0);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        } else if(type == 1) {
            setTitleText("客户管理");
            CustomerListFragment customerListFragment = new CustomerListFragment();
            fragments.add(customerListFragment);
            // The search icon appears only in list mode; onClick opens SearchCustomerActivity for
            // any tap on rightLayout.
            setRightIcon(R.mipmap.ic_search);
        } else if(type == 2) {
            // 编辑客户
            setTitleText("修改客户");
            Fragment fragment = new CreateCustomerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("isEdit", 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        } else if(type == 4) {
            // The title joins the salesman extra with the suffix, and the id reaches the list
            // fragment as salesmanId, defaulting to 0.
            setTitleText(getIntent().getStringExtra("salesman") + "——客户列表");
            Fragment fragment = new CustomerListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("salesmanId", getIntent().getIntExtra("salesmanId", 0));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        } else {
            // finish() returns normally, so the adapter below is still set, with an empty fragment
            // list.
            finish();
        }
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightLayout:
                SearchCustomerActivity.start(activity);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if(fragment == null) {
            finishActivity();
            return;
        }
        // When isFormEmpty returns false, the user is asked whether to keep the unfinished
        // customer as a draft. When it returns true, the screen closes at once.
        boolean isGoingExit = fragment.isFormEmpty();
        if(!isGoingExit) {
            ConfirmDialog.show(activity, "是否将未完成的客户数据存为草稿？", new CustomerManagementDialogListener(this));
        } else {
            finishActivity();
        }
    }

    /**
     * Runs the default back behaviour without the draft check in the override; package-visible and
     * final, so CustomerManagementDialogListener in this package can call it.
     */
    final void finishActivity() {
        super.onBackPressed();
    }

    public static void openNewCustomer(Activity activity) {
        Intent intent = new Intent(activity, CustomerManagementActivity.class);
        intent.putExtra("type", 0);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public static void openCustomerList(Activity activity) {
        Intent intent = new Intent(activity, CustomerManagementActivity.class);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * No customer id is passed, so the edit form receives only isEdit 1 from initViews.
     */
    public static void openEditCustomer(Activity activity) {
        Intent intent = new Intent(activity, CustomerManagementActivity.class);
        intent.putExtra("type", 2);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

}
