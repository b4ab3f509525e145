/*
 * Shared interpolator instances, so animations in this package reuse one object per curve instead
 * of creating new ones.
 */
package com.bririvex.yshSalesman.comm.widget.flingAppbarLayout;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

class Interpolators {
    static final Interpolator linearInterpolator = new LinearInterpolator();
    static final Interpolator easeInterpolator = new FastOutSlowInInterpolator();
    /**
     * easeOutInterpolator is a fast-out-linear-in curve, and easeInInterpolator below is a
     * linear-out-slow-in curve.
     */
    static final Interpolator easeOutInterpolator = new FastOutLinearInInterpolator();
    static final Interpolator easeInInterpolator = new LinearOutSlowInInterpolator();
    static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
}
