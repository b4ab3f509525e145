/*
 * Read-only detail page for one product, in one of two modes set by the type extra. Mode 0 fetches
 * product data (request 0) and mode 1 fetches stock data for the same id (request 1).
 * onDataReceived picks the bean class by that request id, fills the shared text views with
 * labelled values, then hides the views that mode has no data for. Both modes share one layout, so
 * those visibility calls are what make each mode look different.
 */
package com.bririvex.yshSalesman.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.InventoryDetails;
import com.bririvex.yshSalesman.core.bean.VarietyDetails;
import com.bririvex.yshSalesman.net.ApiRequests;

public class GoodsDetailsActivity extends BaseActivity {

    /**
     * goodsId and type come from the start extras and default to 0 if absent; an id of 0 is still
     * sent to the server.
     */
    private int goodsId;
    private int type;
    private TextView stockNumText;
    private TextView costAmountText;
    private TextView profitAmountText;
    private TextView produceDateText2;
    private TextView nameText;
    private TextView pinyinCodeText;
    private TextView specificationText;
    private TextView factoryText;
    private TextView unitText;
    private TextView supplierText;
    private LinearLayout detailLayout;
    private TextView slowSellDaysText;
    private TextView sellPriceText;
    private TextView sellAmountText;
    private TextView profitMarginText;
    private TextView validityText;
    private TextView validDaysText;
    private TextView batchNumberText;
    private TextView totalStockText;
    /**
     * Six rows that only stock details fill, in order A to F: profit, profit rate, produced time,
     * expiration time, valid days and batch number; product mode hides them all.
     */
    private LinearLayout extraRowA;
    private LinearLayout extraRowB;
    private LinearLayout extraRowC;
    private LinearLayout extraRowD;
    private LinearLayout extraRowE;
    private LinearLayout extraRowF;

    private void loadInventoryDetails() {
        // Request id 1 routes the response to the InventoryDetails branch of onDataReceived.
        sendRequest(ApiRequests.getStockGoodsView(goodsId), 1, false);
    }

    private void loadVarietyDetails() {
        // Request id 0 routes the response to the VarietyDetails branch.
        sendRequest(ApiRequests.getGoodsView(goodsId), 0, false);
    }

    /**
     * type 0 shows product details and 1 shows stock details; other values send no request and
     * keep the default 产品详情 title.
     */
    public static void start(Activity activity, int type, int goodsId) {
        Intent intent = new Intent(activity, GoodsDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", goodsId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.present_in, R.anim.present_out);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected String getTitleText() {
        return "产品详情";
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
            goodsId = getIntent().getIntExtra("id", 0);
        }
        nameText = findViewById(R.id.mTvProductName);
        pinyinCodeText = findViewById(R.id.mTvPingyinCode);
        specificationText = findViewById(R.id.mTvSpecification);
        unitText = findViewById(R.id.mTvUnit);
        supplierText = findViewById(R.id.mTvSupplier);
        detailLayout = findViewById(R.id.mLlDetails);
        slowSellDaysText = findViewById(R.id.mTvStopSales);
        factoryText = findViewById(R.id.mTvFactory);

        stockNumText = findViewById(R.id.mTvStockNum);
        costAmountText = findViewById(R.id.mTvCostAmount);
        sellPriceText = findViewById(R.id.mTvSellPrice);
        sellAmountText = findViewById(R.id.mTvSellAmount);
        extraRowA = findViewById(R.id.mLlProfitLine);
        profitAmountText = findViewById(R.id.mTvProfitAmount);
        extraRowB = findViewById(R.id.mLlProfitRateLine);
        profitMarginText = findViewById(R.id.mTvProfitRate);
        extraRowC = findViewById(R.id.mLlProducedTimeLine);
        produceDateText2 = findViewById(R.id.mTvProducedTime);
        extraRowD = findViewById(R.id.mLlExpirationTimeLine);
        validityText = findViewById(R.id.mTvExpirationTime);
        extraRowE = findViewById(R.id.mLlValidDaysLine);
        validDaysText = findViewById(R.id.mTvValidDays);
        extraRowF = findViewById(R.id.mLlBatchNumberLine);
        batchNumberText = findViewById(R.id.mTvBatchNumber);
        totalStockText = findViewById(R.id.mTvTotalStockNum);

        // The title is set again here so stock mode replaces the default from getTitleText.
        switch (type) {
            case 0:
                setTitleText("产品详情");
                loadVarietyDetails();
                break;
            case 1:
                setTitleText("库存详情");
                loadInventoryDetails();
                break;
        }
    }

