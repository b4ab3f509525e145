/*
 * Confirm handler of the return screen's date dialog. The picked day becomes the activity's search
 * text and is passed as the keyword to the fragment of the page now shown.
 */
package com.bririvex.yshSalesman.core.activity.customerorder;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bririvex.yshSalesman.contacts.list.ReturnDraftListFragment;
import com.bririvex.yshSalesman.contacts.list.ReturnExamineListFragment;

/**
 * 退货单 - 日期确认，以所选日期（yyyy-MM-dd）为关键字刷新当前页的列表
 */
class ReturnExamineDatePickerListener implements DialogInterface.OnClickListener {

    final ReturnExamineActivity activity;
    final DatePickerDialog dialog;

    ReturnExamineDatePickerListener(ReturnExamineActivity activity, DatePickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // DatePicker months are zero-based.
        DatePicker picker = dialog.getDatePicker();
        activity.searchText = String.format("%d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
        // Page 0 holds the draft list and page 1 the examine list. On any other page the text is
        // only stored, and no list is given it.
        if (0 == activity.currentPage) {
            ((ReturnDraftListFragment) activity.pagerAdapter.getItem(0)).setKeyword(activity.searchText);
        } else if (1 == activity.currentPage) {
            ((ReturnExamineListFragment) activity.pagerAdapter.getItem(1)).setKeyword(activity.searchText);
        }
    }
}
