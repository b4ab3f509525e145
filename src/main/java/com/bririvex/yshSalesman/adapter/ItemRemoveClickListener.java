/*
 * On click, passes the stored row position to the owning HomeStatsAdapter's secondListener when
 * that listener exists; no list change happens here.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class ItemRemoveClickListener implements View.OnClickListener {
    final HomeStatsAdapter owner;
    final int position;
    ItemRemoveClickListener(HomeStatsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        //移除指定项目
        if (owner.secondListener != null) {
            owner.secondListener.onItemSelected(position);
        }
    }
}
