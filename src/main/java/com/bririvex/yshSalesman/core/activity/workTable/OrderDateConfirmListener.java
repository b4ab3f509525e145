/*
 * Confirm handler of the customer order date dialog. The picked day becomes the activity's
 * keyword, and then the activity's onRefresh is called.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

/**
 * 客户订单 - 日期确认，以所选日期（yyyy-MM-dd）为关键字并刷新
 */
class OrderDateConfirmListener implements DialogInterface.OnClickListener {
    final CustomerOrderActivity activity;
    final DatePickerDialog dialog;

    OrderDateConfirmListener(CustomerOrderActivity activity, DatePickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // DatePicker months are zero-based.
        DatePicker picker = dialog.getDatePicker();
        // %02d pads month and day to two digits, so the keyword keeps the fixed yyyy-MM-dd width.
        activity.keyword = String.format("%d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
        activity.onRefresh();
    }
}
