/*
 * Lets the user pick a year and a month from a four-column grid of twelve months, stepping the
 * year with two arrows inside a range that ends at the system year. show packs the number of past
 * years and the initial year and month into the fragment arguments. initView builds the year list
 * from them, resolves the starting selection and title, then attaches MonthAdapter. titleView,
 * gridView, closeButton and confirmButton are not declared here and are used after super.initView.
 * MonthAdapter blanks months later than the system month in the system year, MonthClickListener
 * writes a tapped month, and confirm reads selectedYear and selectedMonth.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.SquareLinearLayout;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseYearMonthDialog extends GridDialogBase{

    public interface MonthSelectedListener{
        void onMonthSelected(String year,String month);
    }
    private MonthSelectedListener listener;

    //系统年份
    private int systemYear;
    //系统月份
    private int systemMonth;
    //存放年份的，分从开始年份到系统当前年份递增
    private List<Integer> yearList=new ArrayList<>();
    //过去年份递增数量
    private int pastYears=6;
    //当前年份
    int selectedYear;
    //初始年份
    private int initialYear;
    //选择了的月份，为0的时候表示没有
    int selectedMonth;
    //初始月份
    private int initialMonth;

    private MonthAdapter monthAdapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case com.bririvex.yshSalesman.R.id.ib_close: // the previous-year arrow
                // Steps back only while above the oldest year in the list. The chosen month is
                // kept, so the title still shows it, and binding may clear it if the new year is
                // the system year.
                if (selectedYear>yearList.get(0)){
                    selectedYear--;
                    if (selectedMonth ==0)
                        titleView.setText(selectedYear +"年");
                    else {
                        titleView.setText(selectedYear +"年"+selectedMonth +"月");
                    }
                    // Replays the grid's layout animation and rebinds every month, so availability
                    // and highlighting follow the new year before updateArrows hides or shows the
                    // arrows.
                    gridView.scheduleLayoutAnimation();
                    monthAdapter.notifyDataSetChanged();
                    updateArrows();
                }else {
                    activity.toast.showToastRed("不能选择了年份了");
                }
                break;
            case com.bririvex.yshSalesman.R.id.ib_confirm: // the next-year arrow
                // Mirror of the branch above, capped at the last list entry, which is the system
                // year.
                if (selectedYear<yearList.get(yearList.size()-1)){
                    selectedYear++;
                    if (selectedMonth ==0)
                        titleView.setText(selectedYear +"年");
                    else{
                        titleView.setText(selectedYear +"年"+selectedMonth +"月");
                    }
                    gridView.scheduleLayoutAnimation();
                    monthAdapter.notifyDataSetChanged();

                    updateArrows();
                }else {
                    activity.toast.showToastRed("不能选择了年份了");
                }

                break;
            case com.bririvex.yshSalesman.R.id.tv_cancel: // the confirm text, as in ChooseYearDialog
                // Confirm is refused with a toast until a month is chosen; selectedMonth 0 means
                // none.
                if (selectedMonth ==0 || selectedYear==0){
                    activity.toast.showToastRed("请选择月份");
                    return;
                }
                if (listener !=null){
                    String monthString= String.valueOf(selectedMonth);
                    // Month 7 is sent as "07" and 10 as "10"; the year goes unpadded.
                    if (selectedMonth<10)
                        monthString="0"+monthString;
                    listener.onMonthSelected(String.valueOf(selectedYear),monthString);
                }
                dismiss();
                break;
        }
    }

    //更新箭头状态
    private void updateArrows(){
        // The oldest year hides the previous arrow and the system year hides the next arrow. When
        // initView filled the list it holds at least six years, so the two ends differ and at most
        // one arrow is hidden at a time.
        if (selectedYear==yearList.get(0)){
            closeButton.setVisibility(View.INVISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
        } else if (selectedYear==yearList.get(yearList.size()-1)){
            confirmButton.setVisibility(View.INVISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        }else {
            closeButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
        }
    }

    public void setOnMonthSelectedListener(MonthSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * beforeNowYear is stored under the key pastYear and sets how many years the list holds.
     * currentYear and currentMonth become the initial selection, and initView corrects values
     * outside the allowed range.
     */
    public static void show(FragmentManager fragmentManager,int beforeNowYear,int currentYear,int currentMonth ,MonthSelectedListener listener){
        ChooseYearMonthDialog chooseYearMonthDialog =new ChooseYearMonthDialog();
        chooseYearMonthDialog.setOnMonthSelectedListener(listener);
        Bundle bundle=new Bundle();
        bundle.putInt("pastYear",beforeNowYear);
        bundle.putInt("currentYear",currentYear);
        bundle.putInt("currentMonth",currentMonth);
        chooseYearMonthDialog.setArguments(bundle);
        chooseYearMonthDialog.show(fragmentManager,"ChooseYearMonthDialog");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        systemYear= Integer.valueOf(SystemConstants.getYear());
        systemMonth= RegularExpressionUtils.getMonthFromYearMonthDay(SystemConstants.getYearMonth());
        Bundle bundle=getArguments();
        if (bundle!=null){
            pastYears =bundle.getInt("pastYear",6);

            initialYear=bundle.getInt("currentYear",0);
            initialMonth=bundle.getInt("currentMonth",0);

            // Fewer than six past years is raised to six, so the list is never shorter than that.
            if (pastYears <6)
                pastYears =6;
            //生成pastYears个年份
            for (int i = 0; i< pastYears; i++){
                // Builds ascending years that end at the system year: with pastYears 6 and system
                // year Y, i = 0 adds Y - 5 and i = 5 adds Y.
                yearList.add(systemYear- (pastYears -1-i));
            }
            // Each year that does not match resets the selection to the system year with no month,
            // and the loop stops on a match. The match branch rereads the month because earlier
            // passes zeroed it: for initialYear Y - 3, passes 0 to 2 fall back, then pass 3
            // selects Y - 3 and restores the month. A year outside the list leaves the fallback in
            // place.
            for (int i = 0; i<yearList.size(); i++){
                if (initialYear==yearList.get(i)) {
                    selectedYear = initialYear;
                    initialMonth=bundle.getInt("currentMonth",0);
                    break;
                } else {
                    selectedYear=systemYear;
                    initialMonth=0;
                }
            }

            // Months outside 1 to 12 count as no month, so 0, 13 or -1 all leave only the year in
            // the title.
            if (initialMonth>12 || initialMonth<1)
                initialMonth=0;

            if (initialMonth==0){
                titleView.setText(selectedYear+"年");
            }else{
                // selectedMonth is set only for a valid month. Binding can still clear it if it
                // falls after the system month in the system year.
                selectedMonth= initialMonth;
                titleView.setText(selectedYear+"年"+initialMonth+"月");
            }
        }

        monthAdapter =new MonthAdapter();

        // Four columns lay the twelve months out as three rows.
        gridView.setLayoutManager(new GridLayoutManager(activity,4));
        gridView.setAdapter(monthAdapter);
        updateArrows();
    }


    /**
     * Adapter over exactly twelve cells. Position p shows month p + 1, checked against the outer
     * dialog's selectedYear and selectedMonth.
     */
    class MonthAdapter extends ThemedDialog{
        private MonthAdapter() {
            super(false);
        }

        /**
         * Gives MonthClickListener, a separate class, a way to reach the dialog that owns this
         * adapter.
         */
        ChooseYearMonthDialog getDialog() {
            return ChooseYearMonthDialog.this;
        }

        @Override
        protected int getDataCount() {
            return 12;
        }

        private class MonthViewHolder extends RecyclerView.ViewHolder{
            private TextView monthText;
            private MonthViewHolder(View itemView) {
                super(itemView);
                monthText=itemView.findViewById(com.bririvex.yshSalesman.R.id.tv_textView_grid);
            }
        }

        @Override
        protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            // Builds each cell in code: a SquareLinearLayout with 8dp padding holding a centred
            // 16sp TextView. The TextView gets id tv_textView_grid, which MonthViewHolder looks
            // up.
            int padding= DisplayUtils.dp2px(activity,8);
            LinearLayout view=new SquareLinearLayout(context);
            view.setPadding(padding,padding,padding,padding);
            TextView textView=new TextView(context);
            textView.setId(com.bririvex.yshSalesman.R.id.tv_textView_grid);
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.selector_round_primary_button);
            view.addView(textView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            return new MonthViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder instanceof MonthViewHolder){
                MonthViewHolder monthViewHolder=(MonthViewHolder)holder;
                int month =position+1;
                TextView textView=monthViewHolder.monthText;

                // In the system year, months after the system month are blank and not clickable.
                // The listener is cleared explicitly because a recycled holder may still carry one
                // from an earlier bind.
                if(selectedYear ==systemYear && month>systemMonth){
                    //选择的是今年且该月份晚于当前月份，不可选
                    monthViewHolder.itemView.setOnClickListener(null);
                    textView.setText("");
                    // Drops a selection later than the system month, whether carried over from
                    // another year or taken from the arguments. With system month 5 and
                    // selectedMonth 8, binding month 6 resets it to 0 and the title to the year
                    // alone.
                    if (selectedMonth >systemMonth){
                        selectedMonth =0;
                        titleView.setText((selectedYear +"年"));
                    }
                }else {
                    monthViewHolder.itemView.setOnClickListener(new MonthClickListener(this,month));
                    textView.setText((month +"月"));
                }

                // Both branches set the background and the text colour, because recycled cells
                // keep their previous styling.
                if (month== selectedMonth){
                    textView.setBackgroundResource(R.drawable.selector_round_primary_button);
                    textView.setTextColor(Color.WHITE);
                }else {
                    textView.setBackgroundResource(R.drawable.selector_round_white_button);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                }
                // The initial month of the initial year gets red text. When it is also the
                // selected month, the next check puts white text back on the selected background.
                if(month==initialMonth && selectedYear==initialYear){
                    textView.setTextColor(Color.RED);
                }
                if (month==initialMonth && month== selectedMonth && selectedYear==initialYear){
                    textView.setTextColor(Color.WHITE);
                }
            }

        }
    }
}
