/*
 * A ViewGroup that lays children out left to right and starts a new row when the next child, with
 * its horizontal margins, would pass the width inside the padding. onMeasure measures each child
 * and adds up row widths and heights to size the group when a spec is not EXACTLY. onLayout
 * repeats the same row split on the measured sizes, fills rows and rowHeights, and then places the
 * children row by row from the top-left padding corner. Children need MarginLayoutParams, or the
 * casts fail. generateLayoutParams supplies them for children inflated from XML.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:　自动换行控件
 */
public class FlowLayout extends ViewGroup {
    /**
     * Rebuilt on every layout pass; rows.get(i) pairs with rowHeights.get(i).
     */
    private ArrayList<List<View>> rows = new ArrayList<>();
    private ArrayList<Integer> rowHeights = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Clearing first stops rows from piling up across repeated layout passes.
        rows.clear();
        rowHeights.clear();
        int measuredWidth = getWidth();
        int lineWidth = 0;
        int childViewTotalHeight = 0;
        List<View> views = new ArrayList<>();
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = getChildAt(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            // Wrap test: with 300 px available, a row already 250 px wide and a 60 px child
            // (margins included) gives 310 > 300, so the row is closed and the child starts the
            // next one. If the first child alone is too wide, an empty row of height 0 is recorded
            // first, which places nothing.
            if (childWidth + lineWidth + layoutParams.leftMargin+ layoutParams.rightMargin > measuredWidth - getPaddingLeft() - getPaddingRight()) {
                rowHeights.add(childViewTotalHeight);
                rows.add(views);
                // Seeds the new row's height with this child; the max below then keeps it
                // unchanged.
                childViewTotalHeight =  layoutParams.topMargin + childHeight + layoutParams.bottomMargin;

                views = new ArrayList<>();
                lineWidth = 0;
            }
            lineWidth = lineWidth + childWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            childViewTotalHeight = Math.max(childViewTotalHeight, childHeight + layoutParams.topMargin + layoutParams.bottomMargin);
            views.add(childView);

        }
        // The last row is never closed inside the loop, so it is added here. With no children this
        // adds one empty row of height 0.
        rowHeights.add(childViewTotalHeight);
        rows.add(views);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowCount = rows.size();
        for (int i = 0; i < rowCount; i++) {
            List<View> rowViews = rows.get(i);
            int rowHeight = rowHeights.get(i);
            for (int j = 0; j < rowViews.size(); j++) {
                View childView = rowViews.get(j);
                // A GONE child is neither placed nor used to advance left, but it still counted
                // toward the row split above.
                if (childView.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
                int ls = left + layoutParams.leftMargin;
                int ts = top + layoutParams.topMargin;
                int rs = ls + childView.getMeasuredWidth();
                int bs = ts + childView.getMeasuredHeight();
                childView.layout(ls, ts, rs, bs);
                left += childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            }

            left = getPaddingLeft();
            // Rows stack by their recorded height, which already includes the vertical margins of
            // the row's tallest child.
            top += rowHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int rowHeight = 0;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = getChildAt(i);
            // measureChild accounts for the group's padding but not the child's margins; the
            // margins are added to the totals below.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            int childViewMeasuredWidth = childView.getMeasuredWidth();
            int childViewMeasuredHeight = childView.getMeasuredHeight();
            int childTotalWidth = childViewMeasuredWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            int childTotalHeight = childViewMeasuredHeight + layoutParams.topMargin + layoutParams.bottomMargin;
            // Same wrap rule as onLayout, but checked against the spec size rather than the final
            // width.
            if (lineWidth + childTotalWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                height += rowHeight;
                lineWidth = childTotalWidth;
                rowHeight = childTotalHeight;
            } else {
                lineWidth += childTotalWidth;
                rowHeight = Math.max(rowHeight, childTotalHeight);
            }
            // The last child closes the final row. With no children the loop never runs and the
            // content size stays 0, leaving only the padding.
            if (i == childCount - 1) {
                width = Math.max(width, lineWidth);
                height += rowHeight;
            }
        }
        // EXACTLY specs are used as given. Otherwise the widest row and the sum of row heights,
        // each plus padding, are used, with no capping to an AT_MOST size.
        setMeasuredDimension(modeWidth== MeasureSpec.EXACTLY?sizeWidth:(width+ getPaddingLeft()+getPaddingRight()),modeHeight==MeasureSpec.EXACTLY?sizeHeight:(height+ getPaddingTop()+getPaddingBottom()));
    }
}
