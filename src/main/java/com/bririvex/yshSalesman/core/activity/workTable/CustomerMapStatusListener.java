/*
 * Keeps the customer map screen in step with camera moves. When a move starts, it closes the type
 * chooser if it is open and clears the search. When the move finishes, it reverse-geocodes the
 * map's current center. The per-frame callback and the start callback that takes a reason code do
 * nothing.
 */
package com.bririvex.yshSalesman.core.activity.workTable;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

class CustomerMapStatusListener implements BaiduMap.OnMapStatusChangeListener {

    final CustomerMapActivity activity;

    CustomerMapStatusListener(CustomerMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        if (this.activity.viewTypeChoose.getVisibility() == View.VISIBLE) {
            this.activity.setTypeChooserVisible(false);
        }
        this.activity.resetSearch();
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Reads the center from the map itself rather than from the mapStatus argument.
        this.activity.reverseGeocode(this.activity.baiduMap.getMapStatus().target);
    }
}
