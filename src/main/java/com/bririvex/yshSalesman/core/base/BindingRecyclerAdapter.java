/*
 * RecyclerView adapter base whose item list is replaced wholesale through setItems, which triggers
 * a full refresh; its ViewHolder base binds ButterKnife fields on the item view.
 */
package com.bririvex.yshSalesman.core.base;

import android.content.Context;

import butterknife.ButterKnife;

import java.util.List;

public abstract class BindingRecyclerAdapter<T> extends com.hjq.base.BaseAdapter<BindingRecyclerAdapter.ViewHolder> {
    private List<T> items;
    private int defaultValue = 1;

    public BindingRecyclerAdapter(Context context) {
        super(context);
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    public T getItem(int position){
        return items.get(position);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Inner, non-static class, so each holder needs an adapter instance; binding runs after the
     * super constructor has set itemView.
     */
    public abstract class ViewHolder extends com.hjq.base.BaseAdapter.ViewHolder {

        public ViewHolder(int layoutId) {
            super(layoutId);
            ButterKnife.bind(this, itemView);
        }
    }

}
