/*
 * Confirm handler of the order list's date dialog. It reads the picked day, writes it to the
 * activity's keyword and then calls the activity's onRefresh.
 */
package com.bririvex.yshSalesman.core.activity.customerorder;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

/**
 * 订单列表 - 日期确认，以所选日期（yyyy-MM-dd）为关键字并刷新
 */
class OrderListDatePickerListener implements DialogInterface.OnClickListener {

    final OrderListActivity activity;
    final DatePickerDialog dialog;

    OrderListDatePickerListener(OrderListActivity activity, DatePickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // DatePicker months are zero-based.
        DatePicker picker = dialog.getDatePicker();
        // %02d pads month and day, so the keyword keeps the fixed yyyy-MM-dd width; for example,
        // month index 0 becomes 01.
        activity.keyword = String.format("%d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
        activity.onRefresh();
    }
}
