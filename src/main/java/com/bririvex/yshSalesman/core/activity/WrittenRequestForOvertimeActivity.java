/*
 * Sets up the overtime request form. findViews() binds its inputs and three lists, and initViews()
 * writes the overtime wording and wires a four-column picture grid and two horizontal photo strips
 * sharing one layout animation. onActivityResult() fills the grid from the picture selector. Each
 * field is null until findViews() runs, which initViews() does first.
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

public class WrittenRequestForOvertimeActivity extends BaseActivity {
    private TextView startTimeView;

    /**
     * Bound to editTextOvertimeAddress rather than editTextAddress.
     */
    private EditText addressInput;

    private TextView addressView;

    private TextView ccView;

    private EditText reasonInput;

    private TextView reasonLabel;

    private EditText remarkInput;

    private TextView remarkView2;

    private RecyclerView pictureGrid;

    private MediaGridAdapter pictureAdapter;

    private RecyclerView firstList;

    private PhotoGridAdapter firstListAdapter;

    private RecyclerView secondList;

    private PhotoGridAdapter secondListAdapter;

    private TextView remarkView;

    @Override
    protected int getLayoutResId() {
        // Every id in findViews() has to be present in this layout, or its field stays null.
        return R.layout.activity_written_request_for_overtime;
    }

    @Override
    protected String getTitleText() {
        return "加班条";
    }

    private void findViews() {
        // Ids are shifted against field names: addressView takes textViewStartTime, ccView takes
        // textViewEndTime, reasonInput takes editTextAddress and remarkInput takes the editText
        // id, so go by the id when changing a field.
        startTimeView = (TextView) findViewById(R.id.textViewLeaveFor);
        addressInput = (EditText) findViewById(R.id.editTextOvertimeAddress);
        addressView = (TextView) findViewById(R.id.textViewStartTime);
        ccView = (TextView) findViewById(R.id.textViewEndTime);
        reasonInput = (EditText) findViewById(R.id.editTextAddress);
        reasonLabel = (TextView) findViewById(R.id.textViewReasonLabel);
        remarkInput = (EditText) findViewById(R.id.editText);
        remarkView2 = (TextView) findViewById(R.id.textViewCC);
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
        // super runs first, so the base class keeps seeing every result.
        super.onActivityResult(requestCode, resultCode, data);
        // 188: result of the picture selector
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> pictureList = PictureSelector.obtainMultipleResult(data);
            // The whole selection goes to the adapter in one call.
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
        reasonLabel.setText("加班事由");
        // The hint goes on remarkInput because it holds the editText id, the same id the other
        // forms use for their reason input.
        remarkInput.setHint("请输入加班事由");
        // Shared by all three lists so their items animate alike.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
        pictureGrid.setLayoutAnimation(controller);
        // 4 dp in both directions, converted to pixels for the screen density.
        pictureGrid.addItemDecoration(new GridSpacingItemDecoration(DisplayUtils.dp2px(activity, 4.0F), DisplayUtils.dp2px(activity, 4.0F), true));
        // Starts with a null list until a picture pick returns.
        pictureAdapter = new MediaGridAdapter(null, activity);
        pictureGrid.setLayoutManager(new GridLayoutManager(activity, 4));
        pictureGrid.setAdapter(pictureAdapter);
        firstList.setLayoutAnimation(controller);
        firstList.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dp2px(activity, 4.0F), 0));
        firstListAdapter = new PhotoGridAdapter(null, activity);
        // Horizontal and not reversed, so items run sideways in adapter order.
        firstList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        firstList.setAdapter(firstListAdapter);
        secondList.setLayoutAnimation(controller);
        secondList.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dp2px(activity, 4.0F), 0));
        secondListAdapter = new PhotoGridAdapter(null, activity);
        secondList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        secondList.setAdapter(secondListAdapter);
        // Five views send clicks to the activity's onClick(); the EditText fields get no click
        // listener.
        startTimeView.setOnClickListener(this);
        addressView.setOnClickListener(this);
        ccView.setOnClickListener(this);
        remarkView2.setOnClickListener(this);
        remarkView.setOnClickListener(this);
    }
}
