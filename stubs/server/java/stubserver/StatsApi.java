package stubserver;

/*
 * Stand-in for the app's backend server (not available): statistics and rankings, all summed from
 * the stored orders, returns, payments, customers and stock. Period codes as the app sends them
 * ("show" / "searchType"): 0 day, 1 month, 2 year, with "date" as yyyy-MM-dd, yyyy-MM (or yyyyMM) or yyyy.
 * The home screen's own figures cover what the user sees: a manager everybody, a group leader the
 * group, others themselves; rankings list every department, group or employee, with isOwn marking
 * the user's own department or group and the employees he sees (his own row, and those under a
 * manager or group leader).
 */

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stubserver.Views.o;
import static stubserver.Views.page;

final class StatsApi {

    private StatsApi() {
    }

    static void register(StubServer s) {
        // ---- home ----
        s.on("/sales/getIndexTopData", true, q -> {
            Store st = q.st;
            List<Store.User> who = st.scope(q.me());
            LocalDateTime[] day = st.period("", 0), month = st.period("", 1), year = st.period("", 2);
            double monthSell = st.sales(who, month), monthTask = st.task(who, 1, month);
            LocalDate today = day[0].toLocalDate();
            return o("month", today.toString().substring(0, 7), "year", today.getYear(),
                    "today_sell", st.sales(who, day), "month_sell", monthSell, "year_sell", st.sales(who, year),
                    "today_ticket", st.ticket(who, day), "month_ticket", st.ticket(who, month), "year_ticket", st.ticket(who, year),
                    "task", monthTask, "taskAmount", monthTask, "rate", ratio(monthSell, monthTask),
                    "dayRange", today.toString(),
                    "monthRange", today.withDayOfMonth(1) + "至" + today,
                    "yearRange", today.withDayOfYear(1) + "至" + today);
        });
        s.on("/sales/getIndexSale", true, q -> {
            Store st = q.st;
            List<Store.User> who = st.scope(q.me());
            List<Object> out = new ArrayList<>();
            int type = q.i("show", 1) == 2 ? 2 : 1;
            for (LocalDateTime[] p : series(st, type)) {
                out.add(o("date", label(p[0], type), "time", type == 2 ? p[0].getYear() : p[0].getMonthValue(),
                        "sales", st.sales(who, p), "task", st.task(who, type, p)));
            }
            return out;
        });
        s.on("/customer/getIndexCustomer", true, q -> {
            Store st = q.st;
            List<Store.User> who = st.scope(q.me());
            List<Object> out = new ArrayList<>();
            int type = q.i("show", 1) == 2 ? 2 : 1;
            for (LocalDateTime[] p : series(st, type))
                out.add(o("date", label(p[0], type), "time", type == 2 ? p[0].getYear() : p[0].getMonthValue(), "customerNum", st.newCustomers(who, p)));
            return out;
        });
        s.on("/order/getIndexOrder", true, q -> {
            Store st = q.st;
            List<Store.User> who = st.scope(q.me());
            int type = q.i("show", 1);
            List<Object> out = new ArrayList<>();
            for (LocalDateTime[] p : series(st, type))
                out.add(o("date", label(p[0], type), "time", time(p[0], type), "orderNum", st.ordersOf(who, p).size(), "orderAmount", st.sales(who, p)));
            return out;
        });
        s.on("/sales/getIndexBrokenLineSale", true, q -> {
            Store st = q.st;
            List<Store.User> who = st.scope(q.me());
            int type = q.i("show", 0);
            List<Object> out = new ArrayList<>();
            if (type == 2) {
                for (LocalDateTime[] y : series(st, 2).subList(1, 3)) { // last year against this year
                    List<Object> months = new ArrayList<>();
                    for (int m = 1; m <= 12; m++) {
                        LocalDateTime[] p = st.period(y[0].getYear() + "-" + m, 1);
                        // a point's date (a whole number, yyyyMM) comes back as getSalesByTime's date; its label is the month
                        months.add(o("date", y[0].getYear() * 100 + m, "saleNum", (int) Math.round(st.sales(who, p)), "sales", st.sales(who, p), "time", m));
                    }
                    out.add(o("year", y[0].getYear(), "list", months));
                }
            } else {
                for (LocalDateTime[] p : series(st, type)) out.add(o("date", label(p[0], type), "time", time(p[0], type), "sales", st.sales(who, p)));
            }
            return out;
        });
        s.on("/sales/getSalesByTime", true, q -> {
            Store st = q.st;
            List<Store.User> who = st.scope(q.me());
            int type = q.i("show", 0);
            String date = q.s("date", "");
            // a point of the year chart names its month (yyyyMM): that month's figures
            LocalDateTime[] p = st.period(date, type == 2 && date.length() > 4 ? 1 : type);
            // the discount rates: the discounts over the face amounts of the contracts / the sales orders
            double contAmount = 0, contDis = 0, contFace = 0, orderAmount = 0, orderDis = 0, orderFace = 0, cost = 0;
            java.util.Set<Integer> buyers = new java.util.HashSet<>();
            List<Store.Order> orders = st.ordersOf(who, p);
            for (Store.Order o : orders) {
                buyers.add(o.customerId);
                cost += st.cost(o);
                if (o.orderType == 2) {
                    contAmount += st.receivable(o);
                    contDis += o.discount;
                    contFace += st.total(o);
                } else {
                    orderAmount += st.receivable(o);
                    orderDis += o.discount;
                    orderFace += st.total(o);
                }
            }
            double sell = st.sales(who, p), face = st.face(who, p);
            return o("position", q.me().position, "contAmount", Store.round(contAmount), "contDis", ratio(contDis, contFace),
                    "faceAmount", face, "num", orders.size(), "orderAmount", Store.round(orderAmount),
                    "orderDis", ratio(orderDis, orderFace), "orderProfit", Store.round(sell - cost), "sellAmount", sell,
                    "totalAmount", face, "annotation", "销售额=订单应收金额（含运费、扣除折扣），不含未支付和已取消订单",
                    "newsCustomer", st.newCustomers(who, p), "purCustomer", buyers.size());
        });

        // ---- goods ----
        s.on("/goodsSale/getGoodsSaleSort", true, q -> {
            Store st = q.st;
            LocalDateTime[] p = st.period("", q.i("show", 0));
            List<Store.Goods> gs = new ArrayList<>(st.goods);
            gs.removeIf(g -> st.soldNum(g, p) == 0);
            gs.sort(Comparator.comparingInt((Store.Goods g) -> st.soldNum(g, p)).reversed());
            List<Object> out = new ArrayList<>();
            for (Store.Goods g : page(gs, q.i("page", 1), 10))
                out.add(o("goodsId", g.goodsId, "goodsName", g.goodsName, "saleNum", st.soldNum(g, p), "salePrice", st.soldAmount(g, p), "unit", g.unit));
            return out;
        });
        s.on("/goodsSale/getGoodsSaleLine", true, q -> {
            Store st = q.st;
            Store.Goods g = goods(q, "goodsId");
            int type = q.i("show", 0);
            List<Object> out = new ArrayList<>();
            if (type == 2) {
                for (LocalDateTime[] y : series(st, 2).subList(1, 3)) { // last year against this year
                    List<Object> months = new ArrayList<>();
                    for (int m = 1; m <= 12; m++) {
                        LocalDateTime[] p = st.period(y[0].getYear() + "-" + m, 1);
                        months.add(o("date", m, "saleNum", st.soldNum(g, p), "time", label(p[0], 1)));
                    }
                    out.add(o("year", y[0].getYear(), "list", months));
                }
            } else {
                for (LocalDateTime[] p : series(st, type)) out.add(o("date", label(p[0], type), "saleNum", st.soldNum(g, p), "time", time(p[0], type)));
            }
            return out;
        });
        s.on("/goodsSale/getGoodsSaleLineData", true, q -> {
            Store st = q.st;
            Store.Goods g = goods(q, "goodsId");
            int type = q.i("show", 0);
            LocalDateTime[] p = st.period(q.s("date"), type);
            int sold = st.soldNum(g, p);
            long days = Math.max(1, ChronoUnit.DAYS.between(p[0], min(p[1], st.clock().plusDays(1).toLocalDate().atStartOfDay())));
            LocalDate lastIn = null;
            for (Store.Stock k : g.stocks) if (lastIn == null || k.inDate.isAfter(lastIn)) lastIn = k.inDate;
            return o("avgSaleNum", (int) Math.round(sold / (double) days), "lastWarehouseDat", lastIn == null ? 0 : ChronoUnit.DAYS.between(lastIn, st.clock().toLocalDate()),
                    "saleNum", sold, "salePrice", st.soldAmount(g, p), "stockNum", st.stockNum(g),
                    "totalPurchase", st.stockNum(g) + st.soldNum(g, null), "unit", g.unit);
        });
        s.on("/stock/goodsNearTermRank", true, q -> {
            Store st = q.st;
            LocalDate limit = st.clock().toLocalDate().plusDays(180);
            List<Object[]> lots = new ArrayList<>();
            for (Store.Goods g : st.goods) for (Store.Stock k : g.stocks) if (k.stockNum > 0 && k.useDate.isBefore(limit)) lots.add(new Object[]{g, k});
            lots.sort(Comparator.comparing(x -> ((Store.Stock) x[1]).useDate));
            List<Object> out = new ArrayList<>();
            for (Object[] x : page(lots, q.i("page", 1), 10)) {
                Store.Goods g = (Store.Goods) x[0];
                Store.Stock k = (Store.Stock) x[1];
                out.add(o("goodsId", g.goodsId, "goodsName", g.goodsName, "goodsNo", k.batchNumber, "stockId", k.stockId, "stockNum", k.stockNum,
                        "useDate", k.useDate.toString(), "batchNumber", k.batchNumber));
            }
            return out;
        });
        s.on("/stock/goodsUnsalable", true, q -> {
            Store st = q.st;
            int days = q.i("days", 30);
            List<Store.Goods> gs = Store.filter(st.goods, g -> st.stockNum(g) > 0 && st.daysUnsold(g) >= days);
            gs.sort(Comparator.comparingLong((Store.Goods g) -> st.daysUnsold(g)).reversed());
            List<Object> out = new ArrayList<>();
            for (Store.Goods g : page(gs, q.i("page", 1), 10))
                out.add(o("factory", g.factory, "goodsId", g.goodsId, "goodsName", g.goodsName, "stockNum", st.stockNum(g),
                        "supplier", g.supplierName, "zx_days", st.daysUnsold(g)));
            return out;
        });
        s.on("/stock/goodsStockRank", true, q -> {
            Store st = q.st;
            List<Store.Goods> gs = new ArrayList<>(st.goods);
            gs.sort(Comparator.comparingInt((Store.Goods g) -> st.stockNum(g)).reversed());
            List<Object> out = new ArrayList<>();
            for (Store.Goods g : page(gs, q.i("page", 1), 10))
                out.add(o("goodsId", g.goodsId, "goodsName", g.goodsName, "stockNum", st.stockNum(g), "unit", g.unit));
            return out;
        });
        s.on("/sales/getStockGoodsView", true, q -> {
            Store st = q.st;
            int stockId = q.i("stockId", -1);
            Store.Stock k = st.stock(stockId);
            Store.Goods g = st.goodsOfStock(stockId);
            if (k == null) throw new StubServer.Fail("库存批次不存在");
            LocalDate today = st.clock().toLocalDate();
            double value = Store.round(k.stockNum * g.supplyPrice), cost = Store.round(k.stockNum * g.costPrice);
            return o("userDay", k.useDate.toString(), "batchNumber", k.batchNumber, "totalstockNum", st.stockNum(g),
                    "produceTime", k.produceDate.toString(), "stockNum", k.stockNum, "goodsName", g.goodsName,
                    "factoryName", g.factory, "specification", g.format, "unit", g.unit, "pingYinCode", g.pinyin,
                    "supplyPrice", g.supplyPrice, "totalAmount", value, "supplierName", g.supplierName,
                    "dayNumber", ChronoUnit.DAYS.between(today, k.useDate), "costAmount", cost,
                    "profitAmount", Store.round(value - cost), "profitMargin", value == 0 ? 0 : Math.round((value - cost) / value * 10000) / 10000.0); // a ratio: the screen shows it x100 with %
        });
        s.on("/sales/getGoodsView", true, q -> {
            Store st = q.st;
            Store.Goods g = goods(q, "goodsId");
            int n = st.stockNum(g);
            return o("costAmount", Store.round(n * g.costPrice), "totalAmount", Store.round(n * g.supplyPrice), "factoryName", g.factory,
                    "goodsName", g.goodsName, "supplierName", g.supplierName, "unit", g.unit, "supplyPrice", g.supplyPrice,
                    "pingYinCode", g.pinyin, "totalstockNum", n, "stockNum", n, "zx_days", st.daysUnsold(g), "specification", g.format);
        });

        // ---- sales rankings ----
        s.on("/sales/getSaleSort", true, q -> {
            Store st = q.st;
            int type = q.i("searchType", 0);
            LocalDateTime[] p = st.period(q.s("date"), type);
            List<Store.Dept> units = q.has("deptId") ? st.groupsOf(q.i("deptId", 0)) : st.topDepts();
            Function<List<Store.User>, Map<String, Object>> f = who -> salesFields(st, who, type, p);
            List<Map<String, Object>> rows = deptRows(q, units, f, who -> (int) Math.round(st.sales(who, p)), salesRank(type));
            for (Map<String, Object> r : rows) {
                List<Object> men = new ArrayList<>();
                for (Store.User u : st.usersIn((Integer) r.get("deptId")))
                    men.add(o("employeeName", u.userName, "employeeId", String.valueOf(u.userId), "identity", u.identity,
                            "sellAmount", Views.money(st.sales(one(u), p)), "faceAmount", Views.money(st.face(one(u), p))));
                r.put("deptSalesman", men);
            }
            List<Store.User> all = unitUsers(st, units);
            double sell = st.sales(all, p), task = st.task(all, type, p);
            return o("totalFaceAmount", st.face(all, p), "totalSellAmount", sell, "totalTaskAmount", task, "deptNum", rows.size(),
                    "ratio", ratio(sell, task), "list", rows);
        });
        s.on("/sales/getGroupSaleRankByDept", true, q -> {
            Store st = q.st;
            int type = q.i("searchType", 0);
            LocalDateTime[] p = st.period(q.s("date"), type);
            Store.Dept d = dept(q);
            List<Store.Dept> units = st.groupsOf(d.deptId);
            List<Map<String, Object>> rows = deptRows(q, units, who -> salesFields(st, who, type, p), who -> (int) Math.round(st.sales(who, p)), salesRank(type));
            List<Store.User> all = st.usersIn(d.deptId);
            double sell = st.sales(all, p), task = st.task(all, type, p);
            return o("totalFaceAmount", st.face(all, p), "totalSellAmount", sell, "totalTaskAmount", task, "deptNum", rows.size(),
                    "ratio", ratio(sell, task), "deptName", d.deptName, "list", rows);
        });
        s.on("/sales/getEmployeeSaleRankByDept", true, q -> {
            Store st = q.st;
            int type = q.i("searchType", 0);
            LocalDateTime[] p = st.period(q.s("date"), type);
            Store.Dept d = q.has("deptId") ? dept(q) : null;
            List<Store.User> all = d == null ? st.users : st.usersIn(d.deptId);
            List<Map<String, Object>> rows = employeeRows(q, all, who -> salesFields(st, who, type, p), salesRank(type));
            double sell = st.sales(all, p), task = st.task(all, type, p);
            return o("totalRate", ratio(sell, task), "employeeNum", rows.size(), "totalFaceAmount", st.face(all, p),
                    "totalSellAmount", sell, "totalTaskAmount", task, "deptName", d == null ? q.st.company.companyName : d.deptName, "list", rows);
        });
        s.on("/sales/getTodaySaleSort", true, q -> {
            Store st = q.st;
            LocalDateTime[] day = st.period(q.s("date"), 0), month = st.period(q.s("date"), 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Dept d : st.topDepts()) {
                List<Store.User> who = st.usersIn(d.deptId);
                double monthSell = st.sales(who, month), monthFace = st.face(who, month), target = st.task(who, 1, month);
                rows.add(o("deptId", d.deptId, "deptName", d.deptName, "memo", d.memo, "daySellAmount", st.sales(who, day),
                        "dayTotalAmount", st.face(who, day), "monthSellAmount", monthSell, "monthTotalAmount", monthFace,
                        "monthTargetAmount", target, "monthFinishRate", ratio(monthSell, target),
                        "monthAvgDis", ratio(discount(st.ordersOf(who, month)), monthFace)));
            }
            rows.sort(Comparator.comparingDouble((Map<String, Object> r) -> (Double) r.get("daySellAmount")).reversed());
            return rows;
        });

        // ---- order rankings ----
        s.on("/order/getDeptSaleNumSort", true, q -> {
            Store st = q.st;
            int type = q.i("searchType", 0);
            LocalDateTime[] p = st.period(q.s("date"), type);
            List<Store.Dept> units = st.topDepts();
            List<Map<String, Object>> rows = deptRows(q, units, who -> orderFields(st, who, type, p), who -> st.ordersOf(who, p).size(), "orderNum");
            List<Store.User> all = unitUsers(st, units);
            return o("list", rows, "totalFaceAmount", st.face(all, p), "totalOrderNum", st.ordersOf(all, p).size(),
                    "totalSellAmount", st.sales(all, p), "totalTaskAmount", st.task(all, type, p), "deptNum", rows.size());
        });
        s.on("/order/getGroupOrderRankByDept", true, q -> {
            Store st = q.st;
            int type = q.i("searchType", 0);
            LocalDateTime[] p = st.period(q.s("date"), type);
            Store.Dept d = dept(q);
            List<Map<String, Object>> rows = deptRows(q, st.groupsOf(d.deptId), who -> orderFields(st, who, type, p), who -> st.ordersOf(who, p).size(), "orderNum");
            List<Store.User> all = st.usersIn(d.deptId);
            return o("list", rows, "totalFaceAmount", st.face(all, p), "totalOrderNum", st.ordersOf(all, p).size(),
                    "totalSellAmount", st.sales(all, p), "totalTaskAmount", st.task(all, type, p), "deptNum", rows.size(), "deptName", d.deptName);
        });
        s.on("/order/getEmployeeOrderRankByDept", true, q -> {
            Store st = q.st;
            int type = q.i("searchType", 0);
            LocalDateTime[] p = st.period(q.s("date"), type);
            Store.Dept d = dept(q);
            List<Store.User> all = st.usersIn(d.deptId);
            List<Map<String, Object>> rows = employeeRows(q, all, who -> orderFields(st, who, type, p), "orderNum");
            return o("totalFaceAmount", st.face(all, p), "totalOrderNum", st.ordersOf(all, p).size(), "totalSellAmount", st.sales(all, p),
                    "totalTaskAmount", st.task(all, type, p), "employeeNum", rows.size(), "deptName", d.deptName, "list", rows);
        });

        // ---- finance rankings ----
        s.on("/finance/getFinanceByDateAndDept", true, q -> {
            Store st = q.st;
            LocalDateTime[] p = st.period(q.s("date"), q.i("searchType", 0));
            List<Store.Dept> units = st.topDepts();
            List<Map<String, Object>> rows = deptRows(q, units, who -> financeFields(st, who, p), who -> (int) Math.round(st.received(who, p)), "receiveAmount");
            // under 小组月回款额排名 the screen reads a group's sellAmount: what the group collected
            for (Map<String, Object> r : rows)
                for (Object g : (List<?>) r.get("groupSales")) ((Map<String, Object>) g).put("sellAmount", ((Map<?, ?>) g).get("receiveAmount"));
            return financeTotals(st, unitUsers(st, units), p, rows, "deptNum");
        });
        s.on("/finance/getGroupFinanceRankByDept", true, q -> {
            Store st = q.st;
            LocalDateTime[] p = st.period(q.s("date"), q.i("searchType", 0));
            Store.Dept d = dept(q);
            List<Map<String, Object>> rows = deptRows(q, st.groupsOf(d.deptId), who -> financeFields(st, who, p), who -> (int) Math.round(st.received(who, p)), "receiveAmount");
            Map<String, Object> out = financeTotals(st, st.usersIn(d.deptId), p, rows, "deptNum");
            out.put("deptName", d.deptName);
            return out;
        });
        s.on("/finance/getEmployeeFinanceRankByDept", true, q -> {
            Store st = q.st;
            LocalDateTime[] p = st.period(q.s("date"), q.i("searchType", 0));
            Store.Dept d = dept(q);
            List<Store.User> all = st.usersIn(d.deptId);
            List<Map<String, Object>> rows = employeeRows(q, all, who -> financeFields(st, who, p), "receiveAmount");
            Map<String, Object> out = financeTotals(st, all, p, rows, "employeeNum");
            out.put("deptName", d.deptName);
            return out;
        });

        // ---- customer rankings ----
        // signed customers in a period
        s.on("/customer/getDeptCustomerRank", true, q -> {
            Store st = q.st;
            LocalDateTime[] p = st.period(q.s("date"), q.i("searchType", 0));
            Function<List<Store.User>, Integer> n = who -> signed(st, who, p);
            List<Map<String, Object>> rows = deptRows(q, st.topDepts(), who -> o("customerNum", n.apply(who)), n, "customerNum");
            return o("list", rows, "totalCustomerNum", n.apply(st.users));
        });
        s.on("/customer/getGroupCustomerRank", true, q -> {
            Store st = q.st;
            LocalDateTime[] p = st.period(q.s("date"), q.i("searchType", 0));
            Store.Dept d = dept(q);
            Function<List<Store.User>, Integer> n = who -> signed(st, who, p);
            List<Map<String, Object>> rows = deptRows(q, st.groupsOf(d.deptId), who -> o("customerNum", n.apply(who)), n, "customerNum");
            return o("deptName", d.deptName, "list", rows, "totalCustomerNum", n.apply(st.usersIn(d.deptId)));
        });
        s.on("/customer/getEmployeeCustomerRank", true, q -> {
            Store st = q.st;
            LocalDateTime[] p = st.period(q.s("date"), q.i("searchType", 0));
            Store.Dept d = dept(q);
            List<Map<String, Object>> rows = employeeRows(q, st.usersIn(d.deptId), who -> o("customerNum", signed(st, who, p)), "customerNum");
            return o("deptName", d.deptName, "totalCustomerNum", signed(st, st.usersIn(d.deptId), p), "list", rows);
        });
        // today's counts: show 1 new, 2 visited, 3 signed
        customerCounts(s, "/customer/getDeptcustomerTodayCount", "/customer/getGroupcustomerTodayCount", "/customer/getEmployeecustomerTodayCount", "show",
                (st, q) -> {
                    int show = q.i("show", 1);
                    LocalDateTime[] day = st.period("", 0);
                    return c -> Store.in(show == 2 ? c.lastVisit : show == 3 ? c.signTime : c.time, day);
                });
        // customers not visited for at least `days` days
        customerCounts(s, "/customer/getDeptNoVisitTotal", "/customer/getGroupNoVisitTotal", "/customer/getEmployeeNoVisitTotal", "days",
                (st, q) -> {
                    LocalDateTime since = st.clock().toLocalDate().minusDays(q.i("days", 7)).plusDays(1).atStartOfDay();
                    return c -> c.audit == 1 && (c.lastVisit == null || c.lastVisit.isBefore(since));
                });
        // customers by status: show 1 potential, 2 intended, 3 signed
        customerCounts(s, "/customer/getDeptCustomerTotal", "/customer/getGroupCustomerTotal", "/customer/getEmployeeCustomerTotal", "show",
                (st, q) -> {
                    int show = q.i("show", 1);
                    return c -> c.status == show;
                });
        s.on("/customer/customerCount", true, q -> {
            Store st = q.st;
            List<Store.Customer> cs = st.customersOf(st.scope(q.me()));
            LocalDateTime[] day = st.period("", 0);
            LocalDate today = st.clock().toLocalDate();
            int qz = 0, yx = 0, d7 = 0, d15 = 0, d30 = 0, add = 0, sign = 0, visit = 0;
            for (Store.Customer c : cs) {
                if (c.status == 1) qz++;
                if (c.status == 2) yx++;
                long since = c.lastVisit == null ? Long.MAX_VALUE : ChronoUnit.DAYS.between(c.lastVisit.toLocalDate(), today);
                if (c.audit == 1 && since >= 7) d7++;
                if (c.audit == 1 && since >= 15) d15++;
                if (c.audit == 1 && since >= 30) d30++;
                if (Store.in(c.time, day)) add++;
                if (Store.in(c.signTime, day)) sign++;
                if (Store.in(c.lastVisit, day)) visit++;
            }
            return o("custQZ", qz, "custYX", yx, "day7", d7, "day15", d15, "day30", d30, "dayAdd", add, "daySign", sign, "dayVisit", visit);
        });
    }

