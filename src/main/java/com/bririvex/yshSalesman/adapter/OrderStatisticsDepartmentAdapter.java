/*
 * Binds a RecyclerView list of order statistics: position 0 is a header with the summary totals,
 * the chosen date and the ranking title, and each later position shows one entry of departments at
 * index position - 1 with an employee's name, role, avatar and amounts. Callers set the stat type,
 * summary, date, departments and data count through setters before binding; statType 1 gives month
 * labels and 2 year labels. Each bound row gets a new DepartmentClickListener2, which reports taps
 * through onDepartmentClickListener.
 */
package com.bririvex.yshSalesman.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.OrderStatisticsDepartment;
import com.bririvex.yshSalesman.core.bean.json.OrderStatisticsDepartmentJson;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class OrderStatisticsDepartmentAdapter extends ThemedDialog {

    /**
     * Item count handed to the base class by getDataCount; it is 0 until setDataType is called.
     */
    private int dataType;

    /**
     * 1 selects the month wording and 2 the year wording; any other value sets no labels.
     */
    private int statType;

    private OrderStatisticsDepartmentJson summary;

    private String date;

    /**
     * Starts as an empty list, so a bind before setDepartments reads from an empty list rather
     * than from null.
     */
    private ArrayList<OrderStatisticsDepartment> departments = new ArrayList<>();

    public OrderStatisticsDepartmentAdapter(boolean cache) {
        super(cache);
    }

    /**
     * Returns the value last passed to setDataType, not departments.size(), and the header counts
     * as one position. Rows read departments.get(position - 1), so with three departments a count
     * of 4 binds them all, while a count of 5 makes the fifth position throw
     * IndexOutOfBoundsException.
     */
    @Override
    protected int getDataCount() {
        return dataType;
    }

    public void setStatType(int statType) {
        this.statType = statType;
    }

    /**
     * Runs the base binding first, then fills the holder by view type: 0 for the header, 1 for a
     * department row. The instanceof checks skip a holder of another class, which leaves that view
     * unbound instead of throwing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        switch (holder.getItemViewType()) {
            case 0:
                if (holder instanceof OrderHeaderViewHolder) {
                    final OrderHeaderViewHolder viewHolder = (OrderHeaderViewHolder) holder;
                    // Only 1 and 2 set labels; any other statType leaves the labels as inflated or
                    // as the recycled holder last showed them.
                    switch (statType) {
                        case 1:
                            viewHolder.sellLabel.setText("月订单实际销售额(元)");
                            viewHolder.faceLabel.setText("月订单开票额(元)");
                            viewHolder.taskLabel.setText("月任务额(元)");

                            viewHolder.orderCountLabel.setText("订单完成数(笔)");
                            break;
                        case 2:
                            viewHolder.sellLabel.setText("年订单实际销售额(元)");
                            viewHolder.faceLabel.setText("年订单开票额(元)");
                            viewHolder.taskLabel.setText("年任务额(元)");

                            viewHolder.orderCountLabel.setText("订单完成数(笔)");
                            break;
                    }

                    // 更新选择日期
                    if (date != null) {
                        // A null date leaves the date text the header already shows.
                        viewHolder.dateText.setText(RegularExpressionUtils.getChineseFromYearMonthDay(date));
                    }

                    // 总结部分
                    if (summary != null) {
                        // 更改标题
                        viewHolder.titleText.setText(summary.getDeptName());

                        // 销售额
                        viewHolder.sellValue.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalSellAmount(), 2));

                        // 开票额
                        viewHolder.faceValue.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalFaceAmount(), 2));

                        // 任务额
                        viewHolder.taskValue.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalTaskAmount(), 2));

                        // 下单数
                        viewHolder.orderCountValue.setText(String.valueOf(summary.getTotalOrderNum()));

                        // 排行总数
                        switch (statType) {
                            // Both stat types give the same ranking title built from
                            // summary.getEmployeeNum(); for example, 12 puts 12 inside the
                            // brackets. Any other type leaves the title unchanged.
                            case 1:
                                viewHolder.rankTitle.setText("按照订单完成数排行(" + summary.getEmployeeNum() + "人)");
                                break;
                            case 2:
                                viewHolder.rankTitle.setText("按照订单完成数排行(" + summary.getEmployeeNum() + "人)");
                                break;
                        }
                    }
                }
                break;
            case 1:
                if (holder instanceof OrderDepartmentViewHolder) {
                    OrderDepartmentViewHolder viewHolder = (OrderDepartmentViewHolder) holder;

                    // 按统计类型设置标签
                    switch (statType) {
                        case 1:
                            viewHolder.sellLabel.setText("月实际销售额");
                            viewHolder.faceLabel.setText("月开票额");
                            viewHolder.taskLabel.setText("月任务额");
                            break;
                        case 2:
                            viewHolder.sellLabel.setText("年实际销售额");
                            viewHolder.faceLabel.setText("年开票额");
                            viewHolder.taskLabel.setText("年任务额");
                            break;
                    }
                    // The header takes position 0, so position 1 reads departments.get(0) and is
                    // shown as rank 1; the list holds only the rows.
                    final OrderStatisticsDepartment department = departments.get(position - 1);

                    // 初始化需要初始化的样式
                    viewHolder.rankText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    // These resets undo the grey applied further down to rows with isOwn not 1,
                    // because a recycled holder keeps the colours of the row it last showed.
                    viewHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    viewHolder.identityText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
                    viewHolder.countText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

                    viewHolder.sellValue.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    viewHolder.faceValue.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    viewHolder.taskValue.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));

                    // 位置
                    viewHolder.rankText.setText(String.valueOf(position));

                    // 有数据再初始化
                    if (department != null) {

                        // 更新员工姓名
                        if (!TextUtils.isEmpty(department.getEmployeeName())) {
                            viewHolder.nameText.setText(department.getEmployeeName());

                            // 更新头像
                            Drawable textDrawable = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(department.getEmployeeName(), 0, 1));
                            // The first character of the name, taken with
                            // TextUtils.substring(name, 0, 1), is turned into a drawable. That
                            // drawable is passed to showImageView together with the image URL.
                            GlideImageUtils.newInstance().showImageView(context, viewHolder.avatar, department.getImageUrl(), textDrawable);
                        } else {
                            // 未知姓名也是默认姓名
                            viewHolder.nameText.setText("未知姓名");
                            // Glide's clear cancels any pending load on the avatar and removes its
                            // image, so a recycled row with no name does not keep the previous
                            // person's picture.
                            Glide.with(context).clear(viewHolder.avatar);
                        }

                        // 职位
                        if (!TextUtils.isEmpty(department.getIdentity())) {
                            viewHolder.identityText.setText(department.getIdentity());
                        } else {
                            // TextUtils.isEmpty is true for null as well as for an empty string,
                            // so both fall back to the default role label.
                            viewHolder.identityText.setText("普通员工");
                        }

                        // 销售额
                        viewHolder.sellValue.setText(RegularExpressionUtils.showDecimalPlaces(department.getSellAmount(), 2));

                        // 开票额
                        viewHolder.faceValue.setText(RegularExpressionUtils.showDecimalPlaces(department.getFaceAmount(), 2));

                        // 任务额
                        viewHolder.taskValue.setText(RegularExpressionUtils.showDecimalPlaces(department.getTaskAmount(), 2));

                        // 订单数
                        viewHolder.countText.setText(department.getOrderNum() + "笔");

                        // 排名颜色
                        switch (position) {
                            // 前三
                            case 1:
                                // Rank colour follows position: 1 is red, 2 yellow, 3 primary, and
                                // 4 onward primary text. The isOwn check below can still replace
                                // any of these.
                                viewHolder.rankText.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
                                break;
                            case 2:
                                viewHolder.rankText.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));
                                break;
                            case 3:
                                viewHolder.rankText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                                break;
                            default:
                                viewHolder.rankText.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                                break;
                        }

                        // 非本人的数据显示为灰色
                        if (department.getIsOwn() != 1) {
                            // Rows whose isOwn is not 1 are greyed, and this replaces the rank
                            // colour chosen just above, so a top-three row of another person shows
                            // a grey rank. The avatar is reloaded in grey only when a name exists;
                            // otherwise it stays cleared from the branch above.
                            viewHolder.rankText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            if (!TextUtils.isEmpty(department.getEmployeeName())) {
                                Drawable textDrawable = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(department.getEmployeeName(), 0, 1), ContextCompat.getColor(context, R.color.colorTextHint));
                                GlideImageUtils.newInstance().showGrayImageView(context, viewHolder.avatar, department.getImageUrl(), textDrawable);
                            }
                            viewHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            viewHolder.identityText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            viewHolder.countText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));

                            viewHolder.sellValue.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            viewHolder.faceValue.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            viewHolder.taskValue.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                        }

                        // A fresh listener is attached on every bind, so a recycled view reports
                        // the department it currently shows rather than an earlier one.
                        viewHolder.itemView.setOnClickListener(new DepartmentClickListener2(this, department));
                    }
                }
                break;
        }
    }

    /**
     * Only stores the value; the header shows it the next time position 0 is bound.
     */
    public void setSummary(OrderStatisticsDepartmentJson summary) {
        this.summary = summary;
    }

    /**
     * Receives the department of a tapped row; DepartmentClickListener2 calls it.
     */
    public interface OnOrderDepartmentClickListener {
        void onDepartmentClick(OrderStatisticsDepartment department);
    }

    /**
     * Package-private so that DepartmentClickListener2 can read it at click time; while it is
     * null, taps are ignored.
     */
    OnOrderDepartmentClickListener onDepartmentClickListener;

    public void setOnDepartmentClickListener(OnOrderDepartmentClickListener onDepartmentClickListener) {
        this.onDepartmentClickListener = onDepartmentClickListener;
    }

    /**
     * Stored as given; the header converts it with
     * RegularExpressionUtils.getChineseFromYearMonthDay on bind, and a null value keeps the old
     * text.
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear on the next bind.
     * The count comes separately from setDataType and has to match this list plus the header.
     */
    public void setDepartments(ArrayList<OrderStatisticsDepartment> departments) {
        this.departments = departments;
    }

    /**
     * Inflates the header layout for type 0 and the row layout for type 1; any other type returns
     * null, which getDataViewType never produces.
     */
    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new OrderHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.order_department_header, parent, false));
            case 1:
                return new OrderDepartmentViewHolder(LayoutInflater.from(context).inflate(R.layout.order_department_item, parent, false));
            default:
                return null;
        }
    }

    /**
     * Position 0 is the header and every other position is a department row.
     */
    @Override
    public int getDataViewType(int position) {
        switch (position) {
            case 0:
                return 0;
            default:
                return 1;
        }
    }

    /**
     * Sets the value getDataCount returns, header position included.
     */
    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Header views for the summary amounts, date and ranking title; the value fields get the
     * application typeface once here instead of on every bind.
     */
    private class OrderHeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private TextView dateText;

        // 销售额、开票额
        private TextView sellLabel;
        private TextView sellValue;

        private TextView faceLabel;
        private TextView faceValue;

        // 任务额、订单完成数
        private LinearLayout extraLayout;
        private TextView taskLabel;
        private TextView taskValue;

        private TextView orderCountLabel;
        private TextView orderCountValue;

        // 排行
        private TextView rankTitle;

        private OrderHeaderViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.title_text);
            dateText = (TextView) view.findViewById(R.id.date_text);

            sellLabel = (TextView) view.findViewById(R.id.sell_label);
            sellValue = (TextView) view.findViewById(R.id.sell_value);

            faceLabel = (TextView) view.findViewById(R.id.face_label);
            faceValue = (TextView) view.findViewById(R.id.face_value);

            extraLayout = (LinearLayout) view.findViewById(R.id.extra_layout);
            taskLabel = (TextView) view.findViewById(R.id.task_label);
            taskValue = (TextView) view.findViewById(R.id.task_value);

            orderCountLabel = (TextView) view.findViewById(R.id.order_count_label);
            orderCountValue = (TextView) view.findViewById(R.id.order_count_value);

            rankTitle = (TextView) view.findViewById(R.id.rank_title);

            sellValue.setTypeface(AppApplication.getTypeface());
            faceValue.setTypeface(AppApplication.getTypeface());
            taskValue.setTypeface(AppApplication.getTypeface());
            orderCountValue.setTypeface(AppApplication.getTypeface());
        }
    }

    /**
     * Row views for one employee; rank, count and the three amounts get the application typeface
     * once per holder.
     */
    private class OrderDepartmentViewHolder extends RecyclerView.ViewHolder {

        private TextView rankText;

        private RoundImageView avatar;

        private TextView nameText;

        private TextView identityText;

        private TextView countText;

        private LinearLayout sellLayout;
        private TextView sellLabel;
        private TextView sellValue;

        private LinearLayout faceLayout;
        private TextView faceLabel;
        private TextView faceValue;

        private LinearLayout taskLayout;
        private TextView taskLabel;
        private TextView taskValue;

        private OrderDepartmentViewHolder(View view) {
            super(view);
            rankText = (TextView) view.findViewById(R.id.rank_text);
            avatar = (RoundImageView) view.findViewById(R.id.department_avatar);
            nameText = (TextView) view.findViewById(R.id.name_text);
            identityText = (TextView) view.findViewById(R.id.identity_text);
            countText = (TextView) view.findViewById(R.id.count_text);

            sellLayout = (LinearLayout) view.findViewById(R.id.sell_layout);
            sellLabel = (TextView) view.findViewById(R.id.sell_label);
            sellValue = (TextView) view.findViewById(R.id.sell_value);

            faceLayout = (LinearLayout) view.findViewById(R.id.face_layout);
            faceLabel = (TextView) view.findViewById(R.id.face_label);
            faceValue = (TextView) view.findViewById(R.id.face_value);

            taskLayout = (LinearLayout) view.findViewById(R.id.task_layout);
            taskLabel = (TextView) view.findViewById(R.id.task_label);
            taskValue = (TextView) view.findViewById(R.id.task_value);

            rankText.setTypeface(AppApplication.getTypeface());
            countText.setTypeface(AppApplication.getTypeface());

            sellValue.setTypeface(AppApplication.getTypeface());
            faceValue.setTypeface(AppApplication.getTypeface());
            taskValue.setTypeface(AppApplication.getTypeface());
        }
    }
}
