/*
 * Binds the single image view of a product cell. unbind releases it and clears the target, so the
 * binding can be used only once.
 */
package com.bririvex.yshSalesman.core.activity.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bririvex.yshSalesman.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class CommissionProductListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private CommissionProductListAdapter.ItemViewHolder target;

    public CommissionProductListAdapter$ItemViewHolder_ViewBinding(CommissionProductListAdapter.ItemViewHolder target,View source) {
        this.target = target;

        // imgContent must be set here, because onBindView uses it without a null check.
        target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommissionProductListAdapter.ItemViewHolder target = this.target;
        // Calling unbind twice throws here rather than nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the view reference so the holder no longer keeps the cell's ImageView.
        target.imgContent = null;
    }
}
