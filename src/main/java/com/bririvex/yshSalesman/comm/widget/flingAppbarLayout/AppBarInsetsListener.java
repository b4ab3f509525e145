/*
 * Window-insets listener that forwards every insets dispatch to the AppBarLayout given at
 * construction and returns that layout's applyWindowInsets result as the dispatch outcome.
 */
package com.bririvex.yshSalesman.comm.widget.flingAppbarLayout;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Listener which dispatches window insets to the app bar layout.
 */
class AppBarInsetsListener implements OnApplyWindowInsetsListener {
    final AppBarLayout appBarLayout;

    AppBarInsetsListener(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return appBarLayout.applyWindowInsets(insets);
    }
}
