/*
 * RecyclerView adapter for a list of staff items. Each row inflates item_staff, shows the item's
 * userName and gets three click listeners built from the adapter and that row's item. The list is
 * held by reference and is public, so callers may change it and then notify the adapter. A null
 * list shows no rows.
 */
package com.bririvex.yshSalesman.core.activity.workTable.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.activity.workTable.bean.MyStaffBean;

import java.util.List;

/**
 * 我的业务员 rows: the salesman's name and three actions (his commission, his customers, his
 * agents), each handed to the StaffActionListener with the salesman's user id.
 */
public class StaffListAdapter extends RecyclerView.Adapter<StaffListAdapter.StaffViewHolder> {

    public List<MyStaffBean.MyStaffItemBean> staffList;

    Context context;
    /**
     * Null until setStaffActionListener is called. onBindViewHolder never reads it; it only passes
     * the adapter itself to each row listener.
     */
    StaffActionListener listener;

    public StaffListAdapter(Context context, List<MyStaffBean.MyStaffItemBean> staffList) {
        this.context = context;
        this.staffList = staffList;
    }

    public void setStaffActionListener(StaffActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return staffList == null ? 0 : staffList.size();
    }

    @Override
    public void onBindViewHolder(StaffViewHolder holder, int position) {
        MyStaffBean.MyStaffItemBean staff = staffList.get(position);
        holder.nameView.setText(staff.userName);
        // The listeners are created anew on each bind, so a recycled holder drops the previous
        // row's item and acts on the item now at this position.
        holder.commissionView.setOnClickListener(new StaffDetailClickListener(this, staff));
        holder.customersView.setOnClickListener(new StaffRemoveClickListener(this, staff));
        holder.delegatesView.setOnClickListener(new StaffSelectClickListener(this, staff));
    }

    @Override
    public StaffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the inflater does not apply the row root's layout params from
        // item_staff.
        View root = View.inflate(context, R.layout.item_staff, null);
        return new StaffViewHolder(root);
    }

    class StaffViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, commissionView, customersView, delegatesView;

        public StaffViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_staff_name);
            commissionView = (TextView) itemView.findViewById(R.id.tv_staff_commission);
            customersView = (TextView) itemView.findViewById(R.id.tv_staff_customers);
            delegatesView = (TextView) itemView.findViewById(R.id.tv_staff_delegates);
        }
    }

    public interface StaffActionListener {

        void onCustomersClick(int userId);

        void onOrdersClick(int userId);

        void onPhoneCall(int userId, String userName);
    }
}
