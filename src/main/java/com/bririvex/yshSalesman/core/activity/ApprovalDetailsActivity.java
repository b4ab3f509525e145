/*
 * Shows the details of one approval: it binds the header, content and action views, then fills a
 * three-column image grid and a detail list. Both lists are built in initViews from the same
 * string list, one through ImageListAdapter and one through StringListAdapter. start launches the
 * screen without extras, so nothing selects which approval to show.
 */
package com.bririvex.yshSalesman.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.ImageListAdapter;
import com.bririvex.yshSalesman.adapter.StringListAdapter;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.adapter.base.GridSpacingItemDecoration;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class ApprovalDetailsActivity extends BaseActivity {

    private RoundImageView avatarImage;
    private TextView nameText;
    private TextView departmentText;
    private TextView roleText;
    private TextView statusText;
    private TextView titleText2;
    private TextView contentText;
    private TextView timeText;
    private TextView leftButton;
    private TextView rightButton;
    private LinearLayout actionContainer;
    private TextView thirdButton;
    private TextView fourthButton;
    private RecyclerView detailList;
    private RecyclerView imageGrid;
    private ImageListAdapter imageAdapter;
    private StringListAdapter detailAdapter;

    /**
     * Must run before the lists are set up in initViews, because imageGrid and detailList stay
     * null until it finds them.
     */
    private void bindViews2(){

        avatarImage=findViewById(R.id.ivAvatar);
        nameText=findViewById(R.id.tvName);
        departmentText=findViewById(R.id.tvDepartment);
        roleText=findViewById(R.id.tvRole);
        statusText=findViewById(R.id.tvStatus);
        titleText2 =findViewById(R.id.tvTitle);
        contentText=findViewById(R.id.tvContent);
        timeText=findViewById(R.id.textViewTime);
        leftButton=findViewById(R.id.leftBtn);
        rightButton=findViewById(R.id.rightBtn);
        actionContainer =findViewById(R.id.actionContainer);
        thirdButton=findViewById(R.id.thirdBtn);
        fourthButton=findViewById(R.id.fourthBtn);
        detailList=findViewById(R.id.details);
        imageGrid=findViewById(R.id.imageList);
    }

    /**
     * Adds no extras to the intent; only the enter and exit animations are set.
     */
    public static void start(Activity activity) {
        final Intent intent = new Intent(activity, ApprovalDetailsActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.page_enter, R.anim.page_exit);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_approval_details;
    }

    @Override
    protected void initViews() {
        bindViews2();

        // Adds 3 dp spacing between grid cells, converted to pixels for the current screen
        // density.
        imageGrid.addItemDecoration(new GridSpacingItemDecoration(DisplayUtils.dp2px(activity,3),DisplayUtils.dp2px(activity,3),true));
        List<String> list=new ArrayList<>();
        list.add("http://p1.so.qhimgs1.com/sdr/200_200_/t01aa33d2c4d3d57e9d.jpg");
        list.add("http://p0.so.qhmsg.com/bdr/1728__/t0190352959ef7d134f.jpg");
        list.add("http://p1.so.qhimgs1.com/bdr/1728__/t0138f065b50ceb56c1.jpg");
        imageAdapter=new ImageListAdapter(list,activity);
        // Three columns, so a list of three strings fills one row.
        imageGrid.setLayoutManager(new GridLayoutManager(activity,3));
        imageGrid.setAdapter(imageAdapter);

        // Corner radius 6 is in pixels, giving the detail list a slightly rounded background in
        // the app's background colour.
        GradientDrawable gradientDrawable=new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(6);
        gradientDrawable.setColor(ContextCompat.getColor(activity,R.color.colorBackground));

        detailList.setBackground(gradientDrawable);
        // The same list that fills the image grid is passed to the text list too, so both show the
        // same entries.
        detailAdapter=new StringListAdapter(list,activity);
        detailList.setLayoutManager(new LinearLayoutManager(activity));
        detailList.setAdapter(detailAdapter);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected String getTitleText() {
        return "审批详情";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }
}
