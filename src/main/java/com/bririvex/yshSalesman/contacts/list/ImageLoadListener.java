/*
 * Reports Glide load results back to ImagePreviewFragment by writing its fields directly. Both
 * outcomes hide the progress bar and set the loaded flag. A failure also shows a toast, and a
 * success refreshes the PhotoViewAttacher so zoom and bounds match the new drawable.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bririvex.yshSalesman.comm.util.ToastUtils;

class ImageLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    final ImagePreviewFragment fragment;

    ImageLoadListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, com.bumptech.glide.request.target.Target<Drawable> target,
            boolean isFirstResource) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.loaded = false;
        ToastUtils.newInstance().showToast(fragment.activity, "图片加载错误");
        // Returning false lets Glide go on to show the error drawable set in the request options.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target,
            DataSource dataSource, boolean isFirstResource) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.loaded = true;
        fragment.attacher.update();
        return false;
    }
}
