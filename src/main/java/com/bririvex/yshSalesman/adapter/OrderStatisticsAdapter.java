/*
 * Feeds a RecyclerView report of order statistics. Position 0 shows a department summary, and each
 * later position shows one ranked group with sales, invoice, task and completed-order figures.
 * Callers set the period type, date, summary, groups and item count before binding.
 * getDataViewType maps position 0 to view type 0 and every other position to 1,
 * createDataViewHolder inflates the matching holder, and onBindViewHolder fills it. setGroups
 * numbers groups by input order and then moves own groups to the front, so a row's displayed rank
 * can differ from its list position. Clicks on group rows go to OrderStatsClickListener with the
 * bound group.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.RankView;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.OrderStatisticsGroup;
import com.bririvex.yshSalesman.core.bean.json.OrderStatisticsGroupJson;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

/**
 * Function: 订单统计
 */

public class OrderStatisticsAdapter extends ThemedDialog {

    /**
     * Groups in display order: own groups first, each keeping the rank that setGroups assigned
     * from its input position.
     */
    private ArrayList<OrderStatisticsGroup> groups = new ArrayList<>();
    /**
     * Totals for the summary row; while null, the summary's department, amount, count and
     * ranking-title views are not written.
     */
    private OrderStatisticsGroupJson summary;

    /**
     * Row count reported to the base class, set apart from groups; because detail rows read
     * groups.get(position - 1), it must not exceed groups.size() + 1 or binding throws
     * IndexOutOfBoundsException.
     */
    private int itemCount;

    /**
     * 1 selects monthly labels, 2 yearly; any other value leaves the title views with whatever
     * text they already hold.
     */
    private int periodType;
    /**
     * Raw date string, converted to Chinese year-month-day text for the summary row; null skips
     * that update.
     */
    private String date;

    /**
     * Set by setOnItemClickListener; package-private so other classes in this package can read it.
     */
    OrderItemClickListener itemClickListener;

    public OrderStatisticsAdapter(boolean isDarkTheme) {
        super(isDarkTheme);
    }

