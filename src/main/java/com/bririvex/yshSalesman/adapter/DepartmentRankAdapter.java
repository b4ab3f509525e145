/*
 * Binds a department sales ranking list. Position 0 is a header showing the chosen date, and each
 * later position shows one DepartmentRank from ranks at index position - 1. The row count comes
 * from itemCount, set by setItemCount, not from the size of ranks, so callers set ranks, date and
 * count before the list binds. Data rows show day amounts as animated numbers and month figures as
 * text, with a detail section shown or hidden by the rank's expanded flag. Arrow and row clicks go
 * to separate listener classes that call back into this adapter.
 */
package com.bririvex.yshSalesman.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.IncrementNumberView;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.DepartmentRank;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class DepartmentRankAdapter extends ThemedDialog{

    /**
     * Read by index position - 1 during binding, and replaced as a whole by setRanks.
     */
    ArrayList<DepartmentRank> ranks;
    private String date;
    /**
     * Count returned by getDataCount. It is kept apart from ranks, so it must stay within the rows
     * ranks can fill, because each rank row reads ranks.get(position - 1) and a larger count makes
     * that call throw.
     */
    private int itemCount;

    /**
     * Called on rank-row clicks through RankHeaderClickListener; it may stay null, in which case
     * clicks do nothing.
     */
    OnHeaderClickListener headerClickListener;

    public DepartmentRankAdapter(boolean headerEnable) {
        super(headerEnable);

        ranks = new ArrayList<>();
    }

    /**
     * Position 0 is the date header (type 0) and every other position is a rank row (type 1),
     * matching the cases in createDataViewHolder and bindRankItem.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setItemCount(int itemCount){
        this.itemCount = itemCount;
    }

    @Override
    protected int getDataCount() {
        return itemCount ;
    }

    /**
     * Inflates the header or rank-row layout by view type; any other type returns null. Holders
     * are created without listeners, which are attached on each bind.
     */
    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 0://顶部View
                View headerView = LayoutInflater.from(context).inflate(R.layout.header_rank_departments, parent, false);

                return new HeaderViewHolder(headerView);
            case 1:
                View mItemView = LayoutInflater.from(context)
                        .inflate(R.layout.item_department_rank, parent, false);

                final DepartmentRankViewHolder holder = new DepartmentRankViewHolder(mItemView);

                return holder;
        }

        return null;
    }

    /**
     * Runs the base bind first, then fills this adapter's own views.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        super.onBindViewHolder(holder,position);

        bindRankItem(holder,position);

    }

    /**
     * An empty payload list means a full rebind through the two-argument overload, which also runs
     * its base bind. A partial update with payloads skips that and only refreshes the row
     * contents.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindRankItem(holder, position);
        }
    }

    /**
     * Switches on the holder's view type and checks the holder class before casting, so a holder
     * of an unexpected class is left untouched.
     */
    private void bindRankItem(RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case 0:

                if(holder instanceof HeaderViewHolder){

                    HeaderViewHolder headerHolder = (HeaderViewHolder)holder;

                    // With no date set, the header keeps whatever text it already had.
                    if(date != null){

                        headerHolder.titleText.setText(RegularExpressionUtils.getChineseFromYearMonthDay(date));
                    }
                }

                break;
            case 1:

                if (holder instanceof DepartmentRankViewHolder) {

                    final DepartmentRankViewHolder rankHolder = (DepartmentRankViewHolder) holder;

                    final int tempPosition = position;

                    // Offset by one because position 0 is the header: position 1 shows
                    // ranks.get(0).
                    final DepartmentRank departmentRank = ranks.get(tempPosition - 1);

                    // The badge shows the first character of the name, so a name starting with "S"
                    // gives "S". An empty or null name clears both texts, so a recycled row shows
                    // no stale name.
                    if (!TextUtils.isEmpty(departmentRank.getDeptName())) {
                        String firstStr = TextUtils.substring(departmentRank.getDeptName(), 0, 1);

                        rankHolder.rankText.setText(firstStr);
                        rankHolder.deptNameText.setText(departmentRank.getDeptName());
                    }else {
                        rankHolder.rankText.setText("");
                        rankHolder.deptNameText.setText("");
                    }

                    // Cycles three badge backgrounds by position: 1, 4 and 7 use bg_rank_0_top; 2
                    // and 5 use bg_rank_1_top; 3 and 6 use bg_rank_2_top.
                    switch ((tempPosition) % 3) {
                        case 1:
                            rankHolder.rankText.setBackgroundResource(R.drawable.bg_rank_0_top);

                            break;
                        case 2:
                            rankHolder.rankText.setBackgroundResource(R.drawable.bg_rank_1_top);
                            break;
                        case 0:
                            rankHolder.rankText.setBackgroundResource(R.drawable.bg_rank_2_top);
                            break;
                    }

                    // Receives the rank, its list index and its adapter position, for example
                    // index 2 and position 3. Listeners are rebuilt on every bind so they match
                    // the row's current item.
                    rankHolder.expandArrow.setOnClickListener(new DepartmentRankExpandClickListener(this,departmentRank,tempPosition - 1,position));

                    // Day amounts are cast to float and formatted with two decimals by the format
                    // string, so 1234.5 ends as 1234.50.
                    rankHolder.dayTotalView.animateNumber((float) departmentRank.getDayTotalAmount(),"%1$01.2f");
                    rankHolder.daySellView.animateNumber((float) departmentRank.getDaySellAmount(),"%1$01.2f");

                    // Visibility and arrow angle are set in both branches because holders are
                    // recycled; 180 degrees marks the expanded state.
                    if (departmentRank.isIsExpanded()) {
                        rankHolder.detailLayout.setVisibility(View.VISIBLE);
                        rankHolder.expandArrow.setRotation(180);

                    } else {
                        rankHolder.detailLayout.setVisibility(View.GONE);
                        rankHolder.expandArrow.setRotation(0);
                    }

                    rankHolder.monthTargetText.setText(RegularExpressionUtils.showDecimalPlaces(departmentRank.getMonthTargetAmount(), 2));
                    rankHolder.monthTotalText.setText(RegularExpressionUtils.showDecimalPlaces(departmentRank.getMonthTotalAmount(), 2));
                    rankHolder.monthSellText.setText(RegularExpressionUtils.showDecimalPlaces(departmentRank.getMonthSellAmount(), 2));
                    // Rates are multiplied by 100 before formatting, so 0.256 is passed as 25.6
                    // and then gets a trailing %.
                    rankHolder.monthFinishRateText.setText(RegularExpressionUtils.showDecimalPlaces(departmentRank.
                            getMonthFinishRate() *100, 2) + "%");

                    rankHolder.monthAvgDisText.setText(RegularExpressionUtils.showDecimalPlaces(departmentRank.
                            getMonthAvgDis() *100, 2) + "%");

                    // Clicking anywhere on a rank row triggers headerClickListener rather than a
                    // per-row callback.
                    rankHolder.itemView.setOnClickListener(new RankHeaderClickListener(this));
                }
                break;
        }


    }

    /**
     * Stores the caller's list itself and triggers no refresh, so update itemCount and rebind
     * after calling.
     */
    public void setRanks(ArrayList<DepartmentRank> ranks) {
        this.ranks = ranks;
    }

    public void setHeaderClickListener(OnHeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    /**
     * Caches the rank row's views; both day-amount views use the app-wide typeface.
     */
    private class DepartmentRankViewHolder extends RecyclerView.ViewHolder{

        private TextView rankText;
        private TextView deptNameText;
        private ImageView expandArrow;
        private IncrementNumberView dayTotalView;
        private IncrementNumberView daySellView;

        private TextView monthTargetText;
        private TextView monthTotalText;
        private TextView monthSellText;

        private TextView monthFinishRateText;
        private TextView monthAvgDisText;

        private LinearLayout detailLayout;

        private DepartmentRankViewHolder(View view){
            super(view);
            rankText = view.findViewById(R.id.tv_rank);
            deptNameText = view.findViewById(R.id.tv_dept_name);
            expandArrow = view.findViewById(R.id.img_arrow);
            dayTotalView = view.findViewById(R.id.tv_day_total);
            daySellView = view.findViewById(R.id.tv_day_sell);
            detailLayout = view.findViewById(R.id.rl_detail);

            monthTargetText = view.findViewById(R.id.tv_month_target);
            monthTotalText = view.findViewById(R.id.tv_month_total);
            monthSellText = view.findViewById(R.id.tv_month_sell);

            monthFinishRateText = view.findViewById(R.id.tv_finish_rate);
            monthAvgDisText = view.findViewById(R.id.tv_avg_discount);

            dayTotalView.setTypeface(AppApplication.getTypeface());
            daySellView.setTypeface(AppApplication.getTypeface());
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;

        public HeaderViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_title);
        }
    }

    /**
     * Read only on the next header bind.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public interface OnHeaderClickListener{
        void onHeaderClick();
    }
}
