/*
 * Pages a fixed list of BaseView objects in a ViewPager, using each view's root view both as the
 * page shown and as the key the pager tracks it by.
 */
package com.bririvex.yshSalesman.adapter;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bririvex.yshSalesman.core.base.BaseView;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

	private ArrayList<BaseView> views;

	public ViewPagerAdapter(Context context, ArrayList<BaseView> views) {
		this.views = views;
	}

	/**
	 * Removes the page's root view from the pager when the pager releases that page.
	 */
	@Override
	public void destroyItem(View viewPager, int position, Object view) {
		((ViewPager)viewPager).removeView((View)view);
	}

	@Override
	public int getCount() {
		return this.views.size();
	}

	@Override
	public Object instantiateItem(View viewPager, int position) {
		((ViewPager)viewPager).addView(this.views.get(position).getRootView(),0);
		// Returning the same root view as the key is what lets isViewFromObject match pages by
		// identity.
		return this.views.get(position).getRootView();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
