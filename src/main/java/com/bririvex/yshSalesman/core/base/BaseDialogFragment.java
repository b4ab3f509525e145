/*
 * Base for dialog fragments that inflate their layout once, keep it across view recreation and
 * style the dialog window each time it starts. Subclasses supply the layout, fill it in initView,
 * decide whether a touch outside cancels, and may return adjusted window params. The host activity
 * must be a BaseActivity, or the cast fails.
 */
package com.bririvex.yshSalesman.core.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.bririvex.yshSalesman.R;

import java.util.Objects;

public abstract class BaseDialogFragment
        extends AppCompatDialogFragment
        implements View.OnClickListener {

    protected BaseActivity activity;
    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated and initView runs only on first creation. A layout id of 0 returns
        // no view.
        if (contentView == null) {
            if (getLayoutResId() != 0) {
                contentView = inflater.inflate(getLayoutResId(), container, false);
                activity = (BaseActivity) getActivity();
                initView(contentView);
            }
        } else {
            // A reused view may still be attached to its old container, and adding a view that
            // already has a parent throws, so it is detached first.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }

        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = requireDialog().getWindow();

        requireDialog().setCanceledOnTouchOutside(isCancelableOnTouchOutside());

        WindowManager.LayoutParams p = Objects.requireNonNull(window).getAttributes();

        // A null from adjustWindowParams selects centered, full-width params. Otherwise
        // adjustWindowParams is called a second time and that result is applied.
        if (adjustWindowParams(p) == null) {
            p.gravity = Gravity.CENTER;
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(p);
        } else {
            p = adjustWindowParams(p);

            // Bottom-anchored dialogs get the custom window animation style.
            if (p.gravity == Gravity.BOTTOM) {
                p.windowAnimations = R.style.DialogFragmentCustomAnimation;
            }

            window.setAttributes(p);
        }

        // With the window transparent, only the inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected abstract boolean isCancelableOnTouchOutside();

    protected abstract int getLayoutResId();

    protected abstract void initView(View contentView);

    protected abstract WindowManager.LayoutParams adjustWindowParams(WindowManager.LayoutParams params);

}
