/*
 * Pull-to-refresh handler for the commission list. It sets paging back to page 1 before reloading,
 * so a failure ends the refresh state rather than load-more.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

class EmployeeRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    final EmplyeeCommissionActivity activity;
    EmployeeRefreshListener(EmplyeeCommissionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        activity.page = 1;
        activity.loadCommission();
    }
}
