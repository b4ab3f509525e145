/*
 * Shows training material in tabs, with one page per category fetched from the server. initViews
 * binds the views, sets the retry and page-change listeners and calls initData, which shows the
 * loading state and posts the category request to InfoListCallback. showClassifies builds one
 * InformationFragment per category, ties the ViewPager to the TabLayout, names the tabs and
 * initialises only the selected page. Other pages are initialised later through init, for example
 * by selectTabDelayed.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.bririvex.yshSalesman.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.bririvex.yshSalesman.comm.util.DensityUtil;
import com.bririvex.yshSalesman.comm.widget.CustomerLoadingView;
import com.bririvex.yshSalesman.core.activity.workTable.bean.InforamtionClassifyBean;
import com.bririvex.yshSalesman.core.activity.workTable.information.InformationFragment;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.base.BaseView;
import com.bririvex.yshSalesman.adapter.ViewPagerAdapter;
import com.bririvex.yshSalesman.net.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class InformationListActivity extends BaseActivity implements CustomerLoadingView.RetryListener  {

    TabLayout tableView;
    ViewPager viewPage;
    CustomerLoadingView loadingView;
    private ViewPagerAdapter pagerAdapter;
    ArrayList<BaseView> tabPages = new ArrayList<>();
    /**
     * Index of the tab that is shown and initialised when the pages are built; it starts at the
     * first tab.
     */
    Integer selectedTab = 0;

    final void selectTabDelayed(int i) {
        // Runs the page's init 100 ms later on the looper of the calling thread.
        new Handler().postDelayed(new TabLoadRunnable(this, i), 100);
    }

    public void showClassifies(List<InforamtionClassifyBean.InfoClassifyData> classifies) {
        //显示加载完成的界面
        this.loadingView.showState(CustomerLoadingView.State.done);
        // With no categories, a single page with an empty category id is shown and the tab strip
        // is hidden.
        if (classifies == null || classifies.size() <= 0) {
            this.tabPages.add(new InformationFragment(this, this, ""));
            this.tableView.setVisibility(View.GONE);//设置隐藏
        } else {
            for (int i = 0; i < classifies.size(); i++) {
                int id = classifies.get(i).getTypeId();//获取栏目id
                this.tabPages.add(new InformationFragment(this, this, "" + id));
            }
        }
        //把加载好的tab内容绑定
        this.pagerAdapter = new ViewPagerAdapter(this, this.tabPages);
        this.viewPage.setAdapter(this.pagerAdapter);
        this.tableView.setupWithViewPager(this.viewPage);//联系界面与TabLayout在一起
        // Mode 0 is TabLayout's scrollable mode. After measuring below, the strip switches to mode
        // 1 (fixed) when all tabs fit within the screen width, so the tabs share the width.
        this.tableView.setTabMode(0);//tab设置一行显示所有
        this.viewPage.setOffscreenPageLimit(0);
        this.viewPage.setCurrentItem(this.selectedTab.intValue());
        //绑定标题栏目
        if (classifies != null) {
            for (int j = 0; j < classifies.size(); j++) {
                String tab = classifies.get(j).getTypeName();
                // getTabAt(j) exists because setupWithViewPager made one tab per page, and the
                // pages were added in the same order as classifies.
                this.tableView.getTabAt(j).setText( tab);
            }
        }
        // Only the selected page loads its content at this point.
        this.tabPages.get(this.selectedTab.intValue()).init();
        // Measuring with an unspecified size gives the natural width of all tabs together.
        this.tableView.measure(0, 0);
        if (this.tableView.getMeasuredWidth() < DensityUtil.getScreenWidth(this)) {
            this.tableView.setTabMode(1);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_information_list;
    }

    @Override
    protected String getTitleText() {
        return "员工培训";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRetry() {
        // Reloads only from the empty, error or no-network states; taps while loading or after
        // success are ignored.
        switch ( this.loadingView.getState()) {
            case empty:
            case error:
            case nonetwork:
                initData();
                break;
        }
    }

    protected void initData() {
        this.loadingView.showState(CustomerLoadingView.State.loading);
        // The reply goes to InfoListCallback, not to onDataReceived.
        HttpUtils.post("http://203.0.113.10/shop/mcenter/mobile/user/explaintypeList", new InfoListCallback(this));
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        this.loadingView.setOnRetryListener(this);//设置点击重试事件
        this.viewPage.addOnPageChangeListener(new InfoPageChangeListener(this));
        initData();
    }
    public static void start(Activity context) {
        Intent intent = new Intent(context, InformationListActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

}
