package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for lib_zxing's CaptureFragment: a plain fragment with no camera, so nothing is ever
 * decoded. It shows the layout set through CodeUtils.setFragmentArgs, or a hint that there is no
 * camera, and keeps the AnalyzeCallback.
 */
public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getInt(CodeUtils.LAYOUT_ID, -1) != -1) {
            return inflater.inflate(arguments.getInt(CodeUtils.LAYOUT_ID), container, false);
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        TextView hint = new TextView(inflater.getContext());
        hint.setText("无可用相机");
        hint.setGravity(Gravity.CENTER);
        root.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }
}
