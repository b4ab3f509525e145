/*
 * Binds a RecyclerView list of new-customer statistics: position 0 is a header whose title joins
 * the summary's department name and total customer count, and each later position shows one entry
 * of departments at index position - 1 with a name, role, avatar and customer count. Callers set
 * the stat type, summary, date, departments and data count through setters before binding. Each
 * bound row gets a new DepartmentClickListener built from this adapter and that row's department.
 */
package com.bririvex.yshSalesman.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.SignStatisticsDepartment;
import com.bririvex.yshSalesman.core.bean.json.SignStatisticsDepartmentJson;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class SignStatisticsDepartmentAdapter extends ThemedDialog {

    /**
     * 1 selects the month title and 2 the year title; any other value leaves the title as it was.
     */
    private int statType;

    private SignStatisticsDepartmentJson summary;

    private String date;

    /**
     * Starts as an empty list, so binding before setDepartments reads from an empty list rather
     * than from null.
     */
    private ArrayList<SignStatisticsDepartment> departments = new ArrayList<>();

    /**
     * Item count returned by getDataCount; it is 0 until setDataType is called.
     */
    private int dataType;

    public SignStatisticsDepartmentAdapter(boolean cache) {
        super(cache);
    }

    @Override
    protected int getDataCount() {
        // The header takes one of these positions, and rows read departments.get(position - 1).
        // For example, with two departments a count of 3 binds both, while a count of 4 throws
        // IndexOutOfBoundsException at the last position.
        return dataType;
    }

    public void setStatType(int statType) {
        this.statType = statType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Runs the base binding first, then fills the header or a department row by view type. A
     * holder of an unexpected class is skipped by the instanceof checks.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        switch (holder.getItemViewType()) {
            case 0:
                if (holder instanceof SignHeaderViewHolder) {
                    SignHeaderViewHolder viewHolder = (SignHeaderViewHolder) holder;

                    // 更新标题
                    if (summary != null) {
                        // The title is set only when a summary exists. For example, a total of 8
                        // ends the month title with 8人; any other statType leaves the title text
                        // unchanged.
                        switch (statType) {
                            // 按月统计
                            case 1:
                                viewHolder.titleText.setText(summary.getDeptName() + "月新增客户数" + summary.getTotalCustomerNum() + "人");
                                break;
                            // 按年统计
                            case 2:
                                viewHolder.titleText.setText(summary.getDeptName() + "年新增客户数" + summary.getTotalCustomerNum() + "人");
                                break;
                        }
                    }

                    // 更新选择日期
                    if (date != null) {
                        // A null date keeps the date text already shown.
                        viewHolder.dateText.setText(RegularExpressionUtils.getChineseFromYearMonthDay(date));
                    }
                }
                break;
            case 1:
                if (holder instanceof SignDepartmentViewHolder) {
                    SignDepartmentViewHolder viewHolder = (SignDepartmentViewHolder) holder;
                    // The header takes position 0, so position 1 reads departments.get(0) and is
                    // shown as rank 1.
                    final SignStatisticsDepartment department = departments.get(position - 1);

                    // 初始化需要初始化一部分的样式
                    viewHolder.rankText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                    // These resets undo the grey given to rows with isOwn not 1, because a
                    // recycled holder keeps the colours of the last row it showed.
                    viewHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    viewHolder.identityText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
                    viewHolder.countText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

                    // 位置
                    viewHolder.rankText.setText(String.valueOf(position));

                    // 有数据再初始化
                    if (department != null) {

                        // 更新员工姓名
                        if (!TextUtils.isEmpty(department.getEmployeeName())) {
                            viewHolder.nameText.setText(department.getEmployeeName());

                            // 更新头像
                            Drawable textDrawable = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(department.getEmployeeName(), 0, 1));
                            // The drawable built from the name's first character is passed to
                            // showImageView together with the image URL.
                            GlideImageUtils.newInstance().showImageView(context, viewHolder.avatar, department.getImageUrl(), textDrawable);
                        } else {
                            // 未知姓名也是默认姓名
                            viewHolder.nameText.setText("未知姓名");
                            // Clearing cancels any pending Glide load on the avatar and drops its
                            // image, so a row with no name does not show a recycled picture.
                            Glide.with(context).clear(viewHolder.avatar);
                        }

                        // 职位
                        if (!TextUtils.isEmpty(department.getIdentity())) {
                            viewHolder.identityText.setText(department.getIdentity());
                        } else {
                            // TextUtils.isEmpty treats null and empty alike, so both show the
                            // default role label.
                            viewHolder.identityText.setText("普通员工");
                        }

                        // 客户数
                        viewHolder.countText.setText(department.getCustomerNum() + "人");

                        // 排名颜色
                        switch (position) {
                            // 前三
                            case 1:
                                // Ranks 1, 2 and 3 are red, yellow and primary, and later ranks
                                // are primary text; the isOwn check below can override these.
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
                            // Rows whose isOwn is not 1 turn grey, replacing the rank colour
                            // chosen just above. The avatar is reloaded in grey only when a name
                            // exists; otherwise it stays cleared.
                            viewHolder.rankText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            if (!TextUtils.isEmpty(department.getEmployeeName())) {
                                Drawable textDrawable = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(department.getEmployeeName(), 0, 1), ContextCompat.getColor(context, R.color.colorTextHint));
                                GlideImageUtils.newInstance().showGrayImageView(context, viewHolder.avatar, department.getImageUrl(), textDrawable);
                            }
                            viewHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            viewHolder.identityText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                            viewHolder.countText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                        }

                        // A new listener on every bind keeps a recycled view tied to the
                        // department it now shows.
                        viewHolder.itemView.setOnClickListener(new DepartmentClickListener(this, department));
                    }
                }
                break;
        }
    }

    public interface OnSignDepartmentClickListener {
        void onDepartmentClick(SignStatisticsDepartment department);
    }

    /**
     * Package-private so that a click listener in this package can read it when a tap happens.
     */
    OnSignDepartmentClickListener onDepartmentClickListener;

    public void setOnDepartmentClickListener(OnSignDepartmentClickListener onDepartmentClickListener) {
        this.onDepartmentClickListener = onDepartmentClickListener;
    }

    /**
     * Only stored; it takes effect when the header is next bound.
     */
    public void setSummary(SignStatisticsDepartmentJson summary) {
        this.summary = summary;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Keeps the caller's list reference, so changes to that list show on the next bind. The count
     * from setDataType must cover this list plus the header.
     */
    public void setDepartments(ArrayList<SignStatisticsDepartment> departments) {
        this.departments = departments;
    }

    /**
     * Type 0 inflates the header layout and type 1 the row layout; other types return null, which
     * getDataViewType never yields.
     */
    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new SignHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.sign_department_header, parent, false));
            case 1:
                return new SignDepartmentViewHolder(LayoutInflater.from(context).inflate(R.layout.sign_department_item, parent, false));
            default:
                return null;
        }
    }

    /**
     * Position 0 is the header and all later positions are department rows.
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

    private class SignHeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private TextView dateText;

        private SignHeaderViewHolder(View view) {
            super(view);
            // The title text is the view with id rank_title in the header layout.
            titleText = (TextView) view.findViewById(R.id.rank_title);
            dateText = (TextView) view.findViewById(R.id.date_text);
        }
    }

    private class SignDepartmentViewHolder extends RecyclerView.ViewHolder {

        private TextView rankText;

        private RoundImageView avatar;

        private TextView nameText;

        private TextView identityText;

        private TextView countText;

        private SignDepartmentViewHolder(View view) {
            super(view);
            rankText = (TextView) view.findViewById(R.id.rank_text);
            avatar = (RoundImageView) view.findViewById(R.id.department_avatar);
            nameText = (TextView) view.findViewById(R.id.name_text);
            identityText = (TextView) view.findViewById(R.id.identity_text);
            countText = (TextView) view.findViewById(R.id.count_text);

            // Rank and count get the application typeface once per holder rather than on every
            // bind.
            rankText.setTypeface(AppApplication.getTypeface());
            countText.setTypeface(AppApplication.getTypeface());
        }
    }
}
