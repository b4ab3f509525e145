/*
 * On click, opens the PictureSelector image gallery on the owner adapter's context, which must be
 * an Activity for the cast to hold. Up to 9 images can be picked, with the camera entry shown,
 * cropping off and compression on. The owner's current mediaList is passed as the preselection,
 * and the result returns under request code 188.
 */
package com.bririvex.yshSalesman.adapter;

import android.app.Activity;
import android.view.View;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

class PictureSelectClickListener implements View.OnClickListener
{
    final MediaGridAdapter owner;

    PictureSelectClickListener(MediaGridAdapter owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        PictureSelectionModel model = PictureSelector.create((Activity) owner.context).openGallery(PictureMimeType.ofImage());
        model.imageSpanCount(4);
        model.maxSelectNum(9);
        model.selectionMode(2);
        model.previewVideo(false);
        model.isCamera(true);
        model.imageFormat(".png");
        model.isZoomAnim(true);
        model.sizeMultiplier(0.5F);
        model.enableCrop(false);
        model.compress(true);
        model.isGif(false);
        model.circleDimmedLayer(false);
        model.minimumCompressSize(100);
        model.synOrAsy(true);
        model.selectionMedia(owner.mediaList);
        model.forResult(188);
    }
}
