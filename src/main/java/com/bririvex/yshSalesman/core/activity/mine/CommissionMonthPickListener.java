/*
 * Applies a picked year and month to the commission list: it stores both on the activity, updates
 * the time label, resets paging to page 1, then reloads through requestData.
 */
package com.bririvex.yshSalesman.core.activity.mine;

class CommissionMonthPickListener implements cn.qqtheme.framework.picker.DatePicker.OnYearMonthPickListener {

    final CommissionListActivity activity;

    CommissionMonthPickListener(CommissionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePicked(String year, String month) {
        activity.year = year;
        activity.month = month;
        activity.textTime.setText(year + "年" + month + "月");
        activity.pageNum = 1;
        activity.requestData();
    }
}
