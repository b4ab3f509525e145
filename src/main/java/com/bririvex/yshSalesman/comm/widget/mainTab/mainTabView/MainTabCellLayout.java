/*
 * Draws one tab cell as a FrameLayout. An inner padded frame holds two stacked, full-size icons,
 * one for the unchecked state and one for the checked state, and a title is pinned to the bottom
 * edge. setMainTabCell loads the icons and text from a TabInfo. setMainTabCellChecked shows one
 * icon, hides the other and recolors the title. All child views are built in the constructor, so
 * both setters can be called right after construction.
 */
package com.bririvex.yshSalesman.comm.widget.mainTab.mainTabView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.widget.tabfragment.TabEntry.TabInfo;
import com.netease.nim.uikit.R;

/**
 * 功能：底部标签的单个单元格，包含未选中图标、选中图标和标题
 */
public class MainTabCellLayout extends FrameLayout {
    public MainTabCellLayout(Context context) {
        this(context, null);
    }

    private TabInfo mainTabCell;

    public MainTabCellLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private FrameLayout contentLayout;
    private ImageView normalIcon;
    private ImageView checkedIcon;
    private TextView titleView;

    public MainTabCellLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains to this one, so the child views exist however the cell is
        // created.
        initViews();
    }

    private void initViews() {
        // The container goes first so the title, added later, is drawn above the icons.
        initContainer();
        initTitle();
    }

    private void initCheckedIcon() {
        checkedIcon = new ImageView(getContext());
        // The icon is added before its params are read, because a detached view has no layout
        // params to cast; adding it gives it FrameLayout params.
        contentLayout.addView(checkedIcon);
        FrameLayout.LayoutParams layoutParams = (LayoutParams) checkedIcon.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        checkedIcon.setLayoutParams(layoutParams);
        checkedIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void initContainer() {
        int padding = DisplayUtils.dp2px(getContext(), 8.0F);

        contentLayout = new FrameLayout(getContext());
        addView(contentLayout);
        FrameLayout.LayoutParams layoutParams = (LayoutParams) contentLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        contentLayout.setLayoutParams(layoutParams);
        // With p taken from dp2px(8), left and right get 2p, top gets p and bottom gets 3p. The
        // larger bottom inset keeps the icons clear of the title drawn at the bottom.
        contentLayout.setPadding(padding * 2, padding, padding * 2, padding * 3);

        initNormalIcon();
        initCheckedIcon();
    }

    private void initTitle() {
        int padding = DisplayUtils.dp2px(getContext(), 4.0F);
        titleView = new TextView(getContext());
        addView(titleView);
        FrameLayout.LayoutParams layoutParams = (LayoutParams) titleView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        titleView.setLayoutParams(layoutParams);
        titleView.setGravity(Gravity.CENTER);
        // A small bottom inset lifts the text off the cell edge. The size is in sp, so it follows
        // the user's font scale.
        titleView.setPadding(0, 0, 0, padding);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }

    private void initNormalIcon() {
        normalIcon = new ImageView(getContext());
        contentLayout.addView(normalIcon);
        FrameLayout.LayoutParams layoutParams = (LayoutParams) normalIcon.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        normalIcon.setLayoutParams(layoutParams);
        normalIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * A null argument keeps the last TabInfo and applies it again.
     */
    public void setMainTabCell(TabInfo mainTabCell) {
        if (mainTabCell != null) {
            this.mainTabCell = mainTabCell;
        }
        if (this.mainTabCell != null) {
            // The value of getPosition() is used as the drawable resource id for the unchecked
            // icon, and getCount() for the checked icon. A zero leaves that icon's current image
            // as it is, and a null title leaves the text as it is.
            if (this.mainTabCell.getPosition() != 0) {
                normalIcon.setImageResource(this.mainTabCell.getPosition());
            }
            if (this.mainTabCell.getCount() != 0) {
                checkedIcon.setImageResource(this.mainTabCell.getCount());
            }
            if (this.mainTabCell.getTitle() != null) {
                titleView.setText(this.mainTabCell.getTitle());
            }
        }
    }

    public void setMainTabCellChecked(boolean isChecked) {
        if (isChecked) {
            // Exactly one icon is left visible; both fill the same frame, so hiding one shows the
            // other in the same place.
            normalIcon.setVisibility(View.GONE);
            checkedIcon.setVisibility(View.VISIBLE);
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            normalIcon.setVisibility(View.VISIBLE);
            checkedIcon.setVisibility(View.GONE);
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextHint));
        }
    }
}
