/*
 * Shows nine customer counts as tappable tiles in three groups of three: today's new, visited and
 * signed; not visited for 7, 15 and 30 days; and customer totals. initViews binds each tile's
 * layout and count text, registers this activity as the click handler for every tile, sets the app
 * typeface on the numbers, and sends one count request. onDataReceived writes the parsed counts
 * into the texts. Tapping a tile opens CustomerStatisticsActivity with a (row, column) pair for
 * that tile.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.R;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.CustomerStatisticsCount;
import com.bririvex.yshSalesman.net.ApiRequests;

/**
 *更多 客户数统计界面
 */

public class CustomerStatisticsMoreActivity extends BaseActivity{
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_statistics_more;
    }

    @Override
    protected String getTitleText() {
        return "客户数统计";
    }

    /**
     * Each tile is a clickable layout plus the text that shows its number; the layouts receive
     * clicks and the texts receive data.
     */
    private LinearLayout todayAddLayout;
    private TextView todayAddCount;
    private LinearLayout todayVisitLayout;
    private TextView todayVisitCount;
    private LinearLayout todaySignLayout;
    private TextView todaySignCount;

    private LinearLayout sevenDaysLayout;
    private TextView sevenDaysCount;
    private LinearLayout  fifteenDaysLayout;
    private TextView fifteenDaysCount;
    private LinearLayout thirtyDaysLayout;
    private TextView thirtyDaysCount;

    private LinearLayout potentialLayout;
    private TextView potentialCount;
    private LinearLayout intentLayout;
    private TextView intentCount;
    private LinearLayout signedLayout;
    private TextView signedCount;


    @Override
    public void onClick(View view) {
        // The first argument is the tile's group (0 today, 1 not visited, 2 totals) and the second
        // is its position within the group (0 to 2). This is the same numbering that
        // CustomerStatisticsGroupActivity uses for its type and position extras. For example, the
        // 7-day tile sends (1, 0) and the signed tile sends (2, 2).
        switch (view.getId()) {
            case R.id.today_add_layout:
                CustomerStatisticsActivity.launch(activity, 0, 0);
                break;
            case R.id.today_visit_layout:
                CustomerStatisticsActivity.launch(activity, 0, 1);
                break;
            case R.id.today_sign_layout:
                CustomerStatisticsActivity.launch(activity, 0, 2);
                break;
            case R.id.seven_days_layout:
                CustomerStatisticsActivity.launch(activity, 1, 0);
                break;
            case R.id.fifteen_days_layout:
                CustomerStatisticsActivity.launch(activity, 1, 1);
                break;
            case R.id.thirty_days_layout:
                CustomerStatisticsActivity.launch(activity, 1, 2);
                break;
            case R.id.potential_layout:
                CustomerStatisticsActivity.launch(activity, 2, 0);
                break;
            case R.id.intent_layout:
                CustomerStatisticsActivity.launch(activity, 2, 1);
                break;
            case R.id.signed_layout:
                CustomerStatisticsActivity.launch(activity, 2, 2);
                break;
        }
    }

    @Override
    protected void initViews() {
        // Every view has to be looked up before the listener and typeface steps below, which would
        // fail on a null view.
        todayAddLayout = (LinearLayout) findViewById(R.id.today_add_layout);
        todayAddCount = (TextView) findViewById(R.id.today_add_count);
        todayVisitLayout = (LinearLayout) findViewById(R.id.today_visit_layout);
        todayVisitCount = (TextView) findViewById(R.id.today_visit_count);
        todaySignLayout = (LinearLayout) findViewById(R.id.today_sign_layout);
        todaySignCount = (TextView) findViewById(R.id.today_sign_count);

        sevenDaysLayout = (LinearLayout) findViewById(R.id.seven_days_layout);
        sevenDaysCount = (TextView) findViewById(R.id.seven_days_count);
        fifteenDaysLayout = (LinearLayout) findViewById(R.id.fifteen_days_layout);
        fifteenDaysCount = (TextView) findViewById(R.id.fifteen_days_count);
        thirtyDaysLayout = (LinearLayout)findViewById(R.id.thirty_days_layout);
        thirtyDaysCount = (TextView) findViewById(R.id.thirty_days_count);

        potentialLayout = (LinearLayout) findViewById(R.id.potential_layout);
        potentialCount = (TextView) findViewById(R.id.potential_count);
        intentLayout = (LinearLayout) findViewById(R.id.intent_layout);
        intentCount = (TextView) findViewById(R.id.intent_count);
        signedLayout = (LinearLayout) findViewById(R.id.signed_layout);
        signedCount = (TextView) findViewById(R.id.signed_count);

        // Each of the nine tiles routes to onClick, where the view id chooses the pair to launch.
        todayAddLayout.setOnClickListener(this);
        todayVisitLayout.setOnClickListener(this);
        todaySignLayout.setOnClickListener(this);
        sevenDaysLayout.setOnClickListener(this);
        fifteenDaysLayout.setOnClickListener(this);
        thirtyDaysLayout.setOnClickListener(this);
        potentialLayout.setOnClickListener(this);
        intentLayout.setOnClickListener(this);
        signedLayout.setOnClickListener(this);

        // Only the number texts get the application typeface; the tile labels keep the layout's
        // font.
        todayAddCount.setTypeface(AppApplication.getTypeface());
        todayVisitCount.setTypeface(AppApplication.getTypeface());
        todaySignCount.setTypeface(AppApplication.getTypeface());

        sevenDaysCount.setTypeface(AppApplication.getTypeface());
        fifteenDaysCount.setTypeface(AppApplication.getTypeface());
        thirtyDaysCount.setTypeface(AppApplication.getTypeface());

        potentialCount.setTypeface(AppApplication.getTypeface());
        intentCount.setTypeface(AppApplication.getTypeface());
        signedCount.setTypeface(AppApplication.getTypeface());

        // Sent last, so the count texts exist by the time onDataReceived writes into them.
        loadStatistics();
    }

    /**
     * Takes no extras; the counts are always fetched fresh in initViews.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CustomerStatisticsMoreActivity.class);

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    private void loadStatistics() {
        // Request code 0 is the only case onDataReceived handles.
        sendRequest(ApiRequests.getCustomerCount(), 0, false);
    }

    @Override
    protected void onDataReceived(String data, int requestCode) {
        super.onDataReceived(data, requestCode);
        switch (requestCode) {
            case 0:
                if (data != null) {
                    // If data is null or parses to null, the texts keep the values set in the
                    // layout.
                    CustomerStatisticsCount count = gson.fromJson(data, CustomerStatisticsCount.class);
                    if (count != null) {
                        // String.valueOf turns each count into the text shown, for example 12
                        // becomes "12".
                        todayAddCount.setText(String.valueOf(count.getDayAdd()));
                        todayVisitCount.setText(String.valueOf(count.getDayVisit()));
                        todaySignCount.setText(String.valueOf(count.getDaySign()));

                        sevenDaysCount.setText(String.valueOf(count.getDay7()));
                        fifteenDaysCount.setText(String.valueOf(count.getDay15()));
                        thirtyDaysCount.setText(String.valueOf(count.getDay30()));

                        potentialCount.setText(String.valueOf(count.getCustQZ()));
                        intentCount.setText(String.valueOf(count.getCustYX()));
                    }
                }
                break;
        }
    }

    @Override
    protected void handleRequestError(String msg, Integer errCode, int requestCode) {
        super.handleRequestError(msg, errCode, requestCode);
    }


    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }


}
