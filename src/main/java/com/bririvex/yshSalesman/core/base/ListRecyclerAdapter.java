/*
 * Single-layout list adapter on top of a superclass that manages a footer and load-more: it
 * inflates layoutResId into CommonViewHolder rows backed by the data list. setData starts a fresh
 * page and addData appends a later page, each choosing a footer state from the page it receives.
 */
package com.bririvex.yshSalesman.core.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ListRecyclerAdapter<T> extends ThemedDialog {

    protected int layoutResId;
    public List<T> data;

    public ListRecyclerAdapter(boolean isLoadMoreEnable, int layoutResId, List<T> data) {
        super(isLoadMoreEnable);
        this.layoutResId = layoutResId;
        // A null list becomes an empty one; a given list is kept as is, so later clear and add
        // calls change the caller's list too.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context).inflate(layoutResId,parent,false);
        return new CommonViewHolder(itemView,context);
    }

    @Override
    protected int getDataCount() {
        return data.size();
    }

    public void replaceData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    public List<T> getData(){
        return data;
    }

    /**
     * After clearing, null or empty pages show the no-more footer; a non-empty page refreshes and
     * asks for more at once if the rows don't fill the view, e.g. extent 800 plus offset 0 is at
     * least range 600, so loadMore runs.
     */
    public void setData(List<T> data) {
        this.data.clear();
        if (data == null) {
            showNoMoreFooter();
            return;
        } else {
            if (data.size() != 0) {
                this.data.addAll(data);
                setFooterIdle();
                refresh();

                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
                    loadMore();
                else setFooterIdle();

            } else {
                showNoMoreFooter();
            }
        }
    }

    /**
     * Null is treated as a failed load and empty as end of data; otherwise only the new range is
     * notified, e.g. 10 existing rows plus 5 new ones inserts positions 10 to 14.
     */
    public void addData(List<T> data) {
        if (data == null) {
            showFailedFooter();
            return;
        } else {
            if (data.size() != 0) {
                int lastIndex = this.data.size();
                this.data.addAll(data);
                setFooterIdle();
                notifyItemRangeInserted(lastIndex, data.size());
            } else {
                showNoMoreFooter();
            }
        }
    }
}
