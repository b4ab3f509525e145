/*
 * Shows a colored notice bar that slides down over the top of an Activity's window, stays briefly
 * and slides back up. initViews builds the bar once per instance and adds it to the decor view;
 * each show call reuses it, recolors it and sets its text, then calls start(). start() cancels
 * running animations and the countdown, then slides the bar from minus its height to 0 in 250 ms.
 * A 2000 ms countdown begins with that slide, and its onFinish runs the slide-out animator that
 * start() builds afterwards.
 */
package com.bririvex.yshSalesman.comm.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.R;

public class ToastTopUtil {
    private LinearLayout mToolbarTips;
    private Activity mActivity;
    private TextView mTextView;
    private ImageView mImageView;
    private int toolbarHeight;
    private ValueAnimator mValueAnimatorIn;
    private ValueAnimator mValueAnimatorOut;

    public ToastTopUtil(Activity activity) {
        this.mActivity = activity;
        // toolbarHeight is the same expression used for the bar's layout height, so a translation
        // of minus this value places the whole bar above the window.
        toolbarHeight = DisplayUtils.dp2px(activity, 50) + DisplayUtils.getStatusBarHeight(activity);
    }

    private void initViews() {
        // The decor view is cast to FrameLayout, so the window's decor view must be one. The bar
        // is laid over the content with TOP gravity.
        FrameLayout decorView = (FrameLayout) mActivity.getWindow().getDecorView();
        if (mToolbarTips == null) {
            mToolbarTips = new LinearLayout(mActivity);
            mToolbarTips.setElevation(4.f);
            mToolbarTips.setHorizontalGravity(Gravity.NO_GRAVITY);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(mActivity, 50) + DisplayUtils.getStatusBarHeight(mActivity)
            );
            params.gravity = Gravity.TOP;
            // Top padding equal to the status-bar height keeps the icon and text below the status
            // bar, while the background also fills behind it.
            mToolbarTips.setPadding(DisplayUtils.dp2px(mActivity, 16),
                    DisplayUtils.getStatusBarHeight(mActivity),
                    DisplayUtils.dp2px(mActivity, 16),
                    0);
            mTextView = new TextView(mActivity);
            mImageView = new ImageView(mActivity);

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params2.gravity = Gravity.CENTER_VERTICAL;
            mToolbarTips.addView(mImageView, params2);
            mToolbarTips.addView(mTextView, params2);
            mTextView.setPadding(DisplayUtils.dp2px(mActivity, 16), 0, 0, 0);

            decorView.addView(mToolbarTips, params);
            mTextView.setTextSize(16.f);
            // 拦截点击，避免点到下面的视图
            mToolbarTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * Only onFinish matters: 2000 ms after timer.start() it launches mValueAnimatorOut, and the
     * ticks each second do nothing. The countdown starts with the slide-in, so the bar is fully
     * shown for about 1750 ms.
     */
    private CountDownTimer timer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // mValueAnimatorOut is assigned in start() after the slide-in begins, and this
            // callback runs 2000 ms later, by which time it is set.
            mValueAnimatorOut.start();
        }
    };

    private void start() {
        // Cancelling both animators and the countdown lets a new message restart the cycle, so an
        // earlier countdown cannot slide the new message out early.
        if (mValueAnimatorIn != null && mValueAnimatorIn.isRunning()) {
            mValueAnimatorIn.cancel();
        }
        if (mValueAnimatorOut != null && mValueAnimatorOut.isRunning()) {
            mValueAnimatorOut.cancel();
        }
        timer.cancel();

        // Moves translationY from -toolbarHeight to 0 in 250 ms at constant speed.
        mValueAnimatorIn = ValueAnimator.ofInt(-toolbarHeight, 0);
        mValueAnimatorIn.setInterpolator(new LinearInterpolator());
        mValueAnimatorIn.setDuration(250);
        mValueAnimatorIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                mToolbarTips.setTranslationY(value);
            }
        });

        mValueAnimatorIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The countdown starts when the slide-in starts, not when it ends, so the 2000 ms
                // includes the 250 ms entry.
                timer.start();
            }
        });
        mValueAnimatorIn.start();

        // The slide-out animator is rebuilt on every start() and started only by the countdown.
        // After it ends, the bar stays attached at -toolbarHeight, off screen.
        mValueAnimatorOut = ValueAnimator.ofInt(0, -toolbarHeight);
        mValueAnimatorOut.setInterpolator(new LinearInterpolator());
        mValueAnimatorOut.setDuration(250);
        mValueAnimatorOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                mToolbarTips.setTranslationY(value);
            }
        });

    }

    public void showToastRed(String content) {
        // initViews must run first, because it creates mToolbarTips, mTextView and mImageView on
        // first use.
        initViews();
        mTextView.setTextColor(Color.WHITE);
        mImageView.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        mToolbarTips.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorRed));
        mImageView.setImageResource(R.drawable.icon_notice_red);
        mTextView.setText(content);
        start();
    }

    public void showToastWhite(String content) {
        initViews();
        // The white variant uses black text and a blue icon tint on a white background.
        mTextView.setTextColor(Color.BLACK);
        mImageView.setImageTintList(ColorStateList.valueOf(Color.BLUE));
        mToolbarTips.setBackgroundColor(Color.WHITE);
        mImageView.setImageResource(R.drawable.icon_notice_white);
        mTextView.setText(content);
        start();
    }


}
