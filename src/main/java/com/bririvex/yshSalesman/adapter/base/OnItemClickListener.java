/*
 * Callback for a click on a data row, given the row's position and its item.
 */
package com.bririvex.yshSalesman.adapter.base;

import android.view.View;

/**
 * Description:列表项的点击事件
 */
public interface OnItemClickListener<DATA> {

    void onItemClick(View view, int position, DATA data);
}
