/*
 * Shows payment collection statistics as a list whose position 0 is a summary header and whose
 * later positions are ranked employee rows. Callers set the statistic type (month or year), the
 * date, the summary, the department list and the item count separately; nothing here derives the
 * count from the list. Binding picks the header or the row path by view type and labels each by
 * statistic type. It then formats the amounts, colors the top three ranks and grays rows whose
 * isOwn flag is not 1. Row clicks go to a helper object built with this adapter and the row's
 * bean.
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

public class ReceiveDepartmentAdapter extends ThemedDialog {

    /**
     * Rows read it at position - 1, because position 0 is the header.
     */
    private ArrayList<ReceiveStatisticsDepartment> departments = new ArrayList<>();
    private ReceiveStatisticsDepartmentJson summary;
    private String date;
    /**
     * Returned as the data count but set apart from the departments list, so the caller must keep
     * the two in step; a row whose position - 1 is past the end of the list makes departments.get
     * throw IndexOutOfBoundsException.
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

        // Type 0 occurs only at position 0 and type 1 at every other position, as getDataViewType
        // decides.
        switch (holder.getItemViewType()) {
            case 0:
                if (holder instanceof ReceiveSummaryViewHolder) {
                    ReceiveSummaryViewHolder summaryHolder = (ReceiveSummaryViewHolder) holder;

                    // Any statType other than 1 or 2 leaves the labels as the layout or an earlier
                    // bind set them.
                    switch (statType) {
                        case 1:
                            summaryHolder.receiveLabel.setText("月回款额(元)");
                            summaryHolder.receivableLabel.setText("月应收回款额(元)");
                            summaryHolder.noReceiveLabel.setText("月未收回回款额(元)");
                            summaryHolder.rateLabel.setText("回款额/应收回款");
                            break;
                        case 2:
                            summaryHolder.receiveLabel.setText("年回款额(元)");
                            summaryHolder.receivableLabel.setText("年应收回款额(元)");
                            summaryHolder.noReceiveLabel.setText("年未收回回款额(元)");
                            summaryHolder.rateLabel.setText("回款额/应收回款");
                            break;
                    }
                    // Without a date the header keeps its previous date text.
                    if (date != null) {
                        summaryHolder.dateText.setText(RegularExpressionUtils.getChineseFromYearMonthDay(date));
                    }

                    // The rate is a fraction: 0.4567 becomes 45.67 for the percent text, and the
                    // progress bar gets (int) 45.67 = 45, truncated. Without a summary the name,
                    // amounts, rate and title keep their earlier values.
                    if (summary != null) {
                        //机构名称
                        summaryHolder.departmentName.setText(summary.getDeptName());
                        //回款金额
                        summaryHolder.receiveAmount.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalReceiveAmount(), 2));
                        //应收回款额
                        summaryHolder.receivableAmount.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalSellAmount(), 2));
                        //未收回回款额
                        summaryHolder.noReceiveAmount.setText(RegularExpressionUtils.showDecimalPlaces(summary.getNoReceiveAmount(), 2));
                        //回款率
                        summaryHolder.ratePercentage.setText(RegularExpressionUtils.showDecimalPlaces(summary.getRate() * 100.0, 2) + "%");
                        //进度条
                        summaryHolder.rateProgress.setProgress((int) (summary.getRate() * 100.0));

                        // Both statTypes produce the same title text with the employee count;
                        // other values leave the title unchanged.
                        switch (statType) {
                            case 1:
                                summaryHolder.rankTitle.setText("按财务确认回款额排名(" + summary.getEmployeeNum() + "人)");
                                break;
                            case 2:
                                summaryHolder.rankTitle.setText("按财务确认回款额排名(" + summary.getEmployeeNum() + "人)");
                                break;
                        }
                    }
                }
                break;
            case 1:
                if (holder instanceof ReceiveDepartmentViewHolder) {
                    ReceiveDepartmentViewHolder rowHolder = (ReceiveDepartmentViewHolder) holder;

                    // Same statType rule as the header, but with shorter row labels.
                    switch (statType) {
                        case 1:
                            rowHolder.receiveLabel.setText("月回款额");
                            rowHolder.receivableLabel.setText("月应收回款额");
                            rowHolder.noReceiveLabel.setText("未收回回款额");
                            break;
                        case 2:
                            rowHolder.receiveLabel.setText("年回款额");
                            rowHolder.receivableLabel.setText("年应收回款额");
                            rowHolder.noReceiveLabel.setText("未收回回款额");
                            break;
                    }
                    // Row positions start at 1, so row 1 reads departments[0].
                    ReceiveStatisticsDepartment bean = departments.get(position - 1);

                    //初始状态
                    rowHolder.rankText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    // Every color is reset here because a recycled holder keeps the colors of the
                    // row it showed before.
                    rowHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    rowHolder.identityText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
                    rowHolder.itemTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    rowHolder.receiveAmount.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    rowHolder.receivableAmount.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    rowHolder.noReceiveAmount.setTextColor(ContextCompat.getColor(context, R.color.colorRed));

                    //排名
                    rowHolder.rankText.setText(String.valueOf(position));

                    // The rank shown is the position itself. A null entry stops after the reset
                    // colors and that rank number.
                    if (bean != null) {
                        if (!TextUtils.isEmpty(bean.getEmployeeName())) {
                            rowHolder.nameText.setText(bean.getEmployeeName());
                            // The placeholder drawable is built from the first character of the
                            // name and passed with the image URL to the shared image loader.
                            Drawable defaultImage = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(bean.getEmployeeName(), 0, 1));
                            GlideImageUtils.newInstance().showImageView(context, rowHolder.avatar, bean.getImageUrl(), defaultImage);
                        } else {
                            rowHolder.nameText.setText("未知姓名");
                            // Without a name, any avatar image is cleared through Glide.
                            Glide.with(context).clear(rowHolder.avatar);
                        }
                        if (!TextUtils.isEmpty(bean.getIdentity())) {
                            rowHolder.identityText.setText(bean.getIdentity());
                        } else {
                            rowHolder.identityText.setText("普通员工");
                        }
                        //回款额
                        rowHolder.receiveAmount.setText(RegularExpressionUtils.showDecimalPlaces(bean.getReceiveAmount(), 2));
                        //应收回款额
                        rowHolder.receivableAmount.setText(RegularExpressionUtils.showDecimalPlaces(bean.getSellAmount(), 2));
                        //未收回回款额
                        rowHolder.noReceiveAmount.setText(RegularExpressionUtils.showDecimalPlaces(bean.getNoReceiveAmount(), 2));

                        // Since the position doubles as the rank, positions 1 to 3 get distinct
                        // rank colors.
                        switch (position) {
                            case 1:
                                //排名一赋颜色
                                rowHolder.rankText.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
                                break;
                            case 2:
                                //排名二赋颜色
                                rowHolder.rankText.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));
                                break;
                            case 3:
                                //排名三赋颜色
                                rowHolder.rankText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                                break;
                            default:
                                rowHolder.rankText.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                                break;
                        }

                        // This runs after the rank coloring, so gray wins for rows that are not
                        // isOwn 1, including the top three. The avatar is requested again in gray
                        // with a gray placeholder, after the colored request above; with no name,
                        // the cleared avatar stays as is.
                        if (bean.getIsOwn() != 1) {
                            rowHolder.rankText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            if (!TextUtils.isEmpty(bean.getEmployeeName())) {
                                Drawable defaultImage = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(bean.getEmployeeName(), 0, 1), ContextCompat.getColor(context, R.color.colorTextHint));
                                GlideImageUtils.newInstance().showGrayImageView(context, rowHolder.avatar, bean.getImageUrl(), defaultImage);
                            }
                            rowHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            rowHolder.identityText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            rowHolder.itemTitle.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            rowHolder.receiveAmount.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            rowHolder.receivableAmount.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            rowHolder.noReceiveAmount.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                        }


                        // A new click object is made on every bind, capturing this bean and the
                        // adapter.
                        rowHolder.itemView.setOnClickListener(new DepartmentClickListener3(this, bean));
                    }
                }
                break;
        }
    }

    public void setListener(OnDepartmentClickListener l) {
        this.listener = l;
    }

    public void setSummary(ReceiveStatisticsDepartmentJson summary) {
        this.summary = summary;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDepartments(ArrayList<ReceiveStatisticsDepartment> departments) {
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // on the next bind.
        this.departments = departments;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Only types 0 and 1 get a holder; any other type returns null.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_head_receive_statistics, parent, false);
                return new ReceiveSummaryViewHolder(view);
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_receive_statistics, parent, false);
                return new ReceiveDepartmentViewHolder(view);
        }
        return null;
    }

    @Override
    public int getDataViewType(int position) {
        // Position 0 is the header; every other position is a row.
        return position == 0 ? 0 : 1;
    }

    /**
     * Header holder. The amounts and the rate use the app typeface.
     */
    private class ReceiveSummaryViewHolder extends RecyclerView.ViewHolder {

        //机构名称
        private TextView departmentName;
        //日期
        private TextView dateText;

        //回款金额名称
        private TextView receiveLabel;
        //回款金额数字
        private TextView receiveAmount;

        //应收回款名称
        private TextView receivableLabel;
        //应收回款数字
        private TextView receivableAmount;

        //回款与应收回款
        private LinearLayout receivableContainer;

        //未回款确认额名称
        private TextView noReceiveLabel;
        //未回款确认额数字
        private TextView noReceiveAmount;

        //回款/应收回款
        private TextView rateLabel;
        //回款率
        private TextView ratePercentage;
        //进度条
        private ProgressBar rateProgress;

        //标题
        private TextView rankTitle;

        /**
         * Views are found once per holder and the app typeface is applied here, so binds only
         * change text, colors and progress.
         */
        private ReceiveSummaryViewHolder(View itemView) {
            super(itemView);
            departmentName = (TextView) itemView.findViewById(R.id.tv_department_name);
            dateText = (TextView) itemView.findViewById(R.id.tv_head_date);
            receiveLabel = (TextView) itemView.findViewById(R.id.tv_receive_label);
            receiveAmount = (TextView) itemView.findViewById(R.id.tv_receive_amount);
            receivableLabel = (TextView) itemView.findViewById(R.id.tv_receivable_label);
            receivableAmount = (TextView) itemView.findViewById(R.id.tv_receivable_amount);
            receivableContainer = (LinearLayout) itemView.findViewById(R.id.linear_head_receivable_container);
            noReceiveLabel = (TextView) itemView.findViewById(R.id.tv_no_receive_label);
            noReceiveAmount = (TextView) itemView.findViewById(R.id.tv_no_receive_amount);
            rateLabel = (TextView) itemView.findViewById(R.id.tv_head_rate);
            ratePercentage = (TextView) itemView.findViewById(R.id.tv_head_rate_percentage);
            rateProgress = (ProgressBar) itemView.findViewById(R.id.pb_head_rate);
            rankTitle = (TextView) itemView.findViewById(R.id.tv_receive_title);

            receiveAmount.setTypeface(AppApplication.getTypeface());
            receivableAmount.setTypeface(AppApplication.getTypeface());
            noReceiveAmount.setTypeface(AppApplication.getTypeface());
            ratePercentage.setTypeface(AppApplication.getTypeface());
        }
    }

    /**
     * Holds one ranked row's views; the rank, title and amounts get the app typeface once, at
     * creation.
     */
    private class ReceiveDepartmentViewHolder extends RecyclerView.ViewHolder {

        //排名次数
        private TextView rankText;

        //人员头像
        private RoundImageView avatar;
        //人员姓名
        private TextView nameText;
        //人员身份
        private TextView identityText;

        //回款金额/销售额（图标）
        private TextView itemTitle;
        //回款金额/销售额（容器）
        private LinearLayout receiveContainer;

        //回款额字段
        private TextView receiveLabel;
        //回款额数字
        private TextView receiveAmount;

        //应收回款容器
        private LinearLayout receivableContainer;
        //应收回款字段
        private TextView receivableLabel;
        //应收回款数字
        private TextView receivableAmount;

        //未收回回款容器
        private LinearLayout noReceiveContainer;
        //未收回回款字段
        private TextView noReceiveLabel;
        //未收回回款数字
        private TextView noReceiveAmount;

        private ReceiveDepartmentViewHolder(View itemView) {
            super(itemView);
            rankText = (TextView) itemView.findViewById(R.id.tv_receive_rank);
            avatar = (RoundImageView) itemView.findViewById(R.id.riv_receive_head);
            nameText = (TextView) itemView.findViewById(R.id.tv_receive_name);
            identityText = (TextView) itemView.findViewById(R.id.tv_receive_identity);
            itemTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
            receiveContainer = (LinearLayout) itemView.findViewById(R.id.linear_receive_container);
            receiveLabel = (TextView) itemView.findViewById(R.id.tv_receive_label);
            receiveAmount = (TextView) itemView.findViewById(R.id.tv_receive_amount);
            receivableContainer = (LinearLayout) itemView.findViewById(R.id.linear_item_monthly_accumulative_receivable_container);
            receivableLabel = (TextView) itemView.findViewById(R.id.tv_receivable_label);
            receivableAmount = (TextView) itemView.findViewById(R.id.tv_receivable_amount);
            noReceiveContainer = (LinearLayout) itemView.findViewById(R.id.linear_item_monthly_accumulative_no_receivable_container);
            noReceiveLabel = (TextView) itemView.findViewById(R.id.tv_no_receive_label);
            noReceiveAmount = (TextView) itemView.findViewById(R.id.tv_no_receive_amount);

            rankText.setTypeface(AppApplication.getTypeface());
            itemTitle.setTypeface(AppApplication.getTypeface());
            receiveAmount.setTypeface(AppApplication.getTypeface());
            receivableAmount.setTypeface(AppApplication.getTypeface());
            noReceiveAmount.setTypeface(AppApplication.getTypeface());
        }
    }

    /**
     * Implemented by the caller to receive the bean of a clicked row.
     */
    public interface OnDepartmentClickListener {
        void onDepartmentClick(ReceiveStatisticsDepartment department);
    }

}
