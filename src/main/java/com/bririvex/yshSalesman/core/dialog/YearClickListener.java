/*
 * Handles a tap on one year cell by showing that year in the owning dialog's title and storing it
 * as selectedYear. It then redraws the grid so the highlight moves. Confirmation happens
 * separately in ChooseYearDialog.onClick.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.view.View;

class YearClickListener implements View.OnClickListener {

    final ChooseYearDialog.YearAdapter adapter;

    final int year;

    YearClickListener(ChooseYearDialog.YearAdapter yearAdapter, int year) {
        this.adapter = yearAdapter;
        this.year = year;
    }

    @Override
    public void onClick(View v) {
        this.adapter.owner.titleView.setText(year + "年");
        this.adapter.owner.selectedYear = year;
        this.adapter.notifyDataSetChanged();

    }
}
