/*
 * Shows monthly financial statistics rows that can be folded and unfolded. mode picks a plain
 * layout or one with the agent figures, and each item's isUnfold sets whether the detail area and
 * a flipped arrow show. Clicking the arrow only sends the row position to the OnUnfoldListener.
 * This adapter never changes isUnfold itself, so a row changes only after its data changes and the
 * row is bound again.
 */
package com.bririvex.yshSalesman.core.activity.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.activity.mine.bean.MyFinacialStatisticsBean;
import com.bririvex.yshSalesman.core.base.BindingRecyclerAdapter;

public class StatisticsListAdapter extends BindingRecyclerAdapter<MyFinacialStatisticsBean.MyFinacialItemBean> {
    /**
     * Value 1 hides the agent section and any other value shows it. It is read during binding, so
     * a change shows only after rows are bound again.
     */
    public int mode;
    
    /**
     * Called on every arrow click, so it must not be null when clicks can happen.
     */
    private StatisticsListAdapter.OnUnfoldListener listener;
    
    public StatisticsListAdapter(Context context, StatisticsListAdapter.OnUnfoldListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder();
    }

    final class ItemViewHolder extends ViewHolder {
        TextView textDate;
        ImageView imgUnfold;
        TextView textMySales;
        TextView textMyCommission;
        TextView textMyCommissionAll;
        TextView textDelegateSales;
        TextView textDelegateCommission;
        TextView textMiddleCommission;
        TextView textCommistionTitle;
        LinearLayout viewNoAgent;
        LinearLayout viewMain;

        ItemViewHolder() {
            super(R.layout.layout_item_portrait_statistics);
        }

        @Override
        public void onBindView(int position) {
            MyFinacialStatisticsBean.MyFinacialItemBean data = getItem(position);
            textDate.setText(data.month);
            // Appending "" hands setText text instead of a number, so a numeric field is not taken
            // as a resource id.
            textMySales.setText(data.finSellAmount + "");
            textMyCommission.setText(data.finMyCoission + "");
            // In mode 1 the agent fields are not written, which leaves them stale but hidden.
            if (mode == 1) {
                viewNoAgent.setVisibility(View.GONE);
                textCommistionTitle.setText("我的提成");
            } else {
                viewNoAgent.setVisibility(View.VISIBLE);
                textCommistionTitle.setText("我的提成(不含地推)");
                textMyCommissionAll.setText(data.finMyTotaCoission + "");
                textDelegateSales.setText(data.finAgenSell + "");
                textDelegateCommission.setText(data.finAgenCoission + "");
                textMiddleCommission.setText(data.finMyAgenCoission + "");
            }
            // Rotation is reset first because a recycled holder may still show the 180-degree
            // arrow from an earlier unfolded row.
            imgUnfold.setRotation(0f);
            if (data.isUnfold) {
                imgUnfold.setRotation(180f);
                viewMain.setVisibility(View.VISIBLE);
            } else {
                viewMain.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            switch (v.getId()) {
                case R.id.img_unfold:
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or changed, so the listener may receive -1.
                    listener.onUnfoldClick(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Gets the adapter position of the row whose arrow was clicked.
     */
    public interface OnUnfoldListener {
        void onUnfoldClick(int index);
    }
}
