/*
 * Callback for a long click on a data row, given the row's position and its item.
 */
package com.bririvex.yshSalesman.adapter.base;

import android.view.View;

public interface OnItemLongClickListener<DATA> {

    void onItemLongClick(View view, int position, DATA data);
}
