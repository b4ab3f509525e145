/*
 * Attendance punch-clock screen showing today's date, the weekday and the signed-in user, plus a
 * clock view that animates on open. initViews binds the views first, then styles the calendar
 * button and the gray and blue dots with GradientDrawables. It then fills in the date and user,
 * starts the clock animation, and posts PunchClockStateRunnable to run five seconds later. The
 * calendar button only shows a toast.
 */
package com.bririvex.yshSalesman.core.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.comm.widget.PunchClockView;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.netease.nim.uikit.R;

import java.util.Calendar;

/**
 * 考勤打卡
 */
public class PunchClockActivity extends BaseActivity implements View.OnClickListener {
    private TextView calendarButton;
    /**
     * Package-private; its animation is started at the end of initViews.
     */
    PunchClockView punchClockView;
    private RoundImageView avatarView;
    private TextView roleTextView;
    private TextView nameTextView;
    private TextView dateTextView;
    private TextView weekTextView;
    private TextView titleView;

    private View dividerView;
    private ImageView grayDotView;
    private ImageView blueDotView;
    private TextView clockTimeView1;
    private TextView clockTimeView2;
    private TextView clockTimeView3;
    private TextView clockTimeView4;
    private TextView clockTimeView5;
    private TextView clockTimeView6;
    private TextView clockTimeView7;
    private TextView clockTimeView8;
    private TextView clockTimeView9;
    private TextView clockTimeView10;

    /**
     * Oval fills built in initViews from the hint and primary colors and set as backgrounds of the
     * gray and blue dot views.
     */
    private GradientDrawable grayDrawable;
    private GradientDrawable blueDrawable;

    /**
     * Must run before anything that touches these fields, so initViews calls it first. It also
     * registers this activity as the calendar button's click listener.
     */
    private void bindViews(){
        titleView = findViewById(R.id.header_title);
        punchClockView = findViewById(R.id.punchClockView);
        avatarView = findViewById(R.id.avatar_image_view);
        roleTextView = findViewById(R.id.role_text_view);
        nameTextView = findViewById(R.id.name_text_view);
        dateTextView = findViewById(R.id.date_text_view);
        weekTextView = findViewById(R.id.week_text_view);
        calendarButton = findViewById(R.id.calendar_button);

        grayDotView = findViewById(R.id.view_gray_dot);
        blueDotView = findViewById(R.id.view_blue_dot);
        clockTimeView1 = findViewById(R.id.time_text_view_1);
        clockTimeView2 = findViewById(R.id.time_text_view_2);
        clockTimeView3 = findViewById(R.id.time_text_view_3);
        clockTimeView4 = findViewById(R.id.time_text_view_4);
        clockTimeView5 = findViewById(R.id.time_text_view_5);
        clockTimeView6 = findViewById(R.id.time_text_view_6);
        clockTimeView7 = findViewById(R.id.time_text_view_7);
        clockTimeView8 = findViewById(R.id.time_text_view_8);
        clockTimeView9 = findViewById(R.id.time_text_view_9);
        clockTimeView10 = findViewById(R.id.time_text_view_10);

        dividerView = findViewById(R.id.view_divider);
        calendarButton.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    private void showDateAndUser(){
        String[] week = {
                "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六",
        };
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January reads 0 and is shown as 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        dateTextView.setText(month + "月" + day + "日");
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // Sunday-first array; a Wednesday gives 4, index 3, 星期三.
        weekTextView.setText(year + "年，" + week[calendar.get(Calendar.DAY_OF_WEEK) - 1]);

        UserInfo info = SystemConstants.getUserInfo();
        // With no stored user the screen shows a toast and finishes. The return skips the name,
        // role and avatar, but control goes back to initViews, which still starts the animation
        // and posts the delayed task.
        if (info == null){
            ToastUtils.newInstance().showToast(activity,"用户信息不存在了");
            finish();
            return;
        }
        nameTextView.setText(info.getUserName());
        roleTextView.setText(info.getRoleName());
        GlideImageUtils.newInstance().showImageView(activity, avatarView, info.getImageUrl());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_punch_clock;
    }

    @Override
    protected String getTitleText() {
        return "考勤打卡";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the calendar button is handled, with a white toast; other ids are ignored.
        if (v.getId() == R.id.calendar_button) {
            toast.showToastWhite("打卡日历");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        bindViews();
        GradientDrawable gradientDrawable = new GradientDrawable();
        // A fixed blue fill, unlike the dots, which take their colors from resources.
        gradientDrawable.setColor(Color.parseColor("#00B2FF"));
        gradientDrawable.setUseLevel(false);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Corner radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two left corners are rounded, by 60 px each.
        float[] radius = new float[]{
                60, 60,
                0, 0,
                0, 0,
                60, 60
        };
        gradientDrawable.setCornerRadii(radius);
        calendarButton.setBackground(gradientDrawable);

        int color1 = ContextCompat.getColor(activity, R.color.colorTextHint);
        grayDrawable = new GradientDrawable();
        grayDrawable.setColor(color1);
        grayDrawable.setUseLevel(false);
        grayDrawable.setShape(GradientDrawable.OVAL);

        int color2 = ContextCompat.getColor(activity, R.color.colorPrimary);
        blueDrawable = new GradientDrawable();
        blueDrawable.setColor(color2);
        blueDrawable.setUseLevel(false);
        blueDrawable.setShape(GradientDrawable.OVAL);

        grayDotView.setBackground(grayDrawable);
        blueDotView.setBackground(blueDrawable);

        showDateAndUser();

        punchClockView.startAnimation();
        // A Handler built with no arguments uses the current thread's looper, which is the main
        // one during initViews. The runnable therefore runs on the UI thread 5000 ms after the
        // animation starts, and it keeps a reference to this activity.
        new Handler().postDelayed(new PunchClockStateRunnable(this),5000);
    }
}
