/*
 * Connects a tab-cell click to the content pager by making the clicked position its current page.
 */
package com.bririvex.yshSalesman.comm.widget.mainTab.mainTabView;

class TabSelectBridge implements MainTabAdapter.OnCellClickListener {
    final MainTabContentLayout contentLayout;

    TabSelectBridge(MainTabContentLayout contentLayout) {
        this.contentLayout = contentLayout;
    }

    @Override
    public void onCellClick(int position) {
        contentLayout.viewPager.setCurrentItem(position);
    }
}
