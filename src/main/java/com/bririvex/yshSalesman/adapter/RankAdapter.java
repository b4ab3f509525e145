/*
 * Shows an order-statistics ranking. Position 0 has type 0 and is a totals card built from summary
 * and date. Every later position has type 1 and shows one department from orders, read as
 * orders.get(position - 1). period chooses monthly (1) or yearly (2) wording for labels and
 * titles. Departments whose isNeddLevel is 1 carry a nested group list with its own GroupAdapter,
 * and group taps reach the RankClickListener through GroupSelectListener. The setters only store
 * values and none triggers a redraw; the row count comes from itemCount, which is set separately
 * from the department list.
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

import com.bririvex.yshSalesman.adapter.base.SpacingItemDecoration;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.RankView;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.Group;
import com.bririvex.yshSalesman.core.bean.OrderStatistics;
import com.bririvex.yshSalesman.core.bean.json.OrderStatisticsJson;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class RankAdapter extends ThemedDialog {
    /**
     * Departments in display order, own departments first; each keeps the rank it had in the list
     * given to setOrderStatistics.
     */
    ArrayList<OrderStatistics> orders = new ArrayList();
    /**
     * Totals for the card at position 0; while it is null, the value texts and the rank note are
     * not touched.
     */
    private OrderStatisticsJson summary;
    /**
     * Converted by getChineseFromYearMonthDay for the totals card; while it is null, the date text
     * keeps its previous content.
     */
    private String date;
    /**
     * Package-visible so GroupSelectListener can forward group taps through it; it is null until
     * setListener is called.
     */
    RankClickListener listener;
    /**
     * Row count returned by getDataCount. It is not derived from orders, so each bound rank row
     * needs position - 1 to be below orders.size().
     */
    private int itemCount;
    /**
     * 1 selects monthly wording and 2 yearly wording; any other value skips the label switches and
     * leaves the text a reused holder already had.
     */
    private int period;

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Branches on the holder's view type, then checks the holder class before casting, so a
        // type that does not match its holder class binds nothing here.
        switch (holder.getItemViewType()) {
            case 0:
                if (holder instanceof TotalViewHolder) {
                    TotalViewHolder totalViewHolder = (TotalViewHolder) holder;
                    // Monthly and yearly labels differ only in their prefix; the order-count label
                    // is the same in both cases.
                    switch (period) {
                        case 1:
                            totalViewHolder.totalTitle.setText("所有部门月合计");
                            totalViewHolder.saleTotalLabel.setText("月订单实际销售总额(元)");
                            totalViewHolder.invoiceTotalLabel.setText("月订单开票总额(元)");
                            totalViewHolder.taskTotalLabel.setText("月任务总额(元)");
                            totalViewHolder.orderTotalLabel.setText("订单完成总数(笔)");
                            break;
                        case 2:
                            totalViewHolder.totalTitle.setText("所有部门年合计");
                            totalViewHolder.saleTotalLabel.setText("年订单实际销售总额(元)");
                            totalViewHolder.invoiceTotalLabel.setText("年订单开票总额(元)");
                            totalViewHolder.taskTotalLabel.setText("年任务总额(元)");
                            totalViewHolder.orderTotalLabel.setText("订单完成总数(笔)");
                            break;
                    }
                    if (date != null) {
                        totalViewHolder.dateText.setText(RegularExpressionUtils.getChineseFromYearMonthDay(date));
                    }

                    // Amounts are formatted by showDecimalPlaces with 2, and the order total is
                    // shown as a plain integer.
                    if (summary != null) {
                        totalViewHolder.saleTotalValue.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalSellAmount(), 2));
                        totalViewHolder.invoiceTotalValue.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalFaceAmount(), 2));
                        totalViewHolder.taskTotalValue.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalTaskAmount(), 2));
                        totalViewHolder.orderTotalValue.setText(String.valueOf(summary.getTotalOrderNum()));
                        // The rank note shows the department count from summary, for example
                        // "(12个部门)" when getDeptNum returns 12.
                        switch (period) {
                            case 1:
                                totalViewHolder.rankNote.setText("按照月订单完成数排行(" + summary.getDeptNum() + "个部门)");
                                break;
                            case 2:
                                totalViewHolder.rankNote.setText("按照年订单完成数排行(" + summary.getDeptNum() + "个部门)");
                                break;
                        }
                    }
                }

                break;


            case 1:
                if (holder instanceof RankViewHolder) {
                    RankViewHolder rankViewHolder = (RankViewHolder) holder;
                    switch (period) {
                        case 1:
                            rankViewHolder.saleAmountLabel.setText("月订单实际销售额(元)");
                            rankViewHolder.invoiceAmountLabel.setText("月订单开票额(元)");
                            rankViewHolder.taskAmountLabel.setText("月任务额(元)");
                            rankViewHolder.orderCountLabel.setText("订单完成总数(笔)");
                            break;
                        case 2:
                            rankViewHolder.saleAmountLabel.setText("年订单实际销售额(元)");
                            rankViewHolder.invoiceAmountLabel.setText("年订单开票额(元)");
                            rankViewHolder.taskAmountLabel.setText("年任务额(元)");
                            rankViewHolder.orderCountLabel.setText("订单完成总数(笔)");
                            break;
                    }
                    // Position 0 is the totals card, so department rows are shifted by one:
                    // position 1 shows orders[0] and position 2 shows orders[1].
                    OrderStatistics order = orders.get(position - 1);
                    // Colors and backgrounds are reset to defaults before the rules below, because
                    // a reused holder may carry another department's styling.
                    rankViewHolder.nameInitial.setBackgroundResource(R.drawable.shape_rank_bg);
                    rankViewHolder.deptName.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    rankViewHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    rankViewHolder.saleAmountValue.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    rankViewHolder.invoiceAmountValue.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));
                    rankViewHolder.taskAmountValue.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    rankViewHolder.orderCountValue.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    // A null or empty name gives blank texts; otherwise the badge shows the name's
                    // first character, which TextUtils.substring takes from index 0 to 1.
                    if (!TextUtils.isEmpty(order.getDeptName())) {
                        rankViewHolder.nameInitial.setText(TextUtils.substring(order.getDeptName(), 0, 1));
                        rankViewHolder.deptName.setText(order.getDeptName());
                    } else {
                        rankViewHolder.nameInitial.setText("");
                        rankViewHolder.deptName.setText("");
                    }
                    rankViewHolder.rankView.setRank(order.getRank());
                    // Rotation is reset first. Expandable rows show a down arrow that turns 180
                    // degrees only when the row is expanded; other rows show a right arrow.
                    rankViewHolder.arrowIcon.setRotation(0);
                    if (order.getIsNeddLevel() == 1) {
                        rankViewHolder.arrowIcon.setImageResource(R.drawable.ic_arrow_down);
                        if (order.isExpanded()) {
                            rankViewHolder.arrowIcon.setRotation(180);
                        }
                    } else {
                        rankViewHolder.arrowIcon.setImageResource(R.drawable.ic_arrow_right);
                    }
                    rankViewHolder.saleAmountValue.setText(RegularExpressionUtils.showDecimalPlaces(order.getSellAmount(), 2));
                    rankViewHolder.invoiceAmountValue.setText(RegularExpressionUtils.showDecimalPlaces(order.getFaceAmount(), 2));
                    rankViewHolder.taskAmountValue.setText(RegularExpressionUtils.showDecimalPlaces(order.getTaskAmount(), 2));
                    rankViewHolder.orderCountValue.setText(String.valueOf(order.getOrderNum()));

                    // For an expandable row, the group list is rebuilt on every bind. The layout
                    // is made visible, then set again from isExpanded, so a collapsed row ends up
                    // GONE.
                    if (order.getIsNeddLevel() == 1) {
                        rankViewHolder.expandLayout.setVisibility(View.VISIBLE);
                        switch (period) {
                            case 1:
                                rankViewHolder.groupTitle.setText("小组月订单完成数排名");
                                break;
                            case 2:
                                rankViewHolder.groupTitle.setText("小组年订单完成数排名");
                                break;
                        }
                        if (order.getGroupSales() != null) {
                            ArrayList<Group> groups = new ArrayList<>();
                            // Each group entry becomes a Group with the department id, the name,
                            // the sale count as text and the entry's own isNeddLevel.
                            for (int i = 0; i < order.getGroupSales().size(); i++) {
                                OrderStatistics.GroupSalesBean bean = order.getGroupSales().get(i);
                                groups.add(new Group(bean.getDeptId(), bean.getDeptName(), String.valueOf(bean.getSaleNum()),
                                        bean.getIsNeddLevel()));
                            }
                            rankViewHolder.groupAdapter.setGroups(groups);
                        } else {
                            // A null group list gives an empty list, which clears groups left over
                            // from the department this holder showed before.
                            rankViewHolder.groupAdapter.setGroups(new ArrayList<Group>());
                        }
                        if (order.isExpanded()) {
                            rankViewHolder.expandLayout.setVisibility(View.VISIBLE);
                        } else {
                            rankViewHolder.expandLayout.setVisibility(View.GONE);
                        }
                    } else {
                        rankViewHolder.expandLayout.setVisibility(View.GONE);
                    }

                    // The badge background cycles through three shapes by rank: rank 1 gives
                    // remainder 1 (red), rank 2 gives 2 (grey), rank 3 gives 0 (cyan), and rank 4
                    // gives red again.
                    int mod = order.getRank() % 3;
                    switch (mod) {
                        case 0:
                            rankViewHolder.nameInitial.setBackgroundResource(R.drawable.shape_rank_bg_cyan);
                            break;
                        case 1:
                            rankViewHolder.nameInitial.setBackgroundResource(R.drawable.shape_department_icon_red);
                            break;
                        case 2:
                            rankViewHolder.nameInitial.setBackgroundResource(R.drawable.shape_rank_bg_grey);
                            break;
                    }
                    // Only ranks 1, 2 and 3 get distinct rank colors; rank 4 and every rank after
                    // it share colorTextPrimary.
                    switch (order.getRank()) {
                        case 1:
                            rankViewHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
                            break;
                        case 2:
                            rankViewHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellow));
                            break;
                        case 3:
                            rankViewHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            break;
                        default:
                            rankViewHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                            break;
                    }

                    // This check runs last, so for rows whose isOwn is not 1 the hint color
                    // overrides the rank-based badge, rank and value colors set above.
                    if (order.getIsOwn() != 1) {
                        rankViewHolder.nameInitial.setBackgroundResource(R.drawable.shape_rank_bg);
                        rankViewHolder.deptName.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                        rankViewHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                        rankViewHolder.saleAmountValue.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                        rankViewHolder.invoiceAmountValue.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                        rankViewHolder.taskAmountValue.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                        rankViewHolder.orderCountValue.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    }

                    // The click listener receives the department, its index in orders (position -
                    // 1) and the adapter position.
                    rankViewHolder.itemView.setOnClickListener(new OrderStatisticsClickListener(this, order, position - 1, position));
                }


                break;
        }


    }

    /**
     * Stored for group taps and passed on to nothing else here; a listener set later is used from
     * the next tap.
     */
    public void setListener(RankClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns itemCount as set by the caller, not a value derived from orders or summary.
     */
    @Override
    protected int getDataCount() {
        return itemCount;
    }

    /**
     * Ranks are assigned in the order of allList before any reordering. For allList [A, B, C]
     * where only B has isOwn 1, the ranks are A=1, B=2 and C=3, and orders becomes [B, A, C].
     * setRank changes the given objects in place.
     */
    public void setOrderStatistics(ArrayList<OrderStatistics> allList) {
        ArrayList<OrderStatistics> list = new ArrayList();
        // The list is cleared before the null check, so a null allList also removes the previous
        // departments.
        this.orders.clear();
        if (allList != null) {
            for (int i = 0; i < allList.size(); i++) {
                OrderStatistics order = allList.get(i);
                order.setRank(i + 1);
                list.add(order);
            }
        }
        // 自己的部门排在前面
        for (int i = 0; i < list.size(); i++) {
            // First pass takes the rows whose isOwn is 1, keeping their relative order.
            OrderStatistics o = list.get(i);
            if (o.getIsOwn() == 1) {
                this.orders.add(o);
            }
        }
        // Second pass adds every row whose isOwn is not 1, in its original order, so each row
        // appears exactly once.
        for (int i = 0; i < list.size(); i++) {
            OrderStatistics o = list.get(i);
            if (o.getIsOwn() != 1) {
                this.orders.add(o);
            }
        }
    }

    /**
     * Stores the totals for the card at position 0; the card changes only on its next bind.
     */
    public void setSummary(OrderStatisticsJson summary) {
        this.summary = summary;
    }

    /**
     * Stores the date for the totals card; it is shown from the next bind of position 0.
     */
    public void setDate(String date) {
        this.date = date;
    }


    /**
     * needLoadMore is passed to the base class unchanged.
     */
    public RankAdapter(boolean needLoadMore) {
        super(needLoadMore);
    }

    /**
     * Type 0 inflates list_item_total into a TotalViewHolder and type 1 inflates list_item_rank
     * into a RankViewHolder; any other type gets null.
     */
    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // 合计
                View totalView = LayoutInflater.from(context).inflate(R.layout.list_item_total, parent, false);
                return new TotalViewHolder(totalView);
            case 1:
                // 销售排名
                View rankView = LayoutInflater.from(context).inflate(R.layout.list_item_rank, parent, false);
                return new RankViewHolder(rankView);
        }
        return null;
    }


    /**
     * Only position 0 is the totals card; every other position, including ones past the data,
     * reports type 1.
     */
    @Override
    public int getDataViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Views of the totals card; the labels are filled according to period and the values from
     * summary.
     */
    private class TotalViewHolder extends RecyclerView.ViewHolder {
        private TextView saleTotalLabel;
        private TextView saleTotalValue;
        private TextView invoiceTotalLabel;
        private TextView invoiceTotalValue;
        private TextView taskTotalLabel;
        private TextView taskTotalValue;
        private TextView orderTotalLabel;
        private TextView orderTotalValue;
        private TextView rankNote;
        private LinearLayout totalLayout;
        private TextView totalTitle;
        private TextView dateText;

        private TotalViewHolder(View itemView) {
            super(itemView);
            totalTitle = (TextView) itemView.findViewById(R.id.total_title);
            dateText = (TextView) itemView.findViewById(R.id.date_text);
            saleTotalLabel = (TextView) itemView.findViewById(R.id.sale_amount_label);
            saleTotalValue = (TextView) itemView.findViewById(R.id.sale_amount_value);
            invoiceTotalLabel = (TextView) itemView.findViewById(R.id.invoice_amount_label);
            invoiceTotalValue = (TextView) itemView.findViewById(R.id.invoice_amount_value);
            totalLayout = (LinearLayout) itemView.findViewById(R.id.sales_layout);
            taskTotalLabel = (TextView) itemView.findViewById(R.id.task_amount_label);
            taskTotalValue = (TextView) itemView.findViewById(R.id.task_amount_value);
            orderTotalLabel = (TextView) itemView.findViewById(R.id.order_count_label);
            orderTotalValue = (TextView) itemView.findViewById(R.id.order_count_value);
            rankNote = (TextView) itemView.findViewById(R.id.rank_title);

            // The four value texts use the application's typeface; the label texts keep the one
            // from the layout.
            saleTotalValue.setTypeface(AppApplication.getTypeface());
            invoiceTotalValue.setTypeface(AppApplication.getTypeface());
            taskTotalValue.setTypeface(AppApplication.getTypeface());
            orderTotalValue.setTypeface(AppApplication.getTypeface());
        }

    }


    /**
     * Package-visible so GroupSelectListener can hold it. Each holder sets up its nested group
     * RecyclerView once, so each bind only replaces the groups.
     */
    class RankViewHolder extends RecyclerView.ViewHolder {
        private TextView nameInitial;
        private TextView deptName;
        private RankView rankView;
        private ImageView arrowIcon;
        private TextView saleAmountLabel;
        private TextView saleAmountValue;
        private TextView invoiceAmountLabel;
        private TextView invoiceAmountValue;
        private LinearLayout salesLayout;
        private TextView taskAmountLabel;
        private TextView taskAmountValue;
        private TextView orderCountLabel;
        private TextView orderCountValue;
        private LinearLayout expandLayout;
        private RecyclerView groupList;
        private GroupAdapter groupAdapter;

        /**
         * Reuses the rank_title view id, which the totals card uses for its rank note.
         */
        private TextView groupTitle;

        private RankViewHolder(View itemView) {
            super(itemView);
            nameInitial = (TextView) itemView.findViewById(R.id.name_initial);
            deptName = (TextView) itemView.findViewById(R.id.dept_name);
            rankView = (RankView) itemView.findViewById(R.id.rank_view);
            arrowIcon = (ImageView) itemView.findViewById(R.id.arrow_icon);
            saleAmountLabel = (TextView) itemView.findViewById(R.id.sale_amount_label);
            saleAmountValue = (TextView) itemView.findViewById(R.id.sale_amount_value);
            invoiceAmountLabel = (TextView) itemView.findViewById(R.id.invoice_amount_label);
            invoiceAmountValue = (TextView) itemView.findViewById(R.id.invoice_amount_value);
            salesLayout = (LinearLayout) itemView.findViewById(R.id.sales_layout);
            taskAmountLabel = (TextView) itemView.findViewById(R.id.task_amount_label);
            taskAmountValue = (TextView) itemView.findViewById(R.id.task_amount_value);
            orderCountLabel = (TextView) itemView.findViewById(R.id.order_count_label);
            orderCountValue = (TextView) itemView.findViewById(R.id.order_count_value);
            expandLayout = (LinearLayout) itemView.findViewById(R.id.expand_layout);
            groupTitle = (TextView) itemView.findViewById(R.id.rank_title);
            groupList = (RecyclerView) itemView.findViewById(R.id.group_list);
            saleAmountValue.setTypeface(AppApplication.getTypeface());
            invoiceAmountValue.setTypeface(AppApplication.getTypeface());
            taskAmountValue.setTypeface(AppApplication.getTypeface());
            orderCountValue.setTypeface(AppApplication.getTypeface());
            groupAdapter = new GroupAdapter(false);
            // Group taps are passed to RankAdapter.this.listener through GroupSelectListener,
            // which reads the listener at tap time.
            groupAdapter.setOnGroupClickListener(new GroupSelectListener(this, RankAdapter.this));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // The nested list uses a LinearLayoutManager and a SpacingItemDecoration whose second
            // argument is 8 dp converted to pixels by DisplayUtils.
            SpacingItemDecoration decoration = new SpacingItemDecoration(0, DisplayUtils.dp2px(context, 8));
            // The nested list is made non-focusable before it is attached.
            groupList.setFocusable(false);
            groupList.setLayoutManager(layoutManager);
            groupList.addItemDecoration(decoration);
            groupList.setAdapter(groupAdapter);
        }

    }

    /**
     * Callbacks registered through setListener; onGroupClick is called by GroupSelectListener when
     * a group in an expanded row is tapped.
     */
    public interface RankClickListener {

        void onOrderClick(OrderStatistics order);

        void onGroupClick(Group group);
    }
}
