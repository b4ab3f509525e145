package com.bririvex.yshSalesman.contacts.list;

import android.view.View;

class PhotoTapListener implements uk.co.senab.photoview.f.d_2 {
    final ImagePreviewFragment fragment;

    PhotoTapListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A tap on the photo finishes the hosting activity and closes the preview.
     */
    @Override
    public void a(View view, float x, float y) {
        fragment.getActivity().finish();
    }

    @Override
    public void a() {
    }
}
