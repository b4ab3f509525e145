/*
 * Item decoration that adds fixed spacing around the rows of a list that uses a
 * LinearLayoutManager or a subclass of it; other layout managers get no spacing. In vertical lists
 * every row except the first gets spacing on top and on both sides. In horizontal lists every item
 * gets spacing on the left, top and bottom.
 */
package com.bririvex.yshSalesman.adapter.base;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Description: 间隔项的装饰类
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;


    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if (layoutManager.getOrientation()==LinearLayoutManager.VERTICAL){
                // The first row gets no offsets, so the list starts flush with its top and edges.
                if (parent.getChildAdapterPosition(view)==0){
                    return;
                }
                int currentPosition=parent.getChildAdapterPosition(view);
                int count=layoutManager.getItemCount();
                // For example, horizontalSpacing 8 and verticalSpacing 4 give every later row 4
                // above and 8 on each side.
                outRect.top=verticalSpacing;
                outRect.left=outRect.right=horizontalSpacing;
            }else {
                // In the horizontal case every item gets top, bottom and left spacing. The item
                // matching layoutManager.getItemCount() - 1 also gets right spacing.
                if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                    // For example, with 5 items and horizontalSpacing 10, item 4 gets 10 on both
                    // sides.
                    outRect.right = horizontalSpacing;
                }
                outRect.top = verticalSpacing;
                outRect.left = horizontalSpacing;
                outRect.bottom = verticalSpacing;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
