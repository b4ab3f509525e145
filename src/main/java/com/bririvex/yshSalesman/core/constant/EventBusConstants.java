package com.bririvex.yshSalesman.core.constant;

/**
 * @Description EventBus 唯一标识符
 ***/
public class EventBusConstants {
    //选择客户
    public static final int CHOOSE_CUSTOMER = 1;

    //创建销售单
    public static final int CREATE_ORDER = 2;

    //查看销售单
    public static final int ORDER_GOODS = 3;

    //刷新合同单数
    public static final int QUERY_ORDER_CONTRACT = 4;
    //筛选销售单
    public static final int QUERY_ORDER = 5;

    //筛选合同
    public static final int QUERY_CONTRACT = 6;
    //刷新销售单和合同单
    public static final int REFRESH_ORDER_CONTRACT = 7;

    //刷新单据数量
    public static final int CHANGE_ORDER_DATA = 8;

    //修改我的用户信息
    public static final int ALTER_MY_CUSTOMER = 9;

    //刷新我的员工
    public static final int REFRESH_MY_FRIENDS = 10;

    //刷新我的群列表
    public static final int REFRESH_MY_GROUP = 11;
}
