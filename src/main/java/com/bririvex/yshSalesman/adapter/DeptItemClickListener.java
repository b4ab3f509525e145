/*
 * Turns a click in a department row's nested salesman list into a department selection on the
 * owning adapter's listener, identified by the clicked entry's employeeId.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class DeptItemClickListener implements com.hjq.base.BaseAdapter.OnItemClickListener {
    final SalesRankAdapter.DeptViewHolder holder;
    final SalesRankAdapter owner;

    DeptItemClickListener(SalesRankAdapter.DeptViewHolder holder, SalesRankAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        if (owner.listener != null) {
            // A position at or past the end of the holder's current list is ignored rather than
            // indexed.
            if (position >= holder.salesDeptList.size()) {
                return;
            }
            owner.listener.onSelectDept(holder.salesDeptList.get(position).employeeId);
        }
    }
}
