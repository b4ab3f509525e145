/*
 * Handles taps on the map search result list. The activity's searchType picks the backing list: 0
 * reads its customers list, 1 reads its place suggestions. A real row puts its name in the search
 * box and moves the map to its coordinates. The placeholder row written when a search finds
 * nothing is recognised by its text and skipped.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.bririvex.yshSalesman.core.activity.workTable.bean.CustomerMapBean;

class CustomerMapItemClickListener implements com.hjq.base.BaseAdapter.OnItemClickListener {
    final CustomerMapActivity activity;
    CustomerMapItemClickListener(CustomerMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        if (activity.searchType == 0){
            // Rejects a position past the end of the backing list, since get would throw; such a
            // tap then only closes the panel.
            if(position < activity.customers.size()){
                CustomerMapBean.CustomerMapItemBean bean = activity.customers.get(position);
                if (!bean.customerName.equals("没有搜索到结果")) {
                    activity.editTextSearch.setText(bean.customerName);
                    activity.moveMapTo(new LatLng(bean.latitude, bean.logitude));
                }
            }
        } else if(activity.searchType == 1) {
            // The suggestions list is kept index-aligned with the displayed rows by the suggestion
            // listener, so the position maps straight to the tapped entry.
            if(position < activity.suggestions.size()){
                SuggestionResult.SuggestionInfo item = activity.suggestions.get(position);
                if (!item.key.equals("没有搜索到结果")) {
                    activity.editTextSearch.setText(item.key);
                    activity.moveMapTo(item.getPt());
                }
            }
        }
        // Runs for every tap, including the placeholder, an out-of-range position or a searchType
        // other than 0 or 1, so any tap collapses the search panel.
        activity.editTextSearch.setSingleLine();
        activity.hideSearchPanel();
    }
}
