/*
 * Drives a home-screen list of statistic sections: a title strip of sales amounts, then sales,
 * customer, financial and product panels, with each row's view type equal to its position. The row
 * count comes from selectedType, and the data lists and top-sales object are supplied through
 * setters that only store values and never notify the RecyclerView, so new data appears on the
 * next bind. Binding a sales, customer or financial row rebuilds that panel's chart entries from
 * the stored lists and uses the matching period field to pick month or year data and highlight a
 * tab. Binding a product row only updates its tab highlight. Tab and chart clicks go to separate
 * listener classes that are given the holder and this adapter, and resetPeriods restores every
 * period to its default.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.adapter.base.BaseRecyclerAdapter;
import com.bririvex.yshSalesman.adapter.base.SpacingItemDecoration;
import com.bririvex.yshSalesman.adapter.base.ViewFactory;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.widget.HomeTitleBackground;
import com.bririvex.yshSalesman.comm.widget.columnarChartView.ColumnarChartView;
import com.bririvex.yshSalesman.comm.widget.columnarChartView.YCoordinateChartView;
import com.bririvex.yshSalesman.core.base.OnItemSelectListener;
import com.bririvex.yshSalesman.core.bean.HomeCustomerChart;
import com.bririvex.yshSalesman.core.bean.HomeReceiveChart;
import com.bririvex.yshSalesman.core.bean.HomeSalesChart;
import com.bririvex.yshSalesman.core.bean.json.HomeTopSalesDataJson;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页统计适配器
 */
public class HomeStatsAdapter extends BaseRecyclerAdapter implements ViewFactory {

    /**
     * Row positions and view types share these numbers: getDataViewType returns the position
     * itself for 0 to 4, and createDataViewHolder switches on the same constants.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_SALES = 1;
    private static final int TYPE_CUSTOMER = 2;
    private static final int TYPE_FINANCIAL = 3;
    private static final int TYPE_PRODUCT = 4;

    /**
     * Used directly as the row count by getDataCount, so a value of 3 gives only the title, sales
     * and customer rows; positions from 5 up get their type from the base class instead.
     */
    private int selectedType;
    /**
     * 销售统计 月年
     */
    int salesPeriod = 1;
    /**
     * 客户统计 月年
     */
    int customerPeriod = 1;
    /**
     * 财务统计 月年
     */
    int receivePeriod = 1;

    /**
     * 产品统计
     */
    int productPeriod = 0;

    /**
     * 月销售
     */
    private ArrayList<HomeSalesChart> monthSales = new ArrayList<>();

    /**
     * 年销售
     */
    private ArrayList<HomeSalesChart> yearSales = new ArrayList<>();

    /**
     * 月客户
     */
    private ArrayList<HomeCustomerChart> monthCustomers = new ArrayList<>();

    /**
     * 年客户
     */
    private ArrayList<HomeCustomerChart> yearCustomers = new ArrayList<>();

    /**
     * 月应收账款
     */
    private ArrayList<HomeReceiveChart> monthReceives = new ArrayList<>();

    /**
     * 年应收账款
     */
    private ArrayList<HomeReceiveChart> yearReceives = new ArrayList<>();

    /**
     * Stays null until setTopSalesData is called; while it is null, bindTopSales returns early and
     * the title row keeps whatever its amount adapter last showed.
     */
    private HomeTopSalesDataJson topSalesData;

    /**
     * Stored by setActionListener; HomeActionListener declares no methods, so nothing can be
     * called on it from here.
     */
    private HomeActionListener actionListener;

    /**
     * Registers itself as the ViewFactory, whose three create...View methods below supply the
     * retry, error and empty layouts.
     */
    public HomeStatsAdapter() {
        setViewFactory(this);
    }

    /**
     * Both branches end in bindViewByType: an empty payload list goes through bindDataViewHolder,
     * which only forwards, and a non-empty one is bound directly. The payload contents are never
     * inspected, so a partial update redraws the whole section.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindDataViewHolder(holder, position);
            return;
        }
        bindViewByType(holder, position);
    }

    /**
     * Changes the row count seen by getDataCount without notifying the RecyclerView, so the caller
     * must trigger a refresh for rows to appear or vanish.
     */
    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

