/*
 * Receives place-suggestion results for the map search and rebuilds two lists kept in step: the
 * activity's suggestions, read later by row position for coordinates, and the adapter's display
 * rows. A suggestion is kept only if it has a point with non-zero latitude and longitude and a
 * non-empty address, and it is added to both lists at the same index.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.bririvex.yshSalesman.core.activity.workTable.bean.CustomerMapBean;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

class CustomerMapSuggestionListener implements OnGetSuggestionResultListener {
    final CustomerMapActivity activity;
    CustomerMapSuggestionListener(CustomerMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // A null result or null suggestion list changes no data and only shows a network-error
        // toast, so the rows already on screen stay.
        if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
            ToastUtils.show("网络出现问题，稍后重试");
        } else {
            // Cleared only on a usable result, so stale suggestions never sit behind the new rows.
            activity.suggestions.clear();
            ArrayList<CustomerMapBean.CustomerMapItemBean> searchResultitems = new ArrayList<>();
            for (SuggestionResult.SuggestionInfo item : suggestionResult.getAllSuggestions()) {
                if (item.getPt() != null && item.getAddress() != null &&
                        item.getPt().latitude != 0 && item.getPt().longitude != 0 &&
                        !item.getAddress().isEmpty()){
                    CustomerMapBean.CustomerMapItemBean itemBean = new CustomerMapBean.CustomerMapItemBean();
                    itemBean.customerName = item.getKey();
                    itemBean.address = item.getAddress();
                    searchResultitems.add(itemBean);
                    activity.suggestions.add(item);
                }
            }
            // When every entry is filtered out, one placeholder goes into both lists at index 0;
            // the item click handler recognises it by that text and ignores taps on it.
            if (searchResultitems.isEmpty()) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = "没有搜索到结果";
                activity.suggestions.add(info);
                CustomerMapBean.CustomerMapItemBean bean = new CustomerMapBean.CustomerMapItemBean();
                bean.customerName = info.key;
                searchResultitems.add(bean);
            }
            // setItems runs before updateListHeight, so the height is recomputed from the new row
            // count.
            activity.adapter.setItems(searchResultitems);
            activity.updateListHeight();
        }
    }
}
