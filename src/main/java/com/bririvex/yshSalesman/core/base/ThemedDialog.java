/*
 * Passes hasPaging straight to LoadMoreAdapter and answers its four row-layout hooks for the
 * no-more, failed, loading and idle states with the themed loader layouts. The no-more state uses
 * the plain widget_themed_loader layout.
 */
package com.bririvex.yshSalesman.core.base;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.adapter.base.LoadMoreAdapter;

/**
 * LoadMoreAdapter supplying the themed loader layouts.
 */

public abstract class ThemedDialog extends LoadMoreAdapter {
    public ThemedDialog(boolean hasPaging) {
        super(hasPaging);
    }

    @Override
    protected int getNoMoreLayoutId() {
        return R.layout.widget_themed_loader;
    }

    @Override
    protected int getFailedLayoutId() {
        return R.layout.widget_themed_loader_error;
    }

    @Override
    protected int getLoadingLayoutId() {
        return R.layout.widget_themed_loader_loading;
    }

    @Override
    protected int getIdleLayoutId() {
        return R.layout.widget_themed_loader_idle;
    }
}
