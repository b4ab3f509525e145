/*
 * Ties an animated image view's lifetime to its animator. The view is added to the screen's root
 * frame when the animation starts and removed when it ends, so it is on screen only while the
 * animation runs.
 */
package com.bririvex.yshSalesman.core.activity;

import android.animation.Animator;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bririvex.yshSalesman.R;

class ChooseGoodsAnimationListener implements Animator.AnimatorListener {
    final ChooseGoodsActivity activity;
    final ImageView view;

    ChooseGoodsAnimationListener(ChooseGoodsActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * The view is added at its content size with default frame placement, so where it appears
     * comes only from the translation that is applied during the animation.
     */
    @Override
    public void onAnimationStart(Animator animator) {
        ((FrameLayout) activity.findViewById(R.id.ll_main)).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ((FrameLayout) activity.findViewById(R.id.ll_main)).removeView(view);
    }

    /**
     * Cancel needs no cleanup here, because Android's Animator still calls onAnimationEnd after a
     * cancel, and that removes the view.
     */
    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
