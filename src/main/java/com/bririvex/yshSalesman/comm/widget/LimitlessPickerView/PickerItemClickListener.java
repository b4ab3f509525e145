/*
 * Click handler for one picker row. It passes the row's model to the adapter's listener, then
 * marks the row selected and rebinds the whole list so the highlight moves.
 */
package com.bririvex.yshSalesman.comm.widget.LimitlessPickerView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class PickerItemClickListener implements View.OnClickListener {
    final PickerAdapter adapter;

    final PickerAdapter.PickerViewHolder holder;
    final PickerModel model;
    PickerItemClickListener(PickerAdapter adapter, PickerAdapter.PickerViewHolder holder, PickerModel model) {

        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // NO_POSITION means the row is being removed or the data has just changed; a click then
        // does nothing.
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            if (adapter.itemSelectedListener != null) {
                adapter.itemSelectedListener.onPicked(model);
            }
            adapter.selectedPosition = holder.getAdapterPosition();
            adapter.notifyDataSetChanged();
        }
    }
}
