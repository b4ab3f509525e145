package com.bririvex.yshSalesman.comm.widget.flingAppbarLayout;

import android.view.View;

import androidx.core.f.M;
import androidx.core.f.t;

/**
 * Listener which dispatches window insets to the app bar layout.
 */
class AppBarInsetsListener implements t {
    final AppBarLayout appBarLayout;

    AppBarInsetsListener(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    /**
     * Forwards the insets to the app bar layout and returns its result unchanged.
     */
    @Override
    public M a(View view, M insets) {
        return appBarLayout.applyWindowInsets(insets);
    }
}
