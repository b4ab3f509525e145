package stubserver;

/*
 * Stand-in for the app's backend server (not available): work-table and "mine" paths — ground
 * promoters (my agents, or a salesman's), my salesmen, commissions (own sales at the user's rate, plus the user's
 * promoters' sales at the user's agent rate, and as 额外提成 their own promoters' sales at that rate too; a commission has arrived once its order is received
 * and paid), financial statistics by month, an employee's data, and the training articles.
 */

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Views.like;
import static stubserver.Views.money;
import static stubserver.Views.o;
import static stubserver.Views.page;

final class WorkApi {

    private WorkApi() {
    }

    static void register(StubServer s) {
        s.on("/myagent/myagent", true, q -> {
            Store st = q.st;
            Store.User me = q.me();
            // targetId = the salesman whose promoters are listed (MyStaffActivity); none = my own
            Store.User who = q.has("targetId") ? st.user(q.i("targetId", -1)) : me;
            if (who == null) throw new StubServer.Fail("业务员不存在");
            List<Object> out = new ArrayList<>();
            List<Store.User> agents = who.position == 0 ? Store.filter(st.users, u -> u.isAgent == 1) : st.agentsOf(who);
            for (Store.User a : agents) {
                List<Store.Customer> cs = Store.filter(st.customers, c -> c.promoterId == a.userId);
                int orders = Store.filter(st.orders, o -> cs.contains(st.customer(o.customerId))).size();
                out.add(o("agentId", String.valueOf(a.userId), "agentName", a.userName, "agentUserNo", a.userNo, "agentMobile", a.mobile,
                        "agentImageUrl", a.imageUrl, "customersNumber", cs.size(), "customersOrderNumber", orders));
            }
            return o("agentNumber", out.size(), "dataList", out);
        });
        s.on("/user/getMySalesman", true, q -> {
            Store.User me = q.me();
            String key = q.s("keyword");
            List<Store.User> men = Store.filter(q.st.users, u -> u.parentId == me.userId && u.isAgent == 0
                    && (like(u.userName, key) || like(u.mobile, key) || like(u.userNo, key)));
            List<Object> out = new ArrayList<>();
            for (Store.User u : page(men, q.i("page", 1), q.i("rows", 10)))
                out.add(o("userId", u.userId, "userName", u.userName, "imageUrl", u.imageUrl, "identity", u.identity, "mobile", u.mobile, "userNo", u.userNo));
            return o("salesmanNum", men.size(), "listMap", out);
        });

        // ---- commissions ----
        // status "1" arrived, "2" not yet; years = the month (yyyy-M)
        s.on("/user/comisionDetail", true, q -> {
            Store st = q.st;
            Store.User me = q.me();
            boolean arrived = "1".equals(q.s("status"));
            LocalDateTime[] p = st.period(q.s("years"), 1);
            List<Store.Order> rows = Store.filter(st.orders, o -> Store.valid(o) && Store.in(o.time, p) && earned(st, me, o) > 0 && arrived(st, o) == arrived);
            rows.sort(Comparator.comparing((Store.Order o) -> o.time).reversed());
            double total = 0;
            for (Store.Order o : rows) total += earned(st, me, o);
            List<Object> out = new ArrayList<>();
            for (Store.Order o : page(rows, q.i("page", 1), 10)) {
                Store.User saler = st.user(o.salesmanId);
                List<Object> goods = new ArrayList<>();
                for (Store.Line l : o.lines) {
                    Store.Goods g = st.goods(l.goodsId);
                    goods.add(o("goodsId", String.valueOf(l.goodsId), "goodsImg", g == null ? null : g.image));
                }
                out.add(o("orderId", o.orderId, "orderNum", o.orderNum, "orderCommission", money(earned(st, me, o)), "status", arrived(st, o) ? 2 : 1,
                        "deliveryTime", st.fmt(o.sendTime), "salerName", saler == null ? "" : saler.userName, "listData", goods));
            }
            return o("totalComision", Store.round(total), "listOrder", out);
        });
        s.on("/user/hisCommission", true, q -> {
            Store st = q.st;
            Store.User u = q.has("searchUserId") ? st.user(q.i("searchUserId", -1)) : q.me();
            if (u == null) throw new StubServer.Fail("业务员不存在");
            String date = q.s("date", st.clock().toLocalDate().toString().substring(0, 7));
            LocalDateTime[] p = st.period(date, date.length() <= 4 ? 2 : date.length() <= 7 ? 1 : 0);
            Map<String, Double> f = finance(st, u, p);
            double cumulative = 0;
            for (Store.Order o : st.orders) if (Store.valid(o) && o.salesmanId == u.userId && o.time.isBefore(p[1])) cumulative += st.commission(o);
            List<Store.Order> own = st.ordersOf(StatsApi.one(u), p);
            own.sort(Comparator.comparing((Store.Order o) -> o.time).reversed());
            List<Object> orders = new ArrayList<>();
            for (Store.Order o : page(own, q.i("page", 1), q.i("rows", 10)))
                orders.add(o("order", Views.orderInfo(st, o), "listData", Views.orderGoods(st, o.lines)));
            return o("date", date, "salesmanName", u.userName, "sales", money(f.get("finSellAmount")), "salesComis", money(f.get("finMyCoission")),
                    "salesComisAdd", money(cumulative), "recursionSales", money(f.get("finAgenSell")), "recursionComis", money(f.get("finMyAgenCoission")),
                    "additional", money(extra(st, u, p)), "orderList", orders);
        });
        // date = the year ("" = this year); months newest first
        s.on("/myData/finStatiDeta", true, q -> {
            Store st = q.st;
            Store.User me = q.me();
            LocalDate today = st.clock().toLocalDate();
            int year = q.has("date") ? st.parseDay(q.s("date")).getYear() : today.getYear();
            int last = year == today.getYear() ? today.getMonthValue() : year < today.getYear() ? 12 : 0;
            List<Object> months = new ArrayList<>();
            for (int m = last; m >= 1; m--) {
                Map<String, Object> row = o("month", year + "-" + (m < 10 ? "0" : "") + m);
                row.putAll(finance(st, me, st.period(year + "-" + m, 1)));
                months.add(row);
            }
            return o("isAgent", me.isAgent, "nowYear", String.valueOf(year), "list", months);
        });
        s.on("/myData/myData", true, q -> {
            Store st = q.st;
            Store.User u = q.has("searchUserId") ? st.user(q.i("searchUserId", -1)) : q.me();
            if (u == null) throw new StubServer.Fail("用户不存在");
            List<Store.User> one = StatsApi.one(u);
            List<Store.Customer> cs = st.customersOf(one);
            Store.Dept d = st.topDept(u);
            return o("customerMap", o("customerNum", cs.size(),
                            "notdatacustomerNum", Store.filter(cs, c -> c.customerNo == null || c.customerNo.isEmpty()).size(),
                            "notreviewed", Store.filter(st.customersOf(st.auditScope(u)), c -> c.audit == 0).size()), // as the audit list it opens
                    "financeMap", finance(st, u, null),
                    "orderMap", o("orderNum", st.ordersOf(one, null).size(), "totalSellAmount", st.sales(one, null), "totalFaceAmount", st.face(one, null)),
                    "userMap", o("identity", u.identity, "userId", String.valueOf(u.userId), "userName", u.userName, "imageUrl", u.imageUrl,
                            "deptName", d == null ? "" : d.deptName, "isAgent", u.isAgent));
        });

        // ---- training ----
        s.on("/user/explaintypeList", true, q -> {
            List<Object> out = new ArrayList<>();
            for (Store.InfoType t : q.st.infoTypes) out.add(o("typeId", t.typeId, "typeName", t.typeName));
            return out;
        });
        s.on("/user/explainList", true, q -> {
            int type = q.i("typeId", 0);
            List<Store.Info> rows = Store.filter(q.st.infos, i -> type == 0 || i.typeId == type);
            rows.sort(Comparator.comparing((Store.Info i) -> i.time).reversed());
            List<Object> out = new ArrayList<>();
            for (Store.Info i : page(rows, q.i("page", 1), 10)) out.add(info(i));
            return out;
        });
        s.on("/user/explainDetail", true, q -> {
            int id = q.i("infoId", -1);
            Store.Info i = Store.first(q.st.infos, x -> x.infoId == id);
            if (i == null) throw new StubServer.Fail("文章不存在");
            return info(i);
        });
    }

