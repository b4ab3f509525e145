/*
 * Renders one employee's profile and statistics as up to five fixed rows: a profile card, a
 * heading, and finance, customer and order summaries. The row count is simply viewMode, so
 * setViewMode(2), for example, shows only the card and the heading. Each row position maps to the
 * view type of the same number. setEmployee supplies the data, and every binder styles its views
 * and then fills values only when an employee is set. Click listeners are created fresh on each
 * bind and receive this adapter.
 */
package com.bririvex.yshSalesman.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.activity.mine.DepartmentEmployeeActivity;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.Employee;
import com.netease.nim.uikit.R;

/**
 * 员工数据Adapter
 */

public class EmployeeDataAdapter extends ThemedDialog {

    /**
     * Host activity given at construction.
     */
    DepartmentEmployeeActivity activity;
    /**
     * Null until setEmployee is called. All binders read it during every bind and skip their
     * values while it is null.
     */
    Employee employee;
    public interface OnTextSelectedListener {
        void onTextSelected(String text);
    }
    /**
     * Stored by setListener for text-selection callbacks.
     */
    OnTextSelectedListener listener;

    /**
     * Also serves as the number of rows returned by getDataCount, so 0 shows nothing.
     */
    private int viewMode;

    public EmployeeDataAdapter(boolean showBottomPadding, DepartmentEmployeeActivity activity) {
        super(showBottomPadding);
        this.activity = activity;
    }

    public void setViewMode(int mode) {
        viewMode = mode;
    }

