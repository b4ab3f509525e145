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
        // The adapter's context must be an Activity or this cast throws.
        PictureSelectionModel pictureSelection = PictureSelector.create((Activity) host.context).a(PictureMimeType.c());
        pictureSelection.b(4);
        pictureSelection.c(9);
        pictureSelection.e(2);
        pictureSelection.g(false);
        pictureSelection.d(true);
        pictureSelection.a(".png");
        pictureSelection.f(true);
        pictureSelection.a(0.5f);
        pictureSelection.c(false);
        pictureSelection.b(true);
        pictureSelection.e(true);
        pictureSelection.a(false);
        pictureSelection.d(100);
        pictureSelection.h(true);
        // mediaList is read from the adapter at click time, not when the listener was built.
        pictureSelection.a(host.mediaList);
        pictureSelection.a(188);
    }
}
