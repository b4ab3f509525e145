/*
 * Adds click handling to a plain string list: after the base class binds a row, a CommonViewHolder
 * row gets a handler carrying its position, but only when an item listener was set before binding.
 */
package com.bririvex.yshSalesman.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.core.base.ListRecyclerAdapter;

import java.util.List;

public class StringListAdapter2 extends ListRecyclerAdapter<String> {

    /**
     * Null until setItemClickListener is called; rows bound while it is null get no handler.
     */
    OnItemClickListener<String> itemClickListener;

    public StringListAdapter2(boolean this_has_header, int item_layout, List<String> dataList) {
        super(this_has_header, item_layout, dataList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof CommonViewHolder) {
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new StringSelectClickListener(this, position));
            }
        }
    }

    public void setItemClickListener(OnItemClickListener<String> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
