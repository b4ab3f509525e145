/*
 * Feeds a ranked sales statistics list for one department. Row 0 shows the department totals, and
 * each later row shows one employee, whose rank is the row position. Callers push the totals,
 * date, period, employee list and row count through setters before binding. The period value picks
 * day, month or year wording and decides whether task and rate figures are filled in. Taps on
 * employee rows go to a DepartmentClickListener.
 */
package com.bririvex.yshSalesman.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.SalesTaskStatisticsDepartment;
import com.bririvex.yshSalesman.core.bean.json.SalesTaskStatisticsDepartmentJson;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class DepartmentStatisticsAdapter extends ThemedDialog {

    /**
     * Department totals for row 0. While this is null, only the period titles and the date are set
     * on that row.
     */
    private SalesTaskStatisticsDepartmentJson summary;
    /**
     * Employee rows in rank order, where row n reads index n - 1. Starts empty and is replaced
     * wholesale by setDepartments.
     */
    private ArrayList<SalesTaskStatisticsDepartment> departments = new ArrayList<>();
    /**
     * Row count reported by getDataCount. It is kept apart from the size of departments, so
     * callers must keep the two consistent.
     */
    private int itemCount;
    /**
     * Passed through getChineseFromYearMonthDay for the summary row. While it is null, the date
     * text from a previous bind stays.
     */
    private String date;
    /**
     * 0, 1 and 2 select day, month and year labels, and 0 also skips the task and rate values. Any
     * other value sets no titles at all.
     */
    private int periodType;

    public DepartmentStatisticsAdapter(boolean isEmptyShow) {
        super(isEmptyShow);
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Runs the base binding first; the switch below fills only view types 0 and 1.
        super.onBindViewHolder(holder, position);
        switch (holder.getItemViewType()) {
            case 0:
                // The switch checks only the view type, so the instanceof test guards the cast.
                if (holder instanceof SummaryViewHolder) {
                    SummaryViewHolder viewHolder = (SummaryViewHolder) holder;
                    // The task column is hidden on every bind, for all three periods.
                    viewHolder.taskContainer.setVisibility(View.GONE);
                    switch (periodType) {
                        case 0:
                            viewHolder.sellTitle.setText("日实际销售额(元)");
                            viewHolder.faceTitle.setText("日开票额(元)");
                            break;
                        case 1:
                            viewHolder.sellTitle.setText("月实际销售额(元)");
                            viewHolder.faceTitle.setText("月开票额(元)");
                            viewHolder.taskTitle.setText("月任务额(元)");
                            viewHolder.rateTitle.setText("完成比例");
                            break;
                        case 2:
                            viewHolder.sellTitle.setText("年实际销售额(元)");
                            viewHolder.faceTitle.setText("年开票额(元)");
                            viewHolder.taskTitle.setText("年任务额(元)");
                            viewHolder.rateTitle.setText("完成比例");
                            break;
                    }
                    if (date != null) {
                        viewHolder.dateText.setText(RegularExpressionUtils.getChineseFromYearMonthDay(date));
                    }
                    if (summary != null) {
                        viewHolder.title.setText(summary.getDeptName());
                        viewHolder.sellAmount.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalSellAmount(), 2));
                        viewHolder.faceAmount.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalFaceAmount(), 2));
                        // Day mode has no task target, so the task amount, rate text and progress
                        // bar are set only for month and year. A rate of 0.856 is scaled to 85.6
                        // and shown with "%" appended, while the bar gets (int) 85.6 = 85, which
                        // truncates.
                        if (periodType != 0) {
                            viewHolder.taskAmount.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalTaskAmount(), 2));
                            viewHolder.rateText.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalRate() * 100, 2) + "%");
                            viewHolder.rateProgress.setProgress((int) (summary.getTotalRate() * 100));
                        }
                        // Day rows rank by actual sales and month and year rows rank by completion
                        // rate. The heading shows the employee count from the summary.
                        switch (periodType) {
                            case 0:
                                viewHolder.rankingTitle.setText("按照日实际销售额排名(" + summary.getEmployeeNum() + "人)");
                                break;
                            case 1:
                                viewHolder.rankingTitle.setText("按照完成比例排名(" + summary.getEmployeeNum() + "人)");
                                break;
                            case 2:
                                viewHolder.rankingTitle.setText("按照完成比例排名(" + summary.getEmployeeNum() + "人)");
                                break;
                        }
                    }
                }
                break;
            case 1:
                if (holder instanceof DepartmentViewHolder) {
                    DepartmentViewHolder viewHolder = (DepartmentViewHolder) holder;
                    viewHolder.taskContainer.setVisibility(View.GONE);
                    switch (periodType) {
                        case 0:
                            viewHolder.sellTitle.setText("日实际销售额");
                            viewHolder.faceTitle.setText("日开票额");
                            break;
                        case 1:
                            viewHolder.sellTitle.setText("月实际销售额");
                            viewHolder.faceTitle.setText("月开票额");
                            viewHolder.taskTitle.setText("月任务额");
                            break;
                        case 2:
                            viewHolder.sellTitle.setText("年实际销售额");
                            viewHolder.faceTitle.setText("年开票额");
                            viewHolder.taskTitle.setText("年任务额");
                            break;
                    }
                    // Row 1 reads index 0 because row 0 is the summary. A missing index throws
                    // IndexOutOfBoundsException.
                    SalesTaskStatisticsDepartment department = departments.get(position - 1);
                    // Colours are reset on every bind because RecyclerView reuses holders. Without
                    // this, a row greyed out earlier would stay grey.
                    viewHolder.rank.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    viewHolder.name.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    viewHolder.rankBadge.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
                    viewHolder.sellLabel.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    viewHolder.sellAmount.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    viewHolder.faceAmount.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    viewHolder.taskAmount.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    // The rank text is the row position itself, so the list must already be in
                    // ranking order.
                    viewHolder.rank.setText(String.valueOf(position));
                    if (department != null) {
                        if (!TextUtils.isEmpty(department.getEmployeeName())) {
                            viewHolder.name.setText(department.getEmployeeName());
                            // The placeholder avatar is built from the name's first character, so
                            // "张三" gives "张". It is shown with the image from getImageUrl.
                            Drawable drawable = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(department.getEmployeeName(), 0, 1));
                            GlideImageUtils.newInstance().showImageView(context, viewHolder.avatar, department.getImageUrl(), drawable);
                        } else {
                            viewHolder.name.setText("未知姓名");
                            // With no name, Glide's request on the reused avatar view is cleared.
                            Glide.with(context).clear(viewHolder.avatar);
                        }
                        if (!TextUtils.isEmpty(department.getIdentity())) {
                            viewHolder.rankBadge.setText(department.getIdentity());
                        } else {
                            viewHolder.rankBadge.setText("普通员工");
                        }
                        viewHolder.sellAmount.setText(RegularExpressionUtils.showDecimalPlaces(department.getSellAmount(), 2));
                        viewHolder.faceAmount.setText(RegularExpressionUtils.showDecimalPlaces(department.getFaceAmount(), 2));
                        // The top three ranks get their own colours.
                        switch (position) {
                            case 1:
                                viewHolder.rank.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
                                break;
                            case 2:
                                viewHolder.rank.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));
                                break;
                            case 3:
                                viewHolder.rank.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                                break;
                            // Ranks past 3 use the primary text colour, which replaces the hint
                            // colour set at the top.
                            default:
                                viewHolder.rank.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                                break;
                        }
                        // Any isOwn other than exactly 1 turns the rank, name, badge and amounts
                        // to the hint colour. This overrides the top-three colours and reloads the
                        // avatar through showGrayImageView.
                        if (department.getIsOwn() != 1) {
                            viewHolder.rank.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            // With no name, the avatar was already cleared above and no grey image
                            // is requested.
                            if (!TextUtils.isEmpty(department.getEmployeeName())) {
                                Drawable drawable = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(department.getEmployeeName(), 0, 1), ContextCompat.getColor(context, R.color.colorTextHint));
                                GlideImageUtils.newInstance().showGrayImageView(context, viewHolder.avatar, department.getImageUrl(), drawable);
                            }
                            viewHolder.name.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            viewHolder.rankBadge.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            viewHolder.sellLabel.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            viewHolder.sellAmount.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            viewHolder.faceAmount.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            viewHolder.taskAmount.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                        }
                        // The listener is read at tap time, so one set after binding still gets
                        // taps. The department passed is the one captured for this row.
                        viewHolder.itemView.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.onDepartmentClick(department);
                            }
                        });
                    }
                }
                break;
        }
    }

    public void setListener(DepartmentClickListener listener) {
        this.listener = listener;
    }

    /**
     * Package-visible and read by the row click lambda. While it is null, taps do nothing.
     */
    DepartmentClickListener listener;

    public interface DepartmentClickListener {
        void onDepartmentClick(SalesTaskStatisticsDepartment department);
    }

    /**
     * Views of the summary row, looked up once when the holder is created.
     */
    private class SummaryViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView dateText;
        private TextView sellTitle;
        private TextView sellAmount;
        private TextView faceTitle;
        private TextView faceAmount;
        private LinearLayout taskContainer;
        private TextView taskTitle;
        private TextView taskAmount;
        private TextView rateTitle;
        private TextView rateText;
        private ProgressBar rateProgress;
        private TextView rankingTitle;

        private SummaryViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            dateText = view.findViewById(R.id.dateText);
            sellTitle = view.findViewById(R.id.sellTitle);
            sellAmount = view.findViewById(R.id.sellAmount);
            faceTitle = view.findViewById(R.id.faceTitle);
            faceAmount = view.findViewById(R.id.faceAmount);
            taskContainer = view.findViewById(R.id.summaryTaskContainer);
            taskTitle = view.findViewById(R.id.taskTitle);
            taskAmount = view.findViewById(R.id.taskAmount);
            rateTitle = view.findViewById(R.id.rateTitle);
            rateText = view.findViewById(R.id.rateText);
            rateProgress = view.findViewById(R.id.rateProgress);
            rankingTitle = view.findViewById(R.id.rankingTitle);
            // Numeric fields share the typeface from AppApplication.getTypeface.
            sellAmount.setTypeface(AppApplication.getTypeface());
            faceAmount.setTypeface(AppApplication.getTypeface());
            taskAmount.setTypeface(AppApplication.getTypeface());
            rateText.setTypeface(AppApplication.getTypeface());
        }
    }

    /**
     * Views of one employee row. The rank, sell label and amounts get the shared numeric typeface.
     */
    private class DepartmentViewHolder extends RecyclerView.ViewHolder {

        private TextView rank;
        private RoundImageView avatar;
        private TextView name;
        private TextView rankBadge;
        private TextView sellLabel;
        private LinearLayout sellContainer;
        private TextView sellTitle;
        private TextView sellAmount;
        private LinearLayout faceContainer;
        private TextView faceTitle;
        private TextView faceAmount;
        private LinearLayout taskContainer;
        private TextView taskTitle;
        private TextView taskAmount;

        private DepartmentViewHolder(View view) {
            super(view);
            rank = (TextView) view.findViewById(R.id.rank);
            avatar = (RoundImageView) view.findViewById(R.id.avatar);
            name = (TextView) view.findViewById(R.id.name);
            rankBadge = (TextView) view.findViewById(R.id.rankBadge);
            sellLabel = (TextView) view.findViewById(R.id.sellLabel);
            sellContainer = (LinearLayout) view.findViewById(R.id.sellContainer);
            sellTitle = (TextView) view.findViewById(R.id.sellTitle);
            sellAmount = (TextView) view.findViewById(R.id.sellAmount);
            faceContainer = (LinearLayout) view.findViewById(R.id.faceContainer);
            faceTitle = (TextView) view.findViewById(R.id.faceTitle);
            faceAmount = (TextView) view.findViewById(R.id.faceAmount);
            taskContainer = (LinearLayout) view.findViewById(R.id.taskContainer);
            taskTitle = (TextView) view.findViewById(R.id.taskTitle);
            taskAmount = (TextView) view.findViewById(R.id.taskAmount);
            rank.setTypeface(AppApplication.getTypeface());
            sellLabel.setTypeface(AppApplication.getTypeface());
            sellAmount.setTypeface(AppApplication.getTypeface());
            faceAmount.setTypeface(AppApplication.getTypeface());
            taskAmount.setTypeface(AppApplication.getTypeface());
        }
    }

    public void setSummary(SalesTaskStatisticsDepartmentJson summary) {
        this.summary = summary;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Stores the caller's list reference, so later changes to that list appear on the next bind.
     * setItemCount must be updated as well.
     */
    public void setDepartments(ArrayList<SalesTaskStatisticsDepartment> departments) {
        this.departments = departments;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the summary layout and type 1 the employee layout, matching
        // getDataViewType. Any other type returns null.
        switch (viewType) {
            case 0:
                View summaryView = LayoutInflater.from(context).inflate(R.layout.adapter_department_statistics_summary, parent, false);
                return new SummaryViewHolder(summaryView);
            case 1:
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_department_statistics, parent, false);
                return new DepartmentViewHolder(view);
        }
        return null;
    }

    @Override
    public int getDataViewType(int position) {
        // The first row is the department summary; employee rows follow.
        if (position == 0) {
            return 0;
        }
        return 1;
    }
}
