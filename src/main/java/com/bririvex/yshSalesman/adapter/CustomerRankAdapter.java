/*
 * Lists customer-count groups as ranked rows, with the caller's own groups on top. setGroups
 * numbers the groups by incoming order and then reorders them, so a row's rank badge keeps its
 * incoming position even when the row moves up. Binding resets colours, paints the badge for ranks
 * one to three, greys groups whose isOwn is not 1 and attaches a click handler built from this
 * adapter and the row's group.
 */
package com.bririvex.yshSalesman.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.comm.widget.RankView;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.CustomerStatisticsGroup;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerRankAdapter extends ThemedDialog {

    /**
     * Display order, filled only by setGroups; the adapter keeps its own list and copies the
     * caller's elements into it.
     */
    private ArrayList<CustomerStatisticsGroup> groups = new ArrayList<>();
    GroupClickListener clickListener;
    //客户数量前缀
    private String countPrefix = "";

    public CustomerRankAdapter( boolean androidStyle) {
        super(androidStyle);
    }

    @Override
    protected int getDataCount() {
        return groups.size();
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_ranks, parent, false);
        return new DeptRankHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        bindHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind that also runs the base class bind; with
        // payloads only this row's views are rebound and the base step is skipped.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindHolder(holder, position);
        }
    }

    private void bindHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomerRankAdapter.DeptRankHolder) {
            CustomerRankAdapter.DeptRankHolder deptHolder = ((DeptRankHolder) holder);
            final CustomerStatisticsGroup group = groups.get(position);
            //设置默认的文字颜色
            deptHolder.deptNameView.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
            // Holders are recycled, so every colour is reset first; otherwise a row reused from a
            // greyed or top-three group would keep its old colour.
            deptHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
            deptHolder.customerCountView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
            // An empty or null name clears the text explicitly so a recycled row does not show the
            // previous group's name.
            if ( !TextUtils.isEmpty(group.getDeptName())){
                deptHolder.deptNameView.setText(group.getDeptName());
            }else {
                deptHolder.deptNameView.setText("");
            }

            deptHolder.rankView.setRank(group.getRank());
            // Count reads as the prefix, the number and the unit 人; with prefix "" and 12
            // customers the text is "12人".
            deptHolder.customerCountView.setText(countPrefix + group.getCustomerNum() + "人");

            //设置前三名名次的颜色
            switch (group.getRank()) {
                case 1:
                    deptHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
                    break;
                case 2:
                    deptHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellow));
                    break;
                case 3:
                    deptHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    break;
                default:
                    deptHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    break;
            }
            //非自身部门置灰
            if (group.getIsOwn() != 1) {
                // The grey runs after the rank switch and overrides it, so even rank 1 shows grey
                // when the group is not the user's own.
                deptHolder.deptNameView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                deptHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                deptHolder.customerCountView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
            }
            // A new handler per bind captures this row's current group, so clicks stay correct
            // after the holder is reused.
            deptHolder.itemView.setOnClickListener(new CustomerGroupClickListener(this, group));
        }
    }


    public void setClickListener(GroupClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCountPrefix(String countPrefix) {
        this.countPrefix = countPrefix;
    }

    /**
     * Ranks are written into the caller's objects by incoming index, starting at 1; then groups
     * with isOwn 1 are copied first and the rest after, each keeping relative order. Example:
     * A(isOwn 0), B(1), C(0) get ranks 1, 2, 3 and show as B(2), A(1), C(3). A null list leaves
     * the adapter empty; no redraw is requested here.
     */
    public void setGroups(ArrayList<CustomerStatisticsGroup> groups) {
        ArrayList<CustomerStatisticsGroup> myDepts = new ArrayList<>();
        this.groups.clear();
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                groups.get(i).setRank(i+1);
                myDepts.add(groups.get(i));
            }
        }

        for (int i = 0; i < myDepts.size(); i++) {
            CustomerStatisticsGroup group = myDepts.get(i);
            if (group.getIsOwn() == 1) {
                this.groups.add(group);
            }
        }
        for (int i = 0; i < myDepts.size(); i++) {
            CustomerStatisticsGroup group = myDepts.get(i);
            if (group.getIsOwn() != 1) {
                this.groups.add(group);
            }
        }

    }

    private class DeptRankHolder extends RecyclerView.ViewHolder {
        private ImageView deptIconView;
        private TextView deptNameView;
        private TextView customerCountView;
        private RankView rankView;

        /**
         * The icon is set once per holder, since bindHolder never changes it.
         */
        private DeptRankHolder(View view) {
            super(view);
            deptNameView = view.findViewById(R.id.label_dept_name);
            rankView = view.findViewById(R.id.rank_view);
            deptIconView = view.findViewById(R.id.image_dept);
            customerCountView = view.findViewById(R.id.tv_03);

            //设置图标
            deptIconView.setImageResource(R.drawable.icon_department_blue);
        }
    }

    public interface GroupClickListener {
        void onGroupClick(CustomerStatisticsGroup group);
    }
}
