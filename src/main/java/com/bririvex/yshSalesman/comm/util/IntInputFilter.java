package com.bririvex.yshSalesman.comm.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps only the digits of what is typed or pasted, so the field holds a whole number.
 */
public class IntInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder digits = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        if (digits.length() == end - start) {
            return null;
        }
        return digits;
    }
}
