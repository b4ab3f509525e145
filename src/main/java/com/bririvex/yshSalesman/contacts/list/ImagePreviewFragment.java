/*
 * Shows one zoomable image whose path arrives in the fragment arguments. newInstance stores the
 * path, initView reads it back and wires a PhotoViewAttacher to the PhotoView, and initData starts
 * a Glide load that ImageLoadListener reports on. Tapping the photo closes the host activity.
 * initData relies on initView having set photoView, progressBar and attacher.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.netease.nim.uikit.R;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewFragment extends BaseFragment {

    private String url;
    PhotoView photoView;
    ProgressBar progressBar;
    uk.co.senab.photoview.PhotoViewAttacher attacher;
    /**
     * Set by ImageLoadListener: true after a successful load, false after a failure.
     */
    boolean loaded = false;

    public static ImagePreviewFragment newInstance(String imageUrl) {
        ImagePreviewFragment imagePreviewFragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", imageUrl);
        imagePreviewFragment.setArguments(bundle);
        return imagePreviewFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initView(View view) {
        // url is null when no arguments were set, as with a plain constructor call instead of
        // newInstance.
        url = getArguments() != null ? getArguments().getString("url") : null;
        photoView = view.findViewById(R.id.ivPreview);
        progressBar = view.findViewById(R.id.progressBar);
        attacher = new uk.co.senab.photoview.PhotoViewAttacher(this.photoView);
        progressBar.setVisibility(View.VISIBLE); //将进度条进行显示
        attacher.setOnPhotoTapListener(new PhotoTapListener(this));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the attacher's hold on the PhotoView as the fragment is destroyed.
        attacher.cleanup();
    }

    @Override
    public void onPause() {
        super.onPause();
        photoView.destroyDrawingCache(); // 暂停时清除Cache
    }

    @Override
    protected void initData(View view) {
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .error(R.drawable.icon_img_fail).dontAnimate().skipMemoryCache(false);
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(getContext())
                .load("http://203.0.113.10/shop" + url).apply(options);
        requestBuilder.listener(new ImageLoadListener(this));
        requestBuilder.into(photoView);
    }

}
