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
        // owner.context is cast to Activity, so the adapter must be built with an Activity
        // context, or a click throws ClassCastException. The adapter's current mediaList is handed
        // to the selector.
        PictureSelectionModel model = PictureSelector.create((Activity) owner.context).a(PictureMimeType.c());
        model.b(4);
        model.c(9);
        model.e(2);
        model.g(false);
        model.d(true);
        model.a(".png");
        model.f(true);
        model.a(0.5F);
        model.c(false);
        model.b(true);
        model.e(false);
        model.a(false);
        model.d(100);
        model.h(true);
        model.a(owner.mediaList);
        model.a(188);
    }
}
