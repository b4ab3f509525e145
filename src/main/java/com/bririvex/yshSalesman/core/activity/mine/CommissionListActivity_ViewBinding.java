/*
 * Connects CommissionListActivity's view fields to views in its layout by id, and routes clicks on
 * the date-selector row through a CommissionClickListener that holds both this binding and the
 * activity. ButterKnife.bind in the activity's initViews builds this object, so the fields are set
 * before the rest of initViews uses them. unbind reverses each step and may be called once.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririvex.yshSalesman.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommissionListActivity_ViewBinding implements Unbinder {
    private CommissionListActivity target;

    /**
     * Kept so that unbind can detach the click listener it attached.
     */
    private View clickView;

    public CommissionListActivity_ViewBinding(final CommissionListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or has the wrong view type; the
        // quoted text names the field in that error.
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.textTotal = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'textTotal'", TextView.class);
        target.textTotalTitle = Utils.findRequiredViewAsType(source, R.id.text_total_title, "field 'textTotalTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.select_date_layout, "method 'onClick'");
        clickView = view;
        // The listener gets the activity as well, so that a tap on the row reaches the activity's
        // onClick.
        view.setOnClickListener(new CommissionClickListener(this, target));
    }

    @Override
    public void unbind() {
        CommissionListActivity target = this.target;
        // target is cleared right after this check, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTime = null;
        target.textTotal = null;
        target.textTotalTitle = null;
        target.refreshLayout = null;
        target.listContent = null;
        target.viewEmpty = null;

        // Removing the listener drops its references to this binding and the activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
