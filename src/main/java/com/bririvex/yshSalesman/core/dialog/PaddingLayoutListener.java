/*
 * After the first layout pass, pads the bottom of the goods RecyclerView by the height of llBottom
 * in the given root view. It then unregisters itself from llBottom's observer, so the padding is
 * set once.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.view.View;
import android.view.ViewTreeObserver;

import com.netease.nim.uikit.R;

class PaddingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ChooseGoodsDialog dialog;

    final View view;

    PaddingLayoutListener(ChooseGoodsDialog chooseGoodsDialog, View view) {
        this.dialog = chooseGoodsDialog;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        dialog.goodsList.setPadding(0, 0, 0, view.findViewById(R.id.llBottom).getHeight());
        view.findViewById(R.id.llBottom).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
