/*
 * Hides the search keyboard whenever the staff list's scroll state changes while the search box
 * has focus. hideKeyboard2 also clears that focus, so later scrolls skip this step.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import androidx.recyclerview.widget.RecyclerView;

class MyStaffScrollListener extends RecyclerView.OnScrollListener {

    final MyStaffActivity activity;

    MyStaffScrollListener(MyStaffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        if (this.activity.searchInput.isFocused()) {
            this.activity.hideKeyboard2();
        }
    }
}
