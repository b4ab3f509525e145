/*
 * Shows a ranking of departments by new customers: row 0 is a header with the period total and
 * date, and each later row is one department. setStatistics ranks and orders the entries,
 * setSummary, setDate and setTimeType feed the header and labels, and setItemCount sets the row
 * count, so all are needed before the list is drawn. A department row can expand into a nested
 * group list, with the expanded flag kept on the entry and toggled by StatisticsClickListener. Row
 * taps reach OnItemClickListener through that listener, and each nested GroupAdapter reports
 * through GroupSelectForwarder.
 */
package com.bririvex.yshSalesman.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.adapter.base.SpacingItemDecoration;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.RankView;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.Group;
import com.bririvex.yshSalesman.core.bean.SignStatistics;
import com.bririvex.yshSalesman.core.bean.json.SignStatisticsJson;

import java.util.ArrayList;

public class SignStatisticsAdapter2 extends ThemedDialog {
    /**
     * 1 selects monthly labels and 2 yearly ones; any other value leaves the header total and each
     * row's sale text as they were.
     */
    private int timeType;
    /**
     * Returned as the row count and kept apart from the entry list, so it must equal the number of
     * entries plus one for the header; a larger value makes binding read past the end of
     * statistics.
     */
    private int itemCount;
    private SignStatisticsJson summary;
    private String date;
    /**
     * Package-visible so StatisticsClickListener can reach entries by index; setStatistics fills
     * it with the user's own entries first.
     */
    ArrayList<SignStatistics> statistics = new ArrayList<>();
    /**
     * Package-visible for StatisticsClickListener, which checks it for null before each call.
     */
    OnItemClickListener listener;

