/*
 * A RecyclerView that, when it has an adapter and a GridLayoutManager, fills in grid animation
 * parameters for each child, so a GridLayoutAnimationController can stagger items by row and
 * column. Without those two it falls back to the default per-index parameters.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Description:　自定义GridRecyclerView
 */
public class GridRecyclerView extends RecyclerView {
	public GridRecyclerView (Context context)
	{
		super(context);
	}

	public GridRecyclerView (Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public GridRecyclerView (Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

    /**
     * 动态展示GridRecyclerView
     */
    @Override
	protected void attachLayoutAnimationParameters (View child, ViewGroup.LayoutParams params, int index, int count)
	{
		LayoutManager layoutManager = getLayoutManager();
		if (getAdapter() != null && layoutManager instanceof GridLayoutManager)
		{
			GridLayoutAnimationController.AnimationParameters animationParameters =
					(GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;

			// Reuses the parameters object already on the LayoutParams and creates one only on
			// first use.
			if (animationParameters == null)
			{
				animationParameters = new GridLayoutAnimationController.AnimationParameters();
				params.layoutAnimationParameters = animationParameters;
			}

			animationParameters.count = count;
			animationParameters.index = index;
			final int columns = ((GridLayoutManager) layoutManager).getSpanCount();
			animationParameters.columnsCount = columns;
			// Ceiling division: 7 items in 3 columns gives 3 rows.
			animationParameters.rowsCount = (count + columns - 1) / columns;

			// Cells are counted from the end, so the last item sits in the bottom-right cell and
			// any partial row is the top one. With count 7 and 3 columns, index 0 gets
			// invertedIndex 6, column 2 and row 0, and index 6 gets column 2 and row 2.
			final int invertedIndex = count - 1 - index;
			animationParameters.column = columns - 1 - (invertedIndex % columns);
			animationParameters.row = animationParameters.rowsCount - 1 - invertedIndex / columns;

		} else
		{
			super.attachLayoutAnimationParameters(child, params, index, count);
		}
	}
}
