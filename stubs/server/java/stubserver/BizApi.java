package stubserver;

/*
 * Stand-in for the app's backend server (not available): customers (lists, details, create/edit,
 * audit, linking to first-business documents, map), goods for an order, orders (create, lists,
 * details, history, logistics) and returns (lists, examine). Lists filter and page the stored rows;
 * saves change the store.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static stubserver.Views.like;
import static stubserver.Views.o;
import static stubserver.Views.page;

final class BizApi {

    private BizApi() {
    }

    static void register(StubServer s) {
        // ---- customers ----
        s.on("/customer/toCreate", true, q -> {
            Store st = q.st;
            List<Object> types = new ArrayList<>(), agents = new ArrayList<>();
            for (Store.CustType t : st.customerTypes) types.add(o("companyID", st.company.companyId, "parentId", 0, "typeId", t.typeId, "typeName", t.typeName));
            for (Store.Customer c : st.customers) if (c.customerType == 2) agents.add(Views.customer(st, c));
            return o("customerCategory", st.customerCategories, "customerTypeList", types, "agentList", agents,
                    "msgResuorceList", dict(st, "msgResource"), "clearingFormList", dict(st, "clearingForm"));
        });
        s.on("/customer/saveAppCustomer", true, q -> saveCustomer(q));
        // Two app calls share this path: CustomerDetails (customer details screen) and the fields of
        // MyCustomerBean.CustomerList (my-customer details); the answer carries both.
        s.on("/customer/getCustomerById", true, q -> {
            Store st = q.st;
            Store.Customer c = customer(q);
            Store.User sales = st.user(c.salesmanId);
            Store.User boss = sales == null ? null : st.user(sales.parentId);
            Store.Customer agent = st.customer(c.agentId);
            Map<String, Object> out = Views.customer(st, c);
            out.put("orderCount", Store.filter(st.orders, o -> o.customerId == c.customerId).size());
            out.put("agentName", agent == null ? "" : agent.customerName);
            out.put("parentSaleName", boss == null ? "" : boss.userName);
            out.put("customer", Views.customer(st, c));
            return out;
        });
        // Two app calls share this path: the paged my-customer list (sends rows; MyCustomerBean) and
        // the customer search (CustomerListModel); the answer carries both.
        s.on("/customer/myCustomerList", true, q -> customerList(q, q.st.customersOf(q.st.scope(q.me()))));
        s.on("/myagent/myagentCustomer", true, q -> {
            int agent = q.i("agentId", -1);
            return customerList(q, Store.filter(q.st.customers, c -> c.promoterId == agent || c.salesmanId == agent));
        });
        s.on("/user/getMyCustomer", true, q -> {
            List<Object> out = new ArrayList<>();
            for (Store.Customer c : q.st.customersOf(StatsApi.one(q.me()))) out.add(Views.customer(q.st, c));
            return out;
        });
        s.on("/order/getCustomersByLike", true, q -> {
            String key = q.s("searchKey");
            List<Object> out = new ArrayList<>();
            for (Store.Customer c : q.st.customersOf(q.st.scope(q.me())))
                if (c.audit != 2 && (like(c.customerName, key) || like(c.forShort, key) || like(c.customerNo, key) || like(c.address, key)
                        || typeLike(q.st, c, key))) out.add(Views.customer(q.st, c));
            return o("customerList", out);
        });
        s.on("/customer/saveCustomerNo", true, q -> {
            Store.Customer c = customer(q);
            if (c.customerNo != null && !c.customerNo.isEmpty()) throw new StubServer.Fail("该客户已关联首营资料");
            c.customerNo = String.format("C%04d", c.customerId);
            c.updated = q.st.clock();
            return o("customerId", c.customerId, "customerNo", c.customerNo);
        });
        s.on("/customer/auditPage", true, q -> {
            Store st = q.st;
            List<Store.Customer> rows = Store.filter(st.customersOf(st.auditScope(q.me())), c -> c.audit == 0);
            rows.sort(Comparator.comparing((Store.Customer c) -> c.time).reversed());
            List<Object> out = new ArrayList<>();
            for (Store.Customer c : page(rows, q.i("page", 1), q.i("rows", 10))) out.add(Views.customer(st, c));
            return out;
        });
        s.on("/customer/auditThrow", true, q -> audit(q, 1));
        s.on("/customer/auditReject", true, q -> audit(q, 2));
        s.on("/user/citHoal", true, q -> {
            // searchType 0: the customers in a city (by address); 1: by keyword
            String key = q.s("searchContent");
            boolean city = "0".equals(q.s("searchType"));
            List<Object> out = new ArrayList<>();
            for (Store.Customer c : q.st.customersOf(q.st.scope(q.me())))
                if (like(c.address, key) || !city && (like(c.customerName, key) || like(c.linkMan, key)))
                    out.add(o("customerId", c.customerId, "customerName", c.customerName, "address", c.address, "latitude", c.latitude, "logitude", c.longitude));
            return o("customer", out);
        });

        // ---- orders ----
        s.on("/order/toCreateOrder", true, q -> o("payTypeList", dict(q.st, "payType"), "clearingFormList", dict(q.st, "clearingForm"),
                "deliveryTypeList", dict(q.st, "deliveryType"), "deliveryMethodList", dict(q.st, "deliveryMethod")));
        s.on("/order/getSaleGoodsByLike", true, q -> {
            Store st = q.st;
            String key = q.s("searchKey");
            List<Object> out = new ArrayList<>();
            for (Store.Goods g : st.goods)
                if (like(g.goodsName, key) || like(g.pinyin, key) || like(g.code, key))
                    out.add(o("code", g.code, "costPrice", g.costPrice, "custId", st.company.companyId, "factory", g.factory, "format", g.format,
                            "goodsCateTypeID", 1, "goodsID", g.goodsId, "goodsName", g.goodsName, "number", 0, "sale", g.salePrice,
                            "stockNum", st.stockNum(g), "supplierID", 1, "supplyPrice", g.supplyPrice, "unit", g.unit));
            return o("goodsList", out);
        });
        s.on("/order/saveAppOrder", true, q -> saveOrder(q));
        s.on("/order/findAllSalesOrder", true, q -> {
            Store st = q.st;
            Store.User me = q.me();
            List<Store.User> who = st.scope(me);
            String key = q.s("searchKey");
            LocalDateTime[] p = datePeriod(st, q.s("date"));
            int status = q.i("status", -1), pay = q.i("isReceipt", -1), type = q.i("searchType", -1);
            int salesman = q.i("salesmanId", -1), customer = q.i("customerId", -1);
            List<Store.Order> rows = Store.filter(st.orders, o -> Store.has(who, o.salesmanId)
                    && (p == null || Store.in(o.time, p)) && (status == -1 || Views.manageStatus(o.status) == status)
                    && (pay == -1 || st.payState(o) == pay) && (salesman == -1 || o.salesmanId == salesman)
                    && (customer == -1 || o.customerId == customer) && orderType(o, type, me)
                    && (key == null || like(o.theme, key) || like(o.orderNum, key) || like(customerName(st, o), key)
                    || salesmanLike(st, o.salesmanId, key)));
            rows.sort(Comparator.comparing((Store.Order o) -> o.time).reversed());
            Set<Integer> customers = new HashSet<>();
            for (Store.Order o : rows) customers.add(o.customerId);
            List<Object> out = new ArrayList<>();
            for (Store.Order o : page(rows, q.i("page", 1), 10)) out.add(Views.contractRow(st, o));
            return o("orderCount", rows.size(), "orderCustomerCount", customers.size(), "customerNum", customers.size(), "dataList", out);
        });
        s.on("/order/orderList", true, q -> orderList(q, q.st.scope(q.me()), null));
        s.on("/myagent/agentorderList", true, q -> {
            int agent = q.i("agentId", -1);
            return orderList(q, null, o -> o.salesmanId == agent || (q.st.customer(o.customerId) != null && q.st.customer(o.customerId).promoterId == agent));
        });
        s.on("/order/salesmanOrder", true, q -> {
            Store.User u = q.st.user(q.i("salesmanId", -1));
            if (u == null) throw new StubServer.Fail("业务员不存在");
            return orderList(q, StatsApi.one(u), null);
        });
        // Two app calls share this path: the order status list (no page) and the return lists (page).
        s.on("/order/getOrderStatus", true, q -> q.has("page") ? returnList(q) : statusList());
        // Two app calls share this path: OrderDetails (sends type) and NewOrderDetailBean.
        s.on("/order/orderDetail", true, q -> {
            Store.Order o = order(q);
            return q.has("type") ? orderDetails(q.st, o) : newOrderDetail(q.st, o);
        });
        s.on("/order/orderRecord", true, q -> {
            Store.Order o = order(q);
            List<Store.Record> recs = new ArrayList<>(o.records);
            recs.sort(Comparator.comparing((Store.Record r) -> r.time));
            List<Object> out = new ArrayList<>();
            for (Store.Record r : recs) out.add(o("activity", r.activity, "addTime", q.st.fmt(r.time), "operationName", r.operationName, "recordDesc", r.recordDesc));
            return o("recordList", out);
        });
        s.on("/order/delivery", true, q -> {
            Store.Order o = order(q);
            if (o.deliveryNum == null || o.deliveryNum.isEmpty()) throw new StubServer.Fail("暂无物流信息");
            String company = q.st.dictName("deliveryMethod", o.deliveryMethodId);
            return o("coname", company, "logisticeCode", q.st.logistics.get(company), "deliveryNum", o.deliveryNum);
        });
        s.on("/order/examine", true, q -> {
            Store st = q.st;
            Store.Return r = st.returnOf(q.i("returndId", -1));
            if (r == null) throw new StubServer.Fail("退换货单不存在");
            Store.Order o = st.order(r.orderId);
            if (o == null || !Store.has(st.scope(q.me()), o.salesmanId)) throw new StubServer.Fail("您没有权限审核该单据");
            if (r.isReturnd != 1) throw new StubServer.Fail("该单据已审核");
            int status = q.i("status", 0);
            if (status == 1) {
                r.isReturnd = 2;
                r.remark = q.s("remark", "同意" + (r.returndStatus == 2 ? "换货" : "退货"));
            } else if (status == 2) {
                r.isReturnd = 3;
                r.remark = q.s("remark");
            } else {
                throw new StubServer.Fail("参数错误");
            }
            r.checkTime = st.clock();
            r.checker = q.me().userName;
            o.records.add(new Store.Record(status == 1 ? "同意退换货" : "拒绝退换货", r.checker, r.remark == null ? "" : r.remark, r.checkTime));
            return o("returndId", r.returndId, "isReturnd", r.isReturnd);
        });
    }

    // ---- customers ----

    private static Store.Customer customer(StubServer.Req q) {
        Store.Customer c = q.st.customer(q.i("customerId", -1));
        if (c == null) throw new StubServer.Fail("客户不存在");
        return c;
    }

    private static Object audit(StubServer.Req q, int result) {
        Store.Customer c = customer(q);
        if (!q.st.customersOf(q.st.auditScope(q.me())).contains(c)) throw new StubServer.Fail("您没有审核权限");
        if (c.audit != 0) throw new StubServer.Fail("该客户已审核");
        c.audit = result;
        c.auditMsg = q.s("content");
        c.updated = q.st.clock();
        return null;
    }

    private static Object customerList(StubServer.Req q, List<Store.Customer> visible) {
        Store st = q.st;
        Store.User me = q.me();
        LocalDateTime[] today = st.period("", 0);
        boolean paged = q.has("rows");
        String key = q.s(paged ? "searchContent" : "searchKey");
        List<Predicate<Store.Customer>> tests = new ArrayList<>();
        // the key matches the customer's names, contact, phone and number, or its salesman's name
        tests.add(c -> like(c.customerName, key) || like(c.forShort, key) || like(c.linkMan, key) || like(c.telephone, key) || like(c.customerNo, key)
                || salesmanLike(st, c.salesmanId, key));
        if (paged) {
            int status = q.i("status", 0), type = q.i("searchType", 0);
            String typeName = q.s("customerType");
            if (status == 1) tests.add(c -> c.customerNo != null && !c.customerNo.isEmpty());
            if (status == 2) tests.add(c -> c.customerNo == null || c.customerNo.isEmpty());
            if (type == 1) tests.add(c -> Store.in(c.time, today));
            if (typeName != null) tests.add(c -> typeLike(st, c, typeName));
        } else {
            int ident = q.i("ident", 0), status = q.i("status", 0), salesman = q.i("salesmanId", 0), category = q.i("customerType", 0);
            String name = q.s("customerName"), source = q.s("messageResuorce");
            if (ident == 1) tests.add(c -> c.salesmanId == me.userId || c.promoterId == me.userId);
            if (status != 0) tests.add(c -> c.status == status);
            if (salesman != 0) tests.add(c -> c.salesmanId == salesman);
            if (category != 0) tests.add(c -> c.customerType == category);
            if (name != null) tests.add(c -> like(c.customerName, name));
            if (source != null) tests.add(c -> like(st.dictName("msgResource", c.messageResuorceId), source));
        }
        List<Store.Customer> rows = Store.filter(visible, c -> {
            for (Predicate<Store.Customer> t : tests) if (!t.test(c)) return false;
            return true;
        });
        rows.sort(Comparator.comparing((Store.Customer c) -> c.time).reversed());
        List<Object> out = new ArrayList<>();
        for (Store.Customer c : page(rows, q.i("page", 1), q.i("rows", 10))) out.add(Views.customer(st, c));
        return o("totalNum", rows.size(), "todayNum", Store.filter(rows, c -> Store.in(c.time, today)).size(),
                "customerNum", rows.size(), "dataList", out);
    }

    private static Object saveCustomer(StubServer.Req q) {
        Store st = q.st;
        Store.User me = q.me();
        Store.Customer c;
        if (q.has("customerId")) {
            c = customer(q);
            if (!st.customersOf(st.scope(me)).contains(c)) throw new StubServer.Fail("您没有权限修改该客户");
        } else {
            if (!q.has("customerName")) throw new StubServer.Fail("请输入客户名称");
            c = new Store.Customer();
            c.customerId = st.nextId(st.customers, x -> ((Store.Customer) x).customerId);
            c.salesmanId = me.userId;
            c.creatorId = me.userId;
            c.promoterId = me.isAgent == 1 ? me.userId : 0;
            c.status = 1;
            c.audit = 0;
            c.time = st.clock();
        }
        String name = q.s("customerName", c.customerName);
        if (Store.first(st.customers, x -> x != c && x.customerName.equals(name)) != null) throw new StubServer.Fail("客户名称已存在");
        int category = q.i("customerType", c.customerType == 0 ? 1 : c.customerType);
        int agentId = q.i("agentId", category == 3 ? c.agentId : 0);
        if (category == 3) {
            Store.Customer agent = st.customer(agentId);
            if (agent == null || agent.customerType != 2) throw new StubServer.Fail("请选择代理");
        }
        c.customerName = name;
        c.customerType = category;
        c.agentId = category == 3 ? agentId : 0;
        c.forShort = q.s("forShort", c.forShort);
        c.linkMan = q.s("linkMan", c.linkMan);
        c.telephone = q.s("telephone", c.telephone);
        c.typeId = q.i("typeId", c.typeId);
        c.perBankUserName = q.s("perBankUserName", c.perBankUserName);
        c.perBankName = q.s("perBankName", c.perBankName);
        c.perBankCardNo = q.s("perBankCardNo", c.perBankCardNo);
        c.pubBankUserName = q.s("pubBankUserName", c.pubBankUserName);
        c.pubBankName = q.s("pubBankName", c.pubBankName);
        c.pubBankCardNo = q.s("pubBankCardNo", c.pubBankCardNo);
        c.clearingFormId = q.has("clearingFormId") ? q.i("clearingFormId", 0) : q.has("clearingForm") ? st.dictId("clearingForm", q.s("clearingForm")) : c.clearingFormId;
        c.messageResuorceId = q.has("messageResuorceId") ? q.i("messageResuorceId", 0) : q.has("messageResuorce") ? st.dictId("msgResource", q.s("messageResuorce")) : c.messageResuorceId;
        c.discount = q.s("discount", c.discount);
        c.parSystem = q.s("parSystem", c.parSystem);
        c.address = q.s("address", c.address);
        c.updated = st.clock();
        if (!st.customers.contains(c)) st.customers.add(c);
        return Views.customer(st, c);
    }

    // ---- orders ----

    private static Store.Order order(StubServer.Req q) {
        Store.Order o = q.st.order(q.i("orderId", -1));
        if (o == null) throw new StubServer.Fail("订单不存在");
        return o;
    }

    /** Whether the salesman's name contains the key (no such user: no). */
    private static boolean salesmanLike(Store st, int salesmanId, String key) {
        Store.User u = st.user(salesmanId);
        return u != null && like(u.userName, key);
    }

    /** Whether the customer's category name contains the key (no category: no). */
    private static boolean typeLike(Store st, Store.Customer c, String key) {
        Store.CustType t = st.custType(c.typeId);
        return t != null && like(t.typeName, key);
    }

    private static String customerName(Store st, Store.Order o) {
        Store.Customer c = st.customer(o.customerId);
        return c == null ? "" : c.customerName;
    }

    /** searchType of the order search: 1 all, 2 sales orders, 3 contract orders, 4 my sales orders, 5 my contract orders. */
    private static boolean orderType(Store.Order o, int type, Store.User me) {
        switch (type) {
            case 2: return o.orderType == 1;
            case 3: return o.orderType == 2;
            case 4: return o.orderType == 1 && o.salesmanId == me.userId;
            case 5: return o.orderType == 2 && o.salesmanId == me.userId;
            default: return true;
        }
    }

    /** A day (yyyy-MM-dd), month (yyyy-MM) or year (yyyy) by the form of the text; null for no date (or not a date). */
    private static LocalDateTime[] datePeriod(Store st, String date) {
        String d = date == null ? "" : date.trim();
        if (!d.matches("\\d{4}(-\\d{1,2}){0,2}")) return null;
        return st.period(d, d.length() <= 4 ? 2 : d.length() <= 7 ? 1 : 0);
    }

    /**
     * NewCustomerOrderListBean. status: 0 all, 1/2/3/4/6 that order status, -1 with an after-sales
     * request under way; today=1 only today's; date a day/month/year (other text searches); condition a search text.
     */
    private static Object orderList(StubServer.Req q, List<Store.User> who, Predicate<Store.Order> extra) {
        Store st = q.st;
        int status = q.i("status", 0);
        boolean todayOnly = q.i("today", 0) == 1;
        LocalDateTime[] today = st.period("", 0);
        LocalDateTime[] p = datePeriod(st, q.s("date"));
        String key = q.s("condition", p == null ? q.s("date") : null);
        int customer = q.i("customerId", -1);
        List<Store.Order> rows = Store.filter(st.orders, o -> (who == null || Store.has(who, o.salesmanId)) && (extra == null || extra.test(o))
                && (status == 0 || (status == -1 ? st.isReturnd(o) != 0 && st.isReturnd(o) != 3 : o.status == status))
                && (!todayOnly || Store.in(o.time, today)) && (p == null || Store.in(o.time, p)) && (customer == -1 || o.customerId == customer)
                && (key == null || like(o.orderNum, key) || like(o.theme, key) || like(customerName(st, o), key) || hasGoods(st, o.lines, key)));
        rows.sort(Comparator.comparing((Store.Order o) -> o.time).reversed());
        int rowsPerPage = q.i("rows", 10);
        double amount = 0;
        for (Store.Order o : rows) if (Store.valid(o)) amount += st.receivable(o);
        List<Object> out = new ArrayList<>();
        for (Store.Order o : page(rows, q.i("page", 1), rowsPerPage))
            out.add(o("order", Views.orderInfo(st, o), "listData", Views.orderGoods(st, o.lines)));
        return o("number", rows.size(), "quantitytoday", Store.filter(rows, o -> Store.in(o.time, today)).size(), "total", rows.size(),
                "totalPages", Views.pages(rows.size(), rowsPerPage), "orderList", out, "totalAmount", Views.money(amount));
    }

    /** The statuses of order management (its own codes, Views.manageStatus). */
    private static Object statusList() {
        List<Object> out = new ArrayList<>();
        for (int k : new int[]{1, 2, 4, 6, 3}) out.add(o("key", Views.manageStatus(k), "value", Views.manageStatusText(k)));
        return out;
    }

    /** ReturnExamineListBean: status 0 the returns awaiting audit (the pending tab), 1 the audited ones. */
    private static Object returnList(StubServer.Req q) {
        Store st = q.st;
        List<Store.User> who = st.scope(q.me());
        boolean pending = q.i("status", 0) == 0;
        LocalDateTime[] p = datePeriod(st, q.s("date"));
        String key = q.s("condition");
        List<Store.Return> rows = Store.filter(st.returns, r -> {
            Store.Order o = st.order(r.orderId);
            return o != null && Store.has(who, o.salesmanId) && (r.isReturnd == 1) == pending && (p == null || Store.in(r.time, p))
                    && (key == null || like(o.orderNum, key) || like(customerName(st, o), key) || like(r.reason, key) || hasGoods(st, r.lines, key));
        });
        rows.sort(Comparator.comparing((Store.Return r) -> r.time).reversed());
        int rowsPerPage = q.i("rows", 10);
        List<Object> out = new ArrayList<>();
        for (Store.Return r : page(rows, q.i("page", 1), rowsPerPage))
            out.add(o("orderReturnd", Views.returnOrder(st, r), "listData", Views.orderGoods(st, returnLines(st, r))));
        return o("number", rows.size(), "totalPages", Views.pages(rows.size(), rowsPerPage), "orderList", out);
    }

    private static boolean hasGoods(Store st, List<Store.Line> lines, String key) {
        for (Store.Line l : lines) if (st.goods(l.goodsId) != null && like(st.goods(l.goodsId).goodsName, key)) return true;
        return false;
    }

    /** A return's lines at the prices of the order. */
    private static List<Store.Line> returnLines(Store st, Store.Return r) {
        Store.Order o = st.order(r.orderId);
        List<Store.Line> out = new ArrayList<>();
        for (Store.Line l : r.lines) {
            Store.Line x = new Store.Line();
            x.goodsId = l.goodsId;
            x.num = l.num;
            x.price = l.price;
            if (o != null) for (Store.Line ol : o.lines) if (ol.goodsId == l.goodsId && x.price == null) {
                x.price = st.price(ol);
                x.stockId = ol.stockId;
            }
            out.add(x);
        }
        return out;
    }

    private static Object newOrderDetail(Store st, Store.Order o) {
        Store.Customer c = st.customer(o.customerId);
        Store.Return r = st.lastReturn(o);
        // createTime and payTime: epoch milliseconds as text (the detail screen parses them as long)
        return o("address", o.address, "addressee", r != null ? r.addressee : o.linkMan, "createTime", String.valueOf(Store.millis(o.time)),
                "customerName", c == null ? "" : c.customerName, "deliveryName", st.dictName("deliveryMethod", o.deliveryMethodId),
                "deliveryNum", o.deliveryNum, "express", r == null ? null : r.express, "freightCharge", o.freightCharge,
                "isReturnd", r == null ? 0 : r.isReturnd, "orderId", String.valueOf(o.orderId), "orderNum", o.orderNum,
                "payTime", o.payTime == null ? null : String.valueOf(Store.millis(o.payTime)), "reason", r == null ? null : r.reason, "receivableAmount", st.receivable(o),
                "receivingAddress", r == null ? null : r.receivingAddress, "recipientPhone", r == null ? null : r.recipientPhone,
                "remark", r == null ? o.remark : r.remark, "returnBillNo", r == null ? null : r.returnBillNo,
                "returndId", r == null ? null : String.valueOf(r.returndId), "returndStatus", r == null ? null : r.returndStatus,
                "status", o.status, "telephone", o.telephone, "totalAmount", st.total(o),
                "voucher1", r == null ? null : Store.shopPath(r.voucher1), "voucher2", r == null ? null : Store.shopPath(r.voucher2),
                "voucher3", r == null ? null : Store.shopPath(r.voucher3),
                "zhuangtai", r == null ? 0 : r.zhuangtai, "product", Views.orderGoods(st, r == null ? o.lines : returnLines(st, r)));
    }

    private static Object orderDetails(Store st, Store.Order o) {
        Store.Customer c = st.customer(o.customerId);
        Store.User u = st.user(o.salesmanId);
        List<Object> returnLines = new ArrayList<>();
        for (Store.Return r : st.returns) {
            if (r.orderId != o.orderId || !Store.agreed(r)) continue;
            for (Store.Line l : returnLines(st, r)) {
                Store.Goods g = st.goods(l.goodsId);
                returnLines.add(o("productName", g.goodsName, "specification", g.format, "unit", g.unit, "prodNum", l.num, "salePrice", st.price(l)));
            }
        }
        List<Object> lines = new ArrayList<>();
        for (Store.Line l : o.lines) {
            Store.Goods g = st.goods(l.goodsId);
            if (g == null) continue;
            lines.add(o("productName", g.goodsName, "specification", g.format, "unit", g.unit, "prodNum", l.num,
                    "supplyPrice", st.price(l), "sysSalePrice", g.salePrice, "salePrice", st.price(l), "totalAmount", Store.round(l.num * st.price(l))));
        }
        List<Object> invoices = new ArrayList<>();
        if (o.sendTime != null)
            invoices.add(o("invoiceNo", "FH" + o.orderNum.substring(2), "billNo", o.deliveryNum, "transportType", st.dictName("deliveryType", o.deliveryTypeId),
                    "transportMethod", st.dictName("deliveryMethod", o.deliveryMethodId), "sendUserName", "仓库", "sendUserPhone", st.company.contactPhone,
                    "sendTime", st.fmt(o.sendTime), "receiveUserName", o.linkMan, "receivePhone", o.telephone, "receiveAdd", o.address,
                    "status", o.receiveTime != null ? 2 : 1, "remark", o.receiveTime != null ? "已签收" : "运输中"));
        List<Object> receipts = new ArrayList<>();
        double surplus = st.receivable(o);
        List<Store.Payment> pays = st.paymentsOf(o);
        pays.sort(Comparator.comparing((Store.Payment p) -> p.time));
        for (Store.Payment p : pays) {
            double amount = st.amount(p);
            surplus = Store.round(surplus - amount);
            Store.User op = st.user(p.operatorId);
            boolean audited = p.status == 5 || p.status == 12;
            receipts.add(o("detailType", p.detailType, "surplus", surplus, "accountAmount", amount, "retime", amount,
                    "operationName", op == null ? "" : op.userName, "addTime", st.fmt(p.time), "payType", st.dictName("payType", p.payTypeId),
                    "auditor", audited ? "财务" : "", "auditTime", audited ? st.fmt(p.time.plusHours(2)) : "", "status", p.status));
        }
        int payState = st.payState(o);
        return o("order", o("orderNum", o.orderNum, "status", Views.manageStatus(o.status), "isReceipt", payState, "saleman", u == null ? "" : u.userName,
                        "customerName", c == null ? "" : c.customerName, "showMobile", o.telephone, "createTime", st.fmt(o.time), "theme", o.theme,
                        "receivableAmount", st.receivable(o), "faceAmount", st.total(o), "downPayment", o.downPayment,
                        "collectionAmount", o.collectionAmount, "returnAmount", st.paid(o),
                        "payType", st.dictName("payType", o.payTypeId), "deliveryName", st.dictName("deliveryMethod", o.deliveryMethodId),
                        "address", o.address),
                "orderDetail", lines, "orderReturnDetailList", returnLines, "invoiceList", invoices,
                "receive", o("clearingForm", st.dictName("clearingForm", o.clearingFormId), "showStatus", payState == 2 ? "已回款" : payState == 1 ? "部分回款" : "未回款"),
                "receiveDetail", receipts);
    }

    /**
     * Saves an order from the create-order screen: order = JSON of SaveOrder.Order, details = JSON of
     * [SaveOrder.Goods]. The screen's status 4 (submit) stores a confirmed order awaiting delivery
     * (status 2) and takes the goods from stock, earliest expiry first; its status 2 (draft) stores
     * an open order (status 1). An orderId edits that open order.
     */
    private static Object saveOrder(StubServer.Req q) {
        Store st = q.st;
        Store.User me = q.me();
        JsonObject in;
        JsonArray details;
        try {
            in = JsonParser.parseString(q.s("order", "")).getAsJsonObject();
            details = JsonParser.parseString(q.s("details", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new StubServer.Fail("参数错误");
        }
        Store.Order o;
        Integer orderId = integer(in, "orderId");
        if (orderId != null && orderId != 0) {
            o = st.order(orderId);
            if (o == null) throw new StubServer.Fail("订单不存在");
            if (o.status != 1 || o.salesmanId != me.userId) throw new StubServer.Fail("该订单不能修改");
        } else {
            o = new Store.Order();
            o.orderId = st.nextId(st.orders, x -> ((Store.Order) x).orderId);
            o.salesmanId = me.userId;
            o.orderType = 1;
            o.time = st.clock();
            o.orderNum = "SO" + o.time.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", o.orderId);
        }
        Integer customerId = integer(in, "customerId");
        Store.Customer c = customerId == null ? null : st.customer(customerId);
        if (c == null) throw new StubServer.Fail("请选择客户");
        List<Store.Line> lines = new ArrayList<>();
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            Integer goodsId = integer(d, "productId"), num = integer(d, "prodNum");
            Store.Goods g = goodsId == null ? null : st.goods(goodsId);
            if (g == null) throw new StubServer.Fail("商品不存在");
            if (num == null || num <= 0) throw new StubServer.Fail("请输入" + g.goodsName + "的数量");
            Store.Line l = new Store.Line();
            l.goodsId = g.goodsId;
            l.num = num;
            lines.add(l);
        }
        if (lines.isEmpty()) throw new StubServer.Fail("请选择商品");
        Integer status = integer(in, "status");
        boolean submit = status != null && status == 4;
        if (submit) {
            for (Store.Line l : lines) {
                Store.Goods g = st.goods(l.goodsId);
                if (st.stockNum(g) < l.num) throw new StubServer.Fail(g.goodsName + "库存不足（剩余" + st.stockNum(g) + g.unit + "）");
            }
            List<Store.Line> taken = new ArrayList<>();
            for (Store.Line l : lines) {
                Store.Goods g = st.goods(l.goodsId);
                List<Store.Stock> lots = new ArrayList<>(g.stocks);
                lots.sort(Comparator.comparing((Store.Stock k) -> k.useDate));
                int left = l.num;
                for (Store.Stock k : lots) {
                    if (left == 0) break;
                    int n = Math.min(left, k.stockNum);
                    if (n == 0) continue;
                    k.stockNum -= n;
                    left -= n;
                    Store.Line part = new Store.Line();
                    part.goodsId = g.goodsId;
                    part.stockId = k.stockId;
                    part.num = n;
                    taken.add(part);
                }
            }
            lines = taken;
        }
        o.customerId = c.customerId;
        o.lines = lines;
        o.status = submit ? 2 : 1;
        o.theme = string(in, "theme", o.theme);
        o.linkMan = string(in, "linkMan", c.linkMan);
        o.telephone = string(in, "telephone", c.telephone);
        o.address = string(in, "address", c.address);
        o.remark = string(in, "remark", o.remark);
        o.planDeliverTime = string(in, "planDeliverTime", o.planDeliverTime);
        o.clearingFormId = orDict(st, in, "clearingFormId", "clearingForm", "clearingForm", o.clearingFormId);
        o.payTypeId = orDict(st, in, "payTypeId", "payType", "payType", o.payTypeId);
        o.deliveryTypeId = orDict(st, in, "distributionId", "distributionType", "deliveryType", o.deliveryTypeId);
        o.deliveryMethodId = orDict(st, in, "deliveryId", "deliveryName", "deliveryMethod", o.deliveryMethodId);
        Double down = number(in, "downPayment"), collect = number(in, "collectionAmount"), receivable = number(in, "receivableAmount");
        Integer isCollection = integer(in, "isCollection");
        o.downPayment = down == null ? 0 : down;
        o.collectionAmount = collect == null ? 0 : collect;
        o.isCollection = isCollection == null ? 0 : isCollection;
        o.freightCharge = 0;
        o.discount = receivable == null ? 0 : Math.max(0, Store.round(st.total(o) - receivable));
        o.records.add(new Store.Record(submit ? "提交订单" : "保存草稿", me.userName, "订单" + o.orderNum + (submit ? "已提交，等待发货" : "已保存为草稿"), st.clock()));
        if (!st.orders.contains(o)) st.orders.add(o);
        return o("orderId", o.orderId, "orderNum", o.orderNum, "status", o.status);
    }

    private static Integer integer(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : (int) e.getAsDouble();
    }

    private static Double number(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }

    private static String string(JsonObject o, String k, String def) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    /** A dictionary item by its id field, else by its name field. */
    private static int orDict(Store st, JsonObject in, String idKey, String nameKey, String dict, int def) {
        Integer id = integer(in, idKey);
        if (id != null && id != 0) return id;
        String name = string(in, nameKey, null);
        return name != null ? st.dictId(dict, name) : def;
    }

    /** A dictionary's items; an item's id both as dictId (which the order form sends) and as itemId (the customer form's). */
    static List<Object> dict(Store st, String dict) {
        List<Object> out = new ArrayList<>();
        List<String> items = st.dicts.get(dict);
        if (items != null)
            for (int i = 0; i < items.size(); i++)
                out.add(o("companyId", st.company.companyId, "dictId", i + 1, "itemId", i + 1, "name", items.get(i), "sort", i + 1));
        return out;
    }
}
