/*
 * Reports a tap on a SalesAmountAdapter item as the position fixed when this listener was made,
 * and does nothing while the adapter has no click listener.
 */
package com.bririvex.yshSalesman.adapter;

class PositionClickListener implements android.view.View.OnClickListener {
    final SalesAmountAdapter adapter;
    final int position;

    PositionClickListener(SalesAmountAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onItemSelected(this.position);
        }
    }
}
