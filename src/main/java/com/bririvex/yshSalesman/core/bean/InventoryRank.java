/*
 * Read-only holder for one goods row of the stock rank: its integer id, its name and its stock
 * count, read through getters only.
 */
package com.bririvex.yshSalesman.core.bean;

/**
 * One goods of the stock rank.
 */
public class InventoryRank {

    private int goodsId;
    private String goodsName;
    private int stockNum;

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getStockNum() {
        return stockNum;
    }
}
