/*
 * Opens a full-screen preview of the owner adapter's images on click, starting at the clicked
 * position. Each URL in imageUrls is wrapped as a LocalMedia with that path, in list order, so
 * position must index the same list. The owner's context must be an Activity for the cast to
 * succeed.
 */
package com.bririvex.yshSalesman.adapter;

import android.app.Activity;
import android.view.View;

import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

class PreviewImageClickListener implements View.OnClickListener {
    final ImageListAdapter owner;
    final int position;

    PreviewImageClickListener(ImageListAdapter imageListAdapter, int position) {
        this.owner = imageListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ArrayList<LocalMedia> arrayList = new ArrayList<>();
        for (int i = 0; i < this.owner.imageUrls.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(this.owner.imageUrls.get(i));
            arrayList.add(localMedia);
        }
        com.luck.picture.lib.PictureSelector.create((Activity) this.owner.context).themeStyle(R.style.picture_default_style).openExternalPreview(this.position, arrayList);
    }
}
