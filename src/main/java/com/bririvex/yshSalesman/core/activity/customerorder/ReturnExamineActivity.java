/*
 * Hosts the return and exchange review lists in a tab pager and reloads them when an "update_page"
 * broadcast arrives. Normal entry shows two tabs, the draft list and the examined list, with
 * search and calendar icons. Entry from search shows only the examined list, filtered by the
 * search text, with the tab strip hidden. The broadcast receiver is registered in initViews before
 * the fragments are built and unregistered in onDestroy. NewOrderDetailActivity sends
 * "update_page" after a successful examine.
 */
package com.bririvex.yshSalesman.core.activity.customerorder;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.activity.customer.SearchActivity;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.base.TabPagerAdapter;
import com.bririvex.yshSalesman.contacts.list.ReturnDraftListFragment;
import com.bririvex.yshSalesman.contacts.list.ReturnExamineListFragment;

import java.util.ArrayList;
import java.util.Calendar;

public class ReturnExamineActivity extends BaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    TabPagerAdapter pagerAdapter;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();

    /**
     * returnFragment is created only in the two-tab layout and stays null in search mode;
     * examinedFragment is created in both.
     */
    private Fragment returnFragment;
    private Fragment examinedFragment;

    ReturnExamineBroadCastReceiver receiver;

    String searchText = "";
    Integer currentPage = 0;
    private String searchContent = "";
    private Boolean fromSearch = false;


    /**
     * fromSearch is stored under the key "entrance", which initViews reads back.
     */
    public static void start(Activity activity, String searchContent, Boolean fromSearch) {
        Intent intent = new Intent(activity, ReturnExamineActivity.class);
        intent.putExtra("searchContent", searchContent);
        intent.putExtra("entrance", fromSearch);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_return_examine;
    }

    @Override
    protected String getTitleText() {
        return "退换货审核";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    protected void initViews() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        receiver = new ReturnExamineBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_page");
        // Registered for the activity's lifetime and unregistered in onDestroy.
        registerReceiver(receiver, intentFilter);
        Bundle extras = getIntent().getExtras();
        // Without extras, searchContent stays "" and fromSearch stays false, giving the two-tab
        // layout.
        if (extras != null) {
            searchContent = extras.getString("searchContent");
            fromSearch = extras.getBoolean("entrance", false);
        }

        // Search mode sets only a title; the left and right icons that onClick handles are added
        // only in normal mode.
        if (fromSearch) {
            setTitleText("搜索结果");
        } else {
            setLeftIcon(R.mipmap.light_red_back);
            setRightIcon(R.mipmap.ic_calendar);
        }
        initData();
    }

    private void initData() {
        if (fromSearch) {
            // Search mode builds a single examined tab and hides the tab strip.
            tabTitles.add("已审核");
            tabLayout.addTab(tabLayout.newTab()
                    .setText(tabTitles.get(0)));
            tabLayout.setVisibility(View.GONE);

            examinedFragment = ReturnExamineListFragment.newInstance(searchContent);
            fragments.add(examinedFragment);
        } else {
            tabTitles.add("退换货审核");
            tabTitles.add("已审核");
            tabLayout.addTab(tabLayout.newTab()
                    .setText(tabTitles.get(0)));
            tabLayout.addTab(tabLayout.newTab()
                    .setText(tabTitles.get(1)));

            // Both fragments receive the same searchContent passed to start.
            returnFragment = ReturnDraftListFragment.newInstance(searchContent);
            examinedFragment = ReturnExamineListFragment.newInstance(searchContent);
            fragments.add(returnFragment);
            fragments.add(examinedFragment);
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the pager adapter's titles, replacing the tabs
        // added above.
        tabLayout.setupWithViewPager(viewPager);        // 与viewPager配合使用,达到联动效果

        if (fromSearch) {
            // Search mode has only one page, and ViewPager clamps position 1 to the last page, 0,
            // which is the examined list.
            viewPager.setCurrentItem(1);        // 定位到已审核
        }
        // Added after setCurrentItem, so the initial jump is not reported to the listener.
        viewPager.addOnPageChangeListener(new ReturnExaminePageChangeListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rightLayout:              // 日期筛选
                showDatePicker();
                break;
            case R.id.leftLayout:               // 搜索
                SearchActivity.start(this, 3);
                break;
        }
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, null, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "全部审核订单", new ReturnExamineDialogClickListener(this));
        // The dialog has no date-set listener; the positive button's listener receives the dialog
        // to read the chosen date.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new ReturnExamineDatePickerListener(this, datePickerDialog));
        datePickerDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initViews.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    public class ReturnExamineBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // The draft list exists only in the two-tab layout; the examined list exists in both.
                case "update_page":
                    // The draft list is reloaded only in the two-tab layout, where returnFragment
                    // exists.
                    if (!fromSearch) {
                        ((ReturnDraftListFragment) returnFragment)
                                .reload();
                    }
                    ((ReturnExamineListFragment) examinedFragment)
                            .reload();
                    break;
            }
        }
    }
}
