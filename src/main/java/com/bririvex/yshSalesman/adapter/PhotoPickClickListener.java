/*
 * Opens the image picker library's gallery from the photo grid adapter's context, which must be an
 * Activity, set up to pick several images with the camera offered and compression on.
 */
package com.bririvex.yshSalesman.adapter;

import android.app.Activity;
import android.view.View;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**图片拾取点击监听**/
class PhotoPickClickListener implements View.OnClickListener {

    final PhotoGridAdapter host;

    PhotoPickClickListener(PhotoGridAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        PictureSelectionModel pictureSelection = PictureSelector.create((Activity) host.context).openGallery(PictureMimeType.ofImage());
        pictureSelection.imageSpanCount(4);
        // Up to nine images in rows of four; mode 2 is the library's multiple-selection mode.
        pictureSelection.maxSelectNum(9);
        pictureSelection.selectionMode(2);
        pictureSelection.previewVideo(false);
        pictureSelection.isCamera(true);
        pictureSelection.imageFormat(".png");
        pictureSelection.isZoomAnim(true);
        pictureSelection.sizeMultiplier(0.5f);
        pictureSelection.enableCrop(false);
        pictureSelection.compress(true);
        pictureSelection.isGif(true);
        pictureSelection.circleDimmedLayer(false);
        pictureSelection.minimumCompressSize(100);
        pictureSelection.synOrAsy(true);
        // Passes the grid's current media so already chosen images appear selected.
        pictureSelection.selectionMedia(host.mediaList);
        // The picks return through the activity's result callback under request code 188, which
        // its handler must match.
        pictureSelection.forResult(188);
    }
}
