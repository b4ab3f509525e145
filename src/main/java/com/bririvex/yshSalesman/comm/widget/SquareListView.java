/*
 * A ListView that measures all its rows and takes their full height instead of a bounded height.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SquareListView extends ListView {
    public SquareListView(Context context) {
        super(context);
    }

    public SquareListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public SquareListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The large AT_MOST size, shifted right by 2 so it fits the size bits of a MeasureSpec,
        // lets the list measure every item.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