    @Override
    protected int getDataCount() {
        // Returns the caller-supplied count rather than groups.size() + 1, so setItemCount has to
        // be kept in step with setGroups.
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

        // Uses the type stored on the holder, which came from getDataViewType, instead of
        // recomputing it from the position.
        int viewType = holder.getItemViewType();

        switch (viewType) {
            case 0:
                //汇总信息
                if (holder instanceof OrderSummaryHolder) {

                    OrderSummaryHolder summaryHolder = (OrderSummaryHolder) holder;

                    // Only the labels depend on the period; the figures are taken from summary as
                    // given.
                    switch (periodType) {
                        case 1:
                            summaryHolder.saleTitleView.setText("月订单实际销售额(元)");
                            summaryHolder.invoiceTitleView.setText("月订单开票额(元)");
                            summaryHolder.taskTitleView.setText("月任务额(元)");
                            summaryHolder.orderTitleView.setText("订单完成数(笔)");
                            break;
                        case 2:
                            summaryHolder.saleTitleView.setText("年订单实际销售额(元)");
                            summaryHolder.invoiceTitleView.setText("年订单开票额(元)");
                            summaryHolder.taskTitleView.setText("年任务额(元)");
                            summaryHolder.orderTitleView.setText("订单完成数(笔)");
                            break;
                    }

                    //设置日期
                    if (date != null) {
                        summaryHolder.summaryDateView.setText(RegularExpressionUtils.getChineseFromYearMonthDay(date));
                    }

                    if (summary != null) {

                        summaryHolder.summaryDeptView.setText(summary.getDeptName());
                        // Amounts are shown to two decimal places, while the order total is
                        // printed as a plain integer.
                        summaryHolder.saleSummaryView.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalSellAmount(), 2));
                        summaryHolder.invoiceSummaryView.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalFaceAmount(), 2));
                        summaryHolder.taskSummaryView.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalTaskAmount(), 2));
                        summaryHolder.orderSummaryView.setText(String.valueOf(summary.getTotalOrderNum()));

                        // Both periods give the same ranking title, including the department count
                        // from summary.
                        switch (periodType) {

                            case 1:
                                summaryHolder.rankTitleView.setText("按照订单完成数排行(" + summary.getDeptNum() + "科)");
                                break;
                            case 2:
                                summaryHolder.rankTitleView.setText("按照订单完成数排行(" + summary.getDeptNum() + "科)");
                                break;

                        }

                    }

                }
                break;

            case 1: {

                // Cast without a type check: createDataViewHolder builds an OrderDetailHolder for
                // view type 1, and getDataViewType returns 1 for every position but 0.
                OrderDetailHolder detailHolder = (OrderDetailHolder) holder;

                switch (periodType) {

                    case 1:
                        detailHolder.saleTitleView.setText("月订单实际销售额(元)");
                        detailHolder.invoiceTitleView.setText("月订单开票额(元)");
                        detailHolder.taskTitleView.setText("月任务额(元)");
                        detailHolder.orderCountTitleView.setText("订单完成总数(笔)");
                        break;
                    case 2:
                        detailHolder.saleTitleView.setText("年订单实际销售额(元)");
                        detailHolder.invoiceTitleView.setText("年订单开票额(元)");
                        detailHolder.taskTitleView.setText("年任务额(元)");
                        detailHolder.orderCountTitleView.setText("订单完成总数(笔)");
                        break;
                }

                // Position 0 is the summary row, so detail rows are offset by one: position 1
                // binds groups.get(0).
                OrderStatisticsGroup group = groups.get(position - 1);

                // Every color is reset first because holders are recycled; without this a row
                // would keep the greyed or rank colors of a group it showed before.
                detailHolder.deptNameView.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                detailHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                detailHolder.saleAmountView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                detailHolder.invoiceAmountView.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));
                detailHolder.taskAmountView.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                detailHolder.orderCountView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

                // A null or empty department name clears the text, so a recycled row does not show
                // the previous group's name.
                if (!TextUtils.isEmpty(group.getDeptName())) {
                    detailHolder.deptNameView.setText(group.getDeptName());
                } else {
                    detailHolder.deptNameView.setText("");
                }

                detailHolder.rankView.setRank(group.getRank());

                detailHolder.saleAmountView.setText(RegularExpressionUtils.showDecimalPlaces(group.getSellAmount(), 2));
                detailHolder.invoiceAmountView.setText(RegularExpressionUtils.showDecimalPlaces(group.getFaceAmount(), 2));
                detailHolder.taskAmountView.setText(RegularExpressionUtils.showDecimalPlaces(group.getTaskAmount(), 2));
                detailHolder.orderCountView.setText(String.valueOf(group.getOrderNum()));

                // Badge color by rank: 1 red, 2 yellow, 3 primary, anything else the primary text
                // color; for example, a group ranked 4 gets colorTextPrimary.
                switch (group.getRank()) {
                    case 1:
                        detailHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
                        break;
                    case 2:
                        detailHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellow));
                        break;
                    case 3:
                        detailHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        break;
                    default:
                        detailHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                        break;
                }

                // Groups not marked own (isOwn other than 1) are greyed out entirely, overriding
                // the rank color chosen above.
                if (group.getIsOwn() != 1) {
                    detailHolder.deptNameView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    detailHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    detailHolder.saleAmountView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    detailHolder.invoiceAmountView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    detailHolder.taskAmountView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    detailHolder.orderCountView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                }


                // A new listener on each bind captures the current group, so a recycled row always
                // reports the group it now shows.
                detailHolder.itemView.setOnClickListener(new OrderStatsClickListener(this, group));

                break;
            }
        }
    }


    public void setOnItemClickListener(OrderItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Callback that receives the group of the clicked detail row.
     */
    public interface OrderItemClickListener {
        void onItemClick(OrderStatisticsGroup group);
    }

    /**
     * Ranks are assigned 1..n in input order before reordering, then own groups are copied first
     * and the rest after, each pass keeping input order. For example, input A (not own), B (own),
     * C (not own) gives ranks A1, B2, C3 and display order B, A, C. A null list leaves groups
     * empty. The rank is written onto the caller's own objects.
     */
    public void setGroups(ArrayList<OrderStatisticsGroup> list) {

        ArrayList<OrderStatisticsGroup> originList = new ArrayList<>();

        // Clearing first makes each call replace the previous groups rather than append to them.
        groups.clear();
        if (list != null) {
            int i = 0;
            for (OrderStatisticsGroup group : list) {
                group.setRank(++i);
                originList.add(group);
            }
        }

        //重新排序
        for (int j = 0; j < originList.size(); j++) {
            OrderStatisticsGroup group = originList.get(j);
            if (group.getIsOwn() == 1) {
                groups.add(group);
            }
        }

        for (int j = 0; j < originList.size(); j++) {
            OrderStatisticsGroup group = originList.get(j);
            if (group.getIsOwn() != 1) {
                groups.add(group);
            }
        }


    }


    /**
     * Only stores the value; the summary row shows it on its next bind.
     */
    public void setSummary(OrderStatisticsGroupJson summary) {
        this.summary = summary;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than 0 or 1 gets null.
        switch (viewType) {

            case 0:
                //汇总
                View summaryView = LayoutInflater.from(context).inflate(R.layout.report_order_summary, parent, false);
                return new OrderSummaryHolder(summaryView);
            case 1:
                //详情
                View view = LayoutInflater.from(context).inflate(R.layout.report_order_list_item, parent, false);
                return new OrderDetailHolder(view);
        }

        return null;

    }

    @Override
    public int getDataViewType(int position) {

        // Only position 0 is the summary; every later position is a detail row.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }

    }

    /**
     * Holds the summary row's views; the four figure views get the application typeface once here
     * rather than on every bind.
     */
    private class OrderSummaryHolder extends RecyclerView.ViewHolder {

        private TextView summaryDeptView;  //部门名称
        private TextView summaryDateView;  //日期

        private TextView saleTitleView;  //实际销售额
        private TextView saleSummaryView;

        private TextView invoiceTitleView;  //开票额
        private TextView invoiceSummaryView;

        private LinearLayout summaryAmountRow;

        private TextView taskTitleView;  //任务额
        private TextView taskSummaryView;

        private TextView orderTitleView;  //完成单数
        private TextView orderSummaryView;

        private TextView rankTitleView;

        public OrderSummaryHolder(View itemView) {
            super(itemView);
            summaryDeptView = (TextView) itemView.findViewById(R.id.tv_summary_dept);
            summaryDateView = (TextView) itemView.findViewById(R.id.tv_date);

            saleTitleView = (TextView) itemView.findViewById(R.id.tv_left_top);
            saleSummaryView = (TextView) itemView.findViewById(R.id.tv_top_num_1);
            invoiceTitleView = (TextView) itemView.findViewById(R.id.tv_right_top);
            invoiceSummaryView = (TextView) itemView.findViewById(R.id.tv_top_num_2);
            summaryAmountRow = (LinearLayout) itemView.findViewById(R.id.ll_top);

            taskTitleView = (TextView) itemView.findViewById(R.id.tv_left_bottom);
            taskSummaryView = (TextView) itemView.findViewById(R.id.tv_bottom_num_1);

            orderTitleView = (TextView) itemView.findViewById(R.id.tv_right_bottom);
            orderSummaryView = (TextView) itemView.findViewById(R.id.tv_bottom_num_2);

            rankTitleView = (TextView) itemView.findViewById(R.id.tv_title);

            saleSummaryView.setTypeface(AppApplication.getTypeface());
            invoiceSummaryView.setTypeface(AppApplication.getTypeface());
            taskSummaryView.setTypeface(AppApplication.getTypeface());
            orderSummaryView.setTypeface(AppApplication.getTypeface());

        }
    }

    /**
     * Holds a group row's views; the arrow icon and the figure typeface are set once at creation
     * because they do not change per group.
     */
    private class OrderDetailHolder extends RecyclerView.ViewHolder {

        private TextView deptNameView;  //部门名称
        private RankView rankView;  //排名
        private ImageView iconView;  //图标

        private TextView saleTitleView;  //实际销售额
        private TextView saleAmountView;

        private TextView invoiceTitleView;  //开票额
        private TextView invoiceAmountView;

        private LinearLayout amountRow;

        private TextView taskTitleView;  //任务额
        private TextView taskAmountView;

        private TextView orderCountTitleView;  //完成单数
        private TextView orderCountView;

        public OrderDetailHolder(View itemView) {
            super(itemView);
            deptNameView = (TextView) itemView.findViewById(R.id.tv_deptname);
            rankView = (RankView) itemView.findViewById(R.id.rank);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);

            saleTitleView = (TextView) itemView.findViewById(R.id.tv_left_top);
            saleAmountView = (TextView) itemView.findViewById(R.id.tv_top_num_1);

            invoiceTitleView = (TextView) itemView.findViewById(R.id.tv_right_top);
            invoiceAmountView = (TextView) itemView.findViewById(R.id.tv_top_num_2);

            amountRow = (LinearLayout) itemView.findViewById(R.id.ll_top);

            taskTitleView = (TextView) itemView.findViewById(R.id.tv_left_bottom);
            taskAmountView = (TextView) itemView.findViewById(R.id.tv_bottom_num_1);

            orderCountTitleView = (TextView) itemView.findViewById(R.id.tv_right_bottom);
            orderCountView = (TextView) itemView.findViewById(R.id.tv_bottom_num_2);

            iconView.setImageResource(R.drawable.icon_arrow_right);

            saleAmountView.setTypeface(AppApplication.getTypeface());
            invoiceAmountView.setTypeface(AppApplication.getTypeface());
            taskAmountView.setTypeface(AppApplication.getTypeface());
            orderCountView.setTypeface(AppApplication.getTypeface());

        }
    }

}