    @Override
    protected int getDataCount() {
        // The count follows whatever setViewMode last stored.
        return viewMode;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setListener(OnTextSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 4 use their own index as the view type. Any later position gets the
        // superclass type.
        if (position == 0) return 0;
        if (position == 1) return 1;//"员工数据分析"
        if (position == 2) return 2;//员工财务数据统计
        if (position == 3) return 3;//员工客户数据统计
        if (position == 4) return 4;//员工订单数据统计
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The superclass bind runs first, and then the type-specific binder fills the row. Type 1
        // has no binder because its text is fixed when it is created.
        super.onBindViewHolder(holder, position);

        int type = getItemViewType(position);
        switch (type) {
            case 0://选择员工
                bindUserCard((CommonViewHolder) holder, position);
                break;
            case 2://处理员工财务数据统计
                bindFinanceStats((CommonViewHolder) holder, position);
                break;
            case 3://处理员工客户数据统计
                bindCustomerStats((CommonViewHolder) holder, position);
                break;
            case 4://处理员工订单数据统计
                bindOrderStats((CommonViewHolder) holder, position);
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is a plain heading built in code. The other types are inflated from their own
        // layouts.
        switch (viewType) {
            case 0://选择用户
                View userCardView = LayoutInflater.from(context).inflate(R.layout.department_employee_data_item_0, parent, false);
                return new CommonViewHolder(userCardView);
            case 1://员工数据分析
                TextView headingView = new TextView(context);
                headingView.setText("员工数据分析");
                headingView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                headingView.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                // 16dp padding on the left, top and right, and none below, so the heading sits
                // close to the card that follows it.
                headingView.setPadding(DisplayUtils.dp2px(context, 16), DisplayUtils.dp2px(context, 16), DisplayUtils.dp2px(context, 16), 0);
                return new CommonViewHolder(headingView);
            case 2://处理员工财务数据统计
                View financeStatsView = LayoutInflater.from(context).inflate(R.layout.department_employee_data_item_2, parent, false);
                return new CommonViewHolder(financeStatsView);
            case 3://处理员工客户数据统计
                View customerStatsView = LayoutInflater.from(context).inflate(R.layout.department_employee_data_item_3, parent, false);
                return new CommonViewHolder(customerStatsView);
            case 4://处理员工订单数据统计
                View orderStatsView = LayoutInflater.from(context).inflate(R.layout.department_employee_data_item_4, parent, false);
                return new CommonViewHolder(orderStatsView);
        }
        // Only types 0 to 4 are handled here.
        return null;
    }

    private void bindUserCard(CommonViewHolder holder, int position) {
        RoundImageView ivAvatar = (RoundImageView) holder.getView(R.id.iv_avatar);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvIdentity = (TextView) holder.getView(R.id.tv_title);
        ImageButton ibEmpty = (ImageButton) holder.getView(R.id.iv_empty);
        ImageButton ibArrow = (ImageButton) holder.getView(R.id.iv_arrow);
        TextView tvDeptName = (TextView) holder.getView(R.id.tv_department);

        //显示身份
        GradientDrawable identityBadge = new GradientDrawable();
        // A red rectangle with a 4-pixel corner radius is set as the identity badge background on
        // every bind, whether or not an employee is set.
        identityBadge.setUseLevel(false);
        identityBadge.setShape(GradientDrawable.RECTANGLE);
        identityBadge.setCornerRadius(4f);
        identityBadge.setColor(ContextCompat.getColor(context, R.color.colorRed));
        tvIdentity.setBackground(identityBadge);

        if (employee != null) {
            //显示员工所属部门
            if (!TextUtils.isEmpty(employee.userMap.deptName)) {
                // An empty department name clears the text, so a reused view does not keep another
                // employee's department.
                tvDeptName.setText(employee.userMap.deptName);
            } else {
                tvDeptName.setText("");
            }
            //显示员工姓名
            if (!TextUtils.isEmpty(employee.userMap.userName)) {
                tvName.setText(employee.userMap.userName);
                //处理头像
                Drawable drawable;
                // The placeholder is drawn from the first character of the name.
                drawable = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(employee.userMap.userName, 0, 1));
                // Loads the employee's image URL, with the first-letter drawable passed as the
                // placeholder.
                GlideImageUtils.newInstance().showImageView(context, ivAvatar, employee.userMap.imageUrl, drawable);
            } else {
                // Without a name, the avatar's pending Glide load is cleared together with its
                // image, and a fixed "unknown name" label is shown.
                tvName.setText("未知姓名");
                Glide.with(context).clear(ivAvatar);
            }
            //显示头衔
            if (!TextUtils.isEmpty(employee.userMap.identity)) {
                // Falls back to the label 普通员工 when no identity is given.
                tvIdentity.setText(employee.userMap.identity);
            } else {
                tvIdentity.setText("普通员工");
            }
            //处理点击事件
            ibEmpty.setOnClickListener(new EmptyClickListener(this));
            // New listeners are attached on each bind, and each one receives this adapter.
            ibArrow.setOnClickListener(new UserSelectClickListener(this));
        }
    }

    private void bindFinanceStats (CommonViewHolder holder, int position) {
        TextView tvTitle1 = (TextView) holder.getView(R.id.tv_title);
        TextView tvDetail1 = (TextView) holder.getView(R.id.tv_detail_1);
        TextView tvFinSellAmount = (TextView) holder.getView(R.id.tv_finSellAmount);
        TextView tvFinusrMycoission = (TextView) holder.getView(R.id.tv_finusrMycoission);
        TextView tvFinMyTotalMycoission = (TextView) holder.getView(R.id.tv_finMyTotalMycoission);
        TextView tvFinAgenSell = (TextView) holder.getView(R.id.tv_finAgenSell);
        TextView tvFinAgenericMycoission = (TextView) holder.getView(R.id.tv_finAgenericMycoission);
        TextView tvFinMyTotalAgenericMycoission = (TextView) holder.getView(R.id.tv_finMyTotalAgenericMycoission);
        LinearLayout layoutTeamCommission = (LinearLayout) holder.getView(R.id.id_team_commission);
        TextView tvMyCommission = (TextView) holder.getView(R.id.tv_myCommission);

        GradientDrawable titleBackground = new GradientDrawable();
        titleBackground.setUseLevel(false);
        titleBackground.setShape(GradientDrawable.RECTANGLE);
        // The radii come in x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the bottom-right corner is rounded, by 15dp. The order and customer
        // cards use the same shape.
        titleBackground.setCornerRadii(new float[]{0, 0, 0, 0, DisplayUtils.dp2px(context, 15), DisplayUtils.dp2px(context, 15), 0, 0});
        titleBackground.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        tvTitle1.setBackground(titleBackground);

        //金额字体都使用一个字体
        tvFinSellAmount.setTypeface(AppApplication.getTypeface());
        // All amount fields share the application-wide typeface.
        tvFinusrMycoission.setTypeface(AppApplication.getTypeface());
        tvFinMyTotalMycoission.setTypeface(AppApplication.getTypeface());
        tvFinAgenSell.setTypeface(AppApplication.getTypeface());
        tvFinAgenericMycoission.setTypeface(AppApplication.getTypeface());
        tvFinMyTotalAgenericMycoission.setTypeface(AppApplication.getTypeface());

        if (employee != null) {
            tvFinSellAmount.setText(String.valueOf(employee.financeMap.finSellAmount));
            tvFinusrMycoission.setText(String.valueOf(employee.financeMap.finMyCoission));
            // When isAgent is 1, the label becomes 我的提成 and the team-commission block is hidden
            // without being filled. Any other value shows the block and fills its four amounts.
            if (employee.userMap.isAgent == 1) {
                tvMyCommission.setText("我的提成");
                layoutTeamCommission.setVisibility(View.GONE);
            } else {
                layoutTeamCommission.setVisibility(View.VISIBLE);
                tvFinMyTotalMycoission.setText(String.valueOf(employee.financeMap.finMyTotaCoission));
                tvFinAgenSell.setText(String.valueOf(employee.financeMap.finAgenSell));
                tvFinAgenericMycoission.setText(String.valueOf(employee.financeMap.finAgenCoission));
                tvFinMyTotalAgenericMycoission.setText(String.valueOf(employee.financeMap.finMyAgenCoission));

            }
            //查看详情事件
            tvDetail1.setOnClickListener(new FinancialStatisticsClickListener(this));
        }
    }

    private void bindOrderStats(CommonViewHolder holder, int position) {

        TextView tvDetail3 = (TextView) holder.getView(R.id.tv_detail);
        TextView tvTitle3 = (TextView) holder.getView(R.id.tv_title);
        TextView tvTotalAmount3 = (TextView) holder.getView(R.id.tv_totalAmount_3);
        TextView tvOrderNum3 = (TextView) holder.getView(R.id.tv_orderNum_3);
        TextView tvTotalFaceAmount3 = (TextView) holder.getView(R.id.tv_totalFaceAmount_3);

        GradientDrawable titleBackground = new GradientDrawable();
        titleBackground.setUseLevel(false);
        titleBackground.setShape(GradientDrawable.RECTANGLE);
        titleBackground.setCornerRadii(new float[]{0, 0, 0, 0, DisplayUtils.dp2px(context, 15), DisplayUtils.dp2px(context, 15), 0, 0});
        titleBackground.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        tvTitle3.setBackground(titleBackground);

        //金额字体都使用一个字体
        tvTotalAmount3.setTypeface(AppApplication.getTypeface());
        tvTotalFaceAmount3.setTypeface(AppApplication.getTypeface());
        tvOrderNum3.setTypeface(AppApplication.getTypeface());

        if (employee != null) {
            // The sell amount is formatted to 2 decimal places by the helper. Face amount and
            // order count use plain String.valueOf.
            tvTotalAmount3.setText(RegularExpressionUtils.showDecimalPlaces(employee.orderMap.totalSellAmount, 2));
            tvTotalFaceAmount3.setText(String.valueOf(employee.orderMap.totalFaceAmount));
            tvOrderNum3.setText(String.valueOf(employee.orderMap.orderNum));
            //查看详情事件
            tvDetail3.setOnClickListener(new CustomerOrderClickListener(this));
        }
    }

    private void bindCustomerStats(CommonViewHolder holder, int position) {
        LinearLayout layoutSearch2 = (LinearLayout) holder.getView(R.id.id_layout_annualData_search);
        LinearLayout layoutFilter2 = (LinearLayout) holder.getView(R.id.id_layout_annualData_filter);
        LinearLayout layoutExamine2 = (LinearLayout) holder.getView(R.id.id_layout_annualData_examine);
        TextView tvDetail2 = (TextView) holder.getView(R.id.tv_detail);
        TextView tvTitle2 = (TextView) holder.getView(R.id.tv_title);
        TextView tvTotalCustomerNum2 = (TextView) holder.getView(R.id.tv_totalCustomerNum_2);
        TextView tvNoMeetCustomerNum2 = (TextView) holder.getView(R.id.tv_noMeetCustomerNum_2);
        TextView tvExamineNum2 = (TextView) holder.getView(R.id.tv_examineNum_2);
        TextView tvTotalExamineNum2 = (TextView) holder.getView(R.id.tv_totalExamineNum_2);

        GradientDrawable titleBackground = new GradientDrawable();
        titleBackground.setUseLevel(false);
        titleBackground.setShape(GradientDrawable.RECTANGLE);
        titleBackground.setCornerRadii(new float[]{0, 0, 0, 0, DisplayUtils.dp2px(context, 15), DisplayUtils.dp2px(context, 15), 0, 0});
        titleBackground.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        tvTitle2.setBackground(titleBackground);

        //数字字体都使用一个字体
        tvTotalCustomerNum2.setTypeface(AppApplication.getTypeface());
        // The four customer counts share the application-wide typeface.
        tvNoMeetCustomerNum2.setTypeface(AppApplication.getTypeface());
        tvExamineNum2.setTypeface(AppApplication.getTypeface());
        tvTotalExamineNum2.setTypeface(AppApplication.getTypeface());

        if (employee != null) {
            tvTotalCustomerNum2.setText(String.valueOf(employee.customerMap.customerNum));
            tvNoMeetCustomerNum2.setText(String.valueOf(employee.customerMap.notdatacustomerNum));
            tvExamineNum2.setText(String.valueOf(employee.customerMap.notreviewed));
            // Both this field and the one above show customerMap.notreviewed.
            tvTotalExamineNum2.setText(String.valueOf(employee.customerMap.notreviewed));
            // The search, filter and examine areas each get their own listener, and each listener
            // receives this adapter.
            layoutSearch2.setOnClickListener(new CustomerSearchClickListener(this));
            layoutFilter2.setOnClickListener(new CustomerFilterClickListener(this));
            layoutExamine2.setOnClickListener(new CustomerExamineClickListener(this));
            //查看详情事件
            tvDetail2.setOnClickListener(new CustomerExamineListenerClickListener(this));
        }

    }
}
