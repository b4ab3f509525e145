/*
 * Shows a three-tab ranking screen with tabs titled stock, near-expiry and unsold days, each tab a
 * ReceiptListFragment. start() launches it with no extras. initViews builds one fragment per
 * title, hands the fragments and titles to a TabPagerAdapter, and links the TabLayout to the
 * ViewPager.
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
import com.bririvex.yshSalesman.contacts.list.ReceiptListFragment;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.base.TabPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 更多排名
 */
public class ProductStatisticsMoreActivity extends BaseActivity{
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private String[] tabTitles = {"库存", "近效期", "滞销天数"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_analyse;
    }

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, ProductStatisticsMoreActivity.class));
        activity.overridePendingTransition(R.anim.activity_start_anim1, R.anim.activity_start_anim2);
    }

    @Override
    protected String getTitleText() {
        return "更多排名";
    }

    @Override
    protected void initViews() {
        tabLayout = (TabLayout)findViewById(R.id.tabLayout);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        titles.addAll(Arrays.asList(tabTitles));
        // The loop index becomes the fragment's type argument, so 库存 gets 0, 近效期 1 and 滞销天数 2;
        // adding a title adds a fragment of the next type.
        for(int i=0 ;i<titles.size(); i++){
            ReceiptListFragment fragment = new ReceiptListFragment();
            Bundle dayArgs = new Bundle();
            dayArgs.putInt("type", i);
            fragment.setArguments(dayArgs);
            fragments.add(fragment);
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so all three pages are retained off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        DisplayUtils.setTabWidth(tabLayout, DisplayUtils.dp2px(activity, 32));
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
