/*
 * Sets up the go-out request form. findViews() binds the time, address, reason, CC and remark
 * views and three lists. initViews() sets the reason wording, then wires a four-column picture
 * grid and two horizontal photo strips that share one layout animation. onActivityResult() loads
 * pictures returned by the picture selector into the grid, and initViews() calls findViews() first
 * so no view field is used while still null.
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

public class WrittenRequestForGoOutActivity extends BaseActivity {
    private TextView startTimeView;

    private TextView endTimeView;

    private EditText addressInput;

    private TextView reasonLabel;

    private EditText reasonInput;

    private TextView ccView;

    private TextView remarkView;

    /**
     * Four-column grid of pictures returned by the picture selector.
     */
    private RecyclerView pictureGrid;

    private MediaGridAdapter pictureAdapter;

    private RecyclerView firstList;

    private PhotoGridAdapter firstListAdapter;

    private RecyclerView secondList;

    private PhotoGridAdapter secondListAdapter;

    /**
     * Every id looked up in findViews() has to exist in this layout, or the matching field stays
     * null and initViews() fails on first use.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_written_go_out;
    }

    @Override
    protected String getTitleText() {
        return "外出条";
    }

    /**
     * A missing id leaves its field null, and a view of another type throws ClassCastException at
     * the cast.
     */
    private void findViews() {
        startTimeView = (TextView) findViewById(R.id.textViewStartTime);
        endTimeView = (TextView) findViewById(R.id.textViewEndTime);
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
        // super runs first so the base class still sees every result, including ones not handled
        // below.
        super.onActivityResult(requestCode, resultCode, data);
        // 188: result of the picture selector
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // The whole returned selection goes to the adapter in one call.
            List<LocalMedia> pictureList = PictureSelector.obtainMultipleResult(data);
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
        // Label and hint are set in code; the other request forms write their own wording into
        // views with the same ids.
        reasonLabel.setText("外出理由");
        reasonInput.setHint("请输入外出理由");
        // Loaded once and shared by all three lists so their items enter with the same animation.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
        pictureGrid.setLayoutAnimation(controller);
        // 4 dp is converted to pixels for the screen density before the decoration gets it.
        pictureGrid.addItemDecoration(new GridSpacingItemDecoration(DisplayUtils.dp2px(activity, 4.0F), DisplayUtils.dp2px(activity, 4.0F), true));
        // Starts with a null list; the grid shows nothing until onActivityResult() supplies
        // pictures.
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
        // The activity is the listener for these four views, so their clicks arrive in onClick().
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        ccView.setOnClickListener(this);
        remarkView.setOnClickListener(this);
    }
}
