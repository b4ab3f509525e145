/*
 * After the count badge's first layout, makes it at least square by setting both minimum sizes to
 * its larger side, then stops listening.
 */
package com.bririvex.yshSalesman.core.activity;

import android.view.ViewTreeObserver;

class ChooseGoodsSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ChooseGoodsActivity activity;

    ChooseGoodsSizeListener(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Example: a badge measured at 30 by 18 gets a minimum width and height of 30.
        int size = Math.max(activity.countBadge.getHeight(), activity.countBadge.getWidth());
        activity.countBadge.setMinWidth(size);
        activity.countBadge.setMinHeight(size);
        activity.countBadge.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
