/*
 * Shows a list of order log records as a vertical timeline, one row per record with a time, a
 * title and a description. The list is set once in the constructor and read through the base
 * class's hooks: getDataCount reports its size, createDataViewHolder inflates a row, and
 * onBindViewHolder fills the row by position. The upper segment, lower segment and dot depend on
 * whether a row is first or last, so each bind sets all three explicitly for recycled rows.
 */
package com.bririvex.yshSalesman.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.OrderLog;

import java.util.ArrayList;
import java.util.List;

public class OrderLogAdapter extends ThemedDialog {
    private final List<OrderLog.RecordListBean> records;

    public OrderLogAdapter(boolean isNightMode, List<OrderLog.RecordListBean> list) {
        super(isNightMode);
        // A null list becomes an empty list so getDataCount returns 0; a non-null list is stored
        // as given, so later changes the caller makes to it are seen by this adapter.
        this.records = list == null ? new ArrayList<>() : list;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup group, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(this.context)
                .inflate(R.layout.item_order_log, group, false));
    }

    @Override
    protected int getDataCount() {
        return this.records.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // Only rows built by createDataViewHolder are filled here; any other holder is left as the
        // base class bound it.
        if (viewHolder instanceof RecordViewHolder) {
            String operation;
            OrderLog.RecordListBean listBean = this.records.get(position);
            RecordViewHolder recordViewHolder = (RecordViewHolder) viewHolder;
            // String concatenation turns the time value into text, so a null value, if one occurs,
            // shows as the word null instead of throwing.
            recordViewHolder.timeView.setText(listBean.getAddTime() + "");
            String activity = "";
            // The title is the operation name plus a full-width colon, followed by the activity:
            // "Ship" and "Packed" give "Ship：Packed", an empty name gives just "Packed", and both
            // empty give an empty title.
            if (TextUtils.isEmpty(listBean.getOperationName())) {
                operation = activity;
            } else {
               operation = listBean.getOperationName() + "：";
            }
            if (!TextUtils.isEmpty(listBean.getActivity())) {
                activity = listBean.getActivity();
            }
            recordViewHolder.titleView.setText(operation + activity);
            // Same concatenation as the time, so a null description also shows as the word null.
            recordViewHolder.descView.setText(listBean.getRecordDesc() + "");
            // The first entry hides the upper timeline segment and shows the marker dot
            if (position == 0) {
                recordViewHolder.topLine.setVisibility(View.INVISIBLE);
                recordViewHolder.dot.setVisibility(View.VISIBLE);
            } else {
                recordViewHolder.topLine.setVisibility(View.VISIBLE);
                recordViewHolder.dot.setVisibility(View.INVISIBLE);
            }
            // With a single record, position 0 is also the last position, so both segments are
            // hidden and only the dot shows.
            if (position == getDataCount() - 1) {
                recordViewHolder.bottomLine.setVisibility(View.INVISIBLE);
            } else {
                recordViewHolder.bottomLine.setVisibility(View.VISIBLE);
            }
        }
    }

    private class RecordViewHolder extends RecyclerView.ViewHolder {
        private View topLine;
        private View bottomLine;
        private View dot;
        private TextView timeView;
        private TextView titleView;
        private TextView descView;

        /**
         * Looks up the timeline parts and the three text views once per inflated row so binding
         * does not search the view tree again.
         */
        private RecordViewHolder(View view) {
            super(view);
            this.topLine = view.findViewById(R.id.line1);
            this.bottomLine = view.findViewById(R.id.line2);
            this.dot = view.findViewById(R.id.v_dot);
            this.timeView = view.findViewById(R.id.tv_time);
            this.titleView = view.findViewById(R.id.tv_content);
            this.descView = view.findViewById(R.id.tv_desc);
        }
    }
}
