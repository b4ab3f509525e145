/*
 * Lists working-table entries, each with an icon and a title. A tap on a row goes through
 * WorkingTableClickListener to the listener set by the caller. The base class supplies context and
 * the loading state. This class returns the entry count and a single view type.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.WorkingTable;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class WorkingTableAdapter extends ThemedDialog {
    /**
     * Starts empty, so the count is 0 before setWorkingTables. It is never null, because null
     * inputs are ignored.
     */
    private ArrayList<WorkingTable> workingTables = new ArrayList();

    public WorkingTableAdapter(boolean loading) {
        super(loading);
    }

    /**
     * The row count is the list size. Any extra loading or empty rows are the base class's
     * business.
     */
    protected int getDataCount() {
        return this.workingTables.size();
    }

    /**
     * Every row uses the same view type, 0.
     */
    public int getDataViewType(int position) {
        return 0;
    }

    /**
     * The viewType is ignored, since there is only one row layout.
     */
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new WorkingTableViewHolder(LayoutInflater.from(this.context).inflate(R.layout.working_table_item, parent, false));
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int type = holder.getItemViewType();
        switch (type) {
            case 0:
                if (holder instanceof WorkingTableViewHolder) {
                    WorkingTableViewHolder h = (WorkingTableViewHolder) holder;
                    // The position is used directly as the list index, so the base class is
                    // expected to map positions to data rows from 0.
                    WorkingTable table = workingTables.get(position);
                    h.icon.setImageResource(table.getImageResource());
                    h.titleView.setText(table.getTitle());
                    // A new listener is made on each bind, so a recycled row always reports the
                    // entry it now shows.
                    h.itemView.setOnClickListener(new WorkingTableClickListener(this, table));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The listener is read at click time, so it can be set before or after binding.
     */
    public void setItemClickListener(WorkingTableAdapter.OnWorkingTableClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * A null list is ignored and the current list is kept. The list is stored as given, and
     * nothing is notified.
     */
    public void setWorkingTables(ArrayList<WorkingTable> workingTables) {
        if (workingTables != null) {
            this.workingTables = workingTables;
        }
    }

    /**
     * Package-visible so WorkingTableClickListener can read it. Null means taps are ignored.
     */
    WorkingTableAdapter.OnWorkingTableClickListener itemClickListener;

    private class WorkingTableViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView titleView;

        private WorkingTableViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.iterm_Production_management_ImageView);
            this.titleView = (TextView) itemView.findViewById(R.id.title_view);
        }
    }

    /**
     * Receives the WorkingTable entry of the tapped row.
     */
    public interface OnWorkingTableClickListener {
        void onWorkingTableClick(WorkingTable workingTable);
    }
}
