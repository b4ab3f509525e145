/*
 * Read-only holder for one stock batch: integer id and count, goods name and number, and the batch
 * date.
 */
package com.bririvex.yshSalesman.core.bean;

/**
 * One stock batch near the end of its shelf life.
 */
public class NearEffectivePeriod {

    private int stockId;
    private String goodsName;
    private String goodsNo;
    private int stockNum;
    /**
     * Kept as the text received, so comparing or sorting batches by date needs parsing first.
     */
    private String useDate;

    public int getStockId() {
        return stockId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public int getStockNum() {
        return stockNum;
    }

    public String getUseDate() {
        return useDate;
    }
}
