package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Stand-in for lib_zxing's CodeUtils: the scanner fragment's layout argument, the torch switch
 * (kept as a flag: there is no camera) and the decode callback.
 */
public class CodeUtils {

    public static final String LAYOUT_ID = "layout_id";

    private static boolean lightOn;

    private CodeUtils() {
    }

    /** Makes the fragment show the given layout in place of the library's own. */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    public static synchronized void isLightEnable(boolean enable) {
        lightOn = enable;
    }

    public interface AnalyzeCallback {

        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }
}
