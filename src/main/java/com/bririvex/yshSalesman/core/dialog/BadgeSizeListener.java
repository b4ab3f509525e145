/*
 * Makes the count badge square once it has been laid out, by raising its minimum width and height
 * to the larger of its measured sides. It then unregisters itself, so it runs once per
 * registration.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.view.ViewTreeObserver;

class BadgeSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ChooseGoodsDialog dialog;

    BadgeSizeListener(ChooseGoodsDialog chooseGoodsDialog) {
        this.dialog = chooseGoodsDialog;
    }

    /**
     * Example: a badge measured 18 wide and 24 high gets a minimum of 24 on both sides, which
     * turns the oval background set in refreshTotals into a circle.
     */
    @Override
    public void onGlobalLayout() {
        // 获取宽高中较大的值
        int maxSize = Math.max(dialog.countBadge.getHeight(), dialog.countBadge.getWidth());
        // 设置最小宽度和最小高度
        dialog.countBadge.setMinWidth(maxSize);
        dialog.countBadge.setMinHeight(maxSize);
        // 移除监听器
        dialog.countBadge.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
