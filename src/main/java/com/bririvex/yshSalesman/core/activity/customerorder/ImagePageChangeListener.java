/*
 * Keeps the image viewer's title in step with the pager: on each page selection it writes a page
 * indicator into the activity's title view, and scroll callbacks do nothing.
 */
package com.bririvex.yshSalesman.core.activity.customerorder;

import com.bririvex.yshSalesman.R;
import androidx.viewpager.widget.ViewPager;

/**
 * 查看图片 - 页面滑动监听
 */
class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

    final ImagePageActivity activity;

    ImagePageChangeListener(ImagePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position is zero-based, so position + 1 is formatted with the adapter's count. For
        // example, the second of five images gives 2 and 5. The count is read again on every
        // selection.
        String titleStr = activity.getString(R.string.image_page_indicator, position + 1, activity.viewPager.getAdapter().getCount());
        activity.titleText.setText(titleStr);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
