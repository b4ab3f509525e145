/*
 * A cell view that centres one wrap-content TextView. Callers set its text and colour through
 * setText and setTextColor, or reach the TextView through getTextView.
 */
package com.bririvex.yshSalesman.comm.widget.calendarView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bririvex.yshSalesman.comm.widget.SquareLinearLayout;

public class CalendarTextItemLayout extends SquareLinearLayout {
    private TextView textView;

    public CalendarTextItemLayout(Context context) {
        this(context, null);
    }

    private void initTextView() {
        setGravity(Gravity.CENTER);
        textView = new TextView(getContext());
        addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(@Nullable String text) {
        // A null text is ignored, so the cell keeps the text it showed before.
        if (text == null) return;
        textView.setText(text);
    }

    public void setTextColor(int textColor) {
        textView.setTextColor(textColor);
    }

    public CalendarTextItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarTextItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TextView is created in the constructor, so the accessors work right after
        // construction.
        initTextView();
    }
}
