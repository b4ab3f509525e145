/*
 * Once the bottom bar has a measured height, pads the bottom of the goods list by that height so
 * its last items can scroll clear of the bar, then unregisters itself.
 */
package com.bririvex.yshSalesman.core.activity;

import android.view.ViewTreeObserver;

import com.bririvex.yshSalesman.R;

class ChooseGoodsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ChooseGoodsActivity activity;

    ChooseGoodsLayoutListener(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.goodsList.setPadding(0, 0, 0, activity.findViewById(R.id.ll_bottom).getHeight());
        // Removing the listener after the first call stops later layouts from repeating the
        // padding.
        activity.findViewById(R.id.ll_bottom).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
