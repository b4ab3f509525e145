/*
 * Opens the order detail screen for a tapped commission row. The row position indexes the
 * activity's items list, and that entry's orderId is passed on as text.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.core.activity.customerorder.NewOrderDetailActivity;

class CommissionItemClickListener implements com.hjq.base.BaseAdapter.OnItemClickListener {

    final CommissionListActivity activity;

    CommissionItemClickListener(CommissionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Concatenating with an empty string turns orderId into text whatever its type. The
        // position must lie within the current items list, or get throws
        // IndexOutOfBoundsException.
        NewOrderDetailActivity.start(activity.activity, "" + activity.items.get(position).orderId);
    }
}
