/*
 * Feeds a RecyclerView report of newly added customers. Position 0 shows a summary title and date,
 * and each later position shows one ranked group with its customer count. Callers set the period,
 * date, summary, groups and item count. getDataViewType maps position 0 to type 0 and the rest to
 * 1, createDataViewHolder inflates the matching holder, and onBindViewHolder fills it. Group rows
 * hand clicks to GroupClickListener with the bound group.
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

import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.RankView;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.SignStatisticsGroup;
import com.bririvex.yshSalesman.core.bean.json.SignStatisticsGroupJson;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class SignStatisticsAdapter extends ThemedDialog {

    /**
     * Display order: own groups first, then the rest, each keeping the rank from its input
     * position.
     */
    private ArrayList<SignStatisticsGroup> groups = new ArrayList<>();
    private SignStatisticsGroupJson summary;

    /**
     * Row count for the base class; detail rows read groups.get(position - 1), so it must not
     * exceed groups.size() + 1.
     */
    private int itemCount;

    private String date;   //日期
    private int periodType;  //周期（月、年）

    SignItemClickListener itemClickListener;


    public SignStatisticsAdapter(boolean isDarkTheme) {
        super(isDarkTheme);
    }


    @Override
    protected int getDataCount() {
        return itemCount;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        //父类的逻辑
        super.onBindViewHolder(holder, position);

        int viewType = holder.getItemViewType();

        switch (viewType) {
            case 0:
                //汇总信息
                if (holder instanceof SignSummaryHolder) {

                    SignSummaryHolder summaryHolder = (SignSummaryHolder) holder;

                    // The title joins department name, period word and total customer count; with
                    // a null summary or a period other than 1 or 2 it is left unchanged.
                    if (summary != null) {
                        switch (periodType) {
                            case 1:
                                summaryHolder.titleView.setText(summary.getDeptName() + "月新增客户数" + summary.getTotalCustomerNum() + "人");
                                break;
                            case 2:
                                summaryHolder.titleView.setText(summary.getDeptName() + "年新增客户数" + summary.getTotalCustomerNum() + "人");
                                break;
                        }
                    }

                    //设置日期
                    if (date != null) {
                        summaryHolder.dateView.setText(RegularExpressionUtils.getChineseFromYearMonthDay(date));
                    }

                }
                break;
            case 1:
                // Checked with instanceof, so a holder of another class is skipped instead of
                // failing a cast.
                if (holder instanceof SignRankHolder) {

                    SignRankHolder rankHolder = (SignRankHolder) holder;

                    // Offset by one because position 0 is the summary row.
                    SignStatisticsGroup group = groups.get(position - 1);

                    // Colors are reset on every bind because holders are recycled; the count stays
                    // in the hint color on every row.
                    rankHolder.deptNameView.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    rankHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    rankHolder.countView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));


                    if (!TextUtils.isEmpty(group.getDeptName())) {
                        rankHolder.deptNameView.setText(group.getDeptName());
                    } else {
                        rankHolder.deptNameView.setText("");
                    }
                    rankHolder.rankView.setRank(group.getRank());

                    // The count text is written only for periods 1 and 2; other values leave the
                    // recycled text in place.
                    switch (periodType) {

                        case 1:
                            rankHolder.countView.setText("月新增客户" + group.getCustomerNum());
                            break;
                        case 2:
                            rankHolder.countView.setText("年新增客户" + group.getCustomerNum());
                            break;
                    }

                    // Badge color by rank: 1 red, 2 yellow, 3 primary, any other the primary text
                    // color.
                    switch (group.getRank()) {
                        case 1:
                            rankHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
                            break;
                        case 2:
                            rankHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellow));
                            break;
                        case 3:
                            rankHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            break;
                        default:
                            rankHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                            break;
                    }

                    // Non-own groups grey out the name and badge, replacing the rank color set
                    // just above.
                    if (group.getIsOwn() != 1) {
                        rankHolder.deptNameView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                        rankHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                        rankHolder.countView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    }


                    // Each bind attaches a listener holding the current group, so a recycled row
                    // reports the group it now shows.
                    rankHolder.itemView.setOnClickListener(new GroupClickListener(this, group));

                }
                break;
        }
    }


    public void setOnItemClickListener(SignItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface SignItemClickListener {
        void onItemClick(SignStatisticsGroup group);
    }


    public void setSummary(SignStatisticsGroupJson summary) {
        this.summary = summary;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Numbers groups 1..n in input order, writing the rank onto the caller's objects, then lists
     * own groups first and the others after, each pass in input order. For example, X (not own), Y
     * (own) gives ranks X1, Y2 and display order Y, X.
     */
    public void setGroups(ArrayList<SignStatisticsGroup> list) {

        ArrayList<SignStatisticsGroup> originList = new ArrayList<>();

        groups.clear();
        if (list != null) {
            int i = 0;
            for (SignStatisticsGroup group : list) {
                group.setRank(++i);
                originList.add(group);
            }
        }

        // The loop is bounded by originList but reads list; both hold the same elements in the
        // same order, and a null list leaves originList empty so neither loop runs.
        for (int j = 0; j < originList.size(); j++) {
            SignStatisticsGroup group = list.get(j);
            if (group.getIsOwn() == 1) {
                groups.add(group);
            }
        }

        for (int j = 0; j < originList.size(); j++) {
            SignStatisticsGroup group = list.get(j);
            if (group.getIsOwn() != 1) {
                groups.add(group);
            }
        }

    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 or 1 gets null.
        switch (viewType) {

            case 0:
                //汇总
                View summaryView = LayoutInflater.from(context).inflate(R.layout.report_sign_summary, parent, false);
                return new SignSummaryHolder(summaryView);
            case 1:
                //详情
                View view = LayoutInflater.from(context).inflate(R.layout.report_grid_item, parent, false);
                return new SignRankHolder(view);
        }
        return null;
    }

    @Override
    public int getDataViewType(int position) {

        if (position == 0) {
            return 0;
        } else {
            return 1;
        }

    }

    //汇总信息
    private class SignSummaryHolder extends RecyclerView.ViewHolder {
        private TextView titleView;  //标题
        private TextView dateView;  //时间

        private SignSummaryHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);

        }
    }

    //详情
    private class SignRankHolder extends RecyclerView.ViewHolder {

        private TextView deptNameView;  //部门名称
        private TextView countView;  //客户数量
        private RankView rankView;  //排名
        private ImageView iconView;

        private SignRankHolder(View itemView) {
            super(itemView);

            deptNameView = (TextView) itemView.findViewById(R.id.tv_deptname);
            rankView = (RankView) itemView.findViewById(R.id.rank);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            countView = (TextView) itemView.findViewById(R.id.tv_mobile);

            // The arrow icon is the same for every row, so it is set once when the holder is
            // created.
            iconView.setImageResource(R.drawable.icon_arrow_right);

        }
    }


}
