package stubserver;

/*
 * Stand-in for the app's backend server (not available): the JSON shapes of stored rows as the
 * app's gson beans read them (UserInfo, Customer, the order beans, ...). Field names follow the
 * beans of core/bean; where two beans read the same path, a row carries the fields of both.
 */

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Views {

    private Views() {
    }

    /** A JSON object from key, value pairs. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Rows page..page of size rows (page counts from 1). */
    static <T> List<T> page(List<T> all, int page, int rows) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * rows);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    static int pages(int count, int rows) {
        return (count + rows - 1) / rows;
    }

    static boolean like(String text, String key) {
        return key == null || key.isEmpty() || (text != null && text.toLowerCase().contains(key.toLowerCase()));
    }

    // ---- users ----

    static Map<String, Object> userInfo(Store st, Store.User u) {
        Store.Dept top = st.topDept(u);
        Store.Dept group = st.group(u);
        Store.Role role = st.role(u.roleId);
        Store.User parent = st.user(u.parentId);
        double earned = 0, paid = 0;
        for (Store.Order o : st.orders) {
            if (!Store.valid(o)) continue;
            double c = (o.salesmanId == u.userId ? st.commission(o) : 0) + st.agentOverride(u, o);
            earned += c;
            if (st.payState(o) == 2 && o.status == 6) paid += c;
        }
        return o("branchcustId", st.companyOf(u).companyId, "address", u.address, "aliasName", null,
                "companyName", st.companyOf(u).companyName, "contactPhone", u.mobile, "deptId", top == null ? null : top.deptId,
                "deptName", top == null ? null : top.deptName + (group == null ? "" : "-" + group.deptName),
                "disabled", u.disabled, "email", u.email, "identity", u.identity, "imageUrl", u.imageUrl,
                "isSale", u.isSale, "lastUpdated", st.fmt(st.now), "openid", null,
                "parentId", u.parentId == 0 ? null : u.parentId, "parentName", parent == null ? null : parent.userName,
                "passWord", null, "position", u.position, "roleId", u.roleId, "roleName", role == null ? "" : role.roleName,
                "sex", u.sex, "showMobile", u.mobile, "token", null, "userCode", u.userCode, "userId", u.userId,
                "userName", u.userName, "userNo", u.userNo, "imToken", null,
                "isAgent", u.isAgent, "bindorNotWx", u.openid == null ? 0 : 1,
                "cumulativeComisio", money(earned), "arrivalComisio", money(paid),
                "commisionLever", u.commisionLever, "wxName", u.wxName);
    }

    /** LoginJson of a session: the user's info with the session's token (and the IM token made from it). */
    static Map<String, Object> loginJson(Store st, Store.User u, String token) {
        Map<String, Object> info = userInfo(st, u);
        info.put("token", token);
        info.put("imToken", "im-" + token);
        info.put("openid", u.openid);
        return o("isSale", u.isSale, "companyName", st.companyOf(u).companyName, "bindorNotWx", u.openid == null ? 0 : 1,
                "data", info);
    }

    /** A person as a contact row (MyFriendsBean / UserBean shapes). */
    static Map<String, Object> linkman(Store st, Store.User u, Store.Friend f) {
        return o("alias", f == null ? null : f.alias, "createDate", f == null ? "" : st.fmt(f.time), "lId", u.userId,
                "lastOperaDate", f == null ? "" : st.fmt(f.time), "linkmanId", u.userId, "linkmanName", u.userName,
                "linkmanImg", u.imageUrl, "type", 1, "userId", u.userId, "userName", u.userName, "imageUrl", u.imageUrl,
                "identity", u.identity);
    }

    // ---- customers ----

    static Map<String, Object> customer(Store st, Store.Customer c) {
        Store.User sales = st.user(c.salesmanId);
        Store.Customer agent = st.customer(c.agentId);
        Store.User creator = st.user(c.creatorId);
        Store.CustType t = st.custType(c.typeId);
        Store.Dept d = sales == null ? null : st.topDept(sales);
        List<Object> tips = new ArrayList<>();
        for (Store.License l : c.licenses) tips.add(o("licenseName", l.licenseName, "date", l.expires.toString()));
        return o("addTime", st.fmt(c.time), "address", c.address, "agentId", c.agentId, "agentName", agent == null ? "" : agent.customerName,
                "clearingForm", st.dictName("clearingForm", c.clearingFormId), "clearingFormId", c.clearingFormId,
                "companyID", st.company.companyId, "creator", creator == null ? "" : creator.userName, "creatorId", c.creatorId,
                "custType", c.custType, "customerId", c.customerId, "customerName", c.customerName, "customerNo", c.customerNo,
                "customerType", c.customerType, "deptId", d == null ? 0 : d.deptId, "discount", c.discount, "forShort", c.forShort,
                "lastUpdTime", st.fmt(c.updated), "lastVisitTime", c.lastVisit == null ? null : st.fmt(c.lastVisit),
                "linkMan", c.linkMan, "messageResuorce", st.dictName("msgResource", c.messageResuorceId),
                "messageResuorceId", c.messageResuorceId, "parSystem", c.parSystem,
                "perBankCardNo", c.perBankCardNo, "perBankName", c.perBankName, "perBankUserName", c.perBankUserName,
                "pingyCode", null, "pubBankCardNo", c.pubBankCardNo, "pubBankName", c.pubBankName, "pubBankUserName", c.pubBankUserName,
                "salesman", sales == null ? "" : sales.userName, "salesmanId", c.salesmanId, "search", c.customerName,
                "seqNum", c.customerId, "showTelephone", c.telephone, "status", c.status, "telephone", c.telephone,
                "typeId", c.typeId, "typeName", t == null ? "" : t.typeName,
                // MyCustomerBean.CustomerList / CustomerExamineBean / CustomerMapBean fields
                "companyLaw", c.companyLaw, "headImgUrl", c.headImgUrl, "tipList", tips, "date", st.day(c.time),
                "examine", c.audit, "audit", c.audit, "promoterId", c.promoterId, "userName", creator == null ? "" : creator.userName,
                "latitude", c.latitude, "logitude", c.longitude, "auditMsg", c.auditMsg);
    }

    // ---- orders ----

    static Map<String, Object> orderInfo(Store st, Store.Order o) {
        Store.Customer c = st.customer(o.customerId);
        Store.User u = st.user(o.salesmanId);
        Store.Dept d = u == null ? null : st.topDept(u);
        int goodsNum = 0;
        for (Store.Line l : o.lines) goodsNum += l.num;
        return o("acceptState", o.status == 6 ? "1" : "0", "address", o.address, "appUserId", String.valueOf(o.salesmanId),
                "cancelTime", Store.millis(o.cancelTime), "companyID", String.valueOf(st.company.companyId),
                "createTime", Store.millis(o.time), "customerId", String.valueOf(o.customerId),
                "customerName", c == null ? "" : c.customerName, "deliveryName", st.dictName("deliveryMethod", o.deliveryMethodId),
                "deliveryNum", o.deliveryNum, "deptCode", d == null ? "" : "D" + d.deptId, "deptId", d == null ? "" : String.valueOf(d.deptId),
                "deptName", d == null ? "" : d.deptName, "freightCharge", o.freightCharge, "goodsTotal", String.valueOf(goodsNum),
                "headimgurl", c == null ? null : c.headImgUrl, "isButtJointssj", "0", "isDeliveryssj", o.sendTime == null ? "0" : "1",
                "isReturnd", st.isReturnd(o), "orderId", o.orderId, "orderNum", o.orderNum, "outTradeNo", o.payTime == null ? "" : "T" + o.orderNum,
                "payTime", Store.millis(o.payTime), "payType", st.dictName("payType", o.payTypeId),
                "receivableAmount", st.receivable(o), "remark", o.remark, "showCreateTime", st.fmt(o.time),
                "showPayTime", st.fmt(o.payTime), "status", o.status, "telephone", o.telephone, "theme", o.theme,
                "totalAmount", st.total(o), "upload", "0");
    }

    static List<Object> orderGoods(Store st, List<Store.Line> lines) {
        List<Object> out = new ArrayList<>();
        for (Store.Line l : lines) {
            Store.Goods g = st.goods(l.goodsId);
            if (g == null) continue;
            Store.Stock k = l.stockId == null ? null : st.stock(l.stockId);
            out.add(o("goodsId", String.valueOf(g.goodsId), "goodsName", g.goodsName, "goodsImg", g.image, "image", g.image,
                    "factory", g.factory, "format", g.format, "unit", g.unit, "goodsNum", l.num, "price", st.price(l),
                    "totalAmount", Store.round(l.num * st.price(l)), "supplyPriceSubtotal", Store.round(l.num * st.price(l)),
                    "useDate", k == null ? "" : k.useDate.toString()));
        }
        return out;
    }

    /** OrderContractModel.DataListBean; its orderType is the list's own: 1 a contract order (opens contract details), 2 a sales order. */
    static Map<String, Object> contractRow(Store st, Store.Order o) {
        Store.Customer c = st.customer(o.customerId);
        Store.User u = st.user(o.salesmanId);
        return o("contractId", o.contractId == null ? 0 : o.contractId, "createDate", st.day(o.time), "createTime", st.fmt(o.time),
                "customerName", c == null ? "" : c.customerName, "isReceipt", st.payState(o), "orderId", o.orderId,
                "orderNum", o.orderNum, "orderType", o.orderType == 2 ? 1 : 2, "receivableAmount", st.receivable(o),
                "saleman", u == null ? "" : u.userName, "salemanId", o.salesmanId, "status", manageStatus(o.status), "theme", o.theme,
                "customerId", o.customerId);
    }

    /**
     * ReturnExamineListBean.ReturnOrderBean; addTime in epoch ms as text (the list rows parse it as long);
     * status the audit result the audited list shows: 0 pending, 1 approved, 2 rejected; operationName the one who
     * last acted on it: the checker once audited, before that the order's salesman.
     */
    static Map<String, Object> returnOrder(Store st, Store.Return r) {
        Store.Order o = st.order(r.orderId);
        Store.User u = o == null ? null : st.user(o.salesmanId);
        Store.Dept d = u == null ? null : st.topDept(u);
        Store.Customer c = o == null ? null : st.customer(o.customerId);
        double amount = st.returnAmount(r);
        return o("returndId", String.valueOf(r.returndId), "orderId", String.valueOf(r.orderId), "orderNo", o == null ? "" : o.orderNum,
                "deptId", d == null ? "" : String.valueOf(d.deptId), "addressee", r.addressee, "reason", r.reason, "express", r.express,
                "recipientPhone", r.recipientPhone, "remark", r.remark, "headimgurl", c == null ? null : c.headImgUrl,
                "returnBillNo", r.returnBillNo, "discount", "0", "showStatus", returnText(r), "search", c == null ? "" : c.customerName,
                "operationName", r.checker != null ? r.checker : u == null ? "" : u.userName, "operationId", u == null ? "" : String.valueOf(u.userId), "addTime", String.valueOf(Store.millis(r.time)),
                // the audit as the lists read it: 0 awaiting, 1 approved, 2 rejected
                "companyID", String.valueOf(st.company.companyId), "status", r.isReturnd == 1 ? 0 : r.isReturnd == 3 ? 2 : 1, "finishTime", r.isReturnd == 4 ? st.fmt(r.checkTime) : "",
                "returndStatus", r.returndStatus, "returndNum", "R" + (o == null ? "" : o.orderNum) + "-" + r.returndId,
                "seqNum", String.valueOf(r.returndId), "returndAmount", amount, "returndTotalAmount", amount,
                "costAmount", amount, "checkTime", st.fmt(r.checkTime), "receivingAddress", r.receivingAddress,
                "deptCode", d == null ? "" : "D" + d.deptId, "voucher1", Store.shopPath(r.voucher1), "voucher2", Store.shopPath(r.voucher2), "voucher3", Store.shopPath(r.voucher3),
                "customerName", c == null ? "" : c.customerName);
    }

    static String returnText(Store.Return r) {
        switch (r.isReturnd) {
            case 1: return "待审核";
            case 2: return "已同意，待退回货物";
            case 3: return "已拒绝";
            case 4: return "已同意，退款中";
            default: return "";
        }
    }

    static String statusText(int status) {
        switch (status) {
            case 1: return "未支付";
            case 2: return "待发货";
            case 3: return "已取消";
            case 4: return "已发货";
            case 6: return "已收货";
            default: return "";
        }
    }

    /**
     * An order's status in order management (sales/contract orders), whose screens have their own
     * codes: open 2 草稿, awaiting delivery 6 允许发货, cancelled 20 取消, shipped 10 已发货, received 40 签收.
     */
    static int manageStatus(int status) {
        switch (status) {
            case 1: return 2;
            case 2: return 6;
            case 3: return 20;
            case 4: return 10;
            case 6: return 40;
            default: return status;
        }
    }

    static String manageStatusText(int status) {
        switch (status) {
            case 1: return "草稿";
            case 2: return "允许发货";
            case 3: return "取消";
            case 4: return "已发货";
            case 6: return "签收";
            default: return "";
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }
}
