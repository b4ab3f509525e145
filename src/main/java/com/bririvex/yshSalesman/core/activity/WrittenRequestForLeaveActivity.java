/*
 * Sets up the leave request form the same way as the other request screens. findViews() binds the
 * fields, and initViews() sets the leave wording and wires a four-column picture grid plus two
 * horizontal photo strips under one shared layout animation. onActivityResult() fills the grid
 * from the picture selector. initViews() calls findViews() before touching any view field, since
 * those fields are null until then.
 */
package com.bririvex.yshSalesman.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.adapter.base.GridSpacingItemDecoration;
import com.bririvex.yshSalesman.adapter.base.SpacingItemDecoration;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.adapter.MediaGridAdapter;
import com.bririvex.yshSalesman.adapter.PhotoGridAdapter;

import java.util.List;

public class WrittenRequestForLeaveActivity extends BaseActivity {

    private TextView startTimeView;

    private TextView endTimeView;

    private TextView addressView;

    private EditText addressInput;

    private TextView reasonLabel;

    private EditText reasonInput;

    private TextView ccView;

    private TextView remarkView;

    private RecyclerView pictureGrid;

    private MediaGridAdapter pictureAdapter;

    private RecyclerView firstList;

    private PhotoGridAdapter firstListAdapter;

    private RecyclerView secondList;

    private PhotoGridAdapter secondListAdapter;

    @Override
    protected int getLayoutResId() {
        // All ids in findViews() have to exist in this layout; a missing one leaves its field null
        // until initViews() dereferences it.
        return R.layout.activity_written_request_for_leave;
    }

    @Override
    protected String getTitleText() {
        return "请假条";
    }

    private void findViews() {
        // Field names here do not match the ids: startTimeView takes textViewLeaveFor, endTimeView
        // takes textViewStartTime and addressView takes textViewEndTime, so check the id before
        // changing a field's role.
        startTimeView = (TextView) findViewById(R.id.textViewLeaveFor);
        endTimeView = (TextView) findViewById(R.id.textViewStartTime);
        addressView = (TextView) findViewById(R.id.textViewEndTime);
        addressInput = (EditText) findViewById(R.id.editTextAddress);
        reasonLabel = (TextView) findViewById(R.id.textViewReasonLabel);
        reasonInput = (EditText) findViewById(R.id.editText);
        ccView = (TextView) findViewById(R.id.textViewCC);
        pictureGrid = (RecyclerView) findViewById(R.id.recycler_view);
        remarkView = (TextView) findViewById(R.id.textViewReasonTime);
        firstList = (RecyclerView) findViewById(R.id.recycler1);
        secondList = (RecyclerView) findViewById(R.id.recycler2);
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class still receives results this method ignores.
        super.onActivityResult(requestCode, resultCode, data);
        // 188: result of the picture selector
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> pictureList = PictureSelector.obtainMultipleResult(data);
            // The adapter gets the list exactly as the selector returned it.
            pictureAdapter.setMediaList(pictureList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void initViews() {
        findViews();
        // Leave wording is written over the shared reason label and the editText input's hint.
        reasonLabel.setText("请假理由");
        reasonInput.setHint("请输入请假理由");
        // One controller serves all three lists so their items animate in the same way.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
        pictureGrid.setLayoutAnimation(controller);
        // Horizontal and vertical spacing are both 4 dp, turned into pixels for the screen
        // density.
        pictureGrid.addItemDecoration(new GridSpacingItemDecoration(DisplayUtils.dp2px(activity, 4.0F), DisplayUtils.dp2px(activity, 4.0F), true));
        // Null at first; pictures only appear after a successful pick reaches onActivityResult().
        pictureAdapter = new MediaGridAdapter(null, activity);
        pictureGrid.setLayoutManager(new GridLayoutManager(activity, 4));
        pictureGrid.setAdapter(pictureAdapter);
        firstList.setLayoutAnimation(controller);
        firstList.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dp2px(activity, 4.0F), 0));
        firstListAdapter = new PhotoGridAdapter(null, activity);
        // Horizontal and not reversed, so the strip scrolls sideways in adapter order.
        firstList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        firstList.setAdapter(firstListAdapter);
        secondList.setLayoutAnimation(controller);
        secondList.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dp2px(activity, 4.0F), 0));
        // Each strip gets its own adapter, so their contents stay separate.
        secondListAdapter = new PhotoGridAdapter(null, activity);
        secondList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        secondList.setAdapter(secondListAdapter);
        // Five views report clicks to the activity itself, through onClick().
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        addressView.setOnClickListener(this);
        ccView.setOnClickListener(this);
        remarkView.setOnClickListener(this);
    }
}
