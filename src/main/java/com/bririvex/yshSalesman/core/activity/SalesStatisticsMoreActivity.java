/*
 * Shows monthly and yearly order charts in a horizontal RecyclerView, with a month/year toggle.
 * initViews sets up the labels, the two axis views and the chart adapter, then requests monthly
 * data as request type 0. When that answer arrives, its rows are appended to monthData, and only
 * then is the yearly request (type 1) sent, so the two loads run one after another. Both lists
 * stay in memory. The toggle in onClick only swaps which list the adapter shows and sends no new
 * request.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.comm.util.JsonUtils;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.widget.columnarChartView.ColumnarChartView;
import com.bririvex.yshSalesman.comm.widget.columnarChartView.YCoordinateChartView;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.HomeOrderChart;
import com.bririvex.yshSalesman.adapter.ColumnarChartAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;

import java.util.ArrayList;

public class SalesStatisticsMoreActivity extends BaseActivity {
    //模式:1 月,2 年
    private int currentMode = 1;
    private TextView monthTab;
    private TextView yearTab;
    private TextView orderUnitLabel;
    private TextView amountUnitLabel;
    private TextView completedOrdersLabel;
    private TextView completedAmountLabel;
    /**
     * Filled by request type 0. Each entry holds a label, the order count, the amount in units of
     * 10,000 and the record's date.
     */
    ArrayList<ColumnarChartView.ColumnData> monthData = new ArrayList<>();
    /**
     * Filled by request type 1 in the same shape, labelled with the year suffix instead of the
     * month suffix.
     */
    ArrayList<ColumnarChartView.ColumnData> yearData = new ArrayList<>();
    YCoordinateChartView amountChart;
    YCoordinateChartView orderChart;

    private ColumnarChartAdapter chartAdapter;
    private RecyclerView recyclerView;
    private View orderIndicator;
    private View amountIndicator;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report;
    }

    @Override
    protected String getTitleText() {
        return "订单统计";
    }

    @Override
    protected void initViews() {
        monthTab = findViewById(R.id.month_tab);
        yearTab = findViewById(R.id.year_tab);
        orderUnitLabel = findViewById(R.id.order_unit_label);
        amountUnitLabel = findViewById(R.id.amount_unit_label);
        orderIndicator = findViewById(R.id.order_indicator);
        completedOrdersLabel = findViewById(R.id.completed_orders_label);
        amountIndicator = findViewById(R.id.amount_indicator);
        completedAmountLabel = findViewById(R.id.completed_amount_label);

        orderChart = findViewById(R.id.y_coordinate_order_chart_view);
        recyclerView = findViewById(R.id.recycler_view);
        amountChart = findViewById(R.id.y_coordinate_amount_chart_view);
        monthTab.setOnClickListener(this);
        yearTab.setOnClickListener(this);
        orderUnitLabel.setText("单位:笔");
        amountUnitLabel.setText("单位:万元");
        orderIndicator.setBackgroundResource(R.drawable.shape_rect_circle_blue);
        completedOrdersLabel.setText("完成订单");
        amountIndicator.setBackgroundResource(R.drawable.shape_rect_circle_green);
        completedAmountLabel.setText("完成金额");
        // The order axis view gets mode 0 and the amount axis view gets mode 1. How each mode
        // scales is decided inside YCoordinateChartView.
        orderChart.setMode(0);
        amountChart.setMode(1);


        chartAdapter = new ColumnarChartAdapter(false);
        chartAdapter.setUnitMode(1);
        chartAdapter.setColumnarMode(1);
        chartAdapter.setPrimaryColumn(ColumnarChartAdapter.defaultMode);
        chartAdapter.setSecondaryColumn(ColumnarChartAdapter.primaryIndex);
        // Cell taps and clicks go to two separate listener objects, each given this activity.
        chartAdapter.setCellListener(new SalesStatisticsMoreChartListener(this));
        chartAdapter.setClickListener(new SalesStatisticsMoreListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(chartAdapter);
        // Only the month request starts here. The year request is chained from onDataReceived once
        // month data has been parsed.
        loadInitialData();
    }

    /**
     * 加载初始数据
     */
    private void loadInitialData() {
        loadMonthData();
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    private void loadMonthData() {
        // The second argument is the request type that onDataReceived switches on: 0 for month
        // data, 1 for year data.
        sendRequest(ApiRequests.getIndexOrder(1), 0, false);
    }

    private void loadYearData() {
        sendRequest(ApiRequests.getIndexOrder(2), 1, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.month_tab) {
            // Acts only when switching away from the year view, so tapping the already selected
            // tab does nothing.
            if (currentMode == 2) {
                currentMode = 1;
                monthTab.setBackgroundResource(R.drawable.bg_time_selected);
                yearTab.setBackgroundResource(R.drawable.bg_time_normal);
                // Shows the cached list and sends no new request, so the chart reflects whatever
                // has arrived so far.
                chartAdapter.setChartData(monthData);
            }
        } else if (id == R.id.year_tab) {
            if (currentMode == 1) {
                currentMode = 2;
                monthTab.setBackgroundResource(R.drawable.bg_time_normal);
                yearTab.setBackgroundResource(R.drawable.bg_time_selected);
                chartAdapter.setChartData(yearData);
            }
        }
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SalesStatisticsMoreActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    protected void onDataReceived(String data, int requestType) {
        super.onDataReceived(data, requestType);
        switch (requestType) {
            case 0:
                if (data != null) {
                    // Each record becomes one column. Its label is the record's time plus the
                    // month suffix, and its order count is used as is. Its amount is divided by
                    // 10,000 to match the unit label set in initViews, so 25000 becomes 2.5.
                    ArrayList<HomeOrderChart> results = JsonUtils.fromJson(data, new HomeOrderChartListTypeToken(this).getType());
                    for (int i = 0; i < results.size(); i++) {
                        HomeOrderChart homeOrderChart = results.get(i);
                        int orderNum = homeOrderChart.getOrderNum();
                        double orderAmount = homeOrderChart.getOrderAmount() / 10000.0;
                        String date = homeOrderChart.getDate();
                        ColumnarChartView.ColumnData columnData = new ColumnarChartView.ColumnData(homeOrderChart.getTime() + "月", orderNum, orderAmount, date);
                        monthData.add(columnData);
                    }
                    // Shows whichever list matches the selected tab. If year is selected when the
                    // month answer arrives, the year list stays shown, still empty because its
                    // request is only sent on the next line.
                    chartAdapter.setChartData(currentMode == 2 ? yearData : monthData);
                    // Year data is requested only after month data has arrived and been parsed. A
                    // null month answer means no year request is made.
                    loadYearData();
                }
                break;
            case 1:
                if (data != null) {
                    ArrayList<HomeOrderChart> results = JsonUtils.fromJson(data, new HomeOrderChartListType(this).getType());
                    for (int i = 0; i < results.size(); i++) {
                        HomeOrderChart homeOrderChart = results.get(i);
                        int orderNum = homeOrderChart.getOrderNum();
                        // Same conversion as the month branch: the amount is scaled to units of
                        // 10,000, so 150000 becomes 15.0.
                        double orderAmount = homeOrderChart.getOrderAmount() / 10000.0;
                        String date = homeOrderChart.getDate();

                        ColumnarChartView.ColumnData columnData = new ColumnarChartView.ColumnData(homeOrderChart.getTime() + "年", orderNum, orderAmount, date);
                        yearData.add(columnData);
                    }
                    // The list shown matches the currently selected tab.
                    chartAdapter.setChartData(currentMode == 2 ? yearData : monthData);
                }
                break;
        }
    }

    @Override
    protected void handleRequestError(String message, Integer errorCode, int requestType) {
        // Error handling is left entirely to BaseActivity, with no retry. A failed month request
        // therefore also leaves the year data unloaded, since the year request is chained from the
        // month result.
        super.handleRequestError(message, errorCode, requestType);
    }
}
