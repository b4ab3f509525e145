package com.bririvex.yshSalesman.comm.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a field hold only an amount: digits with at most one decimal point and two decimals,
 * with a digit before the point, so the text always parses as a number. Deleting is always
 * allowed.
 */
public class MoneyInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            return null;
        }
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.matches("\\d+(\\.\\d{0,2})?")) {
            return null;
        }
        return "";
    }
}
