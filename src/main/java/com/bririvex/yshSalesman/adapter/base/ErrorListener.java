/*
 * Callback for a click on the adapter's VIEW_TYPE_ERROR placeholder row.
 */
package com.bririvex.yshSalesman.adapter.base;

import android.view.View;

public interface ErrorListener {

    void onErrorClick(View v);
}
