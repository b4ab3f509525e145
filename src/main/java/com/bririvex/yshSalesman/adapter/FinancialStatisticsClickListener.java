/*
 * Opens the financial statistics screen from the employee data adapter's activity, but only when
 * that adapter has a listener set; the listener itself is not called.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.activity.mine.MyFinancialStatisticsActivity;

class FinancialStatisticsClickListener implements View.OnClickListener {
    final EmployeeDataAdapter owner;

    FinancialStatisticsClickListener(EmployeeDataAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            MyFinancialStatisticsActivity.start(owner.activity);
        }
    }
}
