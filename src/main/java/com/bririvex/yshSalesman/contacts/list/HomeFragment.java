/*
 * Home dashboard that loads its statistics through a fixed chain of five requests, each sent from
 * the success handler of the one before. Codes 0 to 4 fetch the top figures, two getIndexSale
 * series and two getIndexCustomer series, and each result goes into HomeStatsAdapter. The last
 * reply stops the spinner, restores the chart area, resets the adapter and rebuilds the rank tabs.
 * Any request error stops the spinner, collapses the chart area and puts the adapter into its
 * error state. Both initData and pull-to-refresh restart the chain from code 0.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bririvex.yshSalesman.adapter.HomeStatsAdapter;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.ControlScrollableViewPager;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.comm.widget.flingAppbarLayout.AppBarLayout;
import com.bririvex.yshSalesman.core.activity.CustomerStatisticsMoreActivity;
import com.bririvex.yshSalesman.core.activity.FinanceStatisticsMoreActivity;
import com.bririvex.yshSalesman.core.activity.ProductStatisticsMoreActivity;
import com.bririvex.yshSalesman.core.activity.SalesStatisticsMoreActivity;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.base.TabPagerAdapter;
import com.bririvex.yshSalesman.core.bean.HomeCustomerChart;
import com.bririvex.yshSalesman.core.bean.json.HomeTopSalesDataJson;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private HomeStatsAdapter adapter;
    private LinearLayoutManager layoutManager;

    ControlScrollableViewPager viewPager;

    private ImageView arrowView;
    private TextView dateTextView;
    private TextView moreTextView;
    private FrameLayout chartContainer;
    private LinearLayout contentLayout;

    SwipeRefreshLayout refreshLayout;

    private AppBarLayout appBarLayout;

    private View statusBarView;

    private RoundImageView avatarView;
    private TextView companyNameView;
    private TextView rateTextView;
    private ProgressBar rateProgressBar;

    private RecyclerView recyclerView;

    /**
     * Rank tab pages, rebuilt by setupTabs after each complete load.
     */
    private ArrayList<Fragment> tabFragments = new ArrayList<>();

    /**
     * Chart height saved by hideChartArea before it collapses the chart. It is null until the
     * first collapse, which makes showChartArea do nothing.
     */
    private Integer savedChartHeight;

    /**
     * Restores the height saved by hideChartArea. Example: a saved height of 600, after a collapse
     * to 0, is set back to 600 here.
     */
    private void showChartArea() {
        if (savedChartHeight == null) {
            return;
        }
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) chartContainer.getLayoutParams();
        params.height = savedChartHeight;
        chartContainer.setLayoutParams(params);
    }


    /**
     * Collapses the chart to zero height at full width (-1 is MATCH_PARENT). A nonzero height is
     * saved first, so a second collapse keeps the earlier value instead of saving 0.
     */
    private void hideChartArea() {

        CollapsingToolbarLayout.LayoutParams params1 = (CollapsingToolbarLayout.LayoutParams) chartContainer.getLayoutParams();
        params1.width = -1;
        if (params1.height != 0) {
            savedChartHeight = params1.height;
        }
        params1.height = 0;
        chartContainer.setLayoutParams(params1);

    }


    /**
     * Request code 3, getIndexCustomer(1), sent after the code-2 reply; its own reply leads to
     * code 4.
     */
    private void requestChartPageOne() {

        sendRequest(ApiRequests.getIndexCustomer(1), 3, false);

    }


    /**
     * Request code 4, getIndexCustomer(2); its reply finishes the load.
     */
    private void requestChartPageTwo() {

        sendRequest(ApiRequests.getIndexCustomer(2), 4, false);

    }


    /**
     * Every refresh restarts at the top-figures request, and the later steps follow from its
     * reply.
     */
    private void refresh() {
        requestTopSales();
    }

    /**
     * Request code 1, getIndexSale(1), sent once the top figures arrive.
     */
    private void requestSalesChart() {

        sendRequest(ApiRequests.getIndexSale(1), 1, false);

    }

    /**
     * Request code 2, getIndexSale(2); its reply is stored with setYearSales.
     */
    private void requestCustomerChart() {

        sendRequest(ApiRequests.getIndexSale(2), 2, false);

    }

    /**
     * Request code 0, the start of the chain.
     */
    private void requestTopSales() {

        sendRequest(ApiRequests.getIndexTopData(), 0, false);

    }


    @Override
    public void onClick(View v) {

        //更多
        if (v.getId() == R.id.block_more) {

            int position = layoutManager.findFirstVisibleItemPosition();

            switch (position) {

                //销售统计
                case 1:
                    SalesStatisticsMoreActivity.launch(activity);
                    break;


                //客户统计
                case 2:
                    CustomerStatisticsMoreActivity.start(activity);
                    break;

                //资金统计
                case 3:
                    FinanceStatisticsMoreActivity.start(activity);
                    break;


                //商品销售统计
                case 4:
                    ProductStatisticsMoreActivity.start(activity);
                    break;


                default:
                    break;
            }

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_layout;
    }

    @Override
    protected void initView(View view) {

        statusBarView = view.findViewById(R.id.stub);

        appBarLayout = view.findViewById(R.id.appbar);
        avatarView = view.findViewById(R.id.image_avatar);
        companyNameView = view.findViewById(R.id.company_name);

        rateProgressBar = view.findViewById(R.id.task_progress);
        rateTextView = view.findViewById(R.id.task_text);

        refreshLayout = view.findViewById(R.id.swipe);
        recyclerView = view.findViewById(R.id.recycler);
        contentLayout = view.findViewById(R.id.block_content);

        moreTextView = view.findViewById(R.id.block_more);
        arrowView = view.findViewById(R.id.block_arrow);

        dateTextView = view.findViewById(R.id.block_date);
        chartContainer = view.findViewById(R.id.chart_container);

        viewPager = view.findViewById(R.id.view_pager);


    }

    @Override
    protected void initData(View view) {

        //appbar偏移量回调
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));


        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        // The refresh spinner's end position is set 100dp down.
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100));
        // The spinner stays on until the code-4 reply or a request error; a null reply body leaves
        // it running.
        refreshLayout.setRefreshing(true);


        adapter = new HomeStatsAdapter();

        adapter.setActionListener(new SalesChartCallback(this));

        adapter.setSecondListener(new SecondPeriodListener(this));

        adapter.setRangeListener(new TabPageChangeListener(this));


        adapter.setFirstListener(new SalesMoneyClickListener(this));


        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.slideup_from_bottom);
        recyclerView.setLayoutAnimation(controller);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);


        moreTextView.setOnClickListener(this);

        // Sizes the status bar spacer before the first load starts.
        adjustStatusBarHeight();

        //刷新数据
        refresh();

    }


    /**
     * Builds three SalesRankFragment pages with the "type" argument set to 0, 1 and 2. The list is
     * cleared first, so repeated loads replace the pages instead of adding to them.
     */
    private void setupTabs() {

        tabFragments.clear();

        for (int i = 0; i < 3; i++) {

            Fragment fragment = new SalesRankFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("type", i);
            fragment.setArguments(arguments);

            tabFragments.add(fragment);

        }

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabFragments);
        // Swiping and the switch animation are off, and the offscreen limit equals the page count,
        // so all three pages stay created.
        viewPager.setScrollable(false);
        viewPager.setSwitchAnimation(false);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(tabFragments.size());

    }

    /**
     * Makes the spacer full width (-1) and as tall as the system status bar; its parent must be a
     * LinearLayout for the cast to hold.
     */
    private void adjustStatusBarHeight() {

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        params.width = -1;
        params.height = DisplayUtils.getStatusBarHeight(activity);
        statusBarView.setLayoutParams(params);

    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        String companyName = SystemConstants.getCompanyName();

        companyNameView.setText(companyName);

    }

    @Override
    protected void onRequestSuccess(String text, int requestCode) {
        super.onRequestSuccess(text, requestCode);
        switch (requestCode) {


            //顶部数据
            case 0:

                // A null body ends the chain at this step with the spinner still on, and the same
                // holds for each later step.
                if (text != null) {

                    HomeTopSalesDataJson data = gson.fromJson(text, HomeTopSalesDataJson.class);

                    adapter.setTopSalesData(data);
                    //完成比例
                    showCompletionRate(data);

                    // The year and month from this reply are stored globally before the next
                    // request is sent.
                    SystemConstants.setYear(String.valueOf(data.getYear()));
                    SystemConstants.setYearMonth(String.valueOf(data.getMonth()));

                    //继续请求
                    requestSalesChart();

                }

                break;


            //月销售表
            case 1:
                if (text != null) {
                    ArrayList data = gson.fromJson(text, new HomeSalesChartListType(this).getType());
                    adapter.setMonthSales(data);
                    //继续请求
                    requestCustomerChart();
                }
                break;


            case 2:

                if (text != null) {

                    ArrayList data = gson.fromJson(text, new HomeSalesChartTypeToken(this).getType());
                    adapter.setYearSales(data);

                    requestChartPageOne();

                }

                break;


            case 3:

                if (text != null) {

                    ArrayList<HomeCustomerChart> data = gson.fromJson(text, new HomeCustomerChartListType().getType());
                    adapter.setMonthCustomers(data);

                    requestChartPageTwo();

                }

                break;


            case 4:

                if (text != null) {

                    ArrayList<HomeCustomerChart> data = gson.fromJson(text, new HomeCustomerChartPageListType().getType());
                    adapter.setYearCustomers(data);

                    // Only after this last reply is the spinner stopped, the chart area restored,
                    // the adapter reset to selected type 5 and the tabs rebuilt.
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }

                    showChartArea();
                    adapter.resetPeriods();
                    adapter.setSelectedType(5);
                    adapter.refresh();
                    setupTabs();

                }

                break;



        }
    }

    /**
     * rate is a fraction. Example: 0.456 gives 45.6, formatted to 2 decimals for the label, and
     * progress 45, because the int cast truncates.
     */
    private void showCompletionRate(HomeTopSalesDataJson data) {

        double rate = data.getRate();
        rateTextView.setText("本月任务完成比例" + RegularExpressionUtils.showDecimalPlaces(rate * 100, 2) + "%");
        rateProgressBar.setProgress((int) (rate * 100));

    }

    @Override
    protected void handleResponseError(String text, Integer requestCode, int type) {
        super.handleResponseError(text, requestCode, type);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Collapses the chart area, saving its height for the next full load.
        hideChartArea();
        adapter.showErrorState();

    }
}
