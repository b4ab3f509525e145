/*
 * Base for ListView-style adapters over a list of items, supplying count, item lookup and
 * position-based ids while subclasses build the views.
 */
package com.bririvex.yshSalesman.core.base;

import android.content.Context;
import android.widget.BaseAdapter;

import com.bririvex.yshSalesman.R;

import java.util.List;

public abstract class BaseListAdapter<T,Q> extends BaseAdapter {
    public List<T> items;
    public Context context;

    /**
     * Placeholder and error images both default to the same drawable; subclasses may change
     * either.
     */
    protected int placeholderResId = R.drawable.loading ;
    protected int errorResId = R.drawable.loading ;

    public BaseListAdapter(Context context, List<T> items) {
        this(context);
        this.items = items;
        this.context = context;
    }
    public BaseListAdapter(Context context) {
        this.context = context;
    }
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * getCount treats a null list as empty, but getItem indexes the list directly and needs items
     * set.
     */
    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }
}
