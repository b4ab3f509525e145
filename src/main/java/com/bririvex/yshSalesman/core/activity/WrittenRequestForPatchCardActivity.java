/*
 * Sets up the patch-card request form. findViews() binds a time view, the reason label and input,
 * two more tappable views and three lists. initViews() writes the patch-card wording and wires a
 * four-column picture grid and two horizontal photo strips, and onActivityResult() fills the grid
 * from the picture selector. initViews() runs findViews() first because every field is null before
 * it.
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

public class WrittenRequestForPatchCardActivity extends BaseActivity {

    private TextView timeView;

    private TextView reasonLabel;

    private EditText reasonInput;

    private TextView dateView;

    private TextView timeLabelView;

    private RecyclerView pictureGrid;

    private MediaGridAdapter pictureAdapter;

    private RecyclerView firstList;

    /**
     * Adapter of firstList, despite its name; secondList uses secondListAdapter2.
     */
    private PhotoGridAdapter secondListAdapter;

    private RecyclerView secondList;

    private PhotoGridAdapter secondListAdapter2;


    @Override
    protected int getLayoutResId() {
        // Every id in findViews() has to exist in this layout, or its field stays null.
        return R.layout.activity_written_request_for_patch_card;
    }

    @Override
    protected String getTitleText() {
        return "补卡条";
    }

    private void findViews() {
        // timeView's id comes from another module's R class, not this app's; every other id is the
        // app's own.
        timeView = (TextView) findViewById(com.netease.nim.uikit.R.id.textViewTime);
        reasonLabel = (TextView) findViewById(R.id.textViewReasonLabel);
        reasonInput = (EditText) findViewById(R.id.editText);
        // dateView is bound to textViewCC and timeLabelView to textViewReasonTime, so field names
        // do not follow the ids.
        dateView = (TextView) findViewById(R.id.textViewCC);
        pictureGrid = (RecyclerView) findViewById(R.id.recycler_view);
        timeLabelView = (TextView) findViewById(R.id.textViewReasonTime);
        firstList = (RecyclerView) findViewById(R.id.recycler1);
        secondList = (RecyclerView) findViewById(R.id.recycler2);
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so the base class still receives results this method does not handle.
        super.onActivityResult(requestCode, resultCode, data);
        // 188: result of the picture selector
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> pictureList = PictureSelector.obtainMultipleResult(data);
            // The selector's full result list is given to the adapter in one call.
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
        // Patch-card wording goes onto the shared reason label and editText hint.
        reasonLabel.setText("补卡理由");
        reasonInput.setHint("请输入补卡理由");
        // One controller for all three lists keeps their item animations the same.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
        pictureGrid.setLayoutAnimation(controller);
        // 4 dp spacing both ways, converted to pixels for the screen density.
        pictureGrid.addItemDecoration(new GridSpacingItemDecoration(DisplayUtils.dp2px(activity, 4.0F), DisplayUtils.dp2px(activity, 4.0F), true));
        // Null list at first, filled only after a pick reaches onActivityResult().
        pictureAdapter = new MediaGridAdapter(null, activity);
        pictureGrid.setLayoutManager(new GridLayoutManager(activity, 4));
        pictureGrid.setAdapter(pictureAdapter);
        firstList.setLayoutAnimation(controller);
        firstList.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dp2px(activity, 4.0F), 0));
        secondListAdapter = new PhotoGridAdapter(null, activity);
        // Horizontal and not reversed, so items run sideways in adapter order.
        firstList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        firstList.setAdapter(secondListAdapter);
        secondList.setLayoutAnimation(controller);
        secondList.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dp2px(activity, 4.0F), 0));
        secondListAdapter2 = new PhotoGridAdapter(null, activity);
        secondList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        secondList.setAdapter(secondListAdapter2);
        // Only three views register clicks here, all handled by the activity's onClick().
        timeView.setOnClickListener(this);
        dateView.setOnClickListener(this);
        timeLabelView.setOnClickListener(this);
    }
}
