/*
 * Binds the views of the commission screen for ButterKnife. The constructor looks up each of the
 * ten ids in source and stores the view in the matching package-visible field of the activity.
 * unbind clears those fields again, so the activity must not touch them after unbinding.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.bririvex.yshSalesman.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EmplyeeCommissionActivity_ViewBinding implements Unbinder {
    private EmplyeeCommissionActivity target;

    /**
     * Each lookup throws if the id is missing or the view has another type; the quoted field name
     * goes into that error message.
     */
    public EmplyeeCommissionActivity_ViewBinding(EmplyeeCommissionActivity target, View source) {
        this.target = target;
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.textSales = Utils.findRequiredViewAsType(source, R.id.text_sales, "field 'textSales'", TextView.class);
        target.textCommission = Utils.findRequiredViewAsType(source, R.id.text_commission, "field 'textCommission'", TextView.class);
        target.textAllCommission = Utils.findRequiredViewAsType(source, R.id.text_all_commission, "field 'textAllCommission'", TextView.class);
        target.textNextSales = Utils.findRequiredViewAsType(source, R.id.text_next_sales, "field 'textNextSales'", TextView.class);
        target.textNextCommission = Utils.findRequiredViewAsType(source, R.id.text_next_commission, "field 'textNextCommission'", TextView.class);
        target.textNextGetNext = Utils.findRequiredViewAsType(source, R.id.text_next_get_next, "field 'textNextGetNext'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.viewList = Utils.findRequiredViewAsType(source, R.id.view_list, "field 'viewList'", RecyclerView.class);
    }

    /**
     * A second call throws because target is already null. The reference is dropped before the
     * fields are nulled, so this binder holds nothing afterwards.
     */
    public void unbind() {
        EmplyeeCommissionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.textName = null;
        target.textTime = null;
        target.textSales = null;
        target.textCommission = null;
        target.textAllCommission = null;
        target.textNextSales = null;
        target.textNextCommission = null;
        target.textNextGetNext = null;
        target.refreshLayout = null;
        target.viewList = null;
    }
}
