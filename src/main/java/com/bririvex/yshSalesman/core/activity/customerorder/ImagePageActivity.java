/*
 * Full-screen image pager. start() passes a list of image URLs and a starting index as extras;
 * initViews reads them, and initData builds the pager adapter, the page title and the page-change
 * listener. onSaveInstanceState records the current page under STATE_POSITION. When the bundle
 * kept by onCreate is non-null, initData selects that page instead of the intent's index.
 */
package com.bririvex.yshSalesman.core.activity.customerorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.widget.PictureViewPager;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.order.list.OrderPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImagePageActivity extends BaseActivity {

    PictureViewPager viewPager;
    OrderPagerAdapter pagerAdapter;
    private ArrayList<String> imageUrls;
    private int imageIndex;

    /**
     * Bundle passed to onCreate, kept so initData can read STATE_POSITION from it.
     */
    private Bundle savedState;

    private void initData() {
        pagerAdapter=new OrderPagerAdapter(getSupportFragmentManager(),imageUrls);
        viewPager.setAdapter(pagerAdapter);

        // The title shows a one-based position over the page count. For example, index 0 with five
        // images formats with 1 and 5.
        String title=getString(R.string.image_page_indicator,imageIndex+1,viewPager.getAdapter().getCount());
        titleText.setText(title);
        viewPager.setOnPageChangeListener(new ImagePageChangeListener(ImagePageActivity.this));

        if (savedState != null) {
            imageIndex = savedState.getInt("STATE_POSITION");
        }
        viewPager.setCurrentItem(imageIndex);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_image_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState=savedInstanceState;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before calling super, so the position is part of the bundle handed back on
        // recreation.
        outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    public static void start(Activity activity, List<String> paths, int index){
        Intent intent=new Intent(activity,ImagePageActivity.class);
        // The cast requires callers to pass an ArrayList; any other List implementation throws
        // ClassCastException.
        intent.putExtra("image_urls",(ArrayList<String>)paths);
        intent.putExtra("image_index",index);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open_enter,R.anim.activity_open_exit);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initViews() {
        viewPager=(PictureViewPager)findViewById(R.id.picture_viewPager);

        backLayout.setVisibility(View.GONE);

        final Bundle bundle=getIntent().getExtras();

        // The starting index falls back to 1 when the extra is absent.
        imageIndex=bundle.getInt("image_index",1);//获取当前图片索引
        imageUrls=bundle.getStringArrayList("image_urls");
        initData();
    }
}
