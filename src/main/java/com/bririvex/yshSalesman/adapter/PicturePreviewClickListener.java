/*
 * Opens PictureSelector's external preview of the grid's media list, starting at this item's
 * index.
 */
package com.bririvex.yshSalesman.adapter;

import android.app.Activity;
import android.view.View;

class PicturePreviewClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;
    final int position;

    PicturePreviewClickListener(PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // adapter.context is cast straight to Activity, so the adapter must be built with an
        // Activity.
        com.luck.picture.lib.PictureSelector.create((Activity) adapter.context).openExternalPreview(this.position, this.adapter.mediaList);
    }
}
