/*
 * Shows an order's details as a vertical list of bordered cards, each with a title and a table
 * drawn by a nested horizontal grid. The mode given at construction fixes the cards: mode 1 shows
 * order lines, finance status and refunds; mode 2 shows order lines, finance status, shipments and
 * refunds; any other mode shows none. Each card flattens its header and rows into one string list,
 * which the inner TableCellAdapter paints cell by cell, shading header cells. setOrderDetails only
 * stores the data, and cards read it when they are bound.
 */
package com.bririvex.yshSalesman.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.base.BaseRecyclerAdapter;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.adapter.base.ViewFactory;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.util.TimeUtil;
import com.bririvex.yshSalesman.core.base.ListRecyclerAdapter;
import com.bririvex.yshSalesman.core.bean.OrderDetails;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the ViewFactory, so the base adapter gets its retry, empty and error views
 * from the create methods below.
 */
public class OrderDetailAdapter extends BaseRecyclerAdapter implements ViewFactory {

    /**
     * Fixed for the adapter's life; only 1 and 2 produce cards, see getDataCount.
     */
    private final int mode;
    private OrderDetails orderDetails;//订单数据

    public OrderDetailAdapter(int mode) {
        this.mode = mode;
        setViewFactory(this);
    }

    public void setOrderDetails(OrderDetails details) {
        // Only stores the reference and triggers no redraw, so cards that are already bound keep
        // their old content until they are bound again.
        orderDetails = details;
    }

    @Override
    protected int getDataCount() {
        // Mode 1 gives 3 cards (order lines, finance, refunds); mode 2 gives 4 (order lines,
        // finance, shipments, refunds).
        if (mode == 1) {
            return 3;
        } else if (mode == 2) {
            return 4;
        }
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Every card uses the same layout; the bind methods fill its title, subtitle, status row
        // and nested list.
        View view = LayoutInflater.from(context).inflate(R.layout.common_scroller_item, parent, false);
        return new CommonViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int dataPos) {
        if (holder instanceof CommonViewHolder) {
            //创建带边框的矩形背景
            GradientDrawable cornerDrawable = new GradientDrawable();
            cornerDrawable.setStroke(1, ContextCompat.getColor(context, R.color.colorTextHint));
            cornerDrawable.setColor(ContextCompat.getColor(context, R.color.colorWhite));
            cornerDrawable.setUseLevel(false);
            cornerDrawable.setGradientType(GradientDrawable.RECTANGLE);
            //列表控件
            RecyclerView recyclerView = ((CommonViewHolder) holder).getView(R.id.common_recycler);
            recyclerView.setBackground(cornerDrawable);
            // The old table adapter is dropped first because each bind method returns early on
            // missing or empty data without setting a new one, so a recycled card would otherwise
            // keep another card's table.
            recyclerView.setAdapter(null);

            //设置头部尾部间距
            if (dataPos == getDataCount() - 1) {
                holder.itemView.setPadding(DisplayUtils.dp2px(context, 16),
                        DisplayUtils.dp2px(context, 16), DisplayUtils.dp2px(context, 16),
                        DisplayUtils.dp2px(context, 16));
            } else {
                holder.itemView.setPadding(DisplayUtils.dp2px(context, 16),
                        DisplayUtils.dp2px(context, 16), DisplayUtils.dp2px(context, 16), 0);
            }

            // Card index to content: 0 order lines, 1 finance, 2 shipments in mode 2 or refunds in
            // mode 1, and 3 refunds, which only mode 2 reaches because mode 1 has 3 cards.
            switch (dataPos) {
                case 0:
                    bindOrderDetailTable(holder);
                    break;
                case 1:
                    bindFinanceStatus(holder);
                    break;
                case 2:
                    if (mode == 2) {//发货记录
                        bindShipmentRecords(holder);
                    } else if (mode == 1) {//退款记录
                        bindReturnRecords(holder);
                    }
                    break;
                case 3:
                    //退款记录
                    bindReturnRecords(holder);
                    break;
            }

        }
    }

