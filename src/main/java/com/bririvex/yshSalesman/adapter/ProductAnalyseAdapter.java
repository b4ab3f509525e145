/*
 * Shows the product analysis as list items. Position 0 is a chart card with a header, a horizontal
 * chart list and animated totals. Every other position, up to itemCount, is a stats row. Callers
 * push all state through setters (mode, chart lists, analyse, date, chartType, item count) and
 * then call refresh. Binding reads that state on each pass. Mode 2 compares two years' monthly
 * series. Modes 0 and 1 draw one series from chartList. Clicks on the header and on chart cells
 * reach caller listeners through small listener classes that read this adapter's listener fields.
 */
package com.bririvex.yshSalesman.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.bririvex.yshSalesman.core.bean.ProductAnalyse;
import com.bririvex.yshSalesman.core.bean.ProductAnalyseChart;
import com.bririvex.yshSalesman.core.bean.ProductAnalyseYearChart;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

/**
 * The base class supplies context, recyclerView and the loading state given to the constructor.
 * This class fills in the data count, view types and holders.
 */
public class ProductAnalyseAdapter extends ThemedDialog {

    //日
    //月
    //年
    int mode;
    /**
     * Index of the chart cell to mark as checked. It is passed to the chart adapter on each bind
     * of the chart card.
     */
    private int chartType;
    /**
     * The count the base class uses for data rows. It is set by the caller, not taken from any
     * list, so it must be at least 1 for the chart card to appear.
     */
    private int itemCount;
    /**
     * A year-month-day string shown in the time label in modes 0 and 1 only. When it is null, the
     * label keeps its previous text.
     */
    private String date;

    //商品分析
    private ProductAnalyse analyse;

    //柱状图列表
    private ArrayList<ProductAnalyseChart> chartList=new ArrayList<>();

    /**
     * Read only in mode 2. Entries 0 and 1 feed the main and the second series.
     */
    private ArrayList<ProductAnalyseYearChart>yearChartList=new ArrayList<>();

    /**
     * The loading flag is passed straight to the base class.
     */
    public ProductAnalyseAdapter(boolean loading){
        super(loading);
    }

    /**
     * This does not notify the list. Call refresh afterwards.
     */
    public  void setItemCount(int itemCount){
        this.itemCount=itemCount;
    }

