/*
 * Callback that receives the selected item as an int.
 */
package com.bririvex.yshSalesman.core.base;

public interface OnItemSelectListener {
    void onItemSelected(int selectItem);
}
