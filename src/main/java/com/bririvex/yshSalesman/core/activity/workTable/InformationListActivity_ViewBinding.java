/*
 * Binds the tab strip, the pager and the loading view of InformationListActivity for ButterKnife.
 * The constructor fills the three package-visible fields from source and throws if an id is
 * missing or has another type.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.bririvex.yshSalesman.R;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bririvex.yshSalesman.comm.widget.CustomerLoadingView;

public class InformationListActivity_ViewBinding implements Unbinder {
    private InformationListActivity target;

    public InformationListActivity_ViewBinding(InformationListActivity target, View source) {
        this.target = target;
        target.tableView = Utils.findRequiredViewAsType(source, R.id.table_view, "field 'tableView'", TabLayout.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", CustomerLoadingView.class);
    }

    /**
     * Drops the activity reference and nulls the three fields; a second call throws because target
     * is already null, so unbind must run only once per binding.
     */
    public void unbind() {
        InformationListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tableView = null;
        target.viewPage = null;
        target.loadingView = null;
    }
}
