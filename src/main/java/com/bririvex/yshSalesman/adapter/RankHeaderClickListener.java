/*
 * On click, calls the adapter's headerClickListener.onHeaderClick; the field is read at click
 * time, and nothing happens while it is null.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class RankHeaderClickListener implements View.OnClickListener{

    final DepartmentRankAdapter adapter;

    RankHeaderClickListener(DepartmentRankAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if(adapter.headerClickListener != null) {
            adapter.headerClickListener.onHeaderClick();
        }
    }
}
