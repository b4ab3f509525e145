/*
 * Builds a sales ranking list in which position 0 is a summary card of totals for the chosen
 * period. Every later position is a department row taken from statistics at position minus one.
 * Callers set the period type, date, summary, department name, ranked statistics and item count,
 * and binding reads those fields, so they must be set before the list binds. Department rows host
 * a salesman list and a group ranking, whose clicks reach OnSalesRankListener through
 * DeptItemClickListener and DeptGroupClickListener. Period type 0 gives daily figures, 1 monthly
 * and 2 yearly, and only monthly and yearly fill the task and ratio fields.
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
import com.bririvex.yshSalesman.core.activity.home.adapter.SalesDeptManagerListAdapter;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.Group;
import com.bririvex.yshSalesman.core.bean.SalesTaskStatistics;
import com.bririvex.yshSalesman.core.bean.json.SalesTaskStatisticsJson;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class SalesRankAdapter extends ThemedDialog {

    /**
     * Department rows in rank order, ranked by setStatistics; the row at adapter position p reads
     * index p - 1.
     */
    ArrayList<SalesTaskStatistics> statistics = new ArrayList<>();
    /**
     * Read at click time by DeptItemClickListener and DeptGroupClickListener; while null, their
     * clicks are ignored.
     */
    OnSalesRankListener listener;
    /**
     * 0 selects daily labels, 1 monthly and 2 yearly. Any other value leaves the labels as the
     * layout or a previous bind set them.
     */
    private int periodType;
    private String dateString;
    /**
     * Totals for the summary card; while null, the card shows only its labels, title and date.
     */
    private SalesTaskStatisticsJson summary;
    /**
     * Row count returned by getDataCount, set apart from statistics. It must not exceed
     * statistics.size() + 1, because each row after the first indexes statistics at position - 1;
     * for example, 5 departments need an itemCount of 6.
     */
    private int itemCount;
    /**
     * Prefix of the summary title; a null or empty value falls back to the all-departments label.
     */
    public String deptName;

    public SalesRankAdapter(boolean mGridLayoutManager) {
        super(mGridLayoutManager);
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    protected int getDataCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // Dispatches on the holder's view type. The instanceof checks below skip a holder whose
        // class does not match the type.
        switch (viewHolder.getItemViewType()) {
            case 0: {
                if (viewHolder instanceof SummaryViewHolder) {
                    SummaryViewHolder holder = (SummaryViewHolder) viewHolder;
                    // The summary card always hides this section, which is bound to the layout's
                    // group area.
                    holder.expandLayout.setVisibility(View.GONE);
                    String deptNameStr = "所有部门";
                    if (!TextUtils.isEmpty(deptName)) {
                        deptNameStr = deptName;
                    }
                    // Daily mode sets only the sell and face labels; the task and ratio labels are
                    // filled only for months and years.
                    switch (periodType) {
                        case 0: {
                            holder.titleView.setText(deptNameStr + "日合计");
                            holder.sellLabel.setText("日实际销售总额(元)");
                            holder.faceLabel.setText("日开票总额(元)");
                            break;
                        }
                        case 1: {
                            holder.titleView.setText(deptNameStr + "月合计");
                            holder.sellLabel.setText("月实际销售总额(元)");
                            holder.faceLabel.setText("月开票总额(元)");
                            holder.taskLabel.setText("月任务总额(元)");
                            holder.rateLabel.setText("完成比例");
                            break;
                        }
                        case 2: {
                            holder.titleView.setText(deptNameStr + "年合计");
                            holder.sellLabel.setText("年实际销售总额(元)");
                            holder.faceLabel.setText("年开票总额(元)");
                            holder.taskLabel.setText("年任务总额(元)");
                            holder.rateLabel.setText("完成比例");
                            break;
                        }
                    }
                    // A null date leaves whatever text the date view already holds; otherwise the
                    // string is converted by getChineseFromYearMonthDay.
                    if (dateString != null) {
                        holder.dateView.setText(RegularExpressionUtils.getChineseFromYearMonthDay(dateString));
                    }
                    if (summary != null) {
                        holder.sellValue.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalSellAmount(), 2));
                        holder.faceValue.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalFaceAmount(), 2));
                        // Task total and ratio appear only for monthly and yearly periods. The
                        // ratio is a fraction scaled by 100, so 0.8765 shows as 87.65% and the
                        // progress bar gets 87, because the int cast truncates.
                        if (periodType != 0) {
                            holder.taskValue.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalTaskAmount(), 2));
                            holder.rateValue.setText(RegularExpressionUtils.showDecimalPlaces(summary.getRatio() * 100.0, 2) + "%");
                            holder.progressBar.setProgress((int) (summary.getRatio() * 100.0));
                        }
                        // Daily rankings are by actual sales, and monthly and yearly ones by
                        // completion ratio. The department count in the heading comes from the
                        // summary.
                        switch (periodType) {
                            case 0: {
                                holder.rankTitleView.setText("按照日实际销售额排名(" + summary.getDeptNum() + "个部门)");
                                break;
                            }
                            case 1: {
                                holder.rankTitleView.setText("按照完成比例排名(" + summary.getDeptNum() + "个部门)");
                                break;
                            }
                            case 2: {
                                holder.rankTitleView.setText("按照完成比例排名(" + summary.getDeptNum() + "个部门)");
                                break;
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                if (viewHolder instanceof DeptViewHolder) {
                    DeptViewHolder holder = (DeptViewHolder) viewHolder;
                    // The group section is hidden on every department bind.
                    holder.groupLayout.setVisibility(View.GONE);
                    switch (periodType) {
                        case 0: {
                            holder.sellLabel.setText("日实际销售额(元)");
                            holder.faceLabel.setText("日开票额(元)");
                            break;
                        }
                        case 1: {
                            holder.sellLabel.setText("月实际销售额(元)");
                            holder.faceLabel.setText("月开票额(元)");
                            holder.taskLabel.setText("月任务额(元)");
                            holder.rateLabel.setText("完成比例");
                            break;
                        }
                        case 2: {
                            holder.sellLabel.setText("年实际销售额(元)");
                            holder.faceLabel.setText("年开票额(元)");
                            holder.taskLabel.setText("年任务额(元)");
                            holder.rateLabel.setText("完成比例");
                            break;
                        }
                    }
                    // Position 0 is the summary card, so adapter position 3 binds statistics[2],
                    // the third department.
                    SalesTaskStatistics bindView = statistics.get(position - 1);
                    // Stores the list on the holder as well, so DeptItemClickListener maps a click
                    // position to an employeeId from the row bound last.
                    holder.setSalesDeptList(bindView.deptSalesman);
                    // Colors and drawables are reset on every bind because holders are reused. The
                    // rank-based switches further down then override the avatar background and
                    // rank color.
                    holder.avatarView.setBackgroundResource(R.drawable.shape_department_icon_hint);
                    holder.deptNameView.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    holder.sellValue.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    holder.faceValue.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));
                    holder.taskValue.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    holder.rateValue.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    holder.deptSellValue.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
                    holder.deptFaceValue.setTextColor(ContextCompat.getColor(context, R.color.colorRed));

                    // The progress drawable is set again on each bind, so a reused row never keeps
                    // another one.
                    holder.progressBar.setProgressDrawable(context.getDrawable(R.drawable.shape_progress_primary));

                    // The avatar shows the first character of the department name. A null or empty
                    // name clears both the avatar text and the name.
                    if (!TextUtils.isEmpty(bindView.getDeptName())) {
                        holder.avatarView.setText(TextUtils.substring(bindView.getDeptName(), 0, 1));
                        holder.deptNameView.setText(bindView.getDeptName());
                    } else {
                        holder.avatarView.setText("");
                        holder.deptNameView.setText("");
                    }
                    holder.rankView.setRank(bindView.getRank());
                    // Rotation is reset before the expanded check, so a reused row does not keep a
                    // flipped arrow.
                    holder.arrowView.setRotation(0);
                    // A drop-down arrow marks a department with group levels (getIsNeddLevel() ==
                    // 1) and at least one group, and it turns 180 degrees while expanded. Any
                    // other department shows a plain forward arrow.
                    if (bindView.getIsNeddLevel() == 1 && bindView.getGroupSales().size() > 0) {
                        holder.arrowView.setImageResource(R.drawable.ic_circle_with_arrow_drop_down_gray);
                        if (bindView.isExpanded()) {
                            holder.arrowView.setRotation(180);
                        }
                    } else {
                        holder.arrowView.setImageResource(R.drawable.ic_navigate_next_hint_24dp);
                    }
                    holder.sellValue.setText(RegularExpressionUtils.showDecimalPlaces(bindView.getSellAmount(), 2));
                    holder.faceValue.setText(RegularExpressionUtils.showDecimalPlaces(bindView.getFaceAmount(), 2));
                    // Follows the same rule as the summary: daily rows leave task, ratio and
                    // progress unset. A rate of 1.25 shows 125.00%, while the ProgressBar clamps
                    // 125 to its maximum.
                    if (periodType != 0) {
                        holder.taskValue.setText(RegularExpressionUtils.showDecimalPlaces(bindView.getTaskAmount(), 2));
                        holder.rateValue.setText(RegularExpressionUtils.showDecimalPlaces(bindView.getRate() * 100.0, 2) + "%");
                        holder.progressBar.setProgress((int) (bindView.getRate() * 100.0));
                    }
                    // The same condition as the arrow decides whether the group ranking is built.
                    if (bindView.getIsNeddLevel() == 1 && bindView.getGroupSales().size() > 0) {
                        holder.expandLayout.setVisibility(View.VISIBLE);
                        switch (periodType) {
                            case 0: {
                                holder.subtitleView.setText("小组日实销排名");
                                break;
                            }
                            case 1: {
                                holder.subtitleView.setText("小组月实销排名");
                                break;
                            }
                            case 2: {
                                holder.subtitleView.setText("小组年实销排名");
                                break;
                            }
                        }
                        // Each group entry becomes a Group holding its id, name, sell amount
                        // already formatted to two decimals, and its own level flag, in the order
                        // getGroupSales returns them.
                        if (bindView.getGroupSales() != null) {
                            ArrayList<Group> groups = new ArrayList<>();
                            for (int j = 0; j < bindView.getGroupSales().size(); j++) {
                                SalesTaskStatistics.GroupSalesBean groupSales = bindView.getGroupSales().get(j);
                                Group group = new Group(groupSales.getDeptId(), groupSales.getDeptName(), RegularExpressionUtils.showDecimalPlaces(groupSales.getSellAmount(), 2), groupSales.getIsNeddLevel());
                                groups.add(group);
                            }
                            holder.groupAdapter.setGroups(groups);
                        } else {
                            holder.groupAdapter.setGroups(new ArrayList<Group>());
                        }

                        // The final visibility follows the bean's expanded flag, overriding the
                        // VISIBLE set above. Because the flag lives on the bean, the state
                        // survives reuse of the holder.
                        if (bindView.isExpanded()) {
                            holder.expandLayout.setVisibility(View.VISIBLE);
                        } else {
                            holder.expandLayout.setVisibility(View.GONE);
                        }
                    } else {
                        holder.expandLayout.setVisibility(View.GONE);
                    }

                    // Avatar color cycles by rank: 1 red, 2 yellow, 3 blue, then 4 red again,
                    // since 3 % 3 is 0.
                    switch (bindView.getRank() % 3) {
                        case 0: {
                            holder.avatarView.setBackgroundResource(R.drawable.shape_department_icon_blue);
                            break;
                        }
                        case 1: {
                            holder.avatarView.setBackgroundResource(R.drawable.shape_department_icon_red);
                            break;
                        }
                        case 2: {
                            holder.avatarView.setBackgroundResource(R.drawable.shape_department_icon_yellow);
                            break;
                        }
                    }
                    // The top three ranks get red, yellow and primary colors; rank 4 and beyond
                    // use the primary text color.
                    switch (bindView.getRank()) {
                        case 1: {
                            holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
                            break;
                        }
                        case 2: {
                            holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellow));
                            break;
                        }
                        case 3: {
                            holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            break;
                        }
                        default: {
                            holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                            break;
                        }
                    }
                    // Passes both the statistics index and the adapter position, which differ by
                    // one because of the summary row.
                    holder.itemView.setOnClickListener(new SalesTaskClickListener(this, bindView, position - 1, position));
                }
                break;
            }
        }
    }

    public void setListener(OnSalesRankListener listener) {
        this.listener = listener;
    }

    /**
     * Ranks are assigned from 1 upward in the order given and written into the caller's own beans.
     * Null data leaves the list empty, and neither itemCount nor the view is updated here.
     */
    public void setStatistics(ArrayList<SalesTaskStatistics> data) {
        ArrayList<SalesTaskStatistics> stat = new ArrayList<>();
        statistics.clear();

        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setRank(i + 1);
                stat.add(data.get(i));
            }
        }

        for (int i = 0; i < stat.size(); i++) {
            statistics.add(stat.get(i));
        }
    }

    public void setSummary(SalesTaskStatisticsJson summary) {
        this.summary = summary;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates the summary card and 1 a department row; any other type returns
        // null.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_sales_rank_summary, parent, false);
                return new SummaryViewHolder(view);
            }
            case 1: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_sales_rank_dept, parent, false);
                return new DeptViewHolder(view);
            }
        }
        return null;
    }

    /**
     * Argument 0 maps to the summary type and every other value to the department type, matching
     * the position - 1 indexing in binding.
     */
    @Override
    public int getDataViewType(int viewType) {
        switch (viewType) {
            case 0: {
                return 0;
            }
            default: {
                return 1;
            }
        }
    }

    /**
     * onSelectDept and onSelectGroup are called by the nested-list click listeners in this
     * package.
     */
    public interface OnSalesRankListener {
        void onSelectDept(String employeeId);
        void onSelectStatistics(SalesTaskStatistics statistics);
        void onSelectGroup(Group group);
    }

    private class SummaryViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView dateView;
        private TextView sellLabel;
        private TextView sellValue;
        private TextView faceLabel;
        private TextView faceValue;
        private LinearLayout expandLayout;
        private TextView taskLabel;
        private TextView taskValue;
        private TextView rateLabel;
        private TextView rateValue;
        private ProgressBar progressBar;
        private TextView rankTitleView;

        /**
         * The application typeface is applied once, at creation, to the value text views.
         */
        private SummaryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_title);
            dateView = itemView.findViewById(R.id.text_date_expand);
            sellLabel = itemView.findViewById(R.id.text_sell_label);
            sellValue = itemView.findViewById(R.id.text_sell_value);
            faceLabel = itemView.findViewById(R.id.text_face_label);
            faceValue = itemView.findViewById(R.id.text_face_value);
            expandLayout = itemView.findViewById(R.id.layout_sales_group);
            taskLabel = itemView.findViewById(R.id.text_task_label);
            taskValue = itemView.findViewById(R.id.text_task_value);
            rateLabel = itemView.findViewById(R.id.text_rate_label);
            rateValue = itemView.findViewById(R.id.text_rate_value);
            progressBar = itemView.findViewById(R.id.progress_bar);
            rankTitleView = itemView.findViewById(R.id.text_subtitle);

            sellValue.setTypeface(AppApplication.getTypeface());
            faceValue.setTypeface(AppApplication.getTypeface());
            taskValue.setTypeface(AppApplication.getTypeface());
            rateValue.setTypeface(AppApplication.getTypeface());
        }
    }

    /**
     * Package-private so DeptItemClickListener and DeptGroupClickListener can hold it.
     */
    class DeptViewHolder extends RecyclerView.ViewHolder {
        private TextView avatarView;
        private TextView deptNameView;
        private RankView rankView;
        private ImageView arrowView;
        private TextView sellLabel;
        private TextView sellValue;
        private TextView deptSellValue;
        private TextView extraLabel;
        private TextView faceLabel;
        private TextView faceValue;
        private TextView deptFaceValue;
        private TextView taskLabel;
        private TextView taskValue;
        private TextView rateLabel;
        private TextView rateValue;
        private ProgressBar progressBar;
        private LinearLayout expandLayout;
        private TextView subtitleView;
        private RecyclerView groupRecycler;
        private TextView rankLabel;
        private RecyclerView salesDeptRecycler;
        private LinearLayout groupLayout;
        private SalesDeptManagerListAdapter salesDeptAdapter;
        private GroupAdapter groupAdapter;

        /**
         * Current salesman rows, which DeptItemClickListener indexes by click position. This list
         * and the nested adapter must be replaced together through setSalesDeptList.
         */
        ArrayList<SalesTaskStatistics.SalesDeptManBean> salesDeptList;

        public void setSalesDeptList(ArrayList<SalesTaskStatistics.SalesDeptManBean> salesDeptList) {
            this.salesDeptList = salesDeptList;
            salesDeptAdapter.setItems(salesDeptList);
        }

        private DeptViewHolder(View itemView) {
            super(itemView);
            salesDeptRecycler = itemView.findViewById(R.id.recyclerView_sales_dept);
            groupLayout = itemView.findViewById(R.id.layout_sales_group);
            rankLabel = itemView.findViewById(R.id.text_rank_label);
            avatarView = itemView.findViewById(R.id.text_first_char);
            deptNameView = itemView.findViewById(R.id.text_dept_name);
            rankView = itemView.findViewById(R.id.view_rank);
            arrowView = itemView.findViewById(R.id.image_expand);
            sellLabel = itemView.findViewById(R.id.text_sell_label);
            sellValue = itemView.findViewById(R.id.text_sell_value);
            deptSellValue = itemView.findViewById(R.id.text_dept_sell_value);
            extraLabel = itemView.findViewById(R.id.text_extra_label);
            faceLabel = itemView.findViewById(R.id.text_face_label);
            faceValue = itemView.findViewById(R.id.text_face_value);
            deptFaceValue = itemView.findViewById(R.id.text_dept_face_value);
            taskLabel = itemView.findViewById(R.id.text_task_label);
            taskValue = itemView.findViewById(R.id.text_task_value);
            rateLabel = itemView.findViewById(R.id.text_rate_label);
            rateValue = itemView.findViewById(R.id.text_rate_value);
            progressBar = itemView.findViewById(R.id.progress_bar);
            expandLayout = itemView.findViewById(R.id.layout_expand);
            subtitleView = itemView.findViewById(R.id.text_subtitle);
            groupRecycler = itemView.findViewById(R.id.recycler_group_rank);

            sellValue.setTypeface(AppApplication.getTypeface());
            faceValue.setTypeface(AppApplication.getTypeface());
            taskValue.setTypeface(AppApplication.getTypeface());
            rateValue.setTypeface(AppApplication.getTypeface());
            deptSellValue.setTypeface(AppApplication.getTypeface());
            deptFaceValue.setTypeface(AppApplication.getTypeface());
            // Nested adapters and their listeners are created once per holder and reused for every
            // department bound into it; binding only swaps their data.
            salesDeptAdapter = new SalesDeptManagerListAdapter(AppApplication.getAppContext());
            salesDeptAdapter.setOnItemClickListener(new DeptItemClickListener(this, SalesRankAdapter.this));
            salesDeptRecycler.setAdapter(salesDeptAdapter);

            groupAdapter = new GroupAdapter(false);
            groupAdapter.setOnGroupClickListener(new DeptGroupClickListener(this, SalesRankAdapter.this));
            LinearLayoutManager groupManager = new LinearLayoutManager(context);
            // The decoration is added here rather than in binding, because each addItemDecoration
            // call stacks another spacing on the same RecyclerView.
            SpacingItemDecoration emptySupDecoration = new SpacingItemDecoration(0, DisplayUtils.dp2px(context, 8.0F));
            // Keeps the nested group list from taking focus.
            groupRecycler.setFocusable(false);
            groupRecycler.setLayoutManager(groupManager);
            groupRecycler.addItemDecoration(emptySupDecoration);
            groupRecycler.setAdapter(groupAdapter);
        }
    }
}
