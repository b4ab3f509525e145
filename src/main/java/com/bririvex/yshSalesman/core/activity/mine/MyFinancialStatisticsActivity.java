/*
 * Shows a list of financial statistics whose rows can be expanded, and lets the user choose a
 * year. initViews binds the views, adds a hidden right icon, sets the adapter (which also reports
 * unfold taps back to this activity) and makes a first request with an empty date. loadStatistics
 * posts the date as a form parameter, and the reply is handled by a StatisticsRequestCallback
 * built with this activity. A tap on the subtitle opens a year dialog whose YearSelectListener
 * also receives this activity.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.HttpParams;
import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.net.HttpUtils;
import com.bririvex.yshSalesman.core.activity.mine.adapter.StatisticsListAdapter;
import com.bririvex.yshSalesman.core.activity.mine.bean.MyFinacialStatisticsBean;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.dialog.ChooseYearDialog;

public class MyFinancialStatisticsActivity extends BaseActivity implements StatisticsListAdapter.OnUnfoldListener {

    RecyclerView recyclerView;
    LinearLayout viewEmpty;
    StatisticsListAdapter adapter;
    /**
     * Read with Integer.parseInt when the year dialog opens, so by then it must hold a plain year
     * number; this class never assigns it.
     */
    String date;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_financial_statistics;
    }

    @Override
    protected String getTitleText() {
        return "财务统计详情";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setRightIcon(R.drawable.icon_normal_arrow_down);
        // INVISIBLE rather than GONE keeps the icon's space in the title bar.
        rightIcon.setVisibility(View.INVISIBLE);
        adapter = new StatisticsListAdapter(this, this);
        recyclerView.setAdapter(adapter);
        // The first request sends an empty date parameter.
        loadStatistics("");
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyFinancialStatisticsActivity.class));
        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    final void loadStatistics(String date) {
        HttpParams params = new HttpParams();
        params.put("date", date);
        // The response goes to StatisticsRequestCallback rather than to an onDataReceived
        // override.
        HttpUtils.post("http://203.0.113.24/yshShop/mcenter/mobile/myData/finStatiDeta", params, new StatisticsRequestCallback(this));
    }


    @Override
    public void onUnfoldClick(int position) {
        MyFinacialStatisticsBean.MyFinacialItemBean item = adapter.getItem(position);
        // Changes the item returned by the adapter in place, then redraws the whole list so that
        // the row's expanded state shows.
        item.isUnfold = !item.isUnfold;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sub_title_layout:
                // The stored year, as an int, seeds the dialog, and the choice comes back through
                // YearSelectListener.
                ChooseYearDialog.show(getSupportFragmentManager(), Integer.parseInt(date), 6, new YearSelectListener(this));
                break;
        }
    }
}
