/*
 * Click handler for one month cell. It stores its month as the dialog's selected month, rebuilds
 * the title from the selected year and that month, and rebinds the grid.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.view.View;

class MonthClickListener implements View.OnClickListener {
    final int month;
    final ChooseYearMonthDialog.MonthAdapter adapter;

    MonthClickListener(final ChooseYearMonthDialog.MonthAdapter adapter, final int month) {
        this.adapter = adapter;
        this.month = month;
    }

    @Override
    public void onClick(final View v) {
        adapter.getDialog().selectedMonth = month;
        adapter.getDialog().titleView.setText((adapter.getDialog().selectedYear + "\u5e74" + adapter.getDialog().selectedMonth + "\u6708"));
        // Rebinding all cells moves the highlight from the old month to this one.
        adapter.notifyDataSetChanged();
    }
}
