/*
 * Moves an image view along a path on each animator frame. The animated value is read as a
 * distance along the activity's shared path measure, turned into a point in the activity's shared
 * flyPosition array, and applied as translation.
 */
package com.bririvex.yshSalesman.core.activity;

import android.animation.ValueAnimator;
import android.widget.ImageView;

class ChooseGoodsFlyAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final ChooseGoodsActivity activity;
    final ImageView view;

    ChooseGoodsFlyAnimationListener(ChooseGoodsActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // 获取当前在路径上的距离
        float value = (Float) valueAnimator.getAnimatedValue();
        // 获取当前point
        activity.pathMeasure.getPosTan(value, activity.flyPosition, null);
        // 设置图片的位移
        view.setTranslationX(activity.flyPosition[0]);
        view.setTranslationY(activity.flyPosition[1]);
    }
}
