/*
 * Shows the finance statistics more layout under a fixed title, binding no views, handling no
 * clicks and loading no data.
 */
package com.bririvex.yshSalesman.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.base.BaseActivity;

public class FinanceStatisticsMoreActivity extends BaseActivity {

    /**
     * Opens the screen as a plain activity with no result expected, using the
     * present_in/present_out transition shared by the other start methods.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FinanceStatisticsMoreActivity.class));
        activity.overridePendingTransition(R.anim.present_in, R.anim.present_out);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_finance_statistics_more;
    }

    @Override
    protected String getTitleText() {
        return "财务统计——查看更多";
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }
}
