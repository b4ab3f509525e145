/*
 * List adapter for the sales management department statistics, with one ranked row per
 * SalesDeptManBean. Each row's rank is its one-based position in the list. Positions 1 to 3 each
 * get their own colour for the rank background and number, and all later rows share one colour.
 * The text fields show the employee name, identity, and the sell and face amounts after a fixed
 * prefix.
 */
package com.bririvex.yshSalesman.core.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.base.BindingRecyclerAdapter;
import com.bririvex.yshSalesman.core.bean.SalesTaskStatistics;
import com.netease.nim.uikit.R;

/**
 * 数据统计（销售管理部）- 列表适配器
 */
public class SalesDeptManagerListAdapter extends BindingRecyclerAdapter<SalesTaskStatistics.SalesDeptManBean> {

    public SalesDeptManagerListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder type, so viewType is ignored; the row layout comes from
        // the holder's own constructor.
        return new ItemViewHolder();
    }


    /**
     * Its view fields are filled by SalesDeptManagerListAdapter$ItemViewHolder_ViewBinding.
     */
    final class ItemViewHolder extends ViewHolder {

        //排名背景
        RoundImageView imgRankBg;
        //排名
        TextView textRank;
        //姓名
        TextView textName;
        //岗位
        TextView textPosition;
        //销售额
        TextView textSales;
        //开票额
        TextView textPaper;

        ItemViewHolder() {
            // Passes the row layout to the base holder.
            super(R.layout.item_sales_dept_man_data_adapter);
        }

        @Override
        public void onBindView(int position) {
            SalesTaskStatistics.SalesDeptManBean bean = getItem(position);
            // The rank is position + 1, so the first row is rank 1 and the fourth row is rank 4.
            int realPosition = position + 1;
            // Appending "" turns the int into text; setText with a bare int would be read as a
            // string resource id.
            textRank.setText(realPosition + "");
            textName.setText(bean.employeeName);
            textPosition.setText(bean.identity);
            // Both amounts are appended as given after a fixed prefix string.
            textSales.setText("\u9500\u552e\u989d\uff1a" + bean.sellAmount);
            textPaper.setText("\u5f00\u7968\u989d\uff1a" + bean.faceAmount);

            // Every branch sets both the background and the number colour, so a recycled row never
            // keeps its old rank colour. For example, position 0 is rank 1 and gets colorRed,
            // while position 5 is rank 6 and falls through to colorTextPrimary.
            switch (realPosition) {
                case 1:
                    // A colour resource id is passed as the image resource, so the round view is
                    // filled with that colour.
                    imgRankBg.setImageResource(R.color.colorRed);
                    textRank.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
                    break;
                case 2:
                    imgRankBg.setImageResource(R.color.colorYellow);
                    textRank.setTextColor(ContextCompat.getColor(getContext(), R.color.colorYellow));
                    break;
                case 3:
                    imgRankBg.setImageResource(R.color.colorPrimary);
                    textRank.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    break;
                default:
                    imgRankBg.setImageResource(R.color.colorTextPrimary);
                    textRank.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextPrimary));
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // Only delegates to the base click handling.
            super.onClick(v);
        }
    }
}
