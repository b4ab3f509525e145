/*
 * Closes the hosting activity when the photo itself is tapped; a tap outside the photo does
 * nothing.
 */
package com.bririvex.yshSalesman.contacts.list;

import android.view.View;

class PhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
    final ImagePreviewFragment fragment;

    PhotoTapListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        fragment.getActivity().finish();
    }

    public void onOutsidePhotoTap() {
    }
}