    private static Map<String, Object> info(Store.Info i) {
        return o("infoId", i.infoId, "typeId", i.typeId, "infoTitle", i.infoTitle, "infoImg", i.infoImg, "updateTime", Store.millis(i.time),
                "infoContent", "<p>" + i.content + "</p>", "videoURL", i.videoURL);
    }

    /** What a user earns on an order: the commission on an own order, or the agent rate on a promoter's order. */
    private static double earned(Store st, Store.User u, Store.Order o) {
        return Store.round((o.salesmanId == u.userId ? st.commission(o) : 0) + st.agentOverride(u, o));
    }

    /** 额外提成: the user's agent rate on the sales of his promoters' own promoters (the level below 下级). */
    private static double extra(Store st, Store.User u, LocalDateTime[] p) {
        double s = 0;
        for (Store.Order o : st.ordersOf(st.users, p)) {
            Store.User a = st.user(o.salesmanId), up = a == null ? null : st.user(a.parentId);
            if (a != null && a.isAgent == 1 && up != null && up.isAgent == 1 && up.parentId == u.userId) s += st.receivable(o) * u.agentRate;
        }
        return Store.round(s);
    }

    private static boolean arrived(Store st, Store.Order o) {
        return o.status == 6 && st.payState(o) == 2;
    }

    /** The finance fields of a user over a period (null = all time). */
    static Map<String, Double> finance(Store st, Store.User u, LocalDateTime[] p) {
        double sell = 0, mine = 0, agentSell = 0, agentCom = 0, override = 0;
        for (Store.Order o : st.orders) {
            if (!Store.valid(o) || (p != null && !Store.in(o.time, p))) continue;
            if (o.salesmanId == u.userId) {
                sell += st.receivable(o);
                mine += st.commission(o);
            }
            double ov = st.agentOverride(u, o);
            if (ov > 0) {
                agentSell += st.receivable(o);
                agentCom += st.commission(o);
                override += ov;
            }
        }
        Map<String, Double> m = new java.util.LinkedHashMap<>();
        m.put("finSellAmount", Store.round(sell));
        m.put("finMyCoission", Store.round(mine));
        m.put("finAgenSell", Store.round(agentSell));
        m.put("finAgenCoission", Store.round(agentCom));
        m.put("finMyAgenCoission", Store.round(override));
        m.put("finMyTotaCoission", Store.round(mine + override));
        return m;
    }
}