    public SignStatisticsAdapter2(boolean isNightMode) {
        super(isNightMode);
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    protected int getDataCount() {
        return this.itemCount;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // View type 0 gets the header layout and 1 a department row, matching the values
        // getDataViewType returns.
        if (viewType == 0) {
            View headerView = LayoutInflater.from(context)
                    .inflate(R.layout.item_sign_statistics_header, parent, false);
            return new HeaderViewHolder(headerView);
        } else if (viewType == 1) {
            View footView = LayoutInflater.from(context)
                    .inflate(R.layout.item_sign_statistics_layout, parent, false);
            return new StatisticsViewHolder(footView);
        }
        return null;
    }

    @Override
    public int getDataViewType(int position) {
        // Only the first data position is the header; every later position is a department row.
        if (position == 0)
            return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Switches on the holder's view type rather than the position, and the instanceof checks
        // skip a holder of any other class.
        int type = holder.getItemViewType();
        switch (type) {
            case 0:
                if (holder instanceof HeaderViewHolder) {
                    HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

                    // Without a summary the total text keeps whatever it last showed.
                    if (summary != null) {
                        switch (timeType){
                            case 1: headerViewHolder.totalText.setText("月部门新增客户数"+summary.getTotalCustomerNum()+"人");
                            break;
                            case 2:
                                headerViewHolder.totalText.setText("年部门新增客户数"+summary.getTotalCustomerNum()+"人");
                                break;
                        }
                        }
                    // Likewise a null date leaves the date text unchanged; otherwise the helper
                    // reformats the date for display.
                    if (date != null) {
                        headerViewHolder.dateText.setText(RegularExpressionUtils.getChineseFromYearMonthDay(date));
                    }
                }
                break;
            case 1:
                if (holder instanceof StatisticsViewHolder) {
                    StatisticsViewHolder statisticsViewHolder = (StatisticsViewHolder) holder;
                    // Position 0 is the header, so data items start one row later
                    int itemPosition = position - 1;
                    final SignStatistics statistics = this.statistics.get(itemPosition);
                    // Recycled rows keep old styling, so grey defaults are set first and then
                    // overridden below by rank and ownership.
                    statisticsViewHolder.initialText.setBackgroundResource(R.mipmap.ic_order_logo_grey);
                    statisticsViewHolder.nameText.setTextColor(ContextCompat.getColor(context, com.netease.nim.uikit.R.color.colorTextPrimary));
                    statisticsViewHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, com.netease.nim.uikit.R.color.colorTextHint));
                    statisticsViewHolder.saleText.setTextColor(ContextCompat.getColor(context, com.netease.nim.uikit.R.color.colorTextHint));
                    if (!TextUtils.isEmpty(statistics.getDeptName())) {
                        // The first character of the department name becomes the initial shown on
                        // the coloured badge.
                        String initial = TextUtils.substring(statistics.getDeptName(), 0, 1);
                        statisticsViewHolder.initialText.setText(initial);
                        statisticsViewHolder.nameText.setText(statistics.getDeptName());
                    } else {
                        statisticsViewHolder.initialText.setText("");
                        statisticsViewHolder.nameText.setText("");
                    }
                    statisticsViewHolder.rankView.setRank(statistics.getRank());
                    // Rotation is reset because a recycled row may still carry the 180-degree turn
                    // of an expanded entry.
                    statisticsViewHolder.arrowIcon.setRotation(0);
                    // Entries that need a level get a down arrow, turned upward while expanded;
                    // all others get a right arrow.
                    if (statistics.getIsNeddLevel() == 1) {
                        statisticsViewHolder.arrowIcon.setImageResource(R.mipmap.icon_arrow_down);
                        if (statistics.isExpanded()) {
                            statisticsViewHolder.arrowIcon.setRotation(180);
                        }
                    } else {
                        statisticsViewHolder.arrowIcon.setImageResource(R.mipmap.icon_arrow_right);
                    }

                    switch (timeType) {
                        case 1:
                            statisticsViewHolder.saleText.setText("月新增客户"+statistics.getCustomerNum());
                            break;
                        case 2:
                            statisticsViewHolder.saleText.setText("年新增客户"+statistics.getCustomerNum());
                            break;
                        default:
                            break;
                    }
                    // The expand area is made visible here and may be hidden again by the expanded
                    // check below, so only expanded entries end up showing the nested list.
                    if (statistics.getIsNeddLevel() == 1) {
                        statisticsViewHolder.expandLayout.setVisibility(View.VISIBLE);
                        // No group sales give an empty nested list.
                        if (statistics.getGroupSales() != null) {
                            ArrayList<Group> groups = new ArrayList<>();
                            for (int i = 0; i < statistics.getGroupSales().size(); i++) {
                                SignStatistics.GroupSalesBean groupSalesBean = statistics.getGroupSales().get(i);
                                // Each group sale becomes a Group whose sale number is carried as
                                // text.
                                groups.add(new Group(groupSalesBean.getDeptId(), groupSalesBean.getDeptName(), String.valueOf(groupSalesBean.getSaleNum()), groupSalesBean.getIsNeddLevel()));
                            }
                            statisticsViewHolder.groupAdapter.setGroups(groups);
                        } else {
                            // Setting an empty list also clears groups left from the entry this
                            // recycled row showed before.
                            statisticsViewHolder.groupAdapter.setGroups(new ArrayList<Group>());
                        }
                        if (statistics.isExpanded()) {
                            statisticsViewHolder.expandLayout.setVisibility(View.VISIBLE);
                        } else {
                            statisticsViewHolder.expandLayout.setVisibility(View.GONE);
                        }
                    } else {
                        statisticsViewHolder.expandLayout.setVisibility(View.GONE);
                    }

                    // The badge colour cycles every three ranks: rank 1 gives blue, 2 yellow, 3
                    // has remainder 0 and gives red, and 4 gives blue again. The default branch is
                    // reached only by a negative rank and keeps the grey set above.
                    int x = statistics.getRank() % 3;
                    switch (x) {
                        case 1:
                            statisticsViewHolder.initialText.setBackgroundResource(R.mipmap.ic_order_logo_blue);
                            break;
                        case 2:
                            statisticsViewHolder.initialText.setBackgroundResource(R.mipmap.ic_order_logo_yellow);
                            break;
                        case 0:
                            statisticsViewHolder.initialText.setBackgroundResource(R.mipmap.ic_order_logo_red);
                            break;
                        default:
                            break;
                    }

                    // Only the top three ranks get their own colours; every other rank uses the
                    // primary text colour.
                    int rank = statistics.getRank();
                    switch (rank) {
                        case 1:
                            statisticsViewHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, com.netease.nim.uikit.R.color.colorRed));
                            break;
                        case 2:
                            statisticsViewHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, com.netease.nim.uikit.R.color.colorYellow));
                            break;
                        case 3:
                            statisticsViewHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, com.netease.nim.uikit.R.color.colorPrimary));
                            break;
                        default:
                            statisticsViewHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, com.netease.nim.uikit.R.color.colorTextPrimary));
                            break;
                    }
                    // This runs after the rank colours, so entries that are not the user's own are
                    // greyed out whatever their rank.
                    if (statistics.getIsOwn() != 1) {
                        statisticsViewHolder.initialText.setBackgroundResource(R.mipmap.ic_order_logo_grey);
                        statisticsViewHolder.nameText.setTextColor(ContextCompat.getColor(context, com.netease.nim.uikit.R.color.colorTextHint));
                        statisticsViewHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, com.netease.nim.uikit.R.color.colorTextHint));
                        statisticsViewHolder.saleText.setTextColor(ContextCompat.getColor(context, com.netease.nim.uikit.R.color.colorTextHint));
                    }
                    // A new listener is attached at each bind so it holds this bind's entry and
                    // positions: itemPosition indexes statistics and position is the row.
                    statisticsViewHolder.itemView.setOnClickListener(new StatisticsClickListener(this, statistics, itemPosition, position));
                }
                break;
            default:
                break;
        }
    }

    public void setListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * Ranks the entries by their incoming order, then lists the user's own entries before the others.
     */
    public void setStatistics(ArrayList<SignStatistics> statistics) {
        ArrayList<SignStatistics> result = new ArrayList<>();
        // Clearing first means the previous entries are dropped even when the new list is null.
        this.statistics.clear();
        if (statistics != null) {
            int i = 0;
            for (SignStatistics statistics1 : statistics) {
                i++;
                // Ranks follow the incoming order starting at 1 and are set before the ownership
                // reordering, so an own entry can keep rank 5 while being listed first.
                statistics1.setRank(i);
                result.add(statistics1);
            }
        }


        // result only sets the loop count; the loops read the parameter list, which has the same
        // size and order. Two passes keep the incoming order inside each group: for isOwn values
        // 0, 1, 0, 1 the list becomes entries 2, 4, 1, 3.
        for (int j = 0; j < result.size(); j++) {
            SignStatistics statistics1 = statistics.get(j);
            if (statistics1.getIsOwn() == 1) {
                this.statistics.add(statistics1);
            }
        }

        for (int j = 0; j < result.size(); j++) {
            SignStatistics statistics1 = statistics.get(j);
            if (statistics1.getIsOwn() != 1) {
                this.statistics.add(statistics1);
            }
        }
    }

    public void setSummary(SignStatisticsJson summary) {
        this.summary = summary;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * onStatisticsClick is called by StatisticsClickListener for rows that do not toggle their
     * expansion.
     */
    public interface OnItemClickListener {
        void onStatisticsClick(SignStatistics statistics);

        void onGroupClick(Group group);
    }


    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView totalText;
        private TextView dateText;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            totalText = itemView.findViewById(R.id.tv_total);
            dateText = itemView.findViewById(R.id.tv_date);
        }
    }

    class StatisticsViewHolder extends RecyclerView.ViewHolder {
        private GroupAdapter groupAdapter;
        private LinearLayout expandLayout;
        private RecyclerView groupList;
        private TextView initialText;
        private TextView nameText;
        private RankView rankView;
        private ImageView arrowIcon;
        private TextView saleText;

        /**
         * Each row holder builds its own nested GroupAdapter and list once; binding only swaps in
         * a new group list, and adding the 8 dp spacing decoration here keeps rebinding from
         * stacking it.
         */
        private StatisticsViewHolder(View itemView) {
            super(itemView);
            initialText = itemView.findViewById(R.id.tv_initial);
            nameText = itemView.findViewById(R.id.tv_title);
            rankView = itemView.findViewById(R.id.v_rank);
            arrowIcon = itemView.findViewById(R.id.iv_arrow);
            saleText = itemView.findViewById(R.id.tv_content);
            expandLayout = itemView.findViewById(R.id.ll_expand);
            groupList = itemView.findViewById(R.id.rv_group);
            groupAdapter = new GroupAdapter(false);
            groupAdapter.setOnGroupClickListener(new GroupSelectForwarder(StatisticsViewHolder.this, SignStatisticsAdapter2.this));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            RecyclerView.ItemDecoration itemDecoration = new SpacingItemDecoration(0, DisplayUtils.dp2px(context, 8));
            // The nested list is made non-focusable so it cannot take focus itself.
            groupList.setFocusable(false);
            groupList.setLayoutManager(layoutManager);
            groupList.addItemDecoration(itemDecoration);
            groupList.setAdapter(groupAdapter);
        }
    }
}
