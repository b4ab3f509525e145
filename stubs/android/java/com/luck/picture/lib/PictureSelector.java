package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x's entry point: opens the stand-in picker
 * (PictureSelectorActivity, a list of the image files of a folder) and preview
 * (PictureExternalPreviewActivity), and reads a picker result back.
 */
public final class PictureSelector {

    private final Activity activity;
    private int themeStyle;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        this.themeStyle = themeStyleId;
        return this;
    }

    /** Shows the pictures full screen, starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class);
        intent.putParcelableArrayListExtra(PictureConfig.EXTRA_PREVIEW_SELECT_LIST, new ArrayList<>(medias));
        intent.putExtra(PictureConfig.EXTRA_POSITION, position);
        intent.putExtra(PictureSelectorActivity.EXTRA_THEME, themeStyle);
        activity.startActivity(intent);
    }

    /** The pictures picked, from the picker's result Intent; empty when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = null;
        if (data != null) {
            result = data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        }
        return result == null ? new ArrayList<LocalMedia>() : result;
    }

    Activity getActivity() {
        return activity;
    }

    int getThemeStyle() {
        return themeStyle;
    }
}
