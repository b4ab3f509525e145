/*
 * Binds the views of a statistics row and wires its unfold arrow. img_unfold is looked up once and
 * serves twice: as the typed imgUnfold field and as the click target whose listener forwards to
 * the holder. The raw view is kept in clickView so unbind can detach that listener. unbind nulls
 * every field, clears the target and removes the listener, and a second call throws.
 */
package com.bririvex.yshSalesman.core.activity.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class StatisticsListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    
    private StatisticsListAdapter.ItemViewHolder target;

    /**
     * Kept only so unbind can remove the listener set on the arrow.
     */
    private View clickView;
    
    public StatisticsListAdapter$ItemViewHolder_ViewBinding(final StatisticsListAdapter.ItemViewHolder target,
            View source) {
        this.target = target;
        
        target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
        // The description names both the field and the click method, so a missing view reports
        // both uses.
        final View view = Utils.findRequiredView(source, R.id.img_unfold, "field 'imgUnfold' and method 'onClick'");
        // Reuses the view found above and only checks that it is an ImageView, with no second
        // lookup.
        target.imgUnfold = Utils.castView(view, R.id.img_unfold, "field 'imgUnfold'", ImageView.class);
        this.clickView = view;
        // The listener keeps the holder, so clicks reach ItemViewHolder.onClick, which matches on
        // R.id.img_unfold.
        view.setOnClickListener(new StatisticsItemClickListener(this, target));
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", LinearLayout.class);
        target.textMySales = Utils.findRequiredViewAsType(source, R.id.text_my_sales, "field 'textMySales'", TextView.class);
        target.textMyCommission = Utils.findRequiredViewAsType(source, R.id.text_my_commission, "field 'textMyCommission'", TextView.class);
        target.textMyCommissionAll = Utils.findRequiredViewAsType(source, R.id.text_my_commission_all, "field 'textMyCommissionAll'", TextView.class);
        target.textDelegateSales = Utils.findRequiredViewAsType(source, R.id.text_delegate_sales, "field 'textDelegateSales'", TextView.class);
        target.textDelegateCommission = Utils.findRequiredViewAsType(source, R.id.text_delegate_commission, "field 'textDelegateCommission'", TextView.class);
        target.textMiddleCommission = Utils.findRequiredViewAsType(source, R.id.text_middle_commission, "field 'textMiddleCommission'", TextView.class);
        target.viewNoAgent = Utils.findRequiredViewAsType(source, R.id.view_no_agent, "field 'viewNoAgent'", LinearLayout.class);
        target.textCommistionTitle = Utils.findRequiredViewAsType(source, R.id.text_commistion_title, "field 'textCommistionTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        StatisticsListAdapter.ItemViewHolder target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already-null
        // clickView below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textDate = null;
        target.imgUnfold = null;
        target.viewMain = null;
        target.textMySales = null;
        target.textMyCommission = null;
        target.textMyCommissionAll = null;
        target.textDelegateSales = null;
        target.textDelegateCommission = null;
        target.textMiddleCommission = null;
        target.viewNoAgent = null;
        target.textCommistionTitle = null;

        // The listener is removed before clickView is nulled, so the arrow view stops holding the
        // holder after unbind.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
