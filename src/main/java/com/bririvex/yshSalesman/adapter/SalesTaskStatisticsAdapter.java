/*
 * Binds a sales statistics list in which position 0 is a summary row built from setSummary and
 * setDate, and every later position p shows groups.get(p - 1). The row count comes only from
 * setItemCount, so for n groups it should not exceed n + 1. dateType values 0, 1 and 2 choose day,
 * month or year wording, and only 1 and 2 fill the task amount and completion ratio. setGroups
 * numbers ranks in incoming order and then moves own groups ahead, and each group row's click goes
 * to a GroupClickListener2 built with this adapter and that group. The setters only store values;
 * nothing here refreshes the list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.RankView;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.SalesTaskStatisticsGroup;
import com.bririvex.yshSalesman.core.bean.json.SalesTaskStatisticsGroupJson;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class SalesTaskStatisticsAdapter extends ThemedDialog {

    /**
     * Rows after the summary, own groups first; setGroups clears and refills this same list
     * object.
     */
    private ArrayList<SalesTaskStatisticsGroup> groups = new ArrayList<>();
    /**
     * Values 0, 1 and 2 pick day, month or year labels; any other value hides the task block and
     * leaves the labels as the layout or a previous bind set them.
     */
    private int dateType;
    /**
     * Reported as the row count through getDataCount; it is not derived from groups.
     */
    private int itemCount;
    /**
     * Package-private, so other classes in this package can read it; null until
     * setOnItemClickListener is called.
     */
    OnItemClickListener listener;
    private SalesTaskStatisticsGroupJson summary;
    private String date;

    public SalesTaskStatisticsAdapter(boolean isDayNightTheme) {
        super(isDayNightTheme);
    }

    @Override
    protected int getDataCount() {
        // With 5 groups a caller would set 6, one summary row plus one per group; the value must
        // stay at most groups.size() + 1 because position p reads groups.get(p - 1).
        return itemCount;
    }

    public void setDateType(int dateType)
    {
        this.dateType = dateType;
    }

    public void setItemCount(int count)
    {
        itemCount = count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Each branch rechecks the holder class before casting, so a holder of an unexpected class
        // is left unbound.
        int itemType = holder.getItemViewType();

        switch (itemType)
        {
            case 0:
                if (!(holder instanceof SummaryHolder)) break;
                SummaryHolder summaryHolder = (SummaryHolder) holder;
                // Hidden before the switch so that a recycled holder last bound for month or year
                // does not keep showing the task block in the day view.
                summaryHolder.taskLayout.setVisibility(View.GONE);
                switch (dateType)
                {
                    case 0:
                        summaryHolder.sellAmountLabel.setText("日实际销售额(元)");
                        summaryHolder.faceAmountLabel.setText("日开票额(元)");
                        break;
                    case 1:
                        summaryHolder.sellAmountLabel.setText("月实际销售额(元)");
                        summaryHolder.faceAmountLabel.setText("月开票额(元)");
                        summaryHolder.taskLayout.setVisibility(View.VISIBLE);
                        summaryHolder.taskAmountLabel.setText("月任务额(元)");
                        summaryHolder.rateLabel.setText("完成比例");
                        break;
                    case 2:
                        summaryHolder.sellAmountLabel.setText("年实际销售额(元)");
                        summaryHolder.faceAmountLabel.setText("年开票额(元)");
                        summaryHolder.taskLayout.setVisibility(View.VISIBLE);
                        summaryHolder.taskAmountLabel.setText("年任务额(元)");
                        summaryHolder.rateLabel.setText("完成比例");
                        break;
                }

                // A null date leaves the date text as it was.
                if (date != null)summaryHolder.dateText.setText(RegularExpressionUtils.getChineseFromYearMonthDay(date));
                // Without a summary the labels are still set, but the amounts and the rank title
                // keep their previous text.
                if (summary != null)
                {
                    summaryHolder.deptName.setText(summary.getDeptName());
                    summaryHolder.sellAmount.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalSellAmount(), 2));
                    summaryHolder.faceAmount.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalFaceAmount(), 2));

                    // The day view never fills task amount, ratio or progress, because the task
                    // block is hidden for that view.
                    if (dateType != 0)
                    {
                        summaryHolder.taskAmount.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalTaskAmount(), 2));
                        // getRatio is a fraction: 0.8567 is scaled to 85.67 for the text, and the
                        // int cast truncates the progress to 85.
                        summaryHolder.rate.setText(RegularExpressionUtils.showDecimalPlaces(summary.getRatio()*100, 2)+"%");
                        summaryHolder.progressBar.setProgress((int) (summary.getRatio()*100));
                    }

                    switch (dateType)
                    {
                        case 0:
                            // The title states the ranking basis, daily actual sales for the day
                            // view and completion ratio for month and year, followed by the
                            // department count from the summary.
                            summaryHolder.rankTitle.setText("按照日实际销售额排名("+summary.getDeptNum()+"科)");
                            break;
                        case 1:
                            summaryHolder.rankTitle.setText("按照完成比例排名("+summary.getDeptNum()+"科)");
                            break;
                        case 2:
                            summaryHolder.rankTitle.setText("按照完成比例排名("+summary.getDeptNum()+"科)");
                            break;
                    }
                }
                break;
            case 1:
                if (!(holder instanceof GroupItemHolder)) break;
                GroupItemHolder groupHolder = (GroupItemHolder) holder;
                // Reset as in the summary so that a recycled row does not carry the task block
                // into the day view.
                groupHolder.taskLayout.setVisibility(View.GONE);

                switch (dateType)
                {
                    case 0:
                        groupHolder.sellAmountLabel.setText("日实际销售额(元)");
                        groupHolder.faceAmountLabel.setText("日开票额(元)");
                        break;
                    case 1:
                        groupHolder.sellAmountLabel.setText("月实际销售额(元)");
                        groupHolder.faceAmountLabel.setText("月开票额(元)");
                        groupHolder.taskLayout.setVisibility(View.VISIBLE);
                        groupHolder.taskAmountLabel.setText("月任务额(元)");
                        groupHolder.rateLabel.setText("完成比例");
                        break;
                    case 2:
                        groupHolder.sellAmountLabel.setText("年实际销售额(元)");
                        groupHolder.faceAmountLabel.setText("年开票额(元)");
                        groupHolder.taskLayout.setVisibility(View.VISIBLE);
                        groupHolder.taskAmountLabel.setText("年任务额(元)");
                        groupHolder.rateLabel.setText("完成比例");
                        break;
                }

                // Shifted by one past the summary row: position 1 shows groups.get(0), and
                // position 4 shows groups.get(3).
                SalesTaskStatisticsGroup group = groups.get(position - 1);

                // Every colour and the progress drawable are reset on each bind, since the grey
                // styling below would otherwise stay on a recycled holder when it next shows an
                // own group.
                groupHolder.deptName.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                groupHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                groupHolder.sellAmount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                groupHolder.faceAmount.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));
                groupHolder.taskAmount.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                groupHolder.rate.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                groupHolder.returnAmount.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
                groupHolder.returnRate.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
                groupHolder.progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_bar));

                // A null or empty name clears the text instead of leaving a recycled value.
                if (!TextUtils.isEmpty(group.getDeptName())) groupHolder.deptName.setText(group.getDeptName());
                else groupHolder.deptName.setText("");

                groupHolder.rankView.setRank(group.getRank());
                groupHolder.sellAmount.setText(RegularExpressionUtils.showDecimalPlaces(group.getSellAmount(), 2));
                groupHolder.faceAmount.setText(RegularExpressionUtils.showDecimalPlaces(group.getFaceAmount(), 2));

                // As in the summary, the day view leaves task amount, rate and progress unset.
                if (dateType != 0)
                {
                    groupHolder.taskAmount.setText(RegularExpressionUtils.showDecimalPlaces(group.getTaskAmount(), 2));
                    // Same scaling as the summary ratio: 0.5 is passed to the formatter as 50 and
                    // sets progress 50.
                    groupHolder.rate.setText(RegularExpressionUtils.showDecimalPlaces(group.getRate()*100, 2)+"%");
                    groupHolder.progressBar.setProgress((int) (group.getRate()*100));
                }

                groupHolder.returnLabel.setText("退货金额");
                groupHolder.returnAmount.setText(RegularExpressionUtils.showDecimalPlaces(group.getReturnAmount(), 2));
                groupHolder.returnRateLabel.setText("退货率");
                // The return rate is also a fraction times 100; for example, 0.035 is passed to
                // the formatter as about 3.5.
                groupHolder.returnRate.setText(RegularExpressionUtils.showDecimalPlaces(group.getReturnRate()*100, 2)+"%");

                // Ranks 1, 2 and 3 get red, yellow and primary badges, and every other rank gets
                // the primary text colour, replacing the hint colour set above.
                switch (group.getRank())
                {
                    case 1:
                        groupHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
                        break;
                    case 2:
                        groupHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellow));
                        break;
                    case 3:
                        groupHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        break;
                    default:
                        groupHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                        break;
                }

                // Any isOwn value other than 1 greys out the row, overriding the rank colour just
                // chosen, so only own groups show rank colours.
                if (group.getIsOwn()!=1)
                {
                    groupHolder.deptName.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    groupHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    groupHolder.sellAmount.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    groupHolder.faceAmount.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    groupHolder.taskAmount.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    groupHolder.rate.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    groupHolder.progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_bar_gray));
                    groupHolder.returnAmount.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    groupHolder.returnRate.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                }

                // A new listener is made on each bind so that the click carries the group now
                // shown, not one from an earlier bind of this holder.
                groupHolder.itemView.setOnClickListener(new GroupClickListener2(this, group));
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(SalesTaskStatisticsGroup group);
    }

    /**
     * Only stores the value; the summary row reads it on its next bind.
     */
    public void setSummary(SalesTaskStatisticsGroupJson summary) {
        this.summary = summary;
    }

    /**
     * Converted with RegularExpressionUtils.getChineseFromYearMonthDay at bind time, not here.
     */
    public void setDate(String date) {
        this.date = date;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int type) {
        // Types match getDataViewType: 0 inflates the summary layout, 1 inflates the group layout,
        // and any other type returns null.
        switch (type)
        {
            case 0:
                return new SummaryHolder(LayoutInflater.from(context).inflate(R.layout.item_sales_task_statistics_summary, parent, false));
            case 1:
                return new GroupItemHolder(LayoutInflater.from(context).inflate(R.layout.item_sales_task_statistics_group, parent, false));
        }
        return null;
    }

    @Override
    public int getDataViewType(int position) {
        // Only position 0 is the summary; every other position is a group row.
        if (position == 0) return 0;
        else return 1;
    }

    /**
     * Looks up the summary row's views once per holder and gives the numeric fields the
     * application typeface.
     */
    private class SummaryHolder extends RecyclerView.ViewHolder{

        private TextView deptName;
        private TextView dateText;
        private TextView sellAmountLabel;
        private TextView sellAmount;
        private TextView faceAmountLabel;
        private TextView faceAmount;
        private LinearLayout taskLayout;
        private TextView taskAmountLabel;
        private TextView taskAmount;
        private TextView rateLabel;
        private TextView rate;
        private ProgressBar progressBar;
        private TextView rankTitle;

        private SummaryHolder(View itemView) {
            super(itemView);
            deptName = itemView.findViewById(R.id.summary_dept_name);
            dateText = itemView.findViewById(R.id.date_text);
            sellAmountLabel = itemView.findViewById(R.id.sell_amount_label);
            sellAmount = itemView.findViewById(R.id.sell_amount);
            faceAmountLabel = itemView.findViewById(R.id.face_amount_label);
            faceAmount = itemView.findViewById(R.id.face_amount);
            taskLayout = itemView.findViewById(R.id.task_layout);
            taskAmountLabel = itemView.findViewById(R.id.task_amount_label);
            taskAmount = itemView.findViewById(R.id.task_amount);
            rateLabel = itemView.findViewById(R.id.rate_label);
            rate = itemView.findViewById(R.id.rate_2);
            progressBar = itemView.findViewById(R.id.progress_bar);
            rankTitle = itemView.findViewById(R.id.rank_title);

            sellAmount.setTypeface(AppApplication.getTypeface());
            faceAmount.setTypeface(AppApplication.getTypeface());
            taskAmount.setTypeface(AppApplication.getTypeface());
            rate.setTypeface(AppApplication.getTypeface());
        }
    }

    /**
     * Looks up a group row's views once per holder, sets the fixed icon image and gives every
     * numeric field the application typeface.
     */
    private class GroupItemHolder extends RecyclerView.ViewHolder{

        private TextView deptName;
        private RankView rankView;
        private ImageView icon;
        private TextView sellAmountLabel;
        private TextView sellAmount;
        private TextView faceAmountLabel;
        private TextView faceAmount;
        private LinearLayout taskLayout;
        private TextView taskAmountLabel;
        private TextView taskAmount;
        private TextView rateLabel;
        private TextView rate;
        private TextView returnLabel;
        private TextView returnAmount;
        private TextView returnRateLabel;
        private TextView returnRate;
        private ProgressBar progressBar;

        private GroupItemHolder(View itemView) {
            super(itemView);
            deptName = itemView.findViewById(R.id.dept_name);
            rankView = itemView.findViewById(R.id.rank_view);
            icon = itemView.findViewById(R.id.icon);
            sellAmountLabel = itemView.findViewById(R.id.sell_amount_label);
            sellAmount = itemView.findViewById(R.id.sell_amount);
            faceAmountLabel = itemView.findViewById(R.id.face_amount_label);
            faceAmount = itemView.findViewById(R.id.face_amount);
            taskLayout = itemView.findViewById(R.id.task_layout);
            taskAmountLabel = itemView.findViewById(R.id.task_amount_label);
            taskAmount = itemView.findViewById(R.id.task_amount);
            rateLabel = itemView.findViewById(R.id.rate_label);

            returnLabel = itemView.findViewById(R.id.return_label);
            returnAmount = itemView.findViewById(R.id.return_amount);
            returnRateLabel = itemView.findViewById(R.id.return_rate_label);
            returnRate = itemView.findViewById(R.id.return_rate);

            rate = itemView.findViewById(R.id.rate_2);
            progressBar = itemView.findViewById(R.id.progress_bar);

            icon.setImageResource(R.drawable.arrow_back_list_right);

            sellAmount.setTypeface(AppApplication.getTypeface());
            faceAmount.setTypeface(AppApplication.getTypeface());
            taskAmount.setTypeface(AppApplication.getTypeface());
            rate.setTypeface(AppApplication.getTypeface());
            returnAmount.setTypeface(AppApplication.getTypeface());
            returnRate.setTypeface(AppApplication.getTypeface());
        }
    }

    /**
     * Rebuilds groups from list, ranking by incoming order before moving own groups first, so a
     * moved group keeps its original rank. For example, input [A, B own, C] gets ranks 1, 2, 3 and
     * shows as B, A, C. setRank changes the caller's objects, and the method does not refresh the
     * list.
     */
    public void setGroups(ArrayList<SalesTaskStatisticsGroup> list)
    {
        ArrayList<SalesTaskStatisticsGroup> finishList = new ArrayList<>();

        // Cleared before the null check, so a null list leaves groups empty.
        groups.clear();

        // rank follows the incoming order, starting at 1
        int rank = 0;
        if (list != null)
        {
            for (int i=0; i<list.size(); i++)
            {
                SalesTaskStatisticsGroup group = list.get(i);

                rank++;
                group.setRank(rank);
                finishList.add(group);
            }
        }

        // own groups are listed first, then all others
        for (int i=0; i<finishList.size(); i++)
        {
            SalesTaskStatisticsGroup group = finishList.get(i);
            if (group.getIsOwn()==1) groups.add(group);
        }

        // A second pass in the same order keeps the incoming order within the non-own part, as the
        // first pass does for own groups.
        for (int i=0; i<finishList.size(); i++)
        {
            SalesTaskStatisticsGroup group = finishList.get(i);
            if (group.getIsOwn()!=1) groups.add(group);
        }
    }
}
