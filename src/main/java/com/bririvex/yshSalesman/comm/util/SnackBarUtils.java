/*
 * Shows short Snackbar messages with the primary color as background and white action text. All
 * callers use one shared instance, which the nested holder class creates the first time
 * newInstance is called.
 */
package com.bririvex.yshSalesman.comm.util;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.netease.nim.uikit.R;

public class SnackBarUtils {
    private static class SnackBarUtilsHolder {
        private static final SnackBarUtils INSTANCE = new SnackBarUtils();
    }

    public static SnackBarUtils newInstance() {
        return SnackBarUtilsHolder.INSTANCE;
    }

    public void show(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimary));
        snackbar.setActionTextColor(ContextCompat.getColor(view.getContext(), R.color.colorWhite));
        snackbar.show();
    }
}
