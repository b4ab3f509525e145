/*
 * Serializable holder for financial statistics: an agent flag (0 or 1), the current year, and a
 * list of per-month sales and commission figures.
 */
package com.bririvex.yshSalesman.core.activity.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的财务统计
 */
public class MyFinacialStatisticsBean implements Serializable {
    public int isAgent;//是否代理成员 0:否,1:是
    public String nowYear;//当前年
    public List<MyFinacialItemBean> list;
/**
 * The class is non-static, so each item holds a reference to its enclosing
 * MyFinacialStatisticsBean.
 */
public class  MyFinacialItemBean implements Serializable{

    public String month;//月份
    public double finSellAmount;//我的销量
    public double finMyTotaCoission;//我的总提成
    public double finAgenSell;//代理成员销量
    public double finAgenCoission;//代理反拥提成
    public double finMyAgenCoission;//我的代理提成
    public double finMyCoission;//直营提成
    public boolean isUnfold;//区分隐藏还是展开
}
}
