/*
 * Shows sales-amount statistics in three swipeable tabs. Each tab is a SalesMoneyFragment that
 * learns its period from a "type" argument of 0, 1 or 2. initViews builds the fragment list in the
 * same order as the tab titles and hands both lists to a TabPagerAdapter. It then links the tabs
 * to the pager and jumps to the tab named by the launching intent's "type" extra.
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
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.base.TabPagerAdapter;
import com.bririvex.yshSalesman.contacts.list.SalesMoneyFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class SalesMoneyStatisticsActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private SalesMoneyFragment dayFragment;
    private SalesMoneyFragment monthFragment;
    private SalesMoneyFragment yearFragment;
    /**
     * Titles pair with fragments by position, so this order must match the order of the add calls
     * in initViews: index 0 is day, 1 is month and 2 is year.
     */
    private String[] tabTitles = {"日", "月", "年"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    public void onClick(View v) {

    }

    private void addDayFragment() {
        dayFragment = new SalesMoneyFragment();
        Bundle bundle = new Bundle();
        // The fragment reads its period from this argument. It is 0 here and 1 and 2 in the
        // sibling methods, matching each tab's index.
        bundle.putInt("type", 0);
        dayFragment.setArguments(bundle);
        fragments.add(dayFragment);
    }

    private void addMonthFragment() {
        monthFragment = new SalesMoneyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        monthFragment.setArguments(bundle);
        fragments.add(monthFragment);
    }

    private void addYearFragment() {
        yearFragment = new SalesMoneyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        yearFragment.setArguments(bundle);
        fragments.add(yearFragment);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sales_money;
    }

    @Override
    protected String getTitleText() {
        return "销售额统计";
    }

    @Override
    protected void initViews() {
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        titles.addAll(Arrays.asList(tabTitles));
        addDayFragment();
        addMonthFragment();
        addYearFragment();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (3) keeps every fragment alive, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        DisplayUtils.setTabWidth(tabLayout, DisplayUtils.dp2px(activity, 32.0F));
        if (getIntent() != null) {
            // The extra is used as a page index, and launch stores it. A missing extra falls back
            // to 0, the first tab.
            viewPager.setCurrentItem(getIntent().getIntExtra("type", 0));
        }
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    public static void launch(Activity activity, int type) {
        Intent intent = new Intent(activity, SalesMoneyStatisticsActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }
}
