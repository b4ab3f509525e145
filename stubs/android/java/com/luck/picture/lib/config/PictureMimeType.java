package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's PictureMimeType: the kinds of media to pick.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
