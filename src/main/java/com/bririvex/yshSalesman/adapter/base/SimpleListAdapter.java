/*
 * Generic list adapter that inflates one item layout for every data row and acts as its own
 * ViewFactory for the placeholder views. Rows are bound only with click and long-click handlers. A
 * null or empty list switches the adapter to VIEW_TYPE_RETRY mode, for which no view is supplied,
 * so that row is built from the item layout.
 */
package com.bririvex.yshSalesman.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleListAdapter<DATA> extends BaseRecyclerAdapter
        implements ViewFactory {

    private int itemLayoutId;
    protected List<DATA> items;
    OnItemClickListener<DATA> itemClickListener;
    OnItemLongClickListener<DATA> itemLongClickListener;

    public SimpleListAdapter(List<DATA> items, int itemLayoutId) {
        // This must come before showErrorState, which does nothing while no factory is set.
        setViewFactory(this);
        this.itemLayoutId = itemLayoutId;
        if (items == null || items.size() == 0) {
            this.items = new ArrayList<>();
            showErrorState();
        } else {
            this.items = items;
        }
    }

    public void setOnItemClickListener(OnItemClickListener<DATA> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected int getDataCount() {
        return items.size();
    }

    public void setItems(List<DATA> items) {
        if (items == null) {
            showErrorState();
            return;
        }
        if (items.size() == 0) {
            showErrorState();
            return;
        }
        // Copies into the held list, which is the constructor's own list when that one was
        // non-empty; null or empty input keeps the old items.
        this.items.clear();
        this.items.addAll(items);
        // refresh returns the adapter to data mode and needs it to be attached.
        refresh();
    }

    @Override
    public View createEmptyView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_view_empty, parent, false);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        // Uses the one-argument holder, so the holder's context stays null.
        return new CommonViewHolder(itemView);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (itemClickListener != null) {
            // The handler captures this bind's position, so it is replaced each time the holder is
            // rebound.
            holder.itemView.setOnClickListener(new ItemClickHandler(this, position));
        }

        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new ItemLongClickHandler(this, position));
        }
    }

    @Override
    public View createErrorView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_view_loaderror, parent, false);
    }

    @Override
    public View createRetryView(ViewGroup parent) {
        // 不提供重试占位图,由列表项布局代替
        return null;
    }
}
