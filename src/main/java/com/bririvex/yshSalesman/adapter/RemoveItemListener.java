/*
 * Confirms removal of a goods entry from a dialog button: the goods count is set to zero, the
 * entry at the position captured by DeleteClickListener is removed from the adapter's list, the
 * list is redrawn, and the adapter's listener, if set, is told to refresh.
 */
package com.bririvex.yshSalesman.adapter;

import android.content.DialogInterface;

class RemoveItemListener implements DialogInterface.OnClickListener {
    final DeleteClickListener clickListener;

    RemoveItemListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.clickListener.goods.setNumber(0);
        this.clickListener.adapter.goodsList.remove(this.clickListener.position);
        // A full refresh rather than a single-item notice rebinds every row after the removed one,
        // since all their positions have moved up by one.
        this.clickListener.adapter.notifyDataSetChanged();
        if (this.clickListener.adapter.listener != null) {
            this.clickListener.adapter.listener.onRefresh2();
        }
    }
}
