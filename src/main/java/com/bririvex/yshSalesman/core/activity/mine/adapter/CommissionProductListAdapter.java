/*
 * Shows the products of one commission row as a sideways list of images. The row's adapter sets
 * the items, and each cell loads its item's goodsImg through GlideImageUtils into imgContent. A
 * default drawable stands in when there is no picture.
 */
package com.bririvex.yshSalesman.core.activity.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.core.activity.mine.bean.CommissionListBean;
import com.bririvex.yshSalesman.core.base.BindingRecyclerAdapter;

public class CommissionProductListAdapter extends BindingRecyclerAdapter<CommissionListBean.CommissionOrderItemBean> {

    public CommissionProductListAdapter(Context context) {
        super(context);
    }

    /**
     * Overrides the base adapter's layout manager so the nested list scrolls sideways inside its
     * parent row.
     */
    @Override
    protected RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        LinearLayoutManager linearManager = new LinearLayoutManager(context);
        // 0 = horizontal orientation
        linearManager.setOrientation(0);
        return linearManager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder();
    }

    final class ItemViewHolder extends ViewHolder {
        ImageView imgContent;

        /**
         * Expects the layout to provide imgContent before onBindView runs.
         */
        ItemViewHolder() {
            super(R.layout.layout_item_image);
        }

        @Override
        public void onBindView(int position) {
            CommissionListBean.CommissionOrderItemBean data = getItem(position);
            // default_image is passed for both drawable arguments, so any fallback the helper
            // shows in place of goodsImg is the same picture.
            GlideImageUtils.newInstance().showImageView(CommissionProductListAdapter.this.getContext(), data.goodsImg, R.drawable.default_image, R.drawable.default_image, imgContent);
        }

        @Override
        public void onClick(View v) {
            // Defers to the base holder's click handling without extra logic.
            super.onClick(v);
        }
    }
}