    /**
     * Restores the default tab choices: 1, the month tab, for the sales, customer and financial
     * panels, and 0, the first tab, for products. Like the setters, it only changes fields, and
     * the panels reflect it on their next bind.
     */
    public void resetPeriods() {
        salesPeriod = 1;
        customerPeriod = 1;
        receivePeriod = 1;
        productPeriod = 0;
    }

    @Nullable
    @Override
    public View createRetryView(@NonNull ViewGroup parent) {
        // The context field comes from the base class; inflating with the parent but attachToRoot
        // false gives the view its layout params while leaving the RecyclerView to attach it.
        return LayoutInflater.from(context).inflate(R.layout.loading_retry_layout, parent, false);
    }

    public void setActionListener(HomeActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Nullable
    @Override
    public View createErrorView(@NonNull ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.loading_error_layout, parent, false);
    }

    @Nullable
    @Override
    public View createEmptyView(@NonNull ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.loading_empty_layout, parent, false);
    }

    @Override
    protected int getDataCount() {
        // Returns whatever setSelectedType stored, not the size of any data list; the field starts
        // at 0, so there are no rows until it is set.
        return selectedType;
    }

    @Override
    protected int getDataViewType(int position) {
        // Checks each known position in turn, which amounts to returning the position itself for 0
        // to 4.
        if (position == TYPE_TITLE) {
            return TYPE_TITLE;
        }
        if (position == TYPE_SALES) {
            return TYPE_SALES;
        }
        if (position == TYPE_CUSTOMER) {
            return TYPE_CUSTOMER;
        }
        if (position == TYPE_FINANCIAL) {
            return TYPE_FINANCIAL;
        }
        if (position == TYPE_PRODUCT) {
            return TYPE_PRODUCT;
        }
        return super.getDataViewType(position);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int position) {
        // Despite its name, the parameter is the view type produced by getDataViewType; each of
        // the five types inflates its own section layout.
        switch (position) {
            case TYPE_PRODUCT:
                return new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.product_item_home_pager_product, parent, false));
            case TYPE_FINANCIAL:
                return new FinanceViewHolder(LayoutInflater.from(context).inflate(R.layout.product_item_home_pager_finance, parent, false));
            case TYPE_CUSTOMER:
                return new CustomerViewHolder(LayoutInflater.from(context).inflate(R.layout.product_item_home_pager_customer, parent, false));
            case TYPE_SALES:
                return new SalesViewHolder(LayoutInflater.from(context).inflate(R.layout.product_item_home_pager_sales, parent, false));
            case TYPE_TITLE:
                return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.product_item_home_pager_title, parent, false));
        }
        // Reached only for a type outside the five constants, which this method has no holder for.
        return null;
    }

    @Override
    protected void bindDataViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewByType(holder, position);
    }

    /**
     * Dispatches on the holder's view type and checks the holder class before casting, so a
     * mismatched holder is skipped rather than throwing. Each branch marks the holder
     * non-recyclable, so a holder that scrolls off is discarded instead of pooled, and its nested
     * adapter never serves another section.
     */
    private void bindViewByType(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_TITLE:
                if (holder instanceof TitleViewHolder) {
                    TitleViewHolder viewHolder = (TitleViewHolder) holder;
                    viewHolder.setIsRecyclable(false);
                    // The list height is set before the posted runnable is queued and before the
                    // amount adapter receives new values.
                    applyChartSize(viewHolder);
                    startChartAnimation(viewHolder);
                    bindTopSales(viewHolder);
                }
                break;
            case TYPE_SALES: {
                if (holder instanceof SalesViewHolder) {
                    SalesViewHolder viewHolder = (SalesViewHolder) holder;
                    viewHolder.setIsRecyclable(false);
                    bindSalesHeader(viewHolder, position);
                    bindSalesChart(viewHolder);
                }
            }
            break;
            case TYPE_CUSTOMER: {
                if (holder instanceof CustomerViewHolder) {
                    CustomerViewHolder viewHolder = (CustomerViewHolder) holder;
                    viewHolder.setIsRecyclable(false);
                    bindCustomerHeader(viewHolder, position);
                    bindCustomerChart(viewHolder);
                }
            }
            break;
            case TYPE_FINANCIAL: {
                if (holder instanceof FinanceViewHolder) {
                    FinanceViewHolder viewHolder = (FinanceViewHolder) holder;
                    viewHolder.setIsRecyclable(false);
                    bindFinanceHeader(viewHolder, position);
                    bindFinanceChart(viewHolder);
                }
            }
            break;
            case TYPE_PRODUCT: {
                if (holder instanceof ProductViewHolder) {
                    ProductViewHolder viewHolder = (ProductViewHolder) holder;
                    viewHolder.setIsRecyclable(false);
                    bindProductHeader(viewHolder, position);
                    bindProductTabs(viewHolder);
                }

            }
            break;
        }
    }

    private void startChartAnimation(TitleViewHolder viewHolder) {
        // post queues the runnable on the container's message queue, so it runs after this bind
        // returns rather than during it.
        viewHolder.container.post(new PhotoSizeRunnable(this, viewHolder));
    }

    // 设置chart总高度
    private void applyChartSize(TitleViewHolder viewHolder) {
        // The cast assumes the list's parent is a LinearLayout; any other parent type would throw
        // ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.recyclerView.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Integer arithmetic on the screen width: on a 1080-pixel-wide screen the height becomes
        // 1080 * 2 / 5 = 432 pixels.
        params.height = DisplayUtils.getScreenWidth(context) * 2 / 5;
        viewHolder.recyclerView.setLayoutParams(params);
    }

    /**
     * position is not used; the icon and title are simply set again on every bind.
     */
    private void bindSalesHeader(SalesViewHolder viewHolder, final int position) {
        viewHolder.icon.setImageResource(R.drawable.ic_sale_icon);
        viewHolder.title.setText("销售统计");
    }

    private void bindSalesChart(SalesViewHolder viewHolder) {
        // Both month and year entries are rebuilt on every bind, though only one list reaches the
        // chart adapter; nothing is cached between binds.
        ArrayList<ColumnarChartView.ColumnData> monthResult = new ArrayList<>();
        ArrayList<ColumnarChartView.ColumnData> yearResult = new ArrayList<>();
        for (int i = 0; i < monthSales.size(); i++) {
            HomeSalesChart sales = monthSales.get(i);
            // Scales raw sales into the 单位:万元 unit shown on the holder's label, so 123456 becomes
            // 12.3456. The double literal keeps the fraction whatever numeric type getSales
            // returns.
            double amount = sales.getSales() / 10000.0;
            String date = sales.getDate();
            // The label is the time value followed by 月, the second value is fixed at 0, and the
            // date string is carried in the entry.
            ColumnarChartView.ColumnData columnData = new ColumnarChartView.ColumnData(sales.getTime() + "月", amount, 0, date);
            monthResult.add(columnData);
        }
        for (int i = 0; i < yearSales.size(); i++) {
            HomeSalesChart sales = yearSales.get(i);
            double amount = sales.getSales() / 10000.0;
            sales.getTask();
            String date = sales.getDate();
            ColumnarChartView.ColumnData columnData = new ColumnarChartView.ColumnData(sales.getTime() + "年", amount, 0, date);
            yearResult.add(columnData);
        }

        // 1 selects month data and highlights the first tab, and 2 selects year data and the
        // second tab. Any other value matches no case, leaving the tab backgrounds and chart data
        // as the previous bind left them.
        switch (salesPeriod) {
            // 月统计
            case 1:
                viewHolder.tabOne.setBackgroundResource(R.drawable.shape_store_press);
                viewHolder.tabTwo.setBackgroundResource(R.drawable.shape_store_press_normal);
                viewHolder.chartAdapter.setChartData(monthResult);
                break;
            // 年统计
            case 2:
                viewHolder.tabOne.setBackgroundResource(R.drawable.shape_store_press_normal);
                viewHolder.tabTwo.setBackgroundResource(R.drawable.shape_store_press);
                viewHolder.chartAdapter.setChartData(yearResult);
                break;
        }

    }

    /**
     * Copies six amounts and three date-range strings into the title row's amount adapter, then
     * refreshes the whole strip. The sell amounts come from getters, while the ticket amounts and
     * ranges are read as fields.
     */
    private void bindTopSales(TitleViewHolder viewHolder) {
        if (topSalesData == null) {
            return;
        }
        double todayAmount = topSalesData.getToday_sell();
        double todayInvoiceAmount = topSalesData.today_ticket;

        double monthAmount = topSalesData.getMonth_sell();
        double monthInvoiceAmount = topSalesData.month_ticket;

        double yearAmount = topSalesData.getYear_sell();
        double yearInvoiceAmount = topSalesData.year_ticket;


        viewHolder.amountAdapter.setTodayAmount(todayAmount);
        viewHolder.amountAdapter.setTodayInvoiceAmount(todayInvoiceAmount);
        viewHolder.amountAdapter.setMonthAmount(monthAmount);
        viewHolder.amountAdapter.setMonthInvoiceAmount(monthInvoiceAmount);
        viewHolder.amountAdapter.setYearAmount(yearAmount);
        viewHolder.amountAdapter.setYearInvoiceAmount(yearInvoiceAmount);

        // The ranges are assigned straight to the adapter's fields with no setter, so they show
        // only through the notifyDataSetChanged call that follows.
        viewHolder.amountAdapter.todayDate = topSalesData.dayRange;
        viewHolder.amountAdapter.monthDate = topSalesData.monthRange;
        viewHolder.amountAdapter.yearDate = topSalesData.yearRange;
        viewHolder.amountAdapter.notifyDataSetChanged();
    }

    /**
     * The more-text link is hidden here but still gets a click listener bound to this position, so
     * making it visible would be enough to make it clickable.
     */
    private void bindCustomerHeader(CustomerViewHolder viewHolder, final int position) {
        viewHolder.icon.setImageResource(R.drawable.ic_customer_icon);
        viewHolder.title.setText("客户统计");
        viewHolder.moreText.setText("客户数统计");
        viewHolder.moreText.setVisibility(View.GONE);
        viewHolder.moreText.setOnClickListener(new ItemDeleteClickListener(this, position));
    }

    /**
     * Same shape as bindSalesChart, but customer counts are used unscaled, matching the holder's
     * 单位:个 label, so 37 new customers plot as 37.0.
     */
    private void bindCustomerChart(CustomerViewHolder viewHolder) {
        ArrayList<ColumnarChartView.ColumnData> monthResult = new ArrayList<>();
        ArrayList<ColumnarChartView.ColumnData> yearResult = new ArrayList<>();
        for (int i = 0; i < monthCustomers.size(); i++) {
            HomeCustomerChart sales = monthCustomers.get(i);
            double amount = sales.getCustomerNum();
            String date = sales.getDate();
            ColumnarChartView.ColumnData columnData = new ColumnarChartView.ColumnData(sales.getTime() + "月", amount, 0, date);
            monthResult.add(columnData);
        }
        for (int i = 0; i < yearCustomers.size(); i++) {
            HomeCustomerChart sales = yearCustomers.get(i);
            double amount = sales.getCustomerNum();
            String date = sales.getDate();
            ColumnarChartView.ColumnData columnData = new ColumnarChartView.ColumnData(sales.getTime() + "年", amount, 0, date);
            yearResult.add(columnData);
        }

        // As with sales, only 1 and 2 are handled; any other value leaves the tabs and chart
        // untouched.
        switch (customerPeriod) {
            // 月统计
            case 1:
                viewHolder.tabOne.setBackgroundResource(R.drawable.shape_store_press);
                viewHolder.tabTwo.setBackgroundResource(R.drawable.shape_store_press_normal);
                viewHolder.chartAdapter.setChartData(monthResult);
                break;
            // 年统计
            case 2:
                viewHolder.tabOne.setBackgroundResource(R.drawable.shape_store_press_normal);
                viewHolder.tabTwo.setBackgroundResource(R.drawable.shape_store_press);
                viewHolder.chartAdapter.setChartData(yearResult);
                break;
        }
    }

    /**
     * The link text is cleared, but the view is not hidden here and still gets a listener for this
     * position.
     */
    private void bindFinanceHeader(FinanceViewHolder viewHolder, final int position) {
        viewHolder.icon.setImageResource(R.drawable.ic_finance_icon);
        viewHolder.title.setText("财务统计");
        viewHolder.moreText.setText("");
        viewHolder.moreText.setOnClickListener(new ItemRemoveClickListener(this, position));
    }

    /**
     * Each entry carries two values, ys then hk, both divided by 10000, so ys 250000 and hk 180000
     * plot as 25.0 and 18.0. The holder labels them 应收金额 and 回款金额.
     */
    private void bindFinanceChart(FinanceViewHolder viewHolder) {
        ArrayList<ColumnarChartView.ColumnData> monthResult = new ArrayList<>();
        ArrayList<ColumnarChartView.ColumnData> yearResult = new ArrayList<>();
        for (int i = 0; i < monthReceives.size(); i++) {
            HomeReceiveChart receive = monthReceives.get(i);
            double ysAmount = receive.getYs() / 10000.0;
            double hkAmount = receive.getHk() / 10000.0;
            String date = receive.getDate();
            ColumnarChartView.ColumnData columnData = new ColumnarChartView.ColumnData(receive.getTime() + "月", ysAmount, hkAmount, date);
            monthResult.add(columnData);
        }
        for (int i = 0; i < yearReceives.size(); i++) {
            HomeReceiveChart receive = yearReceives.get(i);
            double ysAmount = receive.getYs() / 10000.0;
            double hkAmount = receive.getHk() / 10000.0;
            String date = receive.getDate();
            ColumnarChartView.ColumnData columnData = new ColumnarChartView.ColumnData(receive.getTime() + "年", ysAmount, hkAmount, date);
            yearResult.add(columnData);
        }

        // The month and year switch is the same as in the other panels; this row is still bound
        // even though its holder hides the item view.
        switch (receivePeriod) {
            // 月统计
            case 1:
                viewHolder.tabOne.setBackgroundResource(R.drawable.shape_store_press);
                viewHolder.tabTwo.setBackgroundResource(R.drawable.shape_store_press_normal);
                viewHolder.chartAdapter.setChartData(monthResult);
                break;
            // 年统计
            case 2:
                viewHolder.tabOne.setBackgroundResource(R.drawable.shape_store_press_normal);
                viewHolder.tabTwo.setBackgroundResource(R.drawable.shape_store_press);
                viewHolder.chartAdapter.setChartData(yearResult);
                break;
        }

    }

    /**
     * Package-private, like secondListener and rangeListener, so classes in this package can read
     * it directly; the setter only stores the reference.
     */
    OnItemSelectListener firstListener;



    public void setFirstListener(OnItemSelectListener firstListener) {
        this.firstListener = firstListener;
    }

    OnItemSelectListener secondListener;

    public void setSecondListener(OnItemSelectListener secondListener) {
        this.secondListener = secondListener;
    }

    RangeSelectListener rangeListener;

    public void setRangeListener(RangeSelectListener rangeListener) {
        this.rangeListener = rangeListener;
    }

    /**
     * Same header pattern as the customer panel: the hidden 更多排名 link still gets a position-bound
     * listener.
     */
    private void bindProductHeader(ProductViewHolder viewHolder, final int position) {
        viewHolder.icon.setImageResource(R.drawable.ic_product_icon);
        viewHolder.title.setText("产品统计");
        viewHolder.moreText.setText("更多排名");
        viewHolder.moreText.setVisibility(View.GONE);
        viewHolder.moreText.setOnClickListener(new PositionClickListener3(this, position));
    }

    /**
     * productPeriod values 0, 1 and 2 highlight the first, second and third tab, and any other
     * value leaves the backgrounds unchanged. No product data is bound here, only tab state.
     */
    private void bindProductTabs(ProductViewHolder viewHolder) {
        switch (productPeriod) {
            case 0:
                viewHolder.tabOne.setBackgroundResource(R.drawable.shape_store_press);
                viewHolder.tabTwo.setBackgroundResource(R.drawable.shape_store_press_normal);
                viewHolder.tabThree.setBackgroundResource(R.drawable.shape_store_press_normal);
                break;
            case 1:
                viewHolder.tabOne.setBackgroundResource(R.drawable.shape_store_press_normal);
                viewHolder.tabTwo.setBackgroundResource(R.drawable.shape_store_press);
                viewHolder.tabThree.setBackgroundResource(R.drawable.shape_store_press_normal);
                break;
            case 2:
                viewHolder.tabOne.setBackgroundResource(R.drawable.shape_store_press_normal);
                viewHolder.tabTwo.setBackgroundResource(R.drawable.shape_store_press_normal);
                viewHolder.tabThree.setBackgroundResource(R.drawable.shape_store_press);
                break;
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show on the next
     * bind; passing null makes bindSalesChart throw when it calls size().
     */
    public void setYearSales(ArrayList<HomeSalesChart> yearSales) {
        this.yearSales = yearSales;
    }

    public void setMonthSales(ArrayList<HomeSalesChart> monthSales) {
        this.monthSales = monthSales;
    }

    /**
     * Follows the same rules as the sales setters: the reference is kept as given and must not be
     * null.
     */
    public void setYearCustomers(ArrayList<HomeCustomerChart> yearCustomers) {
        this.yearCustomers = yearCustomers;
    }

    public void setMonthCustomers(ArrayList<HomeCustomerChart> monthCustomers) {
        this.monthCustomers = monthCustomers;
    }

    /**
     * Null is accepted here and simply makes bindTopSales skip the title-row amounts.
     */
    public void setTopSalesData(HomeTopSalesDataJson topSalesData) {
        this.topSalesData = topSalesData;
    }

    /**
     * Holds the title strip: a horizontal list of amount cards fed by its own SalesAmountAdapter,
     * which is created once per holder.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        HomeTitleBackground titleBackground;
        LinearLayout container;
        private RecyclerView recyclerView;

        private SalesAmountAdapter amountAdapter;

        private TitleViewHolder(View itemView) {
            super(itemView);
            titleBackground = itemView.findViewById(R.id.title_bg);
            container = itemView.findViewById(R.id.ll_container);
            recyclerView = itemView.findViewById(R.id.list);
            amountAdapter = new SalesAmountAdapter(false);
            // The holder and the outer adapter are both passed in, so the listener can reach
            // either.
            amountAdapter.setClickListener(new ChartForwardListener(this, HomeStatsAdapter.this));
            recyclerView.setFocusable(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

            // Converts 16 dp to pixels for the current density and uses the result for both
            // spacing arguments of the decoration.
            int spacing = DisplayUtils.dp2px(context, 16.0F);
            recyclerView.addItemDecoration(new SpacingItemDecoration(spacing, spacing));
            recyclerView.setAdapter(amountAdapter);
        }
    }

    /**
     * Built once per sales row: it looks up every view, wires the two period tabs to separate
     * listeners, sets the fixed unit and legend text, and configures a horizontal chart list with
     * its own adapter.
     */
    class SalesViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView moreText;
        private TextView tabOne;
        private TextView tabTwo;
        private TextView unitText;
        private TextView secondUnitText;
        private View headerBar;
        private TextView labelText;
        private View secondHeaderBar;
        private TextView secondLabel;
        YCoordinateChartView axisChart;
        private RecyclerView chartList;
        private ColumnarChartAdapter chartAdapter;


        private SalesViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            moreText = itemView.findViewById(R.id.moreText);
            tabOne = itemView.findViewById(R.id.tabOne);
            tabTwo = itemView.findViewById(R.id.tabTwo);
            unitText = itemView.findViewById(R.id.unitText);
            secondUnitText = itemView.findViewById(R.id.secondUnitText);
            headerBar = itemView.findViewById(R.id.header_bar);
            labelText = itemView.findViewById(R.id.labelText);
            secondHeaderBar = itemView.findViewById(R.id.second_header_bar);
            secondLabel = itemView.findViewById(R.id.secondLabel);
            axisChart = itemView.findViewById(R.id.axisChart);
            chartList = itemView.findViewById(R.id.list);

            // The first tab matches salesPeriod 1 and the second matches 2 in bindSalesChart's
            // highlighting.
            tabOne.setOnClickListener(new ToggleBackClickListener(this, HomeStatsAdapter.this));
            tabTwo.setOnClickListener(new ToggleForwardClickListener(this, HomeStatsAdapter.this));
            unitText.setText("单位:万元");
            headerBar.setBackgroundResource(R.drawable.shape_xs_line);
            labelText.setText("销售金额");
            axisChart.setMode(0);

            // Chart options are set once here, and bindSalesChart only swaps the data. The primary
            // and secondary column both get the same constant.
            chartAdapter = new ColumnarChartAdapter(false);
            chartAdapter.setUnitMode(0);
            chartAdapter.setColumnarMode(0);
            chartAdapter.setPrimaryColumn(ColumnarChartAdapter.primaryIndex);
            chartAdapter.setSecondaryColumn(ColumnarChartAdapter.primaryIndex);
            chartAdapter.setCellListener(new ChartValueListener(this, HomeStatsAdapter.this));
            chartAdapter.setClickListener(new ChartFormListener(this, HomeStatsAdapter.this));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            chartList.setFocusable(false);
            chartList.setLayoutManager(layoutManager);
            chartList.setAdapter(chartAdapter);
        }
    }

    /**
     * Same layout and wiring as SalesViewHolder, but with a count unit, empty secondary unit and
     * label text, and defaultMode for both columns.
     */
    class CustomerViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView moreText;
        private TextView tabOne;
        private TextView tabTwo;
        private TextView unitText;
        private TextView secondUnitText;
        private View headerBar;
        private TextView labelText;
        private View secondHeaderBar;
        private TextView secondLabel;
        YCoordinateChartView axisChart;
        private RecyclerView chartList;
        private ColumnarChartAdapter chartAdapter;

        private CustomerViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            moreText = itemView.findViewById(R.id.moreText);
            tabOne = itemView.findViewById(R.id.tabOne);
            tabTwo = itemView.findViewById(R.id.tabTwo);
            unitText = itemView.findViewById(R.id.unitText);
            secondUnitText = itemView.findViewById(R.id.secondUnitText);
            headerBar = itemView.findViewById(R.id.header_bar);
            labelText = itemView.findViewById(R.id.labelText);
            secondHeaderBar = itemView.findViewById(R.id.second_header_bar);
            secondLabel = itemView.findViewById(R.id.secondLabel);
            axisChart = itemView.findViewById(R.id.axisChart);
            chartList = itemView.findViewById(R.id.list);

            // The customer tabs get their own listener pair, separate from the sales and financial
            // ones, each given this holder and the adapter.
            tabOne.setOnClickListener(new ModeResetClickListener(this, HomeStatsAdapter.this));
            tabTwo.setOnClickListener(new ModeSelectClickListener(this, HomeStatsAdapter.this));

            unitText.setText("单位:个");
            secondUnitText.setText("");
            headerBar.setBackgroundResource(R.drawable.shape_xs_line);
            labelText.setText("新增数量");
            secondLabel.setText("");
            axisChart.setMode(0);
            chartAdapter = new ColumnarChartAdapter(false);
            chartAdapter.setUnitMode(0);
            chartAdapter.setColumnarMode(0);
            chartAdapter.setPrimaryColumn(ColumnarChartAdapter.defaultMode);
            chartAdapter.setSecondaryColumn(ColumnarChartAdapter.defaultMode);
            chartAdapter.setCellListener(new MaxIntegerListener(this, HomeStatsAdapter.this));
            chartAdapter.setClickListener(new ChildSelectionBridge(this, HomeStatsAdapter.this));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            chartList.setFocusable(false);
            chartList.setLayoutManager(layoutManager);
            chartList.setAdapter(chartAdapter);
        }
    }

    /**
     * Configured like the other chart holders, but with columnar mode 1 and a second legend bar
     * for each entry's second value; its item view is hidden at the end of construction.
     */
    class FinanceViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView moreText;
        private TextView tabOne;
        private TextView tabTwo;
        private TextView unitText;
        private TextView secondUnitText;
        private View headerBar;
        private TextView labelText;
        private View secondHeaderBar;
        private TextView secondLabel;
        YCoordinateChartView axisChart;
        private RecyclerView chartList;
        private ColumnarChartAdapter chartAdapter;

        private FinanceViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            moreText = itemView.findViewById(R.id.moreText);
            tabOne = itemView.findViewById(R.id.tabOne);
            tabTwo = itemView.findViewById(R.id.tabTwo);
            unitText = itemView.findViewById(R.id.unitText);
            secondUnitText = itemView.findViewById(R.id.secondUnitText);
            headerBar = itemView.findViewById(R.id.header_bar);
            labelText = itemView.findViewById(R.id.labelText);
            secondHeaderBar = itemView.findViewById(R.id.second_header_bar);
            secondLabel = itemView.findViewById(R.id.secondLabel);
            axisChart = itemView.findViewById(R.id.axisChart);
            chartList = itemView.findViewById(R.id.list);

            tabOne.setOnClickListener(new ToggleOffClickListener(this, HomeStatsAdapter.this));
            tabTwo.setOnClickListener(new ToggleOnClickListener(this, HomeStatsAdapter.this));

            unitText.setText("单位:万元");
            secondUnitText.setText("单位:万元");
            headerBar.setBackgroundResource(R.drawable.shape_xs_line);
            labelText.setText("应收金额");
            secondHeaderBar.setBackgroundResource(R.drawable.shape_hk_line);
            secondLabel.setText("回款金额");
            axisChart.setMode(0);
            chartAdapter = new ColumnarChartAdapter(false);
            chartAdapter.setUnitMode(0);
            chartAdapter.setColumnarMode(1);
            chartAdapter.setPrimaryColumn(ColumnarChartAdapter.primaryIndex);
            chartAdapter.setSecondaryColumn(ColumnarChartAdapter.primaryIndex);
            chartAdapter.setCellListener(new ChartMaxIntegerHandler(this, HomeStatsAdapter.this));
            chartAdapter.setClickListener(new ChartClickHandler(this, HomeStatsAdapter.this));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            chartList.setFocusable(false);
            chartList.setLayoutManager(layoutManager);
            chartList.setAdapter(chartAdapter);

            // The view was inflated with a parent, so it already carries layout params. Zeroing
            // width and height together with GONE keeps the row from taking space, yet it still
            // counts as a row and is still bound.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // 隐藏财务信息 设置width高度为0
            itemView.setVisibility(View.GONE);
            lp.height = 0;
            lp.width = 0;
            itemView.setLayoutParams(lp);
        }
    }

    /**
     * The tab fields are offset by one from their ids: tabOne uses tabZero, tabTwo uses tabOne and
     * tabThree uses tabTwo. tabOne to tabThree match productPeriod 0 to 2 in bindProductTabs.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView moreText;
        private TextView tabOne;
        private TextView tabTwo;
        private TextView tabThree;
        private RecyclerView recyclerView;

        private ProductViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            moreText = itemView.findViewById(R.id.moreText);
            tabOne = itemView.findViewById(R.id.tabZero);
            tabTwo = itemView.findViewById(R.id.tabOne);
            tabThree = itemView.findViewById(R.id.tabTwo);
            recyclerView = itemView.findViewById(R.id.list);

            // Each of the three tabs gets a distinct listener class; bindProductTabs highlights
            // whichever tab matches productPeriod.
            tabOne.setOnClickListener(new SortResetListener(this, HomeStatsAdapter.this));
            tabTwo.setOnClickListener(new TabOneClickListener(this, HomeStatsAdapter.this));
            tabThree.setOnClickListener(new TabTwoClickListener(this, HomeStatsAdapter.this));
        }
    }

    public interface HomeActionListener {
    }

    /**
     * Declares one callback that takes an int type; this adapter only stores it through
     * setRangeListener.
     */
    public interface RangeSelectListener{
        void onRangeChanged(int type);
    }
}
