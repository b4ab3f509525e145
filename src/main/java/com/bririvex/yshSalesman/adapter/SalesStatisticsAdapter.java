/*
 * Builds a sales statistics screen as a list of itemCount rows: position 0 is the chart card,
 * position 1 the amount card and every later position a summary text row. Callers set data and
 * modes through setters, which only store values, and then call refresh to rebind and replay the
 * layout animation. The chart card's inner ChartAdapter reports its computed maximum through
 * MaxValueBinder to the y-axis view and its cell taps through ChartEntryClickForwarder, which
 * reads chartType and itemClickListener from this adapter; header taps reach headerClickListener
 * through ChartHeaderClickListener.
 */
package com.bririvex.yshSalesman.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.IncrementNumberView;
import com.bririvex.yshSalesman.comm.widget.columnarChartView.YCoordinateChartView;
import com.bririvex.yshSalesman.comm.widget.linearChartView.LinearChartView;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.SalesMoneyChart;
import com.bririvex.yshSalesman.core.bean.SalesMoneyStatistics;
import com.bririvex.yshSalesman.core.bean.SalesMoneyYearChart;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class SalesStatisticsAdapter extends ThemedDialog {
    /**
     * Raw date string, turned into display text by getChineseFromYearMonthDay when the chart card
     * binds.
     */
    private String dateText;
    private SalesMoneyStatistics statistics;
    /**
     * Single series used for every chartType other than 2.
     */
    private ArrayList<SalesMoneyChart> dailyCharts = new ArrayList<>();
    /**
     * Yearly series for chartType 2; only the first two entries are read, and fewer than two
     * produce empty series.
     */
    private ArrayList<SalesMoneyYearChart> yearCharts = new ArrayList<>();
    /**
     * Package-private so ChartEntryClickForwarder can read it when a cell is tapped.
     */
    SalesChartItemListener itemClickListener;
    /**
     * Package-private so ChartHeaderClickListener can read it at click time.
     */
    HeaderClickListener headerClickListener;
    /**
     * Returned as the data count, so it decides how many summary rows follow the two fixed cards:
     * 4 gives the chart, the amount card and two summary rows.
     */
    private int itemCount;
    /**
     * Selects the period: 0 and 1 build one series from dailyCharts with day or month labels, 2
     * builds two yearly series; package-private so ChartEntryClickForwarder can pass it on.
     */
    int chartType;
    /**
     * Handed to the chart adapter as its checked position on every chart bind.
     */
    private int chartMode;

    public SalesStatisticsAdapter( boolean androidStyle) {
        super(androidStyle);
    }
    /**
     * Takes effect when the list next asks for its count, such as after refresh.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
    public void setChartType(int chartType) {
        this.chartType = chartType;
    }
    @Override
    public void refresh(){
        // A full data-set change rebinds every row, including the chart card, and the scheduled
        // layout animation replays on the next layout pass.
        notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Types come from getDataViewType, so this switch follows position 0, position 1 and the
        // rest.
        int type = holder.getItemViewType();
        switch (type) {
            case 0:
                if (holder instanceof ChartHolder) {
                    ChartHolder chartHolder = ((ChartHolder) holder);
                    switch (chartType) {
                        case 2: {
                            // Columnar mode 1 is used for the two-series yearly chart and 0 for
                            // the single-series chart below; it is set before the data in both
                            // paths.
                            chartHolder.chartAdapter.setColumnarMode(1);
                            chartHolder.openTicketLabel.setText("年开票额(元)");
                            chartHolder.salesAmountLabel.setText("年实际销售额(元)");
                            chartHolder.newCustomerLabel.setText("年度新增客户数");
                            chartHolder.purCustomerLabel.setText("年度采购客户数");

                            //设置图表的标签和数据
                            ArrayList<LinearChartView.ChartEntry> charts = new ArrayList<>();
                            // Both lists stay empty when fewer than two yearly entries exist, so
                            // the chart adapter then gets empty series and the tabs and year
                            // labels keep their earlier text.
                            ArrayList<LinearChartView.ChartEntry> extraCharts = new ArrayList<>();

                            //图表标签和数据处理
                            if (yearCharts.size() >= 2) {
                                //加载左边图表和数据
                                chartHolder.leftYearTab.setBackgroundResource(R.drawable.btn_year_chart1);
                                // Tab text is the entry's year followed by 年.
                                chartHolder.leftYearText.setText(yearCharts.get(0).getYear() + "年");

                                //加载右边图表和数据
                                chartHolder.rightYearTab.setBackgroundResource(R.drawable.btn_year_chart2);
                                chartHolder.rightYearText.setText(yearCharts.get(1).getYear() + "年");

                                // Inside this branch chartType is 2, so each label becomes the
                                // time value followed by 月: time 3 gives "3月".
                                for (int i = 0; i < yearCharts.get(0).getList().size(); i++) {
                                    String time;
                                    switch (chartType) {
                                        case 0:
                                            time = RegularExpressionUtils.getChineseFromMonthDay(yearCharts.get(0).getList().get(i).getTime());
                                            break;
                                        case 1:
                                            time = yearCharts.get(0).getList().get(i).getTime() + "月";
                                            break;
                                        case 2:
                                            time = yearCharts.get(0).getList().get(i).getTime() + "月";
                                            break;
                                        default:
                                            time = "";
                                            break;
                                    }
                                    // Sales are divided by 10000.0 to match the 万元 unit labels:
                                    // 125000 becomes 12.5. The third argument is the entry's date
                                    // as a string.
                                    LinearChartView.ChartEntry e = new LinearChartView.ChartEntry(time, yearCharts.get(0).getList().get(i).getSales() / 10000.0, String.valueOf(yearCharts.get(0).getList().get(i).getDate()));

                                    charts.add(e);
                                }

                                //右边图表和数据
                                for (int i = 0; i < yearCharts.get(1).getList().size(); i++) {
                                    String time;
                                    switch (chartType) {
                                        case 0:
                                            time = RegularExpressionUtils.getChineseFromMonthDay(yearCharts.get(1).getList().get(i).getTime());
                                            break;
                                        case 1:
                                            time = yearCharts.get(1).getList().get(i).getTime() + "月";
                                            break;
                                        case 2:
                                            time = yearCharts.get(1).getList().get(i).getTime() + "月";
                                            break;
                                        default:
                                            time = "";
                                            break;
                                    }
                                    // Same conversion as the first series, but these entries go to
                                    // setExtraChartData instead of setChartData.
                                    LinearChartView.ChartEntry e = new LinearChartView.ChartEntry(time, yearCharts.get(1).getList().get(i).getSales() / 10000.0, String.valueOf(yearCharts.get(1).getList().get(i).getDate()));
                                    extraCharts.add(e);
                                }
                            }

                            // Both series are set on every yearly bind, so missing yearly data
                            // replaces earlier series with empty lists.
                            chartHolder.chartAdapter.setChartData(charts);
                            chartHolder.chartAdapter.setExtraChartData(extraCharts);
                            break;
                        }

                        default:
                            // A null dateText leaves the date label showing whatever was set
                            // before.
                            if (dateText != null) {
                                chartHolder.dateLabel.setText(RegularExpressionUtils.getChineseFromYearMonthDay(dateText));
                            }

                            chartHolder.chartAdapter.setColumnarMode(0);
                            ArrayList<LinearChartView.ChartEntry> charts = new ArrayList<>();
                            // The period labels are set inside this loop, so with an empty
                            // dailyCharts list they keep the text from an earlier bind, including
                            // yearly wording after a switch from chartType 2.
                            for (int i = 0; i < dailyCharts.size(); i++) {
                                SalesMoneyChart sales = dailyCharts.get(i);
                                String time;
                                switch (chartType) {
                                    case 0:
                                        // Day entries get a Chinese month-day label from
                                        // getChineseFromMonthDay; monthly entries append 月 to the
                                        // time value.
                                        time = RegularExpressionUtils.getChineseFromMonthDay(sales.getTime());
                                        chartHolder.openTicketLabel.setText("日开票额(元)");
                                        chartHolder.salesAmountLabel.setText("日实际销售额(元)");
                                        chartHolder.newCustomerLabel.setText("今日新增客户数");
                                        chartHolder.purCustomerLabel.setText("今日采购客户数");
                                        break;
                                    case 1:
                                        time = sales.getTime() + "月";
                                        chartHolder.openTicketLabel.setText("月开票额(元)");
                                        chartHolder.salesAmountLabel.setText("月实际销售额(元)");
                                        chartHolder.newCustomerLabel.setText("本月新增客户数");
                                        chartHolder.purCustomerLabel.setText("本月采购客户数");
                                        break;
                                    case 2:
                                        time = sales.getTime() + "年";
                                        break;
                                    default:
                                        time = "";
                                        break;
                                }
                                //每天的销售额统一转换成万
                                double salesValue = sales.getSales() / 10000.0;
                                LinearChartView.ChartEntry e = new LinearChartView.ChartEntry(time, salesValue, sales.getDate());
                                charts.add(e);
                            }
                            chartHolder.chartAdapter.setChartData(charts);
                            break;
                    }
                    // Runs for every chart type after the series are set, using chartMode as the
                    // checked position.
                    chartHolder.chartAdapter.setCheckedPosition(chartMode);

                    // Without statistics the annotation and the four counters keep their earlier
                    // values.
                    if (statistics != null) {
                        // Concatenating "" turns any annotation value into text; a null one shows
                        // as null.
                        chartHolder.annotationText.setText(statistics.annotation + "");

                        // The format gives two decimal places, so 1234.5 formats as 1234.50; the
                        // customer counts below use %1$01.0f for whole numbers.
                        chartHolder.sellAmountView.animateNumber((float) statistics.getSellAmount(), "%1$01.2f");
                        chartHolder.totalAmountView.animateNumber((float) statistics.getTotalAmount(), "%1$01.2f");

                        chartHolder.newCustomerView.animateNumber(statistics.newsCustomer, "%1$01.0f");
                        chartHolder.purCustomerView.animateNumber(statistics.purCustomer, "%1$01.0f");
                    }
                }
                break;
            case 1:
                // The amount card needs statistics; without it the card keeps whatever it showed
                // before.
                if (holder instanceof AmountStatsHolder) {
                    AmountStatsHolder amountHolder = ((AmountStatsHolder) holder);
                    if (statistics != null) {
                        amountHolder.orderAmountView.setText(RegularExpressionUtils.showDecimalPlaces(statistics.getOrderAmount(), 2));
                        amountHolder.contAmountView.setText(RegularExpressionUtils.showDecimalPlaces(statistics.getContAmount(), 2));
                        amountHolder.orderProfitView.setText(RegularExpressionUtils.showDecimalPlaces(statistics.getOrderProfit(), 2));

                        // Discounts are multiplied by 100 before formatting and then suffixed with
                        // %: 0.125 becomes 12.5 plus %.
                        amountHolder.orderDisView.setText(RegularExpressionUtils.showDecimalPlaces(statistics.getOrderDis() * 100.0, 2) + "%");
                        amountHolder.contDisView.setText(RegularExpressionUtils.showDecimalPlaces(statistics.getContDis() * 100.0, 2) + "%");
                    }
                }
                break;
            case 2:
                // Nothing is written to summary text rows here.
                if (holder instanceof SummaryTextHolder) {
                    SummaryTextHolder labelHolder = ((SummaryTextHolder) holder);
                }
                break;
        }
    }

    @Override
    protected int getDataCount() {
        return itemCount;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Each view type inflates its own layout and holder, matching the instanceof checks in
        // onBindViewHolder.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_sales_chart, parent, false);
                return new ChartHolder(view);
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_summary_card, parent, false);
                return new AmountStatsHolder(view);
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_sales_summary_text, parent, false);
                return new SummaryTextHolder(view);
        }
        return null;
    }

    @Override
    public int getDataViewType(int position) {
        // Only the first two positions have fixed types; every later position up to itemCount is a
        // summary text row.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        }
        return 2;
    }


    /**
     * The list is kept by reference, so later changes to it show on the next bind.
     */
    public void setYearCharts(ArrayList<SalesMoneyYearChart> yearCharts) {
        this.yearCharts = yearCharts;
    }

    public void setChartMode(int chartMode) {
        this.chartMode = chartMode;
    }

    public void setHeaderClickListener(HeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    public interface HeaderClickListener {
        void onHeaderClick();
    }

    class ChartHolder extends RecyclerView.ViewHolder {
        YCoordinateChartView yChart;
        private RecyclerView chartList;
        private ChartAdapter chartAdapter;
        private TextView dateLabel;
        private IncrementNumberView sellAmountView, totalAmountView, newCustomerView, purCustomerView;
        //添加annotation
        private TextView annotationText;
        private TextView salesAmountLabel,openTicketLabel,newCustomerLabel,purCustomerLabel;
        //添加header
        private LinearLayout chartContainer;
        //y轴单位label
        private TextView unitLabelLeft,unitLabelRight;
        //添加左右的tab和label
        private View leftYearTab,rightYearTab;
        private TextView leftYearText,rightYearText;
        private ChartHolder(View itemView) {
            super(itemView);
            chartContainer = itemView.findViewById(R.id.container_chart);
            //y轴单位
            unitLabelLeft = itemView.findViewById(R.id.label_ycoord_unit_left);
            unitLabelRight = itemView.findViewById(R.id.label_ycoord_unit_right);
            //双图表切换的tab和label
            leftYearTab = itemView.findViewById(R.id.tab_left_year_chart);
            leftYearText = itemView.findViewById(R.id.label_left_year_text);

            rightYearTab = itemView.findViewById(R.id.tab_right_year_chart);
            rightYearText = itemView.findViewById(R.id.label_right_year_text);

            yChart = itemView.findViewById(R.id.ychart);
            chartList = itemView.findViewById(R.id.list_sales_chart);
            dateLabel = itemView.findViewById(R.id.label_date);
            sellAmountView = itemView.findViewById(R.id.amount_sell);
            totalAmountView = itemView.findViewById(R.id.amount_total);
            newCustomerView = itemView.findViewById(R.id.new_customer_total);
            purCustomerView = itemView.findViewById(R.id.pur_customer_total);
            //添加标签
            salesAmountLabel = itemView.findViewById(R.id.label_sales_amount);
            openTicketLabel = itemView.findViewById(R.id.label_open_ticket);
            newCustomerLabel = itemView.findViewById(R.id.label_new_customer);
            purCustomerLabel = itemView.findViewById(R.id.label_pur_customer);
            //添加annotation
            annotationText = itemView.findViewById(R.id.label_annotation);

            // Corner radii come in x,y pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the left corners are rounded by 45 dp and the right side stays
            // square.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            float radius = DisplayUtils.dp2px(context, 45);
            drawable.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
            drawable.setColor(ContextCompat.getColor(context, R.color.colorYellow));
            chartContainer.setBackground(drawable);

            // Attached once per holder; the listener reads headerClickListener at click time, so
            // setting it later still works.
            chartContainer.setOnClickListener(new ChartHeaderClickListener(this, SalesStatisticsAdapter.this));
            // Agents get INVISIBLE rather than GONE, so the header keeps its space in the layout
            // while hidden.
            chartContainer.setVisibility(SystemConstants.getUserInfo().isAgent == 1 ? View.INVISIBLE : View.VISIBLE);
            unitLabelLeft.setText("单位:万元");
            unitLabelRight.setText("单位:万元");

            //设置绘制模式
            yChart.setMode(0);

            // Each chart holder owns its own ChartAdapter; the two helpers feed its max value into
            // this holder's y-axis view and its cell taps into itemClickListener.
            chartAdapter = new ChartAdapter(false);
            chartAdapter.setOnCalculateListener(new MaxValueBinder(this, SalesStatisticsAdapter.this));
            chartAdapter.setOnCellClickListener(new ChartEntryClickForwarder(this, SalesStatisticsAdapter.this));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            chartList.setFocusable(false);
            chartList.setLayoutManager(layoutManager);
            chartList.setAdapter(chartAdapter);

            sellAmountView.setTypeface(AppApplication.getTypeface());
            totalAmountView.setTypeface(AppApplication.getTypeface());
            newCustomerView.setTypeface(AppApplication.getTypeface());
            purCustomerView.setTypeface(AppApplication.getTypeface());
        }
    }

    private class AmountStatsHolder extends RecyclerView.ViewHolder {
        private TextView orderAmountView;
        private TextView contAmountView;
        private TextView orderProfitView;
        private TextView orderDisView;
        private TextView contDisView;


        private AmountStatsHolder(View view) {
            super(view);
            orderAmountView = view.findViewById(R.id.amount_order);
            contAmountView = view.findViewById(R.id.amount_cont);
            orderProfitView = view.findViewById(R.id.amount_profit);
            orderDisView = view.findViewById(R.id.discount_order);
            contDisView = view.findViewById(R.id.discount_cont);
        }
    }

    private class SummaryTextHolder extends RecyclerView.ViewHolder {
        private TextView labelView, valueView, unitView;

        private SummaryTextHolder(View view) {
            super(view);
            labelView = view.findViewById(R.id.label_desc);
            valueView = view.findViewById(R.id.label_value);
            unitView = view.findViewById(R.id.label_unit);
        }
    }

    /**
     * Kept by reference, like the yearly list.
     */
    public void setDailyCharts(ArrayList<SalesMoneyChart> dailyCharts) {
        this.dailyCharts = dailyCharts;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public void setStatistics(SalesMoneyStatistics statistics) {
        this.statistics = statistics;
    }

    /**
     * The listener receives the current chartType with the tapped entry and its position.
     */
    public void setItemClickListener(SalesChartItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface SalesChartItemListener {
        void onItemClick(int chartType, LinearChartView.ChartEntry entry, int position);
    }

}
