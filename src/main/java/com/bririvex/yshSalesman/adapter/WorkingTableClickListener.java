/*
 * Reports a tap on a working-table row to the adapter's click listener, passing the entry captured
 * when the row was bound.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import com.bririvex.yshSalesman.core.bean.WorkingTable;

class WorkingTableClickListener implements View.OnClickListener {
    final WorkingTableAdapter adapter;
    final WorkingTable table;

    WorkingTableClickListener(WorkingTableAdapter workingTableAdapter, WorkingTable workingTable) {
        this.adapter = workingTableAdapter;
        this.table = workingTable;
    }

    public void onClick(View view) {
        // The listener is read when the tap happens. A tap is dropped while it is null.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onWorkingTableClick(table);
        }
    }
}
