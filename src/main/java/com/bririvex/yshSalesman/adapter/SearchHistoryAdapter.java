/*
 * Shows search history as at most two list items: a title panel with a clear icon, and a flow
 * layout of keyword tags. getDataCount returns 2 for any non-empty keyword list and 0 for an empty
 * one. An empty list leads to showErrorState instead of refresh, both in the constructor and in
 * setKeywords. The clear icon gets a PanelClickListener and each tag gets a
 * HistoryItemClickListener, but only while a listener is set at bind time.
 */
package com.bririvex.yshSalesman.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.base.BaseRecyclerAdapter;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.adapter.base.ViewFactory;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.widget.FlowLayout;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史——适配器
 */
public class SearchHistoryAdapter extends BaseRecyclerAdapter implements ViewFactory {

    /**
     * setKeywords keeps the caller's list by reference, so clearKeywords empties that same list
     * object too.
     */
    List<String> keywords = new ArrayList<>();//搜索关键词
    /**
     * Read at bind time; a listener set later adds no click handlers to items that are already
     * bound.
     */
    OnSearchActionListener listener;//回调函数

    public void setListener(OnSearchActionListener listener) {
        this.listener = listener;
    }

    public interface OnSearchActionListener {
        void onClearHistory();
        void onKeywordSelected(String keyword);
    }

    public SearchHistoryAdapter() {
        //设置视图构建员
        setViewFactory(this);
        // Starts in the error state because the keyword list is empty until setKeywords supplies
        // one.
        showErrorState();
    }

    @Override
    protected int getDataCount() {
        // Both items draw from the whole list, so any non-empty list gives 2 items; 5 keywords
        // still give 2.
        if (keywords.size() != 0) return 2;
        return 0;
    }

    public void setKeywords(List<String> keysList) {
        // A null list is ignored, keeping the current keywords and the current state.
        if (keysList == null) return;
        keywords = keysList;

        if (keywords.size() == 0) {
            showErrorState();
        } else {
            refresh();
        }
    }

    /**
     * Drops every keyword and shows the no-history state.
     */
    public void clearKeywords() {
        keywords.clear();
        showErrorState();
    }

    @Override
    public View createRetryView(ViewGroup parent) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.no_net_layout, parent, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // The no-network layout is reused, with its title replaced by the no-history message.
        tvTitle.setText("没有搜索记录");
        return view;
    }

    @Override
    public View createEmptyView(ViewGroup parent) {
        return LayoutInflater.from(context).
                inflate(R.layout.empty_content_layout, parent, false);
    }

    @Override
    public View createErrorView(ViewGroup parent) {
        return LayoutInflater.from(context).
                inflate(R.layout.error_layout, parent, false);
    }

    @Override
    protected int getDataViewType(int dataPos) {
        // Item 0 is the panel; every later item is the tag layout.
        if (dataPos == 0) return 1;
        return 2;
    }

    //按视图类型创建视图
    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {//面板
            FrameLayout panel = new FrameLayout(context);
            panel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int respPad = DisplayUtils.dp2px(context, 16);
            panel.setPadding(respPad, 0, respPad, respPad);
            TextView title = new TextView(context);
            title.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
            title.setText("历史搜索");
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ImageView clear = new ImageView(context);
            // The id lets bindDataViewHolder find this icon through CommonViewHolder.getView.
            clear.setId(R.id.search_history_iv);
            clear.setImageResource(R.mipmap.qingkong);
            panel.addView(title);
            panel.addView(clear);
            // addView gives each child default FrameLayout params, which are cast back and
            // adjusted: the title is centered vertically at the start, and the icon is 18dp square
            // at the end.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) title.getLayoutParams();
            lp.gravity = Gravity.CENTER_VERTICAL;
            title.setLayoutParams(lp);
            lp = (FrameLayout.LayoutParams) clear.getLayoutParams();
            lp.height = DisplayUtils.dp2px(context, 18);
            lp.width = DisplayUtils.dp2px(context, 18);
            lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            clear.setLayoutParams(lp);
            return new CommonViewHolder(panel);
        } else if (viewType == 2) {//标签
            FlowLayout tagsView = new FlowLayout(context);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the tag layout fills the width and
            // wraps its height.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(-1, -2);
            tagsView.setLayoutParams(lp);
            return new CommonViewHolder(tagsView);
        }
        // Any other view type yields no holder.
        return null;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int dataPos) {
        if (getDataViewType(dataPos) == 1){
            //设置清除按钮事件
            ImageView ivClear = ((CommonViewHolder) holder).getView(R.id.search_history_iv);
            if (listener != null){
                ivClear.setOnClickListener(new PanelClickListener(this));
            }
        } else if (getDataViewType(dataPos) == 2) {//标签布局
            FlowLayout tagsView = (FlowLayout)holder.itemView;
            int respPad = DisplayUtils.dp2px(context, 8);
            tagsView.setPadding(respPad, 0, respPad, 0);
            // Tags are rebuilt from the current keywords on each bind, so a recycled or refreshed
            // layout never keeps old tags.
            tagsView.removeAllViews();
            //关键词标签
            for (int index=0; index<keywords.size(); ++index){
                GradientDrawable fillColor = new GradientDrawable();
                fillColor.setUseLevel(false);
                fillColor.setShape(GradientDrawable.RECTANGLE);
                // The corner radius of 17 is in raw pixels, unlike the padding and margins, which
                // are in dp.
                fillColor.setCornerRadius(17);
                fillColor.setColor(Color.parseColor("#F7F7F7"));
                TextView inner = new TextView(context);
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(-2, -2);
                lp.leftMargin = respPad;
                lp.rightMargin = respPad;
                // With respPad at 8dp, each tag gets 8dp side margins, 4dp top and bottom margins,
                // and 16dp by 4dp inner padding.
                lp.bottomMargin = respPad/2;
                lp.topMargin = respPad/2;
                inner.setLayoutParams(lp);
                inner.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                inner.setBackground(fillColor);
                inner.setGravity(Gravity.CENTER);
                inner.setText(keywords.get(index));
                inner.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                inner.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                inner.setPadding(respPad*2, respPad/2, respPad*2, respPad/2);
                tagsView.addView(inner);
                //设置事件
                if (listener != null){
                    // Each tag keeps its own index, so a click reports whatever keyword sits at
                    // that index when it is clicked.
                    inner.setOnClickListener(new HistoryItemClickListener(this, index));
                }
            }
        }
    }
}
