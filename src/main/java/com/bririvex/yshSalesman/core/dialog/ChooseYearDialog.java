/*
 * A grid dialog listing consecutive years that end with the system's current year, three per row.
 * Tapping a year highlights it and shows it in the title. The arguments from show give the year to
 * mark and how many years to list, and the count is raised to at least six. onClick passes the
 * selected year to YearCallback and dismisses, refusing while no year is selected.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.widget.SquareLinearLayout;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择年份
 */
public class ChooseYearDialog extends GridDialogBase {

    private YearCallback callback;
    /**
     * 0 means nothing is selected. Package-visible so YearClickListener can set it.
     */
    int selectedYear;
    /**
     * The caller's year. It is preselected and drawn in red when it falls inside the listed range.
     */
    private int currentYear;
    private List<Integer> years = new ArrayList<>();
    /**
     * Default count, also used as the floor in initView.
     */
    private int pastYears = 6;//显示多少年前的年份


    @Override
    public void onClick(View v) {
        // Blocks confirmation until a year has been picked, either preset from currentYear or
        // tapped.
        if (selectedYear == 0) {
            activity.toast.showToastRed("请选择年份");
            return;
        }
        if (callback != null) {
            callback.onYearPicked(selectedYear);
        }
        dismiss();
    }

    public void setCallback(YearCallback mCallback) {
        this.callback = mCallback;
    }

    /**
     * The years travel in the argument Bundle. The callback is held only in a plain field.
     */
    public static void show(FragmentManager fragmentManager, int currentYear, int pastYears, YearCallback callback) {
        ChooseYearDialog yearDialog = new ChooseYearDialog();
        yearDialog.setCallback(callback);
        Bundle bundle = new Bundle();
        bundle.putInt("currentYear", currentYear);
        bundle.putInt("pastYear", pastYears);
        yearDialog.setArguments(bundle);
        yearDialog.show(fragmentManager, "ChooseYearDialog");
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        titleView.setText("请选择年份");
        closeButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);

        // Without arguments, currentYear stays 0 and pastYears stays 6, so nothing is preselected.
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentYear = bundle.getInt("currentYear", 0);
            pastYears = bundle.getInt("pastYear", 6);
            // Smaller counts are raised to six.
            if (pastYears < 6) {
                pastYears = 6;
            }
        }
        int year = Integer.valueOf(SystemConstants.getYear());
        for (int i = 0; i < pastYears; i++) {
            // Example: with pastYears 6 and current year Y, i runs from 0 to 5 and adds Y-5 up to
            // Y in ascending order.
            int thisYear = year - (pastYears - 1 - i);
            years.add(thisYear);
            // A currentYear outside this range leaves nothing selected and keeps the prompt title.
            if (currentYear == thisYear) {
                selectedYear = currentYear;
                titleView.setText(selectedYear + "年");

            }
        }

        // Three columns.
        gridView.setLayoutManager(new GridLayoutManager(activity, 3));
        YearAdapter adapter = new YearAdapter();
        gridView.setAdapter(adapter);
    }


    public interface YearCallback {
        void onYearPicked(int year);
    }


    class YearAdapter extends ThemedDialog {

        final ChooseYearDialog owner = ChooseYearDialog.this;

        private YearAdapter() {
            super(false);
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            // Cells are built in code: a SquareLinearLayout with 8dp padding around a centred 16sp
            // TextView. The TextView is given the id tv_title so the holder can find it.
            int padding = DisplayUtils.dp2px(activity, 8);
            LinearLayout layout = new SquareLinearLayout(context);
            layout.setPadding(padding, padding, padding, padding);
            TextView view = new TextView(context);
            view.setId(R.id.tv_title);
            view.setTextSize(16);
            view.setGravity(Gravity.CENTER);
            // -1 is MATCH_PARENT in both directions.
            layout.addView(view, new ViewGroup.LayoutParams(-1, -1));
            return new YearViewHolder(layout);
        }

        @Override
        protected int getDataCount() {
            return years.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
            super.onBindViewHolder(holder, i);
            if (holder instanceof YearViewHolder) {
                YearViewHolder viewHolder = (YearViewHolder) holder;
                int year = years.get(i);
                TextView yearText = viewHolder.yearText;
                yearText.setBackgroundResource(R.drawable.selector_round_primary_button);
                yearText.setText(String.valueOf(year));
                // The selected year gets the primary background and white text (-1). Other years
                // get the white background and the primary text colour. The current year's text
                // turns red unless it is also selected, in which case it stays white.
                if (year == selectedYear) {
                    yearText.setBackgroundResource(R.drawable.selector_round_primary_button);
                    yearText.setTextColor(-1);
                } else {
                    yearText.setBackgroundResource(R.drawable.selector_round_white_button);
                    yearText.setTextColor(ContextCompat.getColor(
                            context, R.color.colorTextPrimary));
                }

                //判断当前年份字体颜色
                if (year == currentYear) {
                    yearText.setTextColor(0xffff0000);
                }

                if (year == currentYear && year == selectedYear) {
                    yearText.setTextColor(-1);
                }
                // Each bind creates a listener carrying this cell's year.
                viewHolder.itemView.setOnClickListener(new YearClickListener(this, year));
            }
        }


        private class YearViewHolder extends RecyclerView.ViewHolder {

            private TextView yearText;

            private YearViewHolder(View view) {
                super(view);
                yearText = view.findViewById(R.id.tv_title);
            }
        }
    }
}