    @Override
    protected int getDataCount() {
        return itemCount;
    }
    public void setMode(int mode){
        this.mode=mode;
    }
    /**
     * After the base bind, the holder's view type picks the chart card or a stats row. The
     * instanceof checks skip holders of any other kind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        int type=holder.getItemViewType();
        switch(type){
            case 0:
                if(holder instanceof  ProductChartViewHolder){
                    ProductChartViewHolder viewHolder=(ProductChartViewHolder) holder;


                    // Mode 2 switches the chart adapter to columnar mode 1 and builds two series,
                    // one for each year, labelled by month.
                    if(mode==2){
                        viewHolder.rankAdapter.setColumnarMode(1);
                        ArrayList<LinearChartView.ChartEntry> chartData = new ArrayList<>();
                         ArrayList<LinearChartView.ChartEntry> secondChartData = new ArrayList<>();

                        // With fewer than two years, both series stay empty and the year labels
                        // and dots keep their old state. Empty lists are still passed on below,
                        // which clears the chart.
                        if(yearChartList.size()>=2){
                            viewHolder.yearOneBackground.setBackgroundResource(R.drawable.bg_circle_red); // 修改背景
                            viewHolder.yearOneLabel.setText(yearChartList.get(0).getYear()+"年");
                            viewHolder.yearTwoBackground.setBackgroundResource(R.drawable.bg_circle_dark_blue); // 修改背景
                            viewHolder.yearTwoLabel.setText(yearChartList.get(1).getYear()+"年");
                            // Each month of the first year becomes one entry: the label is the
                            // time plus "月", the value is saleNum and the date is kept as a
                            // string. For example, time 3 with saleNum 120 gives the entry ("3月",
                            // 120).
                            for (int i =0 ; i < yearChartList.get(0).getList().size(); i++) {
                                ProductAnalyseYearChart.ListBean yearChart= yearChartList.get(0).getList().get(i);
                                int num=yearChartList.get(0).getList().get(i).getSaleNum();

                                String date=String.valueOf(yearChartList.get(0).getList().get(i).getDate());
                                String label = "";
                                switch (mode) {
                                    case 0:
                                        label = RegularExpressionUtils.getChineseFromMonthDay(yearChart.getTime());
                                        break;
                                    case 1:
                                        label = yearChart.getTime()+"月";
                                        break;
                                    case 2:
                                        label = yearChart.getTime()+"月";
                                        break;
                                }
                                LinearChartView.ChartEntry chartEntry = new LinearChartView.ChartEntry(label, num,date);
                                chartData.add(chartEntry);
                            }
                            // The second year is built the same way into its own list, so the two
                            // series line up by index on the second axis.
                            for (int i =0 ; i < yearChartList.get(1).getList().size(); i++) {
                                ProductAnalyseYearChart.ListBean yearChart= yearChartList.get(1).getList().get(i);
                                int num=yearChartList.get(1).getList().get(i).getSaleNum();
                                String date=String.valueOf(yearChartList.get(1).getList().get(i).getDate());
                                String label = "";
                                switch (mode) {
                                    case 0:
                                        label = RegularExpressionUtils.getChineseFromMonthDay(yearChart.getTime());
                                        break;
                                    case 1:
                                        label = yearChart.getTime()+"月";
                                        break;
                                    case 2:
                                        label = yearChart.getTime()+"月";
                                        break;
                                }
                                LinearChartView.ChartEntry chartEntry = new LinearChartView.ChartEntry(label,num,date);
                                secondChartData.add(chartEntry);

                            }

                        }

                        viewHolder.rankAdapter.setChartData(chartData); // 主横坐标数据
                        viewHolder.rankAdapter.setExtraChartData(secondChartData); // 第二横坐标数据

                    }else{
                        if(date!=null){
                            viewHolder.timeLabel.setText(RegularExpressionUtils.getChineseFromYearMonthDay(date));
                        }

                        // Modes 0 and 1 use columnar mode 0 with a single series taken from
                        // chartList.
                        viewHolder.rankAdapter.setColumnarMode(0);

                        ArrayList<LinearChartView.ChartEntry> chartData = new ArrayList<>();

                        for (int i =0 ; i < chartList.size(); i++) {
                            ProductAnalyseChart chart= chartList.get(i);
                            int num=chart.getSaleNum();
                            String label = "";
                            String date=chart.getDate();

                            // In mode 0 the label is the month-day from getChineseFromMonthDay. In
                            // mode 1 it is the time plus "月", so time 7 gives "7月".
                            switch (mode) {
                                case 0:
                                    label = RegularExpressionUtils.getChineseFromMonthDay(chart.getTime());
                                    break;
                                case 1:
                                    label = chart.getTime()+"月";
                                    break;
                                case 2:
                                    label = chart.getTime()+"年";
                                    break;
                            }
                            LinearChartView.ChartEntry chartEntry = new LinearChartView.ChartEntry(label, num,date);
                            chartData.add(chartEntry);
                        }

                        viewHolder.rankAdapter.setChartData(chartData);
                    }

                    // This is applied after the data is set, in every mode, so the checked cell
                    // tracks chartType.
                    viewHolder.rankAdapter.setCheckedPosition(chartType);

                    // Without an analyse object, the unit text, labels and animated totals keep
                    // what they showed before.
                    if(analyse!=null){
                        viewHolder.unitText.setText("单位："+analyse.getUnit());
                            // Only the period word in the labels changes with the mode: 日 for 0, 月
                            // for 1, 年 for 2. The sales amount is scaled by calculateMoney into an
                            // amount and a unit, and the unit goes into the label. It is animated
                            // with two decimals.
                            switch (mode){
                                case 0:
                                    viewHolder.saleLabel.setText("日销量(" + analyse.getUnit() + ")");
                                    RegularExpressionUtils.Money money=RegularExpressionUtils.calculateMoney(analyse.getSalePrice());

                                    viewHolder.salesAmountLabel.setText("日销售额("+money.getUnit()+")");
                                    viewHolder.salesAmountView.animateNumber(money.getAmount(),"%1$01.2f");
                                    viewHolder.stockLabel.setText("剩余库存数(" + analyse.getUnit() + ")");
                                    break;
                                case 1:
                                    viewHolder.saleLabel.setText("月销量(" + analyse.getUnit() + ")");
                                    RegularExpressionUtils.Money money1=RegularExpressionUtils.calculateMoney(analyse.getSalePrice());

                                    viewHolder.salesAmountLabel.setText("月销售额("+money1.getUnit()+")");
                                    viewHolder.salesAmountView.animateNumber(money1.getAmount(),"%1$01.2f");

                                    viewHolder.stockLabel.setText("剩余库存数(" + analyse.getUnit() + ")");
                                    break;
                                case 2:
                                    viewHolder.saleLabel.setText("年销量(" + analyse.getUnit() + ")");
                                    RegularExpressionUtils.Money money2=RegularExpressionUtils.calculateMoney(analyse.getSalePrice());

                                    viewHolder.salesAmountLabel.setText("年销售额("+money2.getUnit()+")");
                                    viewHolder.salesAmountView.animateNumber(money2.getAmount(),"%1$01.2f");
                                    viewHolder.stockLabel.setText("剩余库存数(" + analyse.getUnit() + ")");
                                    break;
                            }


                        // Sales and stock counts animate as whole numbers, because "%1$01.0f"
                        // prints no decimals.
                        viewHolder.dailySalesView.animateNumber(analyse.getSaleNum(), "%1$01.0f");
                        viewHolder.stockView.animateNumber(analyse.getStockNum(), "%1$01.0f");

                    }
                }
                break;
            case 1:
                if(holder instanceof  ProductStatViewHolder){
                    ProductStatViewHolder viewHolder=(ProductStatViewHolder)holder;
                    // The average row is hidden first and shown again only for modes 1 and 2. A
                    // recycled holder therefore never keeps it visible in mode 0.
                    viewHolder.layout.setVisibility(View.GONE);
                    if(analyse!=null){
                        switch (mode) {
                            case 0:
                                viewHolder.lastWarehouseLabel.setText("上次入库间隔时间(天)");
                                viewHolder.totalPurchaseLabel.setText("总购进数(" + analyse.getUnit() + ")");
                                break;
                            case 1:
                                viewHolder.layout.setVisibility(View.VISIBLE);
                                viewHolder.avgSaleLabel.setText("日均销售数(" + analyse.getUnit() + ")");
                                viewHolder.lastWarehouseLabel.setText("上次入库间隔时间(天)");
                                viewHolder.totalPurchaseLabel.setText("总购进数(" + analyse.getUnit() + ")");
                                break;
                            case 2:
                                viewHolder.layout.setVisibility(View.VISIBLE);
                                viewHolder.avgSaleLabel.setText("月均销售数(" + analyse.getUnit() + ")");
                                viewHolder.lastWarehouseLabel.setText("上次入库间隔时间(天)");
                                viewHolder.totalPurchaseLabel.setText("总购进数(" + analyse.getUnit() + ")");
                                break;
                        }

                        // The three values are written in every mode, even when the average row is
                        // hidden.
                        viewHolder.avgSaleValue.setText(String.valueOf(analyse.getAvgSaleNum()));
                        viewHolder.lastWarehouseValue.setText(String.valueOf(analyse.getLastWarehouseDat()));
                        viewHolder.totalPurchaseValue.setText(String.valueOf(analyse.getTotalPurchase()));

                    };

                }
                break;
        }

    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType){
            case 0:
                view= LayoutInflater.from(context).inflate(R.layout.product_analyse_chart_item,parent,false);
                return new ProductChartViewHolder(view);
            case 1:
                view=LayoutInflater.from(context).inflate(R.layout.product_analyse_chart_item2,parent,false);
                return new ProductStatViewHolder(view);
        }
        return null;
    }

    @Override
    public int getDataViewType(int position) {
        if(position==0){
            return 0;
        }
        return 1;
    }

    /**
     * An inner class, so it can use the adapter's context and pass the adapter to its listeners.
     * The chart field is package-visible so ChartMaxListener can set its maximum.
     */
    class ProductChartViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout headerLayout;
        private TextView  unitText;
        private  TextView titleView;
        private TextView timeLabel;
        private TextView saleLabel,stockLabel;
        private TextView salesAmountLabel;
        private IncrementNumberView dailySalesView,stockView,salesAmountView,extraNumberView;
        YCoordinateChartView chart;
        private RecyclerView rankList;

