/*
 * Callback for a click on the adapter's VIEW_TYPE_RETRY placeholder row.
 */
package com.bririvex.yshSalesman.adapter.base;

import android.view.View;

public interface RetryListener {

    void onRetryClick(View v);
}
