/*
 * Shows customer statistics as swipeable tabs. The type extra picks a title and a tab set (0
 * today, 1 no-visit warnings, 2 totals), and the position extra picks the starting tab. Each tab
 * is a CustomerStatisticsFragment given its type and tab index, so one fragment class serves every
 * tab.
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
import com.bririvex.yshSalesman.contacts.list.CustomerStatisticsFragment;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.base.TabPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class CustomerStatisticsActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager pager;
    private int type; // 0 今日统计 1 预警 2 总数统计
    /**
     * Starting tab index; ViewPager clamps it into the tab range, e.g. 5 with three tabs opens the
     * last tab.
     */
    private int position;
    private String[] todayTitles = {"今日新增", "今日回访", "今日签约"};
    private String[] warningTitles = {"7日未回访", "15日未回访", "30日未回访"};
    private String[] customerTitles = {"潜在客户", "意向客户"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Filled by initData before the loop in initViews, whose length sets the fragment count; an
     * unknown type leaves it empty and no tabs appear.
     */
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_mange;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        tabLayout = findViewById(R.id.tab_layout);
        pager = findViewById(R.id.view_pager);

        initData();

        for(int i = 0; i < titles.size(); i++) {
            Fragment fragment = new CustomerStatisticsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        pager.setAdapter(adapter);
        // The limit equals the tab count, so every tab's fragment stays alive and switching tabs
        // does not recreate them.
        pager.setOffscreenPageLimit(titles.size());
        tabLayout.setupWithViewPager(pager);
        // Tab widths are adjusted only after setupWithViewPager has created the tabs.
        DisplayUtils.setTabWidth(tabLayout, DisplayUtils.dp2px(activity, 16));

        if(getIntent() != null) {
            // Called after the tabs are linked so the indicator follows; e.g. type 1, position 2
            // opens 30日未回访.
            pager.setCurrentItem(position);
        }

    }

    @Override
    public void onClick(View v) {
    }

    private void initData() {
        if(getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
            position = getIntent().getIntExtra("position", 0);
        }
        switch (type) {
            case 0:
                setTitleText("今日统计");
                titles.addAll(Arrays.asList(todayTitles));
                break;
            case 1:
                setTitleText("预警");
                titles.addAll(Arrays.asList(warningTitles));
                break;
            case 2:
                setTitleText("总数统计");
                titles.addAll(Arrays.asList(customerTitles));
                break;
        }
    }

    public static void launch(Activity activity, int type, int position) {
        Intent intent = new Intent(activity, CustomerStatisticsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

}
