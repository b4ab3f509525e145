package com.bririvex.yshSalesman.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.ReceiveStatisticsDepartment;
import com.bririvex.yshSalesman.core.bean.json.ReceiveStatisticsDepartmentJson;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

/**
 * Ranking list with one header row at position 0 and one employee row per later position. statType
 * 1 picks month labels and 2 picks year labels; any other value leaves the layout's own label
 * text.
 */
public class ReceiveDepartmentAdapter extends ThemedDialog {

    private ArrayList<ReceiveStatisticsDepartment> departments = new ArrayList<>();
    private ReceiveStatisticsDepartmentJson summary;
    private String date;
    /**
     * Not derived from departments. The caller must keep it at departments.size() + 1 (header plus
     * rows). A larger value throws IndexOutOfBoundsException in departments.get, and a smaller one
     * hides the last rows.
     */
    private int itemCount;

    /**
     * 累计回款（1：本月，2：本年）
     */
    private int statType;

    OnDepartmentClickListener listener;

    public ReceiveDepartmentAdapter(boolean isBase) {
        super(isBase);
    }

    @Override
    protected int getDataCount() {
        // Includes the header row.
        return itemCount;
    }

    public void setStatType(int statType) {
        this.statType = statType;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // View types come from getDataViewType: 0 only at position 0, 1 everywhere else.
        switch (holder.getItemViewType()) {
            case 0:
                if (holder instanceof ReceiveSummaryViewHolder) {
                    ReceiveSummaryViewHolder holder1 = (ReceiveSummaryViewHolder) holder;

                    // Any statType other than 1 or 2 keeps whatever labels the views already show.
                    switch (statType) {
                        case 1:
                            holder1.c.setText("月回款额(元)");
                            holder1.e.setText("月应收回款额(元)");
                            holder1.h.setText("月未收回回款额(元)");
                            holder1.j.setText("回款额/应收回款");
                            break;
                        case 2:
                            holder1.c.setText("年回款额(元)");
                            holder1.e.setText("年应收回款额(元)");
                            holder1.h.setText("年未收回回款额(元)");
                            holder1.j.setText("回款额/应收回款");
                            break;
                    }
                    // A null date leaves b with its previous text.
                    if (date != null) {
                        holder1.b.setText(RegularExpressionUtils.getChineseFromYearMonthDay(date));
                    }

                    // A null summary leaves every header value unchanged. getRate() is a fraction:
                    // 0.456 shows "45.60%" and progress 45, because the int cast truncates.
                    if (summary != null) {
                        //机构名称
                        holder1.a.setText(summary.getDeptName());
                        //回款金额
                        holder1.d.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalReceiveAmount(), 2));
                        //应收回款额
                        holder1.f.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalSellAmount(), 2));
                        //未收回回款额
                        holder1.i.setText(RegularExpressionUtils.showDecimalPlaces(summary.getNoReceiveAmount(), 2));
                        //回款率
                        holder1.k.setText(RegularExpressionUtils.showDecimalPlaces(summary.getRate() * 100.0, 2) + "%");
                        //进度条
                        holder1.l.setProgress((int) (summary.getRate() * 100.0));

