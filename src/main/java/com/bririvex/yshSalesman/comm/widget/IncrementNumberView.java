/*
 * Text view that counts a number up from zero over one second and formats each frame.
 * animateNumber stores the format and starts an ObjectAnimator on the "number" property, which
 * calls setNumber once per frame; setNumber notifies the listener and then sets the text.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;

public class IncrementNumberView extends AppCompatTextView {

    public IncrementNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String format;

    public void animateNumber(float number, String format) {

        // An empty or null format falls back to the first argument shown with no decimal places,
        // so 42.7 displays as "43".
        if (TextUtils.isEmpty(format)) this.format = "%1$01.0f";
        else this.format = format;
        ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(this, "number", 0f, number);
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();

    }

    private float number;

    public float getNumber() {
        return number;
    }

    public void setNumber(float number) {
        this.number = number;
        if (listener != null) listener.onNumberChanged(number);
        if (TextUtils.equals("%1$01.0f", format)) {
            setText(String.format(format, number));
        } else if (Math.abs(number) >= 1000) {
            setText(new DecimalFormat(",###.00").format(number));
        } else setText(String.format(format, number));
    }

    private NumberChangeListener listener;

    public interface NumberChangeListener {
        void onNumberChanged(float number);
    }

    public void setOnNumberChangedListener(NumberChangeListener listener) {
        this.listener = listener;
    }
}
