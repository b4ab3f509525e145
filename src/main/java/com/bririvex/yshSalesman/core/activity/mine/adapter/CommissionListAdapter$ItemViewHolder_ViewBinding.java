/*
 * Binds each ItemViewHolder field of a commission row to a view found by id in the row layout.
 * findRequiredViewAsType fails if an id is missing or the view has another type. unbind nulls
 * those fields and the target, so the holder no longer keeps views.
 */
package com.bririvex.yshSalesman.core.activity.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class CommissionListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only while bindings are live; unbind clears it first.
     */
    private CommissionListAdapter.ItemViewHolder target;

    public CommissionListAdapter$ItemViewHolder_ViewBinding(CommissionListAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Field order here is free; every field must be assigned before onBindView runs.
        target.textOrder = Utils.findRequiredViewAsType(source, R.id.text_order, "field 'textOrder'", TextView.class);
        target.textValue = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'textValue'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.textSaler = Utils.findRequiredViewAsType(source, R.id.text_saler, "field 'textSaler'", TextView.class);
        target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
        // listProduct has to be set before the holder constructor calls setAdapter on it, or that
        // call throws NullPointerException.
        target.listProduct = Utils.findRequiredViewAsType(source, R.id.list_product, "field 'listProduct'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommissionListAdapter.ItemViewHolder target = this.target;
        // A second unbind call fails here instead of quietly clearing fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textOrder = null;
        target.textValue = null;
        target.textTime = null;
        target.textSaler = null;
        target.textState = null;
        target.listProduct = null;
    }
}
