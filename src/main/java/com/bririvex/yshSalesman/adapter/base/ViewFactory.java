/*
 * Builds placeholder views for BaseRecyclerAdapter; returning null makes the adapter build that
 * row as a data row.
 */
package com.bririvex.yshSalesman.adapter.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * 解耦view的创建
 */

public interface ViewFactory {

    View createErrorView(ViewGroup parent);

    View createEmptyView(ViewGroup parent);

    View createRetryView(ViewGroup parent);
}
