/*
 * Does nothing on open. On close, finds the row at the SelectorAdapter's selectedPosition through
 * its LinearLayoutManager and rotates that row's img_photo from 270 to 450 degrees over 300 ms,
 * ending at the same angle as 90. A row that is not laid out is skipped.
 */
package com.bririvex.yshSalesman.adapter;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bririvex.yshSalesman.comm.widget.SelectorTopView;
import com.netease.nim.uikit.R;

class RankTopViewListener implements SelectorTopView.OnOpenListener {

    final SelectorAdapter holder;

    RankTopViewListener(SelectorAdapter holder){
        this.holder = holder;
    }
    @Override
    public void onOpen() {

    }

    @Override
    public void onClose() {

        View itemView = ((LinearLayoutManager)holder.recyclerView.getLayoutManager())
                .findViewByPosition(holder.selectedPosition);

        if(itemView != null){

            ImageView img_arrow = itemView.findViewById(R.id.img_photo);

            ObjectAnimator animator = ObjectAnimator.ofFloat(img_arrow,"rotation",270f,450f);
            animator.setDuration(300);
            animator.start();

        }

    }
}
