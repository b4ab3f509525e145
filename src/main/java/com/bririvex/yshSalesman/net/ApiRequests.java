/*
 * Builds OkHttp POST requests for the server's mobile endpoints, one static factory per endpoint,
 * and never sends anything itself: callers execute the returned Request through their own client.
 * Most factories start a form body with the user id and token read from SystemConstants at call
 * time, append endpoint-specific fields, and post to a fixed URL. Optional fields are added only
 * when the caller's value passes a check (non-empty text, or an int other than a sentinel such as
 * -1 or 0), so the server sees the key missing rather than blank. The login, verification-code and
 * company-registration factories post no token, and the two upload factories use multipart bodies.
 */
package com.bririvex.yshSalesman.net;

import android.text.TextUtils;

import com.bririvex.yshSalesman.comm.util.SystemUtils;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.constant.SystemConstants;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Holds no per-instance state: every factory is static and the only field is a constant, so
 * nothing has to be created or initialised before a factory is called.
 */
public class ApiRequests {

    /**
     * Content type of the file part in updateImage and updateGroupHeadPortrait; whatever format
     * the file at the given path really has, the part is labelled image/png.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    /**
     * Posts no user id or token, so it can be built before any login. The fixed type value 1 and
     * the value SystemUtils.getVersionName returns for the application context are the only
     * fields.
     */
    public static Request checkVersion() {

        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("type", "1");
        builder.add("versionName", SystemUtils.getVersionName(AppApplication.getAppContext()));
        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/checkVersion")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Credential login: the three arguments go out verbatim under userCode, password and
     * equipname, with no session fields. Nothing is checked here, and a null argument reaches
     * FormBody.Builder.add, which rejects null values with an exception.
     */
    public static Request login(final String userCode, final String password, final String equipname) {

        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userCode", userCode);
        builder.add("password", password);
        builder.add("equipname", equipname);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/login")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Carries only the session pair. Both getters run when this method is called, so a request
     * built before login completes holds whatever they returned at that moment, even if the stored
     * values change before it is sent.
     */
    public static Request getIndexTopData() {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/sales/getIndexTopData")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * keyword is posted as searchKey without the TextUtils guard used by the other search
     * factories, so an empty keyword reaches the server as an empty value.
     */
    public static Request indexSearch(String keyword) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("searchKey", keyword);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/indexSearch")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Argument names do not match the form keys: goodsName is posted as date, brand as show and
     * searchType as goodsId. For example ("week", 2, 17) sends date=week, show=2 and goodsId=17,
     * so callers must order values by the keys, not by the parameter names.
     */
    public static Request getGoodsSaleLineData(String goodsName, int brand, int searchType) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("show", String.valueOf(brand));
        builder.add("goodsId", String.valueOf(searchType));
        builder.add("date", goodsName);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/goodsSale/getGoodsSaleLineData")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Same endpoint family as getGoodsSaleLineData but with no date; show 1 and goodsId 42 are
     * posted as the decimal strings "1" and "42".
     */
    public static Request getGoodsSaleLine(int show, int goodsId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("show", String.valueOf(show));
        builder.add("goodsId", String.valueOf(goodsId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/goodsSale/getGoodsSaleLine")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Paged ranking with show and page both required; no page size is posted, so how many rows a
     * page holds is left to the server.
     */
    public static Request getGoodsSaleSort(int show, int page) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("show", String.valueOf(show));
        builder.add("page", String.valueOf(page));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/goodsSale/getGoodsSaleSort")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Beyond the session pair, the page number is the only field.
     */
    public static Request goodsNearTermRank(int page) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("page", String.valueOf(page));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/stock/goodsNearTermRank")
                .post(requestBody)
                .build();

        return request;
    }
    /**
     * The first argument, though named stockId, is posted under days: goodsUnsalable(30, 1) sends
     * days=30 and page=1.
     */
    public static Request goodsUnsalable(int stockId,int page) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("days", String.valueOf(stockId));
        builder.add("page", String.valueOf(page));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/stock/goodsUnsalable")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * The id travels under the key stockId, not stockGoodsId.
     */
    public static Request getStockGoodsView(int stockGoodsId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("stockId", String.valueOf(stockGoodsId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/sales/getStockGoodsView")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Its single argument, though named stockId, is posted as page, so callers pass the page
     * number here.
     */
    public static Request goodsStockRank(int stockId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("page", String.valueOf(stockId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/stock/goodsStockRank")
                .post(requestBody)
                .build();

        return request;
    }
    /**
     * Looks up one goods record by its numeric id, posted under goodsId.
     */
    public static Request getGoodsView(int goodsId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("goodsId", String.valueOf(goodsId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/sales/getGoodsView")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * typeId is posted as show, the same key getIndexOrder, getIndexCustomer and
     * getIndexBrokenLineSale use for their int argument.
     */
    public static Request getIndexSale(int typeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("show", String.valueOf(typeId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/sales/getIndexSale")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Same single show field as getIndexSale, sent to the order endpoint.
     */
    public static Request getIndexOrder(int typeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("show", String.valueOf(typeId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/order/getIndexOrder")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Shares the orderDetail endpoint with the String overload below; this one also posts type, so
     * the server receives orderId and type where the overload sends orderId alone.
     */
    public static Request getOrderDetail(int orderId, int typeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("orderId", String.valueOf(orderId));
        builder.add("type", String.valueOf(typeId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/order/orderDetail")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Takes the order id as text and posts it unchanged, with no type field. Java picks this
     * overload for a single String and the one above for two ints.
     */
    public static Request getOrderDetail(String orderId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("orderId", orderId);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/order/orderDetail")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Same fields as getOrderDetail(int, int), orderId and type, aimed at the orderRecord endpoint
     * instead.
     */
    public static Request getOrderRecord(int orderId, int typeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("orderId", String.valueOf(orderId));
        builder.add("type", String.valueOf(typeId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/order/orderRecord")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * deptId is optional but checked only for null, not emptiness, so an empty string is still
     * posted as deptId with no value. date is required and unchecked; orderTypeId goes out as
     * searchType.
     */
    public static Request getSaleSort(String dept, String date, int orderTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("date", date);
        builder.add("searchType", String.valueOf(orderTypeId));
        if (dept != null) {
            builder.add("deptId", dept);
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/sales/getSaleSort")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Identical field rules to getSaleSort, including the null-only check on dept; only the
     * endpoint differs.
     */
    public static Request getEmployeeSaleRankByDept(String dept, String date, int orderTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("date", date);
        builder.add("searchType", String.valueOf(orderTypeId));
        if (dept != null) {
            builder.add("deptId", dept);
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/sales/getEmployeeSaleRankByDept")
                .post(requestBody)
                .build();

        return request;
    }


    /**
     * Here the department is an int and is always posted, so unlike getSaleSort there is no way to
     * leave deptId out; orderTypeId goes out as searchType.
     */
    public static Request getGroupSaleRank(int dept, String date, int orderTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("deptId", String.valueOf(dept));
        builder.add("date", date);
        builder.add("searchType", String.valueOf(orderTypeId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/sales/getGroupSaleRankByDept")
                .post(requestBody)
                .build();

        return request;
    }


    /**
     * Carries only the session pair.
     */
    public static Request getDeptAndUser() {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/getDeptAndUser")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * orderTypeId is posted as show here, whereas the ranking factories post their argument of the
     * same name as searchType.
     */
    public static Request getSalesByTime(String date, int orderTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("date", date);
        builder.add("show", String.valueOf(orderTypeId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/sales/getSalesByTime")
                .post(requestBody)
                .build();

        return request;
    }


    /**
     * Single show field, like the other index queries.
     */
    public static Request getIndexCustomer(int orderTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("show", String.valueOf(orderTypeId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/getIndexCustomer")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Despite the name, the day comes from the caller's date, which is posted as given.
     */
    public static Request getTodaySaleSort(String date) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("date", date);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/sales/getTodaySaleSort")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Same single show field as getIndexSale, for the broken-line sales endpoint.
     */
    public static Request getIndexBrokenLineSale(int orderTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("show", String.valueOf(orderTypeId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/sales/getIndexBrokenLineSale")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Carries nothing beyond the session pair, so the calling user is all it identifies.
     */
    public static Request toCreateOrder() {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/order/toCreateOrder")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Like toCreateOrder, only the session pair is posted, to the customer endpoint.
     */
    public static Request toCreateCustomer() {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/toCreate")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * A null or empty key drops searchKey altogether, since TextUtils.isEmpty covers both, so the
     * server receives an unfiltered query rather than a blank filter.
     */
    public static Request getCustomersByLike(String key) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        if (!TextUtils.isEmpty(key)) {
            builder.add("searchKey", key);
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/order/getCustomersByLike")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Posts to the same getOrderStatus endpoint as getOrderStatusList, but with no page, status or
     * filter fields.
     */
    public static Request getOrderStatus() {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/order/getOrderStatus")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Same optional searchKey rule as getCustomersByLike, for goods.
     */
    public static Request getSaleGoodsByLike(String key) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        if (!TextUtils.isEmpty(key)) {
            builder.add("searchKey", key);
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/order/getSaleGoodsByLike")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * order and details are opaque strings posted as they are; any encoding is done by the caller,
     * and neither is checked for null or emptiness here.
     */
    public static Request saveAppOrder(String order, String details) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("order", order);
        builder.add("details", details);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/order/saveAppOrder")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Department-level ranking: no deptId, just date and searchType.
     */
    public static Request getDeptCustomerRank(String date, int orderTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("date", date);
        builder.add("searchType", String.valueOf(orderTypeId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/getDeptCustomerRank")
                .post(requestBody)
                .build();

        return request;
    }


    /**
     * Group and employee ranking factories all take (dept, date, orderTypeId) and post deptId,
     * date and searchType unconditionally; they differ only in endpoint.
     */
    public static Request getGroupCustomerRank(int dept, String date, int orderTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("deptId", String.valueOf(dept));
        builder.add("date", date);
        builder.add("searchType", String.valueOf(orderTypeId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/getGroupCustomerRank")
                .post(requestBody)
                .build();

        return request;
    }


    /**
     * Employee-level counterpart of getGroupCustomerRank with the same three fields.
     */
    public static Request getEmployeeCustomerRank(int dept, String date, int orderTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("deptId", String.valueOf(dept));
        builder.add("date", date);
        builder.add("searchType", String.valueOf(orderTypeId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/getEmployeeCustomerRank")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Same (dept, date, orderTypeId) field set as the customer rankings, sent to the order
     * endpoint.
     */
    public static Request getGroupOrderRank(int dept, String date, int orderTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("deptId", String.valueOf(dept));
        builder.add("date", date);
        builder.add("searchType", String.valueOf(orderTypeId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/order/getGroupOrderRankByDept")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Employee-level order ranking; same fields as getGroupOrderRank.
     */
    public static Request getEmployeeOrderRank(int dept, String date, int orderTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("deptId", String.valueOf(dept));
        builder.add("date", date);
        builder.add("searchType", String.valueOf(orderTypeId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/order/getEmployeeOrderRankByDept")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Employee-level finance ranking; deptId is always posted.
     */
    public static Request getEmployeeFinanceRank(int dept, String date, int orderTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("deptId", String.valueOf(dept));
        builder.add("date", date);
        builder.add("searchType", String.valueOf(orderTypeId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/finance/getEmployeeFinanceRankByDept")
                .post(requestBody)
                .build();

        return request;
    }


    /**
     * Group-level finance ranking with the same three fields.
     */
    public static Request getGroupFinanceRank(int dept, String date, int orderTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("deptId", String.valueOf(dept));
        builder.add("date", date);
        builder.add("searchType", String.valueOf(orderTypeId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/finance/getGroupFinanceRankByDept")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Department-level order count: date and searchType, no deptId.
     */
    public static Request getDeptSaleNumSort(String date, int orderTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("date", date);
        builder.add("searchType", String.valueOf(orderTypeId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/order/getDeptSaleNumSort")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * type is posted under searchType, the key the ranking factories use for orderTypeId.
     */
    public static Request getFinanceByDateAndDept(String date, int type) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("date", date);
        builder.add("searchType", String.valueOf(type));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/finance/getFinanceByDateAndDept")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Department level of the three today-count factories: it takes no department, while the group
     * and employee variants below add deptId.
     */
    public static Request getDeptCustomerTodayCount(int orderTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("show", String.valueOf(orderTypeId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/getDeptcustomerTodayCount")
                .post(requestBody)
                .build();

        return request;
    }


    /**
     * Argument order here is (orderTypeId, dept), the reverse of the ranking factories' (dept,
     * date, orderTypeId), so swapping them silently exchanges show and deptId.
     */
    public static Request getGroupCustomerTodayCount(int orderTypeId, int dept) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("show", String.valueOf(orderTypeId));
        builder.add("deptId", String.valueOf(dept));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/getGroupcustomerTodayCount")
                .post(requestBody)
                .build();

        return request;
    }


    /**
     * Same (orderTypeId, dept) order and fields as getGroupCustomerTodayCount, for the employee
     * endpoint.
     */
    public static Request getEmployeeCustomerTodayCount(int orderTypeId, int dept) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("show", String.valueOf(orderTypeId));
        builder.add("deptId", String.valueOf(dept));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/getEmployeecustomerTodayCount")
                .post(requestBody)
                .build();

        return request;
    }


    /**
     * customerId is posted as given text, with no check.
     */
    public static Request saveCustomerNo(String customerId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("customerId", customerId);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/saveCustomerNo")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * content is added only for a non-empty reason, so a blank reason and a missing one look the
     * same to the server; customerId itself is unchecked.
     */
    public static Request auditThrow(String customerId, String reason) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("customerId", customerId);
        if (!TextUtils.isEmpty(reason)) {
            builder.add("content", reason);
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/auditThrow")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Same fields and reason rule as auditThrow, sent to the reject endpoint.
     */
    public static Request auditReject(String customerId, String reason) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("customerId", customerId);
        if (!TextUtils.isEmpty(reason)) {
            builder.add("content", reason);
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/auditReject")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Page size is fixed at 10 and posted twice, as rows and as limit. Because page is an Integer,
     * String.valueOf resolves to the Object overload: 3 becomes "3", while null becomes the text
     * "null" instead of throwing.
     */
    public static Request getAuditPage(Integer page) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("page", String.valueOf(page));
        builder.add("rows", String.valueOf(10));
        builder.add("limit", String.valueOf(10));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/auditPage")
                .post(requestBody)
                .build();

        return request;
    }


    /**
     * days and deptId are both ints and always posted; employee-level no-visit totals.
     */
    public static Request getEmployeeNoVisitTotal(int days, int dept) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("days", String.valueOf(days));
        builder.add("deptId", String.valueOf(dept));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/getEmployeeNoVisitTotal")
                .post(requestBody)
                .build();

        return request;
    }


    /**
     * Group-level no-visit totals with the same days and deptId fields.
     */
    public static Request getGroupNoVisitTotal(int days, int dept) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("days", String.valueOf(days));
        builder.add("deptId", String.valueOf(dept));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/getGroupNoVisitTotal")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Department level: days only, no deptId.
     */
    public static Request getDeptNoVisitTotal(int days) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("days", String.valueOf(days));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/getDeptNoVisitTotal")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Department-level customer totals, selected by show alone.
     */
    public static Request getDeptCustomerTotal(int orderTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("show", String.valueOf(orderTypeId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/getDeptCustomerTotal")
                .post(requestBody)
                .build();

        return request;
    }


    /**
     * Takes (orderTypeId, dept) in the same order as the today-count factories; both are always
     * posted.
     */
    public static Request getGroupCustomerTotal(int orderTypeId, int dept) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("show", String.valueOf(orderTypeId));
        builder.add("deptId", String.valueOf(dept));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/getGroupCustomerTotal")
                .post(requestBody)
                .build();

        return request;
    }


    /**
     * Employee-level customer totals; same fields as getGroupCustomerTotal.
     */
    public static Request getEmployeeCustomerTotal(int orderTypeId, int dept) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("show", String.valueOf(orderTypeId));
        builder.add("deptId", String.valueOf(dept));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/getEmployeeCustomerTotal")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Carries only the session pair.
     */
    public static Request getMyCustomers() {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/getMyCustomer")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * The optional filter goes out under search, not searchKey, and is dropped when null or empty.
     */
    public static Request getPositions(String key) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        if (!TextUtils.isEmpty(key)) {
            builder.add("search", key);
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/getPosition")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Both filters are optional and independent: ("5", "") sends deptId=5 only, (null, "3") sends
     * roleId=3 only, and two empty values send just the session pair.
     */
    public static Request getLevelPerson(String dept, String position) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        if (!TextUtils.isEmpty(dept)) {
            builder.add("deptId", dept);
        }
        if (!TextUtils.isEmpty(position)) {
            builder.add("roleId", position);
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/getLevelPerson")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Identifies the user by the last login account under userCode, not by user id. Because the
     * getters are read now, this must be built while the stored account and token are still set;
     * built afterwards, it would post whatever the getters then return.
     */
    public static Request logout() {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userCode", SystemConstants.getLastLoginAccount());
        builder.add("token", SystemConstants.getToken());

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/logout")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * The page number arrives as text and is posted unchecked.
     */
    public static Request getFriendApplies(final String pageNumber) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("page", pageNumber);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/getFriendApply")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Carries only the session pair.
     */
    public static Request getFriends() {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/getFriend")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Needs no session: the mobile number is the only field.
     */
    public static Request sendMobileCode(final String mobile) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("mobile", mobile);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/sendMobileCode")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Same single mobile field as sendMobileCode, for the sendMobileMsg endpoint.
     */
    public static Request sendMobileMsg(final String mobile) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("mobile", mobile);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/sendMobileMsg")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * The code is posted under the key veyfiy, matching the checkVeyfiy path; renaming either
     * would change what the server receives. No session fields are sent.
     */
    public static Request checkVerifyCode(final String mobile, final String verifyCode) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("mobile", mobile);
        builder.add("veyfiy", verifyCode);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/checkVeyfiy")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Here the verification code goes out under checkCode, not veyfiy as in checkVerifyCode,
     * together with mobile and equipname and no session fields.
     */
    public static Request loginByMobile(final String mobile, final String verifyCode, final String equipName) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("mobile", mobile);
        builder.add("checkCode", verifyCode);
        builder.add("equipname", equipName);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/loginByMobile")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Posts openid and equipname only, so, like the other login factories, it works without a
     * stored token.
     */
    public static Request wxLogin(final String openId, final String equipName) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("openid", openId);
        builder.add("equipname", equipName);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/wxLogin")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Carries only the session pair.
     */
    public static Request wxUnbundling() {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/wxUnbundling")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Posts userId but no token, to the same editUserInfo endpoint as editUserInfo; the two
     * factories differ only in the fields they send.
     */
    public static Request editWxUserInfo(final String openId, final String unionId, final String nickName) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("openid", openId);
        builder.add("unionID", unionId);
        builder.add("wxName", nickName);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/editUserInfo")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * For each int filter, -1 means no filter and the key is omitted; 0 is a real value and is
     * sent. (2, "", null, 1, -1, -1, 7, -1) posts page=2, status=1 and salesmanId=7 beyond the
     * session pair. elecCheck goes out as isReceipt and payment as searchType.
     */
    public static Request searchSalesOrders(int page, String key, String date, int status, int elecCheck, int payment, int salesman, int customer) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("page", String.valueOf(page));
        if (!TextUtils.isEmpty(key)) {
            builder.add("searchKey", key);
        }
        if (!TextUtils.isEmpty(date)) {
            builder.add("date", date);
        }
        if (status != -1) {
            builder.add("status", String.valueOf(status));
        }
        if (elecCheck != -1) {
            builder.add("isReceipt", String.valueOf(elecCheck));
        }
        if (payment != -1) {
            builder.add("searchType", String.valueOf(payment));
        }
        if (salesman != -1) {
            builder.add("salesmanId", String.valueOf(salesman));
        }
        if (customer != -1) {
            builder.add("customerId", String.valueOf(customer));
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/order/findAllSalesOrder")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * status and searchType are always posted; searchType is an Integer, so null becomes the text
     * "null". The two text filters are optional, and page size is fixed at 10 as rows and limit.
     */
    public static Request getPagedCustomerList(int page, int status, Integer searchType, String customerGroupName, String searchContent, String agentTypeId) {
        RequestBody requestBody;
        Request request;
        // Chosen below, because the agent branch posts to a different endpoint while every other
        // field stays the same.
        String url;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("page", String.valueOf(page));
        builder.add("rows", String.valueOf(10));
        builder.add("limit", String.valueOf(10));
        builder.add("status", String.valueOf(status));
        builder.add("searchType", String.valueOf(searchType));
        if (!TextUtils.isEmpty(customerGroupName)) {
            builder.add("customerType", customerGroupName);
        }
        if (!TextUtils.isEmpty(searchContent)) {
            builder.add("searchContent", searchContent);
        }
        // An agent id switches the query to that agent's customers
        if (!TextUtils.isEmpty(agentTypeId)) {
            // agentId is added only in this branch, so the customer list endpoint never receives
            // it.
            builder.add("agentId", agentTypeId);
            url = "http://203.0.113.24/shop/mcenter/mobile/myagent/myagentCustomer";
        } else {
            url = "http://203.0.113.24/shop/mcenter/mobile/customer/myCustomerList";
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Here 0, not -1, marks an int filter as unset, so an id of 0 cannot be posted. Keys differ
     * from names: pageRecordCount goes out as ident, customerGroupName as customerName,
     * saleCountId as status, belongId as salesmanId, creditLevelId as customerType, and
     * messageSource as messageResuorce.
     */
    public static Request getMyCustomerList(int page, int pageRecordCount, String customerGroupName, String messageSource, int saleCountId, int belongId, int creditLevelId, String searchKey) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("page", String.valueOf(page));
        if (!TextUtils.isEmpty(searchKey)) {
            builder.add("searchKey", searchKey);
        }
        if (pageRecordCount != 0) {
            builder.add("ident", String.valueOf(pageRecordCount));
        }
        if (!TextUtils.isEmpty(customerGroupName)) {
            builder.add("customerName", customerGroupName);
        }

        if (!TextUtils.isEmpty(messageSource)) {
            builder.add("messageResuorce", messageSource);
        }
        if (saleCountId != 0) {
            builder.add("status", String.valueOf(saleCountId));
        }
        if (belongId != 0) {
            builder.add("salesmanId", String.valueOf(belongId));
        }
        if (creditLevelId != 0) {
            builder.add("customerType", String.valueOf(creditLevelId));
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/myCustomerList")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Every field is optional: text is sent only when non-empty and numbers only when non-zero. A
     * call with customerId 0 therefore posts no customerId at all, and one with empty typeName
     * posts no typeName, even though typeId may be present.
     */
    public static Request saveAppCustomer(int customerId, String forShort, String customerName, String linkMan,
            String telephone, int typeId, String typeName, String perBankUserName, String perBankName,
            String perBankCardNo, String pubBankUserName, String pubBankName, String pubBankCardNo,
            int clearingFormId, String clearingForm, int messageResourceId, String messageResource, float discount,
            String parSystem, int customerType, int agentId, String address) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        // Without this key the request carries no customer identifier, which is what separates a
        // call with customerId 0 from one with a real id.
        if (customerId != 0) {
            builder.add("customerId", String.valueOf(customerId));
        }
        if (!TextUtils.isEmpty(forShort)) {
            builder.add("forShort", forShort);
        }
        if (!TextUtils.isEmpty(customerName)) {
            builder.add("customerName", customerName);
        }
        if (!TextUtils.isEmpty(linkMan)) {
            builder.add("linkMan", linkMan);
        }
        if (!TextUtils.isEmpty(telephone)) {
            builder.add("telephone", telephone);
        }
        if (typeId != 0) {
            builder.add("typeId", String.valueOf(typeId));
        }
        if (!TextUtils.isEmpty(typeName)) {
            builder.add("typeName", typeName);
        }
        if (!TextUtils.isEmpty(perBankUserName)) {
            builder.add("perBankUserName", perBankUserName);
        }
        if (!TextUtils.isEmpty(perBankName)) {
            builder.add("perBankName", perBankName);
        }
        if (!TextUtils.isEmpty(perBankCardNo)) {
            builder.add("perBankCardNo", perBankCardNo);
        }
        if (!TextUtils.isEmpty(pubBankUserName)) {
            builder.add("pubBankUserName", pubBankUserName);
        }
        if (!TextUtils.isEmpty(pubBankName)) {
            builder.add("pubBankName", pubBankName);
        }
        if (!TextUtils.isEmpty(pubBankCardNo)) {
            builder.add("pubBankCardNo", pubBankCardNo);
        }
        if (clearingFormId != 0) {
            builder.add("clearingFormId", String.valueOf(clearingFormId));
        }
        if (!TextUtils.isEmpty(clearingForm)) {
            builder.add("clearingForm", clearingForm);
        }
        // The id and text keys keep the spelling messageResuorceId and messageResuorce, the same
        // spelling getMyCustomerList uses.
        if (messageResourceId != 0) {
            builder.add("messageResuorceId", String.valueOf(messageResourceId));
        }
        if (!TextUtils.isEmpty(messageResource)) {
            builder.add("messageResuorce", messageResource);
        }
        // A float compared with 0.0F: -0.0F also equals it and is omitted, while any other value
        // is sent through String.valueOf(float), so 0.85F becomes "0.85".
        if (discount != 0.0F) {
            builder.add("discount", String.valueOf(discount));
        }
        if (!TextUtils.isEmpty(parSystem)) {
            builder.add("parSystem", parSystem);
        }
        if (customerType != 0) {
            builder.add("customerType", String.valueOf(customerType));
        }
        if (agentId != 0) {
            builder.add("agentId", String.valueOf(agentId));
        }
        if (!TextUtils.isEmpty(address)) {
            builder.add("address", address);
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/saveAppCustomer")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Numeric lookup; the String overload below, getCustomerDetailById, posts to the same
     * endpoint.
     */
    public static Request getCustomerById(int customerId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("customerId", String.valueOf(customerId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/getCustomerById")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Same endpoint and key as getCustomerById, but the id is posted as given text.
     */
    public static Request getCustomerDetailById(String customerId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("customerId", customerId);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/getCustomerById")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Argument names and keys diverge: date is posted as status, key as date and salesmanTypeId as
     * condition. page, date and today are Integers, so each null becomes "null"; key, customerId
     * and salesmanTypeId are optional.
     */
    public static Request getOrderList(Integer page, String key, String customerId, Integer date, Integer today, String salesmanTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("page", String.valueOf(page));
        builder.add("rows", String.valueOf(10));
        builder.add("limit", String.valueOf(10));
        builder.add("status", String.valueOf(date));
        if (!TextUtils.isEmpty(key)) {
            builder.add("date", key);
        }
        if (!TextUtils.isEmpty(customerId)) {
            builder.add("customerId", customerId);
        }
        builder.add("today", String.valueOf(today));
        if (!TextUtils.isEmpty(salesmanTypeId)) {
            builder.add("condition", salesmanTypeId);
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/order/orderList")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * The argument named customerId is posted as salesmanId and is required; key is the optional
     * date. Page size is fixed at 10 as rows and limit.
     */
    public static Request getSalesmanOrders(Integer page, String key, String customerId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("page", String.valueOf(page));
        builder.add("rows", String.valueOf(10));
        builder.add("limit", String.valueOf(10));
        builder.add("salesmanId", customerId);
        if (!TextUtils.isEmpty(key)) {
            builder.add("date", key);
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/order/salesmanOrder")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * status is an Integer, so null becomes "null"; key goes out as date and orderTypeId as
     * condition, both only when non-empty.
     */
    public static Request getOrderStatusList(Integer page, Integer status, String key, String orderTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("page", String.valueOf(page));
        builder.add("rows", String.valueOf(10));
        builder.add("limit", String.valueOf(10));
        builder.add("status", String.valueOf(status));
        if (!TextUtils.isEmpty(key)) {
            builder.add("date", key);
        }
        if (!TextUtils.isEmpty(orderTypeId)) {
            builder.add("condition", orderTypeId);
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/order/getOrderStatus")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * returnId goes out under the key returndId and status as an Integer string; remark is added
     * only for a non-empty key.
     */
    public static Request examineReturn(String returnId, Integer status, String key) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("returndId", returnId);
        builder.add("status", String.valueOf(status));
        if (!TextUtils.isEmpty(key)) {
            builder.add("remark", key);
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/order/examine")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Both strings are required and posted unchecked, to the citHoal endpoint.
     */
    public static Request searchByType(final String searchType, final String searchContent) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("searchType", searchType);
        builder.add("searchContent", searchContent);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/citHoal")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Carries only the session pair.
     */
    public static Request getCustomerCount() {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/customer/customerCount")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Carries only the session pair, to the perInfo endpoint.
     */
    public static Request getProfile() {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/perInfo")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * The caller's id goes out as fromUserId rather than userId; msg is required while alias is
     * sent only when non-empty.
     */
    public static Request addFriend(final String toUserId, final String applyMessage, final String userAlias) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("fromUserId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("toUserId", toUserId);
        builder.add("msg", applyMessage);
        if (!TextUtils.isEmpty(userAlias)) {
            builder.add("alias", userAlias);
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/addFriend")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * fromUserId is posted as applyUserId and applyId as faId, while the caller's own id stays
     * under userId; status is passed through as text.
     */
    public static Request operateAddFriend(final String fromUserId, final String status, final String applyId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("applyUserId", fromUserId);
        builder.add("status", status);
        builder.add("faId", applyId);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/operaAddFriend")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * myId is posted as searchUserId, the key getPersonalInfo uses for its String argument.
     */
    public static Request getMyDataByUser(int myId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("searchUserId", String.valueOf(myId));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/myData/myData ")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * The looked-up user goes out as searchUserId, while the caller keeps userId.
     */
    public static Request getPersonalInfo(final String userId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("searchUserId", userId);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/getPersonalInfo")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * The condition value is posted as searchKey, unchecked.
     */
    public static Request getUserByCondition(final String conditionValue) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("searchKey", conditionValue);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/getUserByCondition")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Needs no session: the five strings are posted unchecked, with companyName as nickname,
     * legalName as custName, contactName as contactPerson and managePrefix as prefix.
     */
    public static Request saveCompany(final String companyName, final String legalName, final String contactName, final String contactPhone, final String managePrefix) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("nickname", companyName);
        builder.add("custName", legalName);
        builder.add("contactPerson", contactName);
        builder.add("contactPhone", contactPhone);
        builder.add("prefix", managePrefix);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/saveCompany")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * searchKey is posted as targetId and only when non-empty.
     */
    public static Request getMyAgent(String searchKey) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        if (!TextUtils.isEmpty(searchKey)) {
            builder.add("targetId", searchKey);
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/myagent/myagent")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * All three fields are required and renamed: date is posted as status, searchKey as years and
     * isSale as page.
     */
    public static Request getCommissionDetail(String date, String searchKey, int isSale) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("status", date);
        builder.add("years", searchKey);
        builder.add("page", String.valueOf(isSale));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/comisionDetail")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * The optional filter goes out under search, like getPositions.
     */
    public static Request getUserByCompany(String searchKey) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        if (!TextUtils.isEmpty(searchKey)) {
            builder.add("search", searchKey);
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/getUserByCompany")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Posts userId but no token; the qq argument is sent under phone, next to email and sex.
     */
    public static Request editUserInfo(final String email, final String sex, final String qq) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("email", email);
        builder.add("sex", sex);
        builder.add("phone", qq);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/editUserInfo")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Multipart upload: the file part sits beside the session pair as separate form-data parts.
     */
    public static Request updateImage(final String imagePath) {
        RequestBody requestBody;
        Request request;

        // The body wraps the File without reading it; OkHttp reads the file when the request is
        // written, so a missing or unreadable file surfaces at send time, not here.
        final RequestBody rawRequestBody = RequestBody.create(MEDIA_TYPE_PNG, new File(imagePath));
        final MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("userId", SystemConstants.getUserId());
        builder.addFormDataPart("token", SystemConstants.getToken());
        // Only the last path segment is sent as the part's filename: dir/avatar.png gives
        // avatar.png.
        builder.addFormDataPart("file", new File(imagePath).getName(), rawRequestBody);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/updateImage")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * jsonString is posted whole under keys; its content and structure are set by the caller.
     */
    public static Request updatePassword(final String jsonString) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("keys", jsonString);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/updatePwd")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * type is already a String, so String.valueOf returns it unchanged, or the text "null" when it
     * is null.
     */
    public static Request getMessageListByType(String type, int page) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("type", String.valueOf(type));
        builder.add("page", String.valueOf(page));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/message/getMessageListByType")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * status is fixed at 1; callers have no way to post another value through this factory.
     */
    public static Request updateMessageStatus(String messageId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("messageId", messageId);
        builder.add("status", String.valueOf(1));

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/message/updateMessageStatusByOne")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Looks up one group by the given id under groupId.
     */
    public static Request getGroupInfo(final String groupId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("groupId", groupId);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/team/getGroupInfoById")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * userIdItems is a single string holding every member id; how the ids are joined is up to the
     * caller.
     */
    public static Request createGroup(final String userIdItems, final String groupName) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("userIdItems", userIdItems);
        builder.add("groupName", groupName);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/team/createGroup")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Carries only the session pair.
     */
    public static Request getMyGroups() {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/getMyGroup")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * subIds goes out under userIdItems, the same key createGroup and kickUser use.
     */
    public static Request addUserByGroup(final String subIds, final String groupId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("userIdItems", subIds);
        builder.add("groupId", groupId);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/team/addUserByGroup")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * nickName is posted as userRemarks for the given group.
     */
    public static Request updateUserRemarksByGroup(final String groupId, final String nickName) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("groupId", groupId);
        builder.add("userRemarks", nickName);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/team/updateUserRemarksByGroup")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Only the group id is added to the session pair.
     */
    public static Request leaveGroup(final String groupId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("groupId", groupId);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/team/leaveGroup")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Both edits are optional: a call with empty notice and name posts just groupId, and each
     * non-empty value adds its own key.
     */
    public static Request updateGroupInfo(final String groupId, final String groupNotice, final String groupName) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("groupId", groupId);
        if (!TextUtils.isEmpty(groupNotice)) {
            builder.add("notice", groupNotice);
        }
        if (!TextUtils.isEmpty(groupName)) {
            builder.add("groupName", groupName);
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/team/updateGroupInfo")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * kickId goes out as userIdItems, so it can hold more than one id if the caller joins them.
     */
    public static Request kickUser(final String kickId, final String groupId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("userIdItems", kickId);
        builder.add("groupId", groupId);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/team/kickUser")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * The friend to remove is posted as delUserId while the caller stays under userId.
     */
    public static Request deleteFriend(final String userId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("delUserId", userId);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/operaDelFriend")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Only the group id is added to the session pair.
     */
    public static Request removeGroup(final String groupId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("groupId", groupId);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/team/removeGroup")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * Same multipart layout as updateImage with an extra groupId part; the file is wrapped unread
     * and only its last path segment is sent as the filename.
     */
    public static Request updateGroupHeadPortrait(String groupId, String imagePath) {
        RequestBody requestBody;
        Request request;

        final RequestBody rawRequestBody = RequestBody.create(MEDIA_TYPE_PNG, new File(imagePath));

        final MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("userId", SystemConstants.getUserId());
        builder.addFormDataPart("token", SystemConstants.getToken());
        builder.addFormDataPart("groupId", groupId);
        builder.addFormDataPart("file", new File(imagePath).getName(), rawRequestBody);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/team/updateGHeadPortrait")
                .post(requestBody)
                .build();

        return request;
    }

    /**
     * keyword is posted unchecked as searchKey, as in indexSearch.
     */
    public static Request replySearch(String keyword) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("searchKey", keyword);

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/user/replySearch")
                .post(requestBody)
                .build();

        return request;
    }


    /**
     * Same fields as getOrderList plus typeId, which is posted as agentId only when non-empty,
     * sent to the agent order endpoint. Note that date is posted as status, key as date, and null
     * Integers become "null".
     */
    public static Request getAgentOrderList(Integer page, String key, String customerId, String typeId, Integer date, Integer today, String salesmanTypeId) {
        RequestBody requestBody;
        Request request;

        final FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", SystemConstants.getUserId());
        builder.add("token", SystemConstants.getToken());
        builder.add("page", String.valueOf(page));
        builder.add("rows", String.valueOf(10));
        builder.add("limit", String.valueOf(10));
        builder.add("status", String.valueOf(date));
        if (!TextUtils.isEmpty(key)) {
            builder.add("date", key);
        }
        if (!TextUtils.isEmpty(customerId)) {
            builder.add("customerId", customerId);
        }
        if (!TextUtils.isEmpty(typeId)) {
            builder.add("agentId", typeId);
        }
        builder.add("today", String.valueOf(today));
        if (!TextUtils.isEmpty(salesmanTypeId)) {
            builder.add("condition", salesmanTypeId);
        }

        requestBody = builder.build();
        request = new Request.Builder()
                .url("http://203.0.113.24/shop/mcenter/mobile/myagent/agentorderList")
                .post(requestBody)
                .build();

        return request;
    }
}