         private TextView yearOneLabel;
        private TextView yearTwoLabel;
        private View yearOneBackground;
        private View yearTwoBackground;

        private  TextView stockSubLabel;
        private ChartAdapter rankAdapter;

        private ProductChartViewHolder(View itemView) {
            super(itemView);



            headerLayout=itemView.findViewById(R.id.header_layout);
            titleView=itemView.findViewById(R.id.chart_title);
            unitText=itemView.findViewById(R.id.unit_text);
            yearOneBackground=itemView.findViewById(R.id.year1_bg);
            yearOneLabel=itemView.findViewById(R.id.year1_label);
            yearTwoBackground=itemView.findViewById(R.id.year2_bg);
            yearTwoLabel=itemView.findViewById(R.id.year2_label);
            chart=itemView.findViewById(R.id.chart);
            rankList=itemView.findViewById(R.id.list);
            timeLabel=itemView.findViewById(R.id.time_label);
            saleLabel=itemView.findViewById(R.id.avg_label);
            dailySalesView=itemView.findViewById(R.id.daily_sales);

             salesAmountLabel=itemView.findViewById(R.id.avg_label1);
            salesAmountView=itemView.findViewById(R.id.sale_amount);
            stockLabel=itemView.findViewById(R.id.avg_label2);
            stockView=itemView.findViewById(R.id.stock_num);
             stockSubLabel=itemView.findViewById(R.id.stock_sub_label);
            extraNumberView=itemView.findViewById(R.id.extra_number);


            // Corner radii go in x,y pairs for top-left, top-right, bottom-right and bottom-left.
            // Only the two left corners get 45dp, so the header is rounded on its left side and
            // square on its right.
            GradientDrawable gradientDrawable = new GradientDrawable();
            float radius = DisplayUtils.dp2px(context, 45);
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadii(new float[] {
                    radius, radius,
                    0, 0,
                    0, 0,
                    radius, radius
            });
            gradientDrawable.setColor(ContextCompat.getColor(context, R.color.colorYellow));
            headerLayout.setBackground(gradientDrawable);
            headerLayout.setOnClickListener(new ProductHeaderClickListener(this, ProductAnalyseAdapter.this));



            // The chart view is set up once per holder. Each bind only resets the chart adapter's
            // mode and data.
            chart.setMode(0);
            // The max listener sends the computed maximum to the y-axis chart. The cell listener
            // forwards taps together with the current mode.
            rankAdapter=new ChartAdapter(false);
            rankAdapter.setOnCalculateListener(new ChartMaxListener(this, ProductAnalyseAdapter.this));
            rankAdapter.setOnCellClickListener(new ChartItemClickListener(this, ProductAnalyseAdapter.this));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            // The horizontal chart list does not take focus inside the outer list.
            rankList.setFocusable(false);
            rankList.setLayoutManager(layoutManager);
            rankList.setAdapter(rankAdapter);

            // All four number views use the application's typeface.
            dailySalesView.setTypeface(AppApplication.getTypeface());
             salesAmountView.setTypeface(AppApplication.getTypeface()); // 设置自定义字体
            stockView.setTypeface(AppApplication.getTypeface());
            extraNumberView.setTypeface(AppApplication.getTypeface());

        }
    }

    /**
     * Holds the labels and values of one stats row. The layout field is the row that
     * onBindViewHolder hides in mode 0.
     */
    private class ProductStatViewHolder extends RecyclerView.ViewHolder
    {
        private LinearLayout layout;
        private TextView avgSaleLabel,lastWarehouseLabel,totalPurchaseLabel;
        private TextView avgSaleValue,lastWarehouseValue,totalPurchaseValue;

        private ProductStatViewHolder(View itemView) {
            super(itemView);

            // The label and value ids match those in the chart card's layout, but here they belong
            // to the stats layout.
            layout=itemView.findViewById(R.id.dayOrMonth_layout);
            avgSaleLabel=itemView.findViewById(R.id.avg_label);
            avgSaleValue=itemView.findViewById(R.id.avg_value);
            lastWarehouseLabel=itemView.findViewById(R.id.avg_label1);
            lastWarehouseValue=itemView.findViewById(R.id.avg_value1);
            totalPurchaseLabel=itemView.findViewById(R.id.avg_label2);
            totalPurchaseValue=itemView.findViewById(R.id.avg_value2);

        }


    }

    /**
     * Package-visible so ProductHeaderClickListener can read it at click time. Null means header
     * taps are ignored.
     */
    ProductAnalyseAdapter.OnHeaderClickListener headerClickListener;
    public void setHeaderClickListener(ProductAnalyseAdapter.OnHeaderClickListener listener) {
        this.headerClickListener = listener;
    }

    /**
     * Read by ChartItemClickListener on each cell tap. Null means taps are ignored.
     */
    ProductAnalyseAdapter.OnChartItemClickListener itemClickListener;
    public void setItemClickListener(ProductAnalyseAdapter.OnChartItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show on the next
     * bind.
     */
    public void setYearChartList(ArrayList<ProductAnalyseYearChart> list){
        this.yearChartList=list;
    }

    /**
     * Shown in modes 0 and 1 only. This does not notify the list.
     */
    public void setDate(String date){
        this.date=date;
    }

    /**
     * The value is applied through setCheckedPosition on the next bind of the chart card.
     */
    public void setChartType(int type){this.chartType=type;}

    /**
     * Stored as given and read in modes 0 and 1 to build the single chart series.
     */
    public void setChartList(ArrayList<ProductAnalyseChart> list) {
        this.chartList = list;
    }



    /**
     * Null leaves the header numbers and stats rows as they are on the next bind.
     */
    public void setAnalyse(ProductAnalyse analyse){
        this.analyse=analyse;
    }

    /**
     * Rebinds every row, then replays the RecyclerView's layout animation on the next layout pass.
     */
    @Override
    public void refresh() {
        notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Called when the coloured header of the chart card is tapped.
     */
    public interface OnHeaderClickListener {
        void onHeaderClick();
    }

    /**
     * Receives the adapter's mode with the tapped entry, so one handler can read a day, month or
     * year cell correctly.
     */
    public interface OnChartItemClickListener {
        void onChartItemClick(int mode, LinearChartView.ChartEntry chartEntry, int position);
    }
}
