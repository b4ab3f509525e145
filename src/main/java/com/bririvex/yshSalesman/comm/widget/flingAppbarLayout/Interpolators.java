package com.bririvex.yshSalesman.comm.widget.flingAppbarLayout;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

class Interpolators {
    static final Interpolator linearInterpolator = new LinearInterpolator();
    /**
     * Package-wide shared interpolators, each created once when the class loads.
     */
    static final Interpolator easeInterpolator = new a.e.a.a.b_2();
    static final Interpolator easeOutInterpolator = new a.e.a.a.a_2();
    static final Interpolator easeInInterpolator = new a.e.a.a.c_2();
    static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
}
