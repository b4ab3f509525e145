/*
 * Reports a click to the adapter's listener as onItemSelected, with the position fixed when this
 * handler was created.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

class PositionClickListener2 implements View.OnClickListener {

    final CustomerListAdapter2 adapter;
    final int position;

    PositionClickListener2(CustomerListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemSelected(position);
    }
}
