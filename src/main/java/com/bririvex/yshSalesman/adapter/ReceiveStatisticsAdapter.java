/*
 * Shows receivable statistics as a list whose first row summarises all departments and whose
 * following rows hold one department each. Callers set statType (1 gives monthly and 2 yearly
 * labels), the summary, the date, the department list and the item count before binding;
 * setStatistics ranks departments in input order and puts own departments first. Department rows
 * that are own and need a level carry a nested GroupAdapter list that shows or hides with the
 * expanded flag. Clicks on rows and on their groups reach the OnStatisticsClickListener set by
 * setListener.
 */
package com.bririvex.yshSalesman.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.base.SpacingItemDecoration;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.RankView;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.Group;
import com.bririvex.yshSalesman.core.bean.ReceiveStatistics;
import com.bririvex.yshSalesman.core.bean.json.ReceiveStatisticsJson;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class ReceiveStatisticsAdapter extends ThemedDialog {

    /**
     * Department rows in display order; the row at adapter position p binds statisticsList.get(p -
     * 1). Package-private, so other classes in this package can read it.
     */
    ArrayList<ReceiveStatistics> statisticsList = new ArrayList<ReceiveStatistics>();

    /**
     * Selects label texts: 1 gives monthly labels and 2 yearly ones; any other value leaves the
     * labels as they were.
     */
    private int statType;

    /**
     * Returned as the data count as is, not derived from statisticsList; it must be at most
     * statisticsList.size() + 1, since a position p above 0 reads index p - 1, e.g. 5 departments
     * allow up to 6 rows.
     */
    private int itemCount;

    private ReceiveStatisticsJson summary;

    private String date;

    /**
     * Package-private so ReceiveGroupClickForwarder and the row click listener can reach it; null
     * means clicks are dropped.
     */
    OnStatisticsClickListener listener;

    public ReceiveStatisticsAdapter (boolean hasHeader) {
        super(hasHeader);
    }

    public void setStatType(int statType) {
        this.statType = statType;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    protected int getDataCount() {
        return itemCount;
    }

    /**
     * Position 0 is always the summary (type 0) and every other position a department row (type
     * 1), which is why department data is read at position - 1.
     */
    @Override
    public int getDataViewType(int position) {
        if(position == 0) {
            return 0;
        }
        else {
            return 1;
        }
    }

    /**
     * Mutates the passed objects: each gets rank i + 1 from its input position before reordering,
     * so ranks follow input order, not display order. Example: [A not own, B own, C not own] gets
     * ranks 1, 2, 3 and is shown as B(2), A(1), C(3). No change notification is sent here.
     */
    public void setStatistics(ArrayList<ReceiveStatistics> statistics) {
        ArrayList<ReceiveStatistics> list = new ArrayList<ReceiveStatistics>();
        // Cleared before the null check, so null input leaves no rows.
        statisticsList.clear();

        if (statistics != null) {
            for (int i = 0; i < statistics.size(); i++) {
                ReceiveStatistics statistic = statistics.get(i);
                statistic.setRank(i+1);
                list.add(statistic);
            }
        }

        // own departments first, then the others, each in rank order
        for (int i = 0; i < list.size(); i++) {
            ReceiveStatistics statistic = list.get(i);
            if (statistic.getIsOwn() == 1) {
                statisticsList.add(statistic);
            }
        }

        // The second pass takes every value other than exactly 1, so any other isOwn value counts
        // as not own.
        for (int i = 0; i < list.size(); i++) {
            ReceiveStatistics statistic = list.get(i);
            if (statistic.getIsOwn() != 1) {
                statisticsList.add(statistic);
            }
        }
    }

    /**
     * Read only when the summary row binds; null leaves the summary values untouched.
     */
    public void setSummary(ReceiveStatisticsJson summary) {
        this.summary = summary;
    }

    /**
     * Read only when the summary row binds; null leaves the date text untouched.
     */
    public void setDate(String date) {
        this.date = date;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // getDataViewType yields only 0 and 1; any other type would return null.
        switch (viewType) {
            case 0:
                View totalView = LayoutInflater.from(context).inflate(R.layout.item_receive_statistics_total, parent, false);
                viewHolder = new TotalViewHolder(totalView);
                break;
            case 1:
                View docuView = LayoutInflater.from(context).inflate(R.layout.item_receive_statistics_dept, parent, false);
                viewHolder = new ReceiveItemViewHolder(docuView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder dataViewHolder, int position) {
        super.onBindViewHolder(dataViewHolder, position);

        // Switches on the holder's view type and then checks its class, so a holder of another
        // class under these types is skipped.
        switch (dataViewHolder.getItemViewType()) {
            case 0:
                if (dataViewHolder instanceof TotalViewHolder) {
                    TotalViewHolder holder = (TotalViewHolder) dataViewHolder;

                    switch (statType) {
                        case 1:
                            holder.titleText.setText("所有部门月合计");
                            holder.receiveLabel.setText("月回款总额(元)");
                            holder.shouldReceiveLabel.setText("月应收回款总额(元)");
                            holder.unpaidLabel.setText("月未收回回款总额(元)");
                            holder.ratioLabel.setText("回款额/应收回款");
                            break;
                        case 2:
                            holder.titleText.setText("所有部门年合计");
                            holder.receiveLabel.setText("年回款总额(元)");
                            holder.shouldReceiveLabel.setText("年应收回款总额(元)");
                            holder.unpaidLabel.setText("年未收回回款总额(元)");
                            holder.ratioLabel.setText("回款额/应收回款");
                            break;
                    }

                    // A null date or summary leaves the earlier text in place, so a reused summary
                    // holder keeps old values until these are set.
                    if (date != null) {
                        holder.dateText.setText(RegularExpressionUtils.getChineseFromYearMonthDay(date));
                    }

                    if (summary != null) {
                        holder.receiveValue.setText(RegularExpressionUtils
                                .showDecimalPlaces(summary.getTotalReceiveAmount(), 2));
                        holder.shouldReceiveValue.setText(RegularExpressionUtils
                                .showDecimalPlaces(summary.getTotalSellAmount(), 2));
                        holder.unpaidValue.setText(RegularExpressionUtils
                                .showDecimalPlaces(summary.getNoReceiveAmount(), 2));
                        // The rate is a fraction scaled by 100: a rate of 0.4567 shows as 45.67%
                        // and sets progress to 45, since the int cast truncates.
                        holder.rateText.setText(RegularExpressionUtils.showDecimalPlaces(summary.getRate() * 100, 2) + "%");
                        holder.progressBar.setProgress((int) (summary.getRate() * 100));
                        // The department count comes from the summary, not from statisticsList.
                        holder.rankTitle.setText("按财务确认回款金额排名(" + summary.getDeptNum() + "个部门)");
                    }
                }
                break;
            case 1:
                if (dataViewHolder instanceof ReceiveItemViewHolder) {
                    ReceiveItemViewHolder holder = (ReceiveItemViewHolder) dataViewHolder;
                    switch (statType) {
                        case 1:
                            holder.amountLabel.setText("月回款额(元)");
                            holder.shouldReceiveLabel.setText("月应收回款额(元)");
                            holder.unpaidLabel.setText("月未收回回款额(元)");
                            holder.ratioLabel.setText("回款额/应收回款");
                            break;
                        case 2:
                            holder.amountLabel.setText("年回款额(元)");
                            holder.shouldReceiveLabel.setText("年应收回款额(元)");
                            holder.unpaidLabel.setText("年未收回回款额(元)");
                            holder.ratioLabel.setText("回款额/应收回款");
                            break;
                    }

                    // Subtracting one skips the summary row at position 0.
                    int pos = position - 1;

                    ReceiveStatistics statistics = statisticsList.get(pos);

                    // The colours and drawables changed later are first reset to the
                    // own-department defaults, because holders are reused and the not-own branch
                    // below only ever greys them.
                    holder.initialText.setBackgroundResource(R.drawable.shape_department_icon_hint);
                    holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    holder.receiveAmountText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    holder.sellAmountText.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));
                    holder.noReceiveAmountText.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
                    holder.rateText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    holder.progressBar.setProgressDrawable(context.getDrawable(R.drawable.shape_progress_primary));

                    if (!TextUtils.isEmpty(statistics.getDeptName())) {
                        // The first character of the name becomes the initial badge.
                        holder.initialText.setText(TextUtils.substring(statistics.getDeptName(), 0, 1));
                        holder.nameText.setText(statistics.getDeptName());
                    } else {
                        holder.initialText.setText("");
                        holder.nameText.setText("");
                    }
                    holder.rankView.setRank(statistics.getRank());
                    // Rotation is reset for the same reuse reason; an expanded row then turns the
                    // drop-down arrow 180 degrees.
                    holder.arrowIcon.setRotation(0);
                    if (statistics.getIsNeddLevel() == 1) {
                        holder.arrowIcon.setImageResource(R.drawable.ic_circle_with_arrow_drop_down_gray);
                        if (statistics.isExpanded()) {
                            holder.arrowIcon.setRotation(180);
                        }
                    } else {
                        holder.arrowIcon.setImageResource(R.drawable.ic_navigate_next_hint_24dp);
                    }

                    holder.receiveAmountText.setText(RegularExpressionUtils.showDecimalPlaces(statistics.getReceiveAmount(), 2));
                    holder.sellAmountText.setText(RegularExpressionUtils.showDecimalPlaces(statistics.getSellAmount(), 2));
                    holder.noReceiveAmountText.setText(RegularExpressionUtils.showDecimalPlaces(statistics.getNoReceiveAmount(), 2));
                    holder.rateText.setText(RegularExpressionUtils.showDecimalPlaces(statistics.getRate() * 100, 2) + "%");
                    holder.progressBar.setProgress((int) (statistics.getRate() * 100));

                    // The group section exists only for rows that need a level; its final
                    // visibility follows isExpanded.
                    if (statistics.getIsNeddLevel() == 1) {
                        holder.groupLayout.setVisibility(View.VISIBLE);
                        switch (statType) {
                            case 1:
                                holder.groupRankLabel.setText("小组月回款额排名");
                                break;
                            case 2:
                                holder.groupRankLabel.setText("小组年回款额排名");
                                break;
                        }

                        // Each GroupSalesBean becomes a Group with its sell amount preformatted to
                        // two decimals; a null list clears the nested adapter so a reused row
                        // shows no old groups.
                        if (statistics.getGroupSales() != null) {
                            ArrayList<Group> groups = new ArrayList<Group>();
                            for (int i = 0; i < statistics.getGroupSales().size(); i++) {
                                ReceiveStatistics.GroupSalesBean bean = statistics.getGroupSales().get(i);
                                Group group = new Group(bean.getDeptId(), bean.getDeptName(),
                                        RegularExpressionUtils.showDecimalPlaces(bean.getSellAmount(), 2), bean.getIsNeddLevel());
                                groups.add(group);
                            }
                            holder.groupAdapter.setGroups(groups);
                        } else {
                            holder.groupAdapter.setGroups(new ArrayList<Group>());
                        }

                        if (statistics.isExpanded()) {
                            holder.groupLayout.setVisibility(View.VISIBLE);
                        } else {
                            holder.groupLayout.setVisibility(View.GONE);
                        }
                    } else {
                        holder.groupLayout.setVisibility(View.GONE);
                    }

                    // The badge colour cycles with rank: remainder 1 is red, 2 yellow and 0 (ranks
                    // 3, 6, ...) blue, e.g. rank 7 gives 1, red. Ranks start at 1, so the
                    // remainder is never negative.
                    int rankMod = statistics.getRank()%3;
                    switch (rankMod) {
                        case 0:
                            holder.initialText.setBackgroundResource(R.drawable.shape_department_icon_blue);
                            break;
                        case 1:
                            holder.initialText.setBackgroundResource(R.drawable.shape_department_icon_red);
                            break;
                        case 2:
                            holder.initialText.setBackgroundResource(R.drawable.shape_department_icon_yellow);
                            break;
                    }
                    // The top three ranks use red, yellow and primary, others the primary text
                    // colour; the rank is the input rank, so a not-own department ranked 1 still
                    // takes case 1 before being greyed below.
                    switch (statistics.getRank()) {
                        case 1:
                            holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
                            break;
                        case 2:
                            holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellow));
                            break;
                        case 3:
                            holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            break;
                        default:
                            holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                            break;
                    }

                    // Runs after the rank colours so not-own rows end up fully greyed, overriding
                    // the badge and rank colours set above.
                    if (statistics.getIsOwn() != 1) {
                        holder.initialText.setBackgroundResource(R.drawable.shape_department_icon_hint);
                        holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                        holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                        holder.receiveAmountText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                        holder.sellAmountText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                        holder.noReceiveAmountText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                        holder.rateText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                        holder.progressBar.setProgressDrawable(context.getDrawable(R.drawable.shape_progress_hint));
                    }

                    // The listener receives both the list index pos and the adapter position.
                    holder.itemView.setOnClickListener(new ReceiveStatisticsClickListener(this, statistics, pos, position));

                }
                break;
        }
    }

    /**
     * Summary row views; the number fields use the application typeface.
     */
    private class TotalViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private TextView dateText;
        private TextView receiveLabel;
        private TextView receiveValue;
        private TextView shouldReceiveLabel;
        private TextView shouldReceiveValue;
        private TextView unpaidLabel;
        private TextView unpaidValue;
        private TextView ratioLabel;
        private TextView rateText;
        private ProgressBar progressBar;
        private TextView rankTitle;

        private TotalViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tv_title);
            dateText = itemView.findViewById(R.id.total_date_text);
            receiveLabel = itemView.findViewById(R.id.label_text_1);
            receiveValue = itemView.findViewById(R.id.value_text_1);
            shouldReceiveLabel = itemView.findViewById(R.id.label_text_2);
            shouldReceiveValue = itemView.findViewById(R.id.value_text_2);
            unpaidLabel = itemView.findViewById(R.id.label_text_3);
            unpaidValue = itemView.findViewById(R.id.value_text_3);
            ratioLabel = itemView.findViewById(R.id.label_text_4);
            rateText = itemView.findViewById(R.id.rate_text);
            progressBar = itemView.findViewById(R.id.progress_bar);
            rankTitle = itemView.findViewById(R.id.rank_title);

            receiveValue.setTypeface(AppApplication.getTypeface());
            shouldReceiveValue.setTypeface(AppApplication.getTypeface());
            unpaidValue.setTypeface(AppApplication.getTypeface());
            rateText.setTypeface(AppApplication.getTypeface());
        }
    }

     /**
      * Not private so ReceiveGroupClickForwarder can take it as a type; as an inner class it reads
      * the outer adapter's context.
      */
     class ReceiveItemViewHolder extends RecyclerView.ViewHolder {

        private TextView initialText;
        private TextView nameText;
        private RankView rankView;
        private ImageView arrowIcon;
        private TextView amountLabel;
        private TextView receiveAmountText;
        private TextView shouldReceiveLabel;
        private TextView sellAmountText;
        private TextView unpaidLabel;
        private TextView noReceiveAmountText;
        private TextView ratioLabel;
        private TextView rateText;
        private ProgressBar progressBar;
        private LinearLayout groupLayout;
        private TextView groupRankLabel;
        private RecyclerView groupRecyclerView;

        private GroupAdapter groupAdapter;

        private ReceiveItemViewHolder(View itemView) {
            super(itemView);

            initialText = itemView.findViewById(R.id.initial_text);
            nameText = itemView.findViewById(R.id.dept_name_text);
            rankView = itemView.findViewById(R.id.rank_view);
            arrowIcon = itemView.findViewById(R.id.arrow_icon);
            amountLabel = itemView.findViewById(R.id.label_text_1);
            receiveAmountText = itemView.findViewById(R.id.value_text_1);
            shouldReceiveLabel = itemView.findViewById(R.id.label_text_2);
            sellAmountText = itemView.findViewById(R.id.value_text_2);
            unpaidLabel = itemView.findViewById(R.id.label_text_3);
            noReceiveAmountText = itemView.findViewById(R.id.value_text_3);
            ratioLabel = itemView.findViewById(R.id.label_text_4);
            rateText = itemView.findViewById(R.id.rate_text);
            progressBar = itemView.findViewById(R.id.progress_bar);
            groupLayout = itemView.findViewById(R.id.group_layout);
            groupRankLabel = itemView.findViewById(R.id.rank_title);
            groupRecyclerView = itemView.findViewById(R.id.group_recycler_view);

            receiveAmountText.setTypeface(AppApplication.getTypeface());
            sellAmountText.setTypeface(AppApplication.getTypeface());
            noReceiveAmountText.setTypeface(AppApplication.getTypeface());
            rateText.setTypeface(AppApplication.getTypeface());

            // Each row holder owns one GroupAdapter, built once here and refilled on every bind
            // through setGroups; group clicks go through ReceiveGroupClickForwarder to this
            // adapter's listener.
            groupAdapter = new GroupAdapter(false);
            groupAdapter.setOnGroupClickListener(new ReceiveGroupClickForwarder(this, ReceiveStatisticsAdapter.this));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // The spacing is 8dp converted to pixels for the current display.
            SpacingItemDecoration itemDecoration = new SpacingItemDecoration(0, DisplayUtils.dp2px(context, 8));

            // Keeps the nested list from taking focus.
            groupRecyclerView.setFocusable(false);
            groupRecyclerView.setLayoutManager(linearLayoutManager);
            groupRecyclerView.addItemDecoration(itemDecoration);
            groupRecyclerView.setAdapter(groupAdapter);
        }
    }

    public void setListener(OnStatisticsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for department row clicks and for clicks on groups inside expanded rows.
     */
    public interface OnStatisticsClickListener {
        void onStatisticsClick(ReceiveStatistics statistics);

        void onGroupClick(Group group);
    }
}
