/*
 * A GridView that measures its full content height instead of a bounded, scrolling one, with a
 * transparent selector set in every constructor.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.GridView;

import androidx.core.content.ContextCompat;

public class SquareGridView extends GridView {

    public SquareGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The transparent selector removes the default press and selection highlight.
        setSelector(new ColorDrawable(ContextCompat.getColor(context,android.R.color.transparent)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a very large size lets the grid measure every row. The shift keeps
        // the number within the 30 bits a MeasureSpec has for size, since the top two bits hold
        // the mode.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public SquareGridView(Context context) {
        super(context);
        setSelector(new ColorDrawable(ContextCompat.getColor(context,android.R.color.transparent)));
    }

    public SquareGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSelector(new ColorDrawable(ContextCompat.getColor(context,android.R.color.transparent)));
    }
}