    //退货记录
    private void bindReturnRecords(RecyclerView.ViewHolder holder) {
        // Builds the 5-field refund table. The title and the hidden status row are set before the
        // null checks, so a card without data still shows its heading.
        CommonViewHolder commonHolder = (CommonViewHolder) holder;
        TextView tvTitle = commonHolder.getView(R.id.tv_title);
        TextView tvSub = commonHolder.getView(R.id.common_tv_sub);
        RecyclerView recyclerView = commonHolder.getView(R.id.common_recycler);
        LinearLayout balanceView = commonHolder.getView(R.id.common_ll_balance);
        TextView tvState = commonHolder.getView(R.id.common_tv_state);

        //设置标题
        tvTitle.setText("退款记录");

        //是否隐藏状态控件
        balanceView.setVisibility(View.GONE);

        if (orderDetails == null) {
            return;
        }

        //加载列表数据
        List<OrderDetails.OrderReturnDetailListBean> datas = orderDetails.getOrderReturnDetailList();
        // A null list counts as empty; in both cases no table is attached and the card keeps the
        // cleared adapter from bindDataViewHolder.
        if (datas == null) {
            datas = new ArrayList<>();
        }

        if (datas.size() == 0) {
            return;
        }

        //设置适配器
        GridLayoutManager tableLayoutManager = new GridLayoutManager(context, 5, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(tableLayoutManager);
        List<String> tableStrings = new ArrayList<>();
        //构建表头
        tableStrings.add("产品名称");
        tableStrings.add("规格");
        tableStrings.add("单位");
        tableStrings.add("退货数量");
        tableStrings.add("销售价");

        //构建表体
        for (int index = 0; index < datas.size(); index++) {
            OrderDetails.OrderReturnDetailListBean item = datas.get(index);
            tableStrings.add(String.valueOf(item.getProductName()));
            tableStrings.add(String.valueOf(item.getSpecification()));
            tableStrings.add(String.valueOf(item.getUnit()));
            tableStrings.add(String.valueOf(item.getProdNum()));
            tableStrings.add(RegularExpressionUtils.showDecimalPlaces(item.getSalePrice(), 2));
        }

        // Mode 4 makes TableCellAdapter shade the first 5 cells, which is the header column.
        recyclerView.setAdapter(new TableCellAdapter(false, R.layout.table_cell_item, tableStrings, 4));

    }

    //加载订单明细表
    private void bindOrderDetailTable(RecyclerView.ViewHolder holder) {
        // Builds the order-line table with 7 fields per line, using the same steps as the refund
        // table.
        CommonViewHolder commonHolder = (CommonViewHolder) holder;
        TextView tvTitle = commonHolder.getView(R.id.tv_title);
        TextView tvSub = commonHolder.getView(R.id.common_tv_sub);
        RecyclerView recyclerView = commonHolder.getView(R.id.common_recycler);
        LinearLayout balanceView = commonHolder.getView(R.id.common_ll_balance);
        TextView tvState = commonHolder.getView(R.id.common_tv_state);

        //设置标题
        tvTitle.setText("订单明细表");

        //是否隐藏状态控件
        balanceView.setVisibility(View.GONE);

        if (orderDetails == null) {
            return;
        }

        //加载列表数据
        List<OrderDetails.OrderDetailBean> datas = orderDetails.getOrderDetail();
        if (datas == null) {
            datas = new ArrayList<>();
        }

        if (datas.size() == 0) {
            return;
        }

        //设置适配器
        GridLayoutManager tableLayoutManager = new GridLayoutManager(context, 7, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(tableLayoutManager);
        List<String> tableStrings = new ArrayList<>();
        //构建表头
        tableStrings.add("商品名");
        tableStrings.add("规格");
        tableStrings.add("单位");
        tableStrings.add("数量");
        tableStrings.add("供货价");
        tableStrings.add("建议零售价");
        tableStrings.add("总金额");

        //构建表体
        for (int index = 0; index < datas.size(); index++) {
            OrderDetails.OrderDetailBean item = datas.get(index);
            tableStrings.add(String.valueOf(item.getProductName()));
            tableStrings.add(String.valueOf(item.getSpecification()));
            tableStrings.add(String.valueOf(item.getUnit()));
            tableStrings.add(String.valueOf(item.getProdNum()));
            tableStrings.add(RegularExpressionUtils.showDecimalPlaces(item.getSupplyPrice(), 2));
            tableStrings.add(RegularExpressionUtils.showDecimalPlaces(item.getSysSalePrice(), 2));
            tableStrings.add(RegularExpressionUtils.showDecimalPlaces(item.getTotalAmount(), 2));
        }

        // Mode 1 shades the first 7 cells, the header column of this 7-span table.
        recyclerView.setAdapter(new TableCellAdapter(false, R.layout.table_cell_item, tableStrings, 1));

    }


    //加载财务状态
    private void bindFinanceStatus(RecyclerView.ViewHolder holder) {
        // Fills the finance card, the only card whose status row is shown, then builds a 10-field
        // table of receive entries.
        CommonViewHolder commonHolder = (CommonViewHolder) holder;
        TextView tvTitle = commonHolder.getView(R.id.tv_title);
        TextView tvSub = commonHolder.getView(R.id.common_tv_sub);
        RecyclerView recyclerView = commonHolder.getView(R.id.common_recycler);
        LinearLayout balanceView = commonHolder.getView(R.id.common_ll_balance);
        TextView tvState = commonHolder.getView(R.id.common_tv_state);

        //设置标题
        tvTitle.setText("财务状态");
        //是否隐藏状态控件
        balanceView.setVisibility(View.VISIBLE);

        if (orderDetails == null) {
            return;
        }

        //加载结算数据
        OrderDetails.ReceiveBean receiveBean = orderDetails.getReceive();

        //获取数据
        if (receiveBean != null) {
            tvSub.setText("结算方式：" + receiveBean.getClearingForm());
            tvState.setText(String.valueOf(receiveBean.getShowStatus()));
        } else {
            tvSub.setText("结算方式：未知");
            tvState.setText("未知");
        }

        //加载列表数据
        List<OrderDetails.ReceiveDetailBean> datas = orderDetails.getReceiveDetail();
        if (datas == null) {
            datas = new ArrayList<>();
        }

        if (datas.size() == 0) {
            return;
        }

        //设置适配器
        GridLayoutManager tableLayoutManager = new GridLayoutManager(context, 10, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(tableLayoutManager);
        List<String> tableStrings = new ArrayList<>();
        //构建表头
        tableStrings.add("类型");
        tableStrings.add("应收金额");
        tableStrings.add("到账金额");
        tableStrings.add("收款时间");
        tableStrings.add("提交人");
        tableStrings.add("提交时间");
        tableStrings.add("支付方式");
        tableStrings.add("审核人");
        tableStrings.add("审核时间");
        tableStrings.add("审核状态");

        //构建表体
        for (int index = 0; index < datas.size(); index++) {
            OrderDetails.ReceiveDetailBean item = datas.get(index);

            String showType = "";
            // Detail types 1 to 5 map to fixed labels; any other value shows the unknown label.
            switch (item.getDetailType()) {
                case 1:
                    showType = "定金";
                    break;
                case 2:
                    showType = "代收";
                    break;
                case 3:
                    showType = "回款";
                    break;
                case 4:
                    showType = "异动定金";
                    break;
                case 5:
                    showType = "异动代收";
                    break;
                default:
                    showType = "未知";
                    break;
            }
            tableStrings.add(showType);
            tableStrings.add(RegularExpressionUtils.showDecimalPlaces(item.getSurplus(), 2));
            tableStrings.add(RegularExpressionUtils.showDecimalPlaces(item.getAccountAmount(), 2));
            tableStrings.add(RegularExpressionUtils.showDecimalPlaces(item.getRetime(), 2));
            tableStrings.add(String.valueOf(item.getOperationName()));
            // Time cells are converted only when non-empty; a null or empty time adds a blank
            // string, so every entry still adds exactly 10 cells.
            if (!TextUtils.isEmpty(item.getAddTime())) {
                tableStrings.add(String.valueOf(TimeUtil.stringToDate(item.getAddTime())));
            } else {
                tableStrings.add("");
            }
            tableStrings.add(String.valueOf(item.getPayType()));
            tableStrings.add(item.getAuditor());
            if (!TextUtils.isEmpty(item.getAuditTime())) {
                tableStrings.add(String.valueOf(TimeUtil.stringToDate(item.getAuditTime())));
            } else {
                tableStrings.add("");
            }

            String statusString = "未知";
            // Only status codes 4, 5, 12 and 36 get labels; any other code keeps the unknown
            // default.
            switch (item.getStatus()) {
                case 4:
                    statusString = "未提交复核";
                    break;
                case 5:
                    statusString = "审核通过";
                    break;
                case 12:
                    statusString = "驳回";
                    break;
                case 36:
                    statusString = "未审核";
                    break;
            }
            tableStrings.add(statusString);
        }

        // Mode 2 shades the first 10 cells, the header column of this table.
        recyclerView.setAdapter(new TableCellAdapter(false, R.layout.table_cell_item, tableStrings, 2));

    }

    //加载发货记录
    private void bindShipmentRecords(RecyclerView.ViewHolder holder) {
        // Fills the shipment card, shown only in mode 2, as a 12-field table with one column per
        // shipment.
        CommonViewHolder commonHolder = (CommonViewHolder) holder;
        TextView tvTitle = commonHolder.getView(R.id.tv_title);
        TextView tvSub = commonHolder.getView(R.id.common_tv_sub);
        RecyclerView recyclerView = commonHolder.getView(R.id.common_recycler);
        LinearLayout balanceView = commonHolder.getView(R.id.common_ll_balance);
        TextView tvState = commonHolder.getView(R.id.common_tv_state);

        //设置标题
        tvTitle.setText("发货记录");

        //是否隐藏状态控件
        balanceView.setVisibility(View.GONE);

        if (orderDetails == null) {
            return;
        }

        //加载列表数据
        List<OrderDetails.InvoiceListBean> datas = orderDetails.getInvoiceList();
        if (datas == null) {
            datas = new ArrayList<>();
        }

        if (datas.size() == 0) {
            return;
        }

        //设置适配器
        GridLayoutManager tableLayoutManager = new GridLayoutManager(context, 12, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(tableLayoutManager);
        List<String> tableStrings = new ArrayList<>();

        //构建表头
        tableStrings.add("发货单号");
        tableStrings.add("快递单号");
        tableStrings.add("配送类型");
        tableStrings.add("配送方式");
        tableStrings.add("发货人");
        tableStrings.add("发货电话");
        tableStrings.add("发货时间");
        tableStrings.add("收货人");
        tableStrings.add("收货人电话");
        tableStrings.add("收货地址");
        tableStrings.add("状态");
        tableStrings.add("备注");

        //构建表体
        for (int index = 0; index < datas.size(); index++) {
            OrderDetails.InvoiceListBean item = datas.get(index);
            tableStrings.add(String.valueOf(item.getInvoiceNo()));
            tableStrings.add(String.valueOf(item.getBillNo()));
            tableStrings.add(String.valueOf(item.getTransportType()));
            tableStrings.add(String.valueOf(item.getTransportMethod()));
            tableStrings.add(String.valueOf(item.getSendUserName()));
            tableStrings.add(String.valueOf(item.getSendUserPhone()));
            tableStrings.add(String.valueOf(item.getSendTime()));
            tableStrings.add(String.valueOf(item.getReceiveUserName()));
            tableStrings.add(String.valueOf(item.getReceivePhone()));
            tableStrings.add(String.valueOf(item.getReceiveAdd()));
            String statusString = "未知";
            // Status codes 1, 2 and 5 map to labels; any other code shows the unknown label.
            switch (item.getStatus()) {
                case 1:
                    statusString = "未发货";
                    break;
                case 2:
                    statusString = "已发货";
                    break;
                case 5:
                    statusString = "已退货";
                    break;
            }
            tableStrings.add(statusString);
            tableStrings.add(item.getRemark());
        }

        // Mode 3 shades the first 12 cells, the header column.
        recyclerView.setAdapter(new TableCellAdapter(false, R.layout.table_cell_item, tableStrings, 3));
    }

    /**
     * State views handed to the base adapter; the retry view uses the no-network layout.
     */
    @Override
    public View createRetryView(ViewGroup parent) {
        return LayoutInflater.from(context).
                inflate(R.layout.no_net_layout, parent, false);
    }

    @Override
    public View createEmptyView(ViewGroup parent) {
        return LayoutInflater.from(context).
                inflate(R.layout.empty_content_layout, parent, false);
    }

    @Override
    public View createErrorView(ViewGroup parent) {
        return LayoutInflater.from(context).
                inflate(R.layout.error_layout, parent, false);
    }


    /**
     * Paints one string per cell. Its mode number gives how many leading cells are header cells: 1
     * gives 7, 2 gives 10, 3 gives 12 and 4 gives 5, matching each table's span. Any other mode
     * leaves the cell background unchanged.
     */
    private class TableCellAdapter extends ListRecyclerAdapter<String> {

        //表头标记
        int mode = 0;

        private TableCellAdapter(boolean needHeader, int itemLayoutId, List<String> data, int mode) {
            super(needHeader, itemLayoutId, data);
            this.mode = mode;
        }

        /**
         * Both drawables are rebuilt on every bind, so each cell gets its own instances and these
         * fields hold only the latest pair.
         */
        GradientDrawable lineDrawable;
        GradientDrawable whiteDrawable;

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder instanceof CommonViewHolder) {
                TextView tableCell = ((CommonViewHolder) holder).getView(R.id.tv_title);
                // The position indexes the flattened string list directly, header strings first.
                tableCell.setText(data.get(position));
                lineDrawable = new GradientDrawable();
                lineDrawable.setStroke(1, ContextCompat.getColor(context, R.color.colorTextHint));
                lineDrawable.setColor(ContextCompat.getColor(context, R.color.colorLine));
                lineDrawable.setUseLevel(false);
                lineDrawable.setGradientType(GradientDrawable.RECTANGLE);

                whiteDrawable = new GradientDrawable();
                whiteDrawable.setStroke(1, ContextCompat.getColor(context, R.color.colorTextHint));
                whiteDrawable.setColor(ContextCompat.getColor(context, R.color.colorWhite));
                whiteDrawable.setUseLevel(false);
                whiteDrawable.setGradientType(GradientDrawable.RECTANGLE);
                // Because the grid fills one column before the next, the first N positions are
                // exactly the header column; in mode 1, positions 0 to 6 are shaded and 7 onward
                // are white.
                if (mode == 1) {
                    if (position < 7)
                        tableCell.setBackground(lineDrawable);
                    else
                        tableCell.setBackground(whiteDrawable);
                } else if (mode == 2) {
                    if (position < 10)
                        tableCell.setBackground(lineDrawable);
                    else
                        tableCell.setBackground(whiteDrawable);
                } else if (mode == 3) {
                    if (position < 12)
                        tableCell.setBackground(lineDrawable);
                    else
                        tableCell.setBackground(whiteDrawable);
                } else if (mode == 4) {
                    if (position < 5)
                        tableCell.setBackground(lineDrawable);
                    else
                        tableCell.setBackground(whiteDrawable);
                }
            }
        }
    }

}
