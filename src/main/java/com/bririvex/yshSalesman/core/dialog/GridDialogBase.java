/*
 * Abstract base for a centred dialog whose body holds a grid list under a coloured header, with
 * cancel, close and confirm controls. initView finds the views in the dialog_grid layout, sends
 * the three controls' clicks to this fragment's onClick, gives the body and header rounded
 * backgrounds built in code, and attaches a layout animation to the grid.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.widget.GridRecyclerView;
import com.bririvex.yshSalesman.core.base.BaseDialogFragment;
import com.netease.nim.uikit.R;

/**
 * 带gridView 的dialog
 **/
public abstract class GridDialogBase extends BaseDialogFragment {

    protected FrameLayout headerLayout;
    protected TextView titleView;
    protected LinearLayout bodyLayout;
    protected GridRecyclerView gridView;
    protected TextView cancelView;

    /**
     * 关闭按钮
     */
    protected ImageButton closeButton,confirmButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_grid;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    protected WindowManager.LayoutParams adjustWindowParams(WindowManager.LayoutParams params) {
        // Screen width minus 50dp, centred, leaves 25dp on each side; for example, a 1080px screen
        // where 50dp is 150px gives a 930px width.
        params.width = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dp2px(activity, 50.0F);
        params.gravity = Gravity.CENTER;
        return params;
    }

    @Override
    protected void initView(View v) {
        closeButton = v.findViewById(R.id.ib_close);
        confirmButton = v.findViewById(R.id.ib_confirm);
        headerLayout = v.findViewById(R.id.fl_title);
        bodyLayout     = v.findViewById(R.id.ll_body);
        gridView      = v.findViewById(R.id.grv_list);
        titleView      = v.findViewById(R.id.tv_title);
        cancelView = v.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        int radius = DisplayUtils.dp2px(activity, 4.0F);
        //设置背景为圆角
        GradientDrawable drawable = new GradientDrawable();
        drawable.setUseLevel(false);
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The eight values are x and y radii for the top-left, top-right, bottom-right and
        // bottom-left corners, so all four body corners are rounded by 4dp.
        drawable.setCornerRadii(
                new float[]{radius, radius,
                        radius, radius,
                        radius, radius,
                        radius, radius
                });
        drawable.setColor(ContextCompat.getColor(activity, R.color.colorWhite));
        bodyLayout.setBackground(drawable);

        //顶部背景
        GradientDrawable headerDrawable = new GradientDrawable();
        headerDrawable.setUseLevel(false);
        headerDrawable.setShape(GradientDrawable.RECTANGLE);
        // Only the first four values are non-zero, so the header rounds just its top corners and
        // meets the body along a straight bottom edge.
        headerDrawable.setCornerRadii(
                new float[]{radius, radius,
                        radius, radius,
                        0,      0,
                        0,      0}
        );
        headerDrawable.setColor(ContextCompat.getColor(activity, R.color.colorAccent));
        headerLayout.setBackground(headerDrawable);

        //列表布局动画
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.animation_layout);
        // The animation from animation_layout plays on the grid's items as the grid lays them out.
        gridView.setLayoutAnimation(controller);
    }
}
