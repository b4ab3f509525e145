/*
 * Shows a short, centered toast whose view is a TextView with a rounded hint-colored background,
 * white text and padding sized through DisplayUtils.dp2px. The view is built anew on each call.
 * All callers use one shared instance, which is created the first time newInstance is called.
 */
package com.bririvex.yshSalesman.comm.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.R;

public class ToastUtils {
    private static class ToastUtilsHolder {
        private static final ToastUtils INSTANCE = new ToastUtils();
    }

    private Toast mToast;

    public static ToastUtils newInstance() {
        return ToastUtilsHolder.INSTANCE;
    }

    public void showToast(Context context, String message) {
        // mToast is replaced on every call, and the previous toast is not cancelled, so each call
        // shows its own toast.
        mToast = new Toast(context);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        TextView textView = new TextView(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(ContextCompat.getColor(context, R.color.colorTextHint));
        drawable.setCornerRadius(DisplayUtils.dp2px(context, 4));
        textView.setBackground(drawable);
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        textView.setText(message);
        int i = DisplayUtils.dp2px(context, 16);
        textView.setPadding(i, i, i, i);
        mToast.setView(textView);
        mToast.show();
    }
}