    // ---- building blocks ----

    interface CustomerTest {
        java.util.function.Predicate<Store.Customer> of(Store st, StubServer.Req q);
    }

    /** The three levels (departments, a department's groups, a unit's employees) of one customer count. */
    private static void customerCounts(StubServer s, String deptPath, String groupPath, String employeePath, String param, CustomerTest test) {
        s.on(deptPath, true, q -> {
            java.util.function.Predicate<Store.Customer> t = test.of(q.st, q);
            Function<List<Store.User>, Integer> n = who -> count(q.st, who, t);
            return o("list", deptRows(q, q.st.topDepts(), who -> o("customerNum", n.apply(who)), n, "customerNum"));
        });
        s.on(groupPath, true, q -> {
            java.util.function.Predicate<Store.Customer> t = test.of(q.st, q);
            Function<List<Store.User>, Integer> n = who -> count(q.st, who, t);
            return o("list", deptRows(q, q.st.groupsOf(dept(q).deptId), who -> o("customerNum", n.apply(who)), n, "customerNum"));
        });
        s.on(employeePath, true, q -> {
            java.util.function.Predicate<Store.Customer> t = test.of(q.st, q);
            return o("list", employeeRows(q, q.st.usersIn(dept(q).deptId), who -> o("customerNum", count(q.st, who, t)), "customerNum"));
        });
    }