                        // Both stat types give the same title; only the employee count varies.
                        switch (statType) {
                            case 1:
                                holder1.m.setText("按财务确认回款额排名(" + summary.getEmployeeNum() + "人)");
                                break;
                            case 2:
                                holder1.m.setText("按财务确认回款额排名(" + summary.getEmployeeNum() + "人)");
                                break;
                        }
                    }
                }
                break;
            case 1:
                if (holder instanceof ReceiveDepartmentViewHolder) {
                    ReceiveDepartmentViewHolder holder1 = (ReceiveDepartmentViewHolder) holder;

                    switch (statType) {
                        case 1:
                            holder1.g.setText("月回款额");
                            holder1.j.setText("月应收回款额");
                            holder1.m.setText("未收回回款额");
                            break;
                        case 2:
                            holder1.g.setText("年回款额");
                            holder1.j.setText("年应收回款额");
                            holder1.m.setText("未收回回款额");
                            break;
                    }
                    // Position 1 is departments index 0, because the header takes position 0.
                    ReceiveStatisticsDepartment bean = departments.get(position - 1);

                    //初始状态
                    holder1.a.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    // Every colour changed below is reset here first. Recycled holders would
                    // otherwise keep the gray of a previously bound non-own row.
                    holder1.c.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    holder1.d.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
                    holder1.e.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    holder1.h.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    holder1.k.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    holder1.n.setTextColor(ContextCompat.getColor(context, R.color.colorRed));

                    //排名
                    holder1.a.setText(String.valueOf(position));

                    // A null entry refreshes only the rank and colours. Names, amounts and the
                    // click listener stay as this holder last showed them.
                    if (bean != null) {
                        // With an empty name the avatar is not reloaded, so b keeps the image of
                        // the row this holder showed before.
                        if (!TextUtils.isEmpty(bean.getEmployeeName())) {
                            holder1.c.setText(bean.getEmployeeName());
                            // The placeholder drawable is built from the first character of the
                            // name and stands in until or unless imageUrl loads.
                            Drawable defaultImage = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(bean.getEmployeeName(), 0, 1));
                            GlideImageUtils.newInstance().showImageView(context, holder1.b, bean.getImageUrl(), defaultImage);
                        } else {
                            holder1.c.setText("未知姓名");
                            Glide.with(context).clear(holder1.b);
                        }
                        if (!TextUtils.isEmpty(bean.getIdentity())) {
                            holder1.d.setText(bean.getIdentity());
                        } else {
                            // An empty identity shows the default staff label.
                            holder1.d.setText("普通员工");
                        }
                        //回款额
                        holder1.h.setText(RegularExpressionUtils.showDecimalPlaces(bean.getReceiveAmount(), 2));
                        //应收回款额
                        holder1.k.setText(RegularExpressionUtils.showDecimalPlaces(bean.getSellAmount(), 2));
                        //未收回回款额
                        holder1.n.setText(RegularExpressionUtils.showDecimalPlaces(bean.getNoReceiveAmount(), 2));

                        // The rank is the list position, so the caller must pass departments
                        // already sorted. Only positions 1 to 3 get highlight colours.
                        switch (position) {
                            case 1:
                                //排名一赋颜色
                                holder1.a.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
                                break;
                            case 2:
                                //排名二赋颜色
                                holder1.a.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));
                                break;
                            case 3:
                                //排名三赋颜色
                                holder1.a.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                                break;
                            default:
                                holder1.a.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                                break;
                        }

                        // Must stay after the rank switch so gray overrides the top-three colour.
                        // Rows with an empty name keep the coloured avatar.
                        if (bean.getIsOwn() != 1) {
                            holder1.a.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            if (!TextUtils.isEmpty(bean.getEmployeeName())) {
                                Drawable defaultImage = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(bean.getEmployeeName(), 0, 1), ContextCompat.getColor(context, R.color.colorTextHint));
                                GlideImageUtils.newInstance().showGrayImageView(context, holder1.b, bean.getImageUrl(), defaultImage);
                            }
                            holder1.c.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            holder1.d.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            holder1.e.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            holder1.h.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            holder1.k.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            holder1.n.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                        }


                        // A new listener per bind captures this row's bean.
                        holder1.itemView.setOnClickListener(new DepartmentClickListener3(this, bean));
                    }
                }
                break;
        }
    }

    /**
     * Kept as given; null means clicks are not reported.
     */
    public void setListener(OnDepartmentClickListener l) {
        this.listener = l;
    }

    /**
     * None of these setters refresh the list; new values show on the next bind.
     */
    public void setSummary(ReceiveStatisticsDepartmentJson summary) {
        this.summary = summary;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The list is kept by reference, so later changes by the caller show on the next bind.
     */
    public void setDepartments(ArrayList<ReceiveStatisticsDepartment> departments) {
        this.departments = departments;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_head_receive_statistics, parent, false);
                return new ReceiveSummaryViewHolder(view);
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_receive_statistics, parent, false);
                return new ReceiveDepartmentViewHolder(view);
        }
        // Only view types 0 and 1 are produced, so this null is not reached through
        // getDataViewType.
        return null;
    }

    @Override
    public int getDataViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * Header holder. The numeric fields d, f, i and k use the app typeface.
     */
    private class ReceiveSummaryViewHolder extends RecyclerView.ViewHolder {

        //机构名称
        private TextView a;
        //日期
        private TextView b;

        //回款金额名称
        private TextView c;
        //回款金额数字
        private TextView d;

        //应收回款名称
        private TextView e;
        //应收回款数字
        private TextView f;

        //回款与应收回款
        private LinearLayout g;

        //未回款确认额名称
        private TextView h;
        //未回款确认额数字
        private TextView i;

        //回款/应收回款
        private TextView j;
        //回款率
        private TextView k;
        //进度条
        private ProgressBar l;

        //标题
        private TextView m;

        private ReceiveSummaryViewHolder(View itemView) {
            super(itemView);
            a = (TextView) itemView.findViewById(R.id.tv_department_name);
            b = (TextView) itemView.findViewById(R.id.tv_head_date);
            c = (TextView) itemView.findViewById(R.id.tv_receive_label);
            d = (TextView) itemView.findViewById(R.id.tv_receive_amount);
            e = (TextView) itemView.findViewById(R.id.tv_receivable_label);
            f = (TextView) itemView.findViewById(R.id.tv_receivable_amount);
            g = (LinearLayout) itemView.findViewById(R.id.linear_head_receivable_container);
            h = (TextView) itemView.findViewById(R.id.tv_no_receive_label);
            i = (TextView) itemView.findViewById(R.id.tv_no_receive_amount);
            j = (TextView) itemView.findViewById(R.id.tv_head_rate);
            k = (TextView) itemView.findViewById(R.id.tv_head_rate_percentage);
            l = (ProgressBar) itemView.findViewById(R.id.pb_head_rate);
            m = (TextView) itemView.findViewById(R.id.tv_receive_title);

            d.setTypeface(AppApplication.getTypeface());
            f.setTypeface(AppApplication.getTypeface());
            i.setTypeface(AppApplication.getTypeface());
            k.setTypeface(AppApplication.getTypeface());
        }
    }

    /**
     * Employee row holder. The rank and numeric fields use the app typeface.
     */
    private class ReceiveDepartmentViewHolder extends RecyclerView.ViewHolder {

        //排名次数
        private TextView a;

        //人员头像
        private RoundImageView b;
        //人员姓名
        private TextView c;
        //人员身份
        private TextView d;

        //回款金额/销售额（图标）
        private TextView e;
        //回款金额/销售额（容器）
        private LinearLayout f;

        //回款额字段
        private TextView g;
        //回款额数字
        private TextView h;

        //应收回款容器
        private LinearLayout i;
        //应收回款字段
        private TextView j;
        //应收回款数字
        private TextView k;

        //未收回回款容器
        private LinearLayout l;
        //未收回回款字段
        private TextView m;
        //未收回回款数字
        private TextView n;

        private ReceiveDepartmentViewHolder(View itemView) {
            super(itemView);
            a = (TextView) itemView.findViewById(R.id.tv_receive_rank);
            b = (RoundImageView) itemView.findViewById(R.id.riv_receive_head);
            c = (TextView) itemView.findViewById(R.id.tv_receive_name);
            d = (TextView) itemView.findViewById(R.id.tv_receive_identity);
            e = (TextView) itemView.findViewById(R.id.tv_item_title);
            f = (LinearLayout) itemView.findViewById(R.id.linear_receive_container);
            g = (TextView) itemView.findViewById(R.id.tv_receive_label);
            h = (TextView) itemView.findViewById(R.id.tv_receive_amount);
            i = (LinearLayout) itemView.findViewById(R.id.linear_item_monthly_accumulative_receivable_container);
            j = (TextView) itemView.findViewById(R.id.tv_receivable_label);
            k = (TextView) itemView.findViewById(R.id.tv_receivable_amount);
            l = (LinearLayout) itemView.findViewById(R.id.linear_item_monthly_accumulative_no_receivable_container);
            m = (TextView) itemView.findViewById(R.id.tv_no_receive_label);
            n = (TextView) itemView.findViewById(R.id.tv_no_receive_amount);

            a.setTypeface(AppApplication.getTypeface());
            e.setTypeface(AppApplication.getTypeface());
            h.setTypeface(AppApplication.getTypeface());
            k.setTypeface(AppApplication.getTypeface());
            n.setTypeface(AppApplication.getTypeface());
        }
    }

    /**
     * Receives the bean of the clicked row.
     */
    public interface OnDepartmentClickListener {
        void onDepartmentClick(ReceiveStatisticsDepartment department);
    }

}
