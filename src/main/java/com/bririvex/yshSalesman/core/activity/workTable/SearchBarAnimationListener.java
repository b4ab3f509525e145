/*
 * Listener for the search bar's show or hide animation. Only the end callback acts: when built
 * with visible false, the bar turns INVISIBLE after the animation, so it keeps its layout space.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.view.View;
import android.view.animation.Animation;

class SearchBarAnimationListener implements Animation.AnimationListener {
    final CustomerMapActivity activity;
    final Boolean visible;
    SearchBarAnimationListener(CustomerMapActivity activity, Boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With visible true nothing is changed here, leaving the bar as the animation left it.
        if (!visible)
            activity.rlSearch.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
