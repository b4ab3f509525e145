/*
 * Opens a PictureSelector full-screen preview of the adapter's media list, starting at the tapped
 * position. The adapter's context must be an Activity, because it is cast to one.
 */
package com.bririvex.yshSalesman.adapter;

import android.app.Activity;
import android.view.View;

import com.luck.picture.lib.PictureSelector;

class PhotoPickClickListener2 implements View.OnClickListener {
    final MediaGridAdapter adapter;
    final int position;
    PhotoPickClickListener2(MediaGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        PictureSelector.create((Activity) adapter.context)
                .openExternalPreview(position, adapter.mediaList);
    }
}