    @Override
    protected void onDataReceived(String response, int requestCode) {
        super.onDataReceived(response, requestCode);
        switch (requestCode) {
            case 0:
                // A null response or a null parse leaves the views at their layout defaults.
                if (response != null) {
                    VarietyDetails bean = gson.fromJson(response, VarietyDetails.class);
                    if (bean != null) {
                        nameText.setText("产品名称:" + bean.getGoodsName());
                        pinyinCodeText.setText("产品简码:" + bean.getPingYinCode());
                        specificationText.setText("产品规格:" + bean.getSpecification());
                        unitText.setText("单位:" + bean.getUnit());
                        supplierText.setText("供应商:" + bean.getSupplierName());
                        // -1 marks an item never sold and shows 从未销售 instead of a day count; any
                        // other value, including 0, is shown as a number followed by 天.
                        if (bean.getZx_days() != -1) {
                            slowSellDaysText.setText("滞销天数:" + bean.getZx_days() + "天");
                        } else {
                            slowSellDaysText.setText("滞销天数:从未销售");
                        }
                        factoryText.setText("厂家:" + bean.getFactoryName());
                        stockNumText.setText("库存数量:" + bean.getStockNum());
                        // Money fields go through showDecimalPlaces with 2 as the place count;
                        // note the pairing of labels and getters: supplyPrice is shown as 销售价 and
                        // totalAmount as 可售金额.
                        costAmountText.setText("库存金额:" + RegularExpressionUtils.showDecimalPlaces(bean.getCostAmount(), 2));
                        sellPriceText.setText("销售价:" + RegularExpressionUtils.showDecimalPlaces(bean.getSupplyPrice(), 2));
                        sellAmountText.setText("可售金额:" + RegularExpressionUtils.showDecimalPlaces(bean.getTotalAmount(), 2));
                        // Product data has no profit, date, validity or batch fields, so the six
                        // stock-only rows are hidden.
                        extraRowA.setVisibility(View.GONE);
                        extraRowB.setVisibility(View.GONE);
                        extraRowC.setVisibility(View.GONE);
                        extraRowD.setVisibility(View.GONE);
                        extraRowE.setVisibility(View.GONE);
                        extraRowF.setVisibility(View.GONE);
                        totalStockText.setText("入库数量:" + bean.getTotalstockNum());
                    }
                }
                break;
            case 1:
                if (response != null) {
                    // Stock mode fills every shared field too, so both modes show the same labels,
                    // only read from a different bean.
                    InventoryDetails bean = gson.fromJson(response, InventoryDetails.class);
                    if (bean != null) {
                        nameText.setText("产品名称:" + bean.getGoodsName());
                        pinyinCodeText.setText("产品简码:" + bean.getPingYinCode());
                        specificationText.setText("产品规格:" + bean.getSpecification());
                        unitText.setText("单位:" + bean.getUnit());
                        supplierText.setText("供应商:" + bean.getSupplierName());
                        factoryText.setText("厂家:" + bean.getFactoryName());
                        stockNumText.setText("库存数量:" + bean.getStockNum());
                        costAmountText.setText("库存金额:" + RegularExpressionUtils.showDecimalPlaces(bean.getCostAmount(), 2));
                        sellPriceText.setText("销售价:" + RegularExpressionUtils.showDecimalPlaces(bean.getSupplyPrice(), 2));
                        sellAmountText.setText("可售金额:" + RegularExpressionUtils.showDecimalPlaces(bean.getTotalAmount(), 2));
                        profitAmountText.setText("毛利:" + RegularExpressionUtils.showDecimalPlaces(bean.getProfitAmount(), 2));
                        // The margin is multiplied by 100 before formatting, so 0.256 becomes 25.6
                        // and then gets a % sign.
                        profitMarginText.setText("毛利率:" + RegularExpressionUtils.showDecimalPlaces(bean.getProfitMargin() * 100.0, 2) + "%");
                        // Dates and day counts are concatenated as received, with no formatting.
                        produceDateText2.setText("生产日期:" + bean.getProduceTime());
                        validityText.setText("有效期:" + bean.getUserDay());
                        validDaysText.setText("有效天数:" + bean.getDayNumber());
                        batchNumberText.setText("批号:" + bean.getBatchNumber());
                        totalStockText.setText("入库数量:" + bean.getTotalstockNum());
                        // Stock mode hides detailLayout instead, and the slow-sell days line is
                        // not filled in this branch.
                        detailLayout.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    protected void handleRequestError(String response, Integer code, int requestCode) {
        super.handleRequestError(response, code, requestCode);
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }
}
