/*
 * Forwards a tap to the SignStatisticsAdapter's item click listener with the group captured at
 * construction. The listener field is read at click time, and a null listener makes the tap do
 * nothing.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.SignStatisticsGroup;

class GroupClickListener implements View.OnClickListener {

    final SignStatisticsAdapter owner;

    final SignStatisticsGroup group;

    GroupClickListener(SignStatisticsAdapter owner, SignStatisticsGroup group) {
        this.owner = owner;
        this.group = group;
    }


    @Override
    public void onClick(View v) {
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(group);
        }
    }
}
