/*
 * Receives the three date parts picked in ChooseYearMonthDayDialog and writes them joined by
 * hyphens into the fragment's deliveryDateText, so parts a, b and c show as "a-b-c".
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.dialog.ChooseYearMonthDayDialog;

class DatePickerCallback implements ChooseYearMonthDayDialog.DateSelectedListener {

    final CreateOrderFragment fragment;

    DatePickerCallback(CreateOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(String s, String s1, String s2) {
        fragment.deliveryDateText.setText((new StringBuilder()).append(s).append("-").append(s1).append("-").append(s2).toString());
    }
}
