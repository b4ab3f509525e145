/*
 * Connects MyFinancialStatisticsActivity's list and empty view to their layout ids, and routes
 * clicks on the subtitle row through a MyFinancialStatisticsClickListener that holds this binding
 * and the activity. It is built by ButterKnife.bind in the activity's initViews, before the
 * adapter is attached to recyclerView. unbind clears the fields and the listener and may run once.
 */
package com.bririvex.yshSalesman.core.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririvex.yshSalesman.R;

public class MyFinancialStatisticsActivity_ViewBinding implements Unbinder {
    private MyFinancialStatisticsActivity target;

    private View clickView;

    public MyFinancialStatisticsActivity_ViewBinding(final MyFinancialStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or its view is not of the requested type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sub_title_layout, "method 'onClick'");
        clickView = view;
        // The activity's onClick only acts on sub_title_layout, which is the view registered here.
        view.setOnClickListener(new MyFinancialStatisticsClickListener(this, target));
    }

    @Override
    public void unbind() {
        MyFinancialStatisticsActivity target = this.target;
        // target is set to null on the first call, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.viewEmpty = null;

        // Detaching the listener releases its references to this binding and the activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