    private static int count(Store st, List<Store.User> who, java.util.function.Predicate<Store.Customer> t) {
        int n = 0;
        for (Store.Customer c : st.customersOf(who)) if (t.test(c)) n++;
        return n;
    }

    private static int signed(Store st, List<Store.User> who, LocalDateTime[] p) {
        return count(st, who, c -> c.status == 3 && Store.in(c.signTime, p));
    }

    /** Rows of departments or groups: the metric fields, isOwn, isNeddLevel, the groups' figures (groupSales; saleNum = groupFigure), ranked by sortKey. */
    private static List<Map<String, Object>> deptRows(StubServer.Req q, List<Store.Dept> units, Function<List<Store.User>, Map<String, Object>> fields,
                                                      Function<List<Store.User>, ? extends Number> groupFigure, String sortKey) {
        Store st = q.st;
        Store.User me = q.me();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Dept d : units) {
            List<Store.User> who = st.usersIn(d.deptId);
            List<Store.Dept> groups = st.groupsOf(d.deptId);
            List<Object> groupSales = new ArrayList<>();
            for (Store.Dept g : groups) {
                List<Store.User> gw = st.usersIn(g.deptId);
                Map<String, Object> gr = o("deptId", g.deptId, "deptName", g.deptName, "isNeddLevel", 0, "isOwn", Store.has(gw, me.userId) ? 1 : 0);
                gr.putAll(fields.apply(gw));
                gr.put("saleNum", groupFigure.apply(gw).intValue());
                groupSales.add(gr);
            }
            Map<String, Object> r = o("deptId", d.deptId, "deptName", d.deptName, "isOwn", Store.has(who, me.userId) ? 1 : 0,
                    "isNeddLevel", groups.isEmpty() ? 0 : 1, "statisticsDate", null);
            r.putAll(fields.apply(who));
            r.put("groupSales", groupSales);
            rows.add(r);
        }
        return ranked(rows, sortKey);
    }

    private static List<Map<String, Object>> employeeRows(StubServer.Req q, List<Store.User> users, Function<List<Store.User>, Map<String, Object>> fields, String sortKey) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.User u : users) {
            Map<String, Object> r = o("employeeId", u.userId, "employeeName", u.userName, "identity", u.identity, "imageUrl", u.imageUrl,
                    "isOwn", Store.has(q.st.scope(q.me()), u.userId) ? 1 : 0); // the user's own row and those under him, as he sees them
            r.putAll(fields.apply(one(u)));
            rows.add(r);
        }
        return ranked(rows, sortKey);
    }

    private static List<Map<String, Object>> ranked(List<Map<String, Object>> rows, String key) {
        rows.sort(Comparator.comparingDouble((Map<String, Object> r) -> ((Number) r.get(key)).doubleValue()).reversed());
        for (int i = 0; i < rows.size(); i++) rows.get(i).put("rank", i + 1);
        return rows;
    }

    /** The sales rankings' order, as the screens title them: a day's by its sales, a month's or year's by completion ratio. */
    private static String salesRank(int type) {
        return type == 0 ? "sellAmount" : "rate";
    }

    private static Map<String, Object> salesFields(Store st, List<Store.User> who, int type, LocalDateTime[] p) {
        double sell = st.sales(who, p), task = st.task(who, type, p), ret = st.returned(who, p);
        return o("sellAmount", sell, "faceAmount", st.face(who, p), "taskAmount", task, "rate", ratio(sell, task),
                "returnAmount", ret, "returnRate", ratio(ret, sell), "saleNum", st.ordersOf(who, p).size());
    }

    private static Map<String, Object> orderFields(Store st, List<Store.User> who, int type, LocalDateTime[] p) {
        double sell = st.sales(who, p), ret = st.returned(who, p);
        return o("orderNum", st.ordersOf(who, p).size(), "sellAmount", sell, "faceAmount", st.face(who, p),
                "taskAmount", st.task(who, type, p), "returnAmount", ret, "returnRate", ratio(ret, sell));
    }

    private static Map<String, Object> financeFields(Store st, List<Store.User> who, LocalDateTime[] p) {
        double sell = st.sales(who, p), rec = st.received(who, p);
        return o("sellAmount", sell, "receiveAmount", rec, "noReceiveAmount", Store.round(Math.max(0, sell - rec)), "rate", ratio(rec, sell));
    }

    private static Map<String, Object> financeTotals(Store st, List<Store.User> all, LocalDateTime[] p, List<Map<String, Object>> rows, String countKey) {
        double sell = st.sales(all, p), rec = st.received(all, p);
        return o("totalSellAmount", sell, "totalReceiveAmount", rec, "noReceiveAmount", Store.round(Math.max(0, sell - rec)),
                "rate", ratio(rec, sell), countKey, rows.size(), "list", rows);
    }

    private static double discount(List<Store.Order> orders) {
        double d = 0;
        for (Store.Order o : orders) d += o.discount;
        return d;
    }

    /** A fraction with 4 decimals (0 when the base is 0). */
    static double ratio(double part, double whole) {
        return whole == 0 ? 0 : Math.round(part / whole * 10000) / 10000.0;
    }

    static List<Store.User> one(Store.User u) {
        return Collections.singletonList(u);
    }

    private static List<Store.User> unitUsers(Store st, List<Store.Dept> units) {
        List<Store.User> all = new ArrayList<>();
        for (Store.Dept d : units) for (Store.User u : st.usersIn(d.deptId)) if (!all.contains(u)) all.add(u);
        return all;
    }

    private static Store.Dept dept(StubServer.Req q) {
        Store.Dept d = q.st.dept(q.i("deptId", -1));
        if (d == null) throw new StubServer.Fail("部门不存在");
        return d;
    }

    private static Store.Goods goods(StubServer.Req q, String key) {
        Store.Goods g = q.st.goods(q.i(key, -1));
        if (g == null) throw new StubServer.Fail("商品不存在");
        return g;
    }

    /** Chart periods ending now: type 0 the last 30 days, 1 the last 12 months, 2 the last 3 years. */
    static List<LocalDateTime[]> series(Store st, int type) {
        LocalDate today = st.clock().toLocalDate();
        List<LocalDateTime[]> out = new ArrayList<>();
        int n = type == 0 ? 30 : type == 1 ? 12 : 3;
        for (int i = n - 1; i >= 0; i--) {
            LocalDate d = type == 0 ? today.minusDays(i) : type == 1 ? today.withDayOfMonth(1).minusMonths(i) : today.withDayOfYear(1).minusYears(i);
            out.add(st.period(d.toString(), type));
        }
        return out;
    }

    static String label(LocalDateTime t, int type) {
        String d = t.toLocalDate().toString();
        return type == 2 ? d.substring(0, 4) : type == 1 ? d.substring(0, 7) : d;
    }

    static String time(LocalDateTime t, int type) {
        return type == 2 ? String.valueOf(t.getYear()) : type == 1 ? String.valueOf(t.getMonthValue()) : t.getMonthValue() + "-" + t.getDayOfMonth();
    }

    private static LocalDateTime min(LocalDateTime a, LocalDateTime b) {
        return a.isBefore(b) ? a : b;
    }
}
