/*
 * Hosts three ProductAnalyseFragment tabs for one product, titled day, month and year, paged by a
 * ViewPager tied to a TabLayout. initViews reads productId and productName from the Intent and
 * creates the fragments in tab order with types 0, 1 and 2. It then attaches a TabPagerAdapter and
 * jumps to the tab given by the type extra.
 */
package com.bririvex.yshSalesman.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.contacts.list.ProductAnalyseFragment;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.base.TabPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 产品分析详情
 */
public class ProductAnalyseActivity extends BaseActivity{
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Titles are copied into titles in this order, matching the order in which initViews appends
     * the day, month and year fragments.
     */
    private String[] tabTitles = {"日", "月", "年"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    private ProductAnalyseFragment dayFragment, monthFragment, yearFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_analyse;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    private int productId;
    private String productName;

    @Override
    protected void initViews() {
        // productId must be read before the fragments are built, because each Bundle stores the
        // int value at creation time; a missing extra gives 0.
        if(getIntent() != null){
            productId = getIntent().getIntExtra("productId", 0);
            productName = getIntent().getStringExtra("productName");
        }
        tabLayout = (TabLayout)findViewById(R.id.tabLayout);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        titles.addAll(Arrays.asList(tabTitles));
        addDayFragment();
        addMonthFragment();
        addYearFragment();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, 3, so every tab stays loaded while the user swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        DisplayUtils.setTabWidth(tabLayout, DisplayUtils.dp2px(activity, 32));
        if(getIntent() != null){
            // The type extra doubles as the page index: 0 is day, 1 month and 2 year, defaulting
            // to the day tab.
            viewPager.setCurrentItem(getIntent().getIntExtra("type", 0));
        }
        // A missing productName prints as "null" after the prefix.
        setTitleText("产品分析--"+productName);
    }

    /**
     * The three add methods differ only in the type value, which equals the fragment's position in
     * the pager.
     */
    private void addDayFragment(){
        dayFragment = new ProductAnalyseFragment();
        Bundle dayArgs = new Bundle();
        dayArgs.putInt("type", 0);
        dayArgs.putInt("productId", productId);
        dayFragment.setArguments(dayArgs);
        fragments.add(dayFragment);
    }

    private void addMonthFragment(){
        monthFragment = new ProductAnalyseFragment();
        Bundle monthArgs = new Bundle();
        monthArgs.putInt("type", 1);
        monthArgs.putInt("productId", productId);
        monthFragment.setArguments(monthArgs);
        fragments.add(monthFragment);
    }

    private void addYearFragment(){
        yearFragment = new ProductAnalyseFragment();
        Bundle yearArgs = new Bundle();
        yearArgs.putInt("type", 2);
        yearArgs.putInt("productId", productId);
        yearFragment.setArguments(yearArgs);
        fragments.add(yearFragment);
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
