package com.bririvex.yshSalesman.core.activity.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Assigns the view fields of a statistics row holder and wires its only click target.
 */
public final class StatisticsListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    
    private StatisticsListAdapter.ItemViewHolder target;

    private View clickView;
    
    public StatisticsListAdapter$ItemViewHolder_ViewBinding(final StatisticsListAdapter.ItemViewHolder target,
            View source) {
        this.target = target;
        
        target.textDate = Utils.b(source, R.id.text_date, "field 'textDate'", TextView.class);
        // img_unfold is looked up once and serves both as the arrow field and as the click source.
        final View view = Utils.a(source, R.id.img_unfold, "field 'imgUnfold' and method 'onClick'");
        target.imgUnfold = Utils.a(view, R.id.img_unfold, "field 'imgUnfold'", ImageView.class);
        // The clicked view is kept on the binding so the listener stays reachable from it.
        this.clickView = view;
        // Only img_unfold gets a listener; holder.onClick then dispatches on the view id.
        view.setOnClickListener(new StatisticsItemClickListener(this, target));
        target.viewMain = Utils.b(source, R.id.view_main, "field 'viewMain'", LinearLayout.class);
        target.textMySales = Utils.b(source, R.id.text_my_sales, "field 'textMySales'", TextView.class);
        target.textMyCommission = Utils.b(source, R.id.text_my_commission, "field 'textMyCommission'", TextView.class);
        target.textMyCommissionAll = Utils.b(source, R.id.text_my_commission_all, "field 'textMyCommissionAll'", TextView.class);
        target.textDelegateSales = Utils.b(source, R.id.text_delegate_sales, "field 'textDelegateSales'", TextView.class);
        target.textDelegateCommission = Utils.b(source, R.id.text_delegate_commission, "field 'textDelegateCommission'", TextView.class);
        target.textMiddleCommission = Utils.b(source, R.id.text_middle_commission, "field 'textMiddleCommission'", TextView.class);
        target.viewNoAgent = Utils.b(source, R.id.view_no_agent, "field 'viewNoAgent'", LinearLayout.class);
        target.textCommistionTitle = Utils.b(source, R.id.text_commistion_title, "field 'textCommistionTitle'", TextView.class);
    }
    
    
}
