package stubserver;

/*
 * Stand-in for the app's backend server (not available): the in-memory store. It is read from
 * stubs/server/data.json (users, departments, positions, customers, goods with stock lots, orders,
 * returns, payments, messages, friends, chat groups, training articles), with the relative dates of
 * the file turned into dates from the day the server starts. The handlers read and change it; the
 * sums, ranks and derived order figures live here.
 */

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {

    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** A row with a date given in the file as daysAgo (+ optional time "at") or as an absolute "date". */
    static class Dated {
        Integer daysAgo;
        String at;
        String date;
        transient LocalDateTime time;

        void resolve(LocalDateTime now) {
            if (date != null) {
                time = date.length() > 10 ? LocalDateTime.parse(date, DT) : LocalDate.parse(date, D).atTime(9, 0);
            } else {
                LocalTime t = at != null ? LocalTime.parse(at) : LocalTime.of(9, 0);
                time = now.toLocalDate().minusDays(daysAgo == null ? 0 : daysAgo).atTime(t);
            }
        }
    }

    static class Version extends Dated {
        String versionId, versionName, details, downloadUrl;
        int type, force;
    }

    static class Company {
        int companyId;
        String companyName, shortName, legalName, contactName, contactPhone, prefix;
    }

    static class Dept {
        int deptId, parentId;
        String deptName, memo;
    }

    static class Role {
        int roleId;
        String roleName;
    }

    static class User {
        int userId, deptId, roleId, position, isSale, isAgent, parentId, disabled, companyId;
        String userCode, password, userName, userNo, mobile, email, sex, identity, imageUrl, address;
        String openid, unionId, wxName, commisionLever;
        double commissionRate, agentRate, monthTask;
    }

    static class CustType {
        int typeId;
        String typeName;
    }

    static class Category {
        int id;
        String value;
    }

    static class License {
        String licenseName;
        Integer expiresInDays;
        transient LocalDate expires;
    }

    static class Customer extends Dated {
        int customerId, custType, typeId, customerType, salesmanId, agentId, promoterId, creatorId, status, audit, clearingFormId, messageResuorceId;
        String customerNo, customerName, forShort, linkMan, telephone, address, discount, companyLaw, parSystem, headImgUrl;
        String perBankUserName, perBankName, perBankCardNo, pubBankUserName, pubBankName, pubBankCardNo, auditMsg;
        double latitude, longitude;
        Integer lastVisitDaysAgo, signDaysAgo;
        List<License> licenses = new ArrayList<>();
        transient LocalDateTime lastVisit, updated, signTime;
    }

    static class Stock {
        int stockId, stockNum;
        String batchNumber;
        Integer inDaysAgo, produceDaysAgo, expiresInDays;
        transient LocalDate inDate, produceDate, useDate;
    }

    static class Goods {
        int goodsId;
        String code, goodsName, pinyin, format, unit, factory, supplierName, image;
        double supplyPrice, costPrice, salePrice;
        List<Stock> stocks = new ArrayList<>();
    }

    static class Line {
        int goodsId, num;
        Integer stockId;
        Double price;
    }

    static class Record {
        String activity, operationName, recordDesc;
        LocalDateTime time;

        Record(String activity, String operationName, String recordDesc, LocalDateTime time) {
            this.activity = activity;
            this.operationName = operationName;
            this.recordDesc = recordDesc;
            this.time = time;
        }
    }

    static class Order extends Dated {
        int orderId, customerId, salesmanId, status, orderType, payTypeId, clearingFormId, deliveryTypeId, deliveryMethodId, invoice, isCollection;
        Integer contractId;
        String orderNum, deliveryNum, theme, remark, address, linkMan, telephone, planDeliverTime;
        double freightCharge, discount, downPayment, collectionAmount;
        List<Line> lines = new ArrayList<>();
        transient List<Record> records = new ArrayList<>();
        transient LocalDateTime payTime, sendTime, receiveTime, cancelTime;
    }

    static class Return extends Dated {
        int returndId, orderId, returndStatus, isReturnd, zhuangtai;
        String reason, remark, addressee, recipientPhone, express, returnBillNo, receivingAddress, voucher1, voucher2, voucher3;
        List<Line> lines = new ArrayList<>();
        transient LocalDateTime checkTime;
        transient String checker;
    }

    /** detailType 1 定金, 2 代收, 3 回款, 4 异动定金, 5 异动代收; status 4 not yet submitted, 5 passed, 12 rejected, 36 awaiting audit. */
    static class Payment extends Dated {
        int paymentId, orderId, payTypeId, operatorId, detailType, status;
        Double amount, ratio;
    }

    static class Message extends Dated {
        String messageId, messageTitle, messageContent;
        int receiveUserId, sendUserId, messageType, messageStatus;
    }

    static class Friend extends Dated {
        int userId, friendId;
        String alias;
    }

    static class FriendApply extends Dated {
        int faId, fromUserId, toUserId, status;
        String checkMsg, alias;
        transient LocalDateTime operated;
    }

    static class Team extends Dated {
        int gId, ownerId, maxPersonNum;
        String name, notice, headPortrait;
        List<Integer> members = new ArrayList<>();
        Map<String, String> remarks = new HashMap<>();
    }

    static class InfoType {
        int typeId;
        String typeName;
    }

    static class Info extends Dated {
        int infoId, typeId;
        String infoTitle, infoImg, videoURL, content;
    }

    // ---- the data (field names are the keys of data.json) ----
    Version version;
    Company company;
    List<Company> companies = new ArrayList<>();
    List<Dept> departments = new ArrayList<>();
    List<Role> positions = new ArrayList<>();
    List<User> users = new ArrayList<>();
    Map<String, List<String>> dicts = new LinkedHashMap<>();
    Map<String, String> logistics = new HashMap<>();
    List<CustType> customerTypes = new ArrayList<>();
    List<Category> customerCategories = new ArrayList<>();
    List<Customer> customers = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Return> returns = new ArrayList<>();
    List<Payment> payments = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    List<Friend> friends = new ArrayList<>();
    List<FriendApply> friendApplies = new ArrayList<>();
    List<Team> teams = new ArrayList<>();
    List<InfoType> infoTypes = new ArrayList<>();
    List<Info> infos = new ArrayList<>();

    // ---- run-time state ----
    transient LocalDateTime now;
    final transient Map<String, Integer> tokens = new HashMap<>();
    final transient Map<String, Long> issued = new HashMap<>();
    final transient Map<String, String> mobileCodes = new HashMap<>();
    final transient Map<String, byte[]> files = new HashMap<>();

    Store() {
    }

    /** The current time (new rows); `now` is the start time that the file's relative dates count from. */
    LocalDateTime clock() {
        return LocalDateTime.now(ZoneId.systemDefault()).withNano(0);
    }

    static Store load(Path file) throws IOException {
        Store s;
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(r, Store.class);
        }
        s.init(LocalDateTime.now(ZoneId.systemDefault()).withNano(0));
        return s;
    }

    private void init(LocalDateTime now) {
        this.now = now;
        companies.add(company);
        if (version != null) version.resolve(now);
        // the package that the version's download URL names, when it is one of the files served here
        if (version != null && version.downloadUrl.startsWith("/files/"))
            files.put(version.downloadUrl.substring(7), "ysh-salesman package\n".repeat(20000).getBytes(StandardCharsets.UTF_8));
        LocalDate today = now.toLocalDate();
        for (Customer c : customers) {
            c.resolve(now);
            c.updated = c.time;
            if (c.lastVisitDaysAgo != null) c.lastVisit = today.minusDays(c.lastVisitDaysAgo).atTime(10, 0);
            if (c.signDaysAgo != null) c.signTime = today.minusDays(c.signDaysAgo).atTime(11, 0);
            for (License l : c.licenses) l.expires = today.plusDays(l.expiresInDays == null ? 365 : l.expiresInDays);
        }
        for (Goods g : goods) {
            for (Stock k : g.stocks) {
                k.inDate = today.minusDays(k.inDaysAgo == null ? 0 : k.inDaysAgo);
                k.produceDate = today.minusDays(k.produceDaysAgo == null ? 0 : k.produceDaysAgo);
                k.useDate = today.plusDays(k.expiresInDays == null ? 365 : k.expiresInDays);
            }
        }
        for (Payment p : payments) p.resolve(now);
        for (Order o : orders) {
            o.resolve(now);
            Customer c = customer(o.customerId);
            if (o.orderNum == null) o.orderNum = "SO" + o.time.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", o.orderId);
            if (o.address == null && c != null) o.address = c.address;
            if (o.linkMan == null && c != null) o.linkMan = c.linkMan;
            if (o.telephone == null && c != null) o.telephone = c.telephone;
            User u = user(o.salesmanId);
            String who = u == null ? "" : u.userName;
            o.records.add(new Record("创建订单", who, "订单" + o.orderNum + "已创建", o.time));
            if (o.status == 3) {
                o.cancelTime = o.time.plusHours(2);
                o.records.add(new Record("取消订单", who, "订单已取消", o.cancelTime));
                continue;
            }
            if (o.status != 1) {
                o.payTime = firstPayment(o) != null ? firstPayment(o).time : o.time.plusMinutes(30);
                o.records.add(new Record("确认订单", who, "订单已确认，等待发货", o.time.plusMinutes(30)));
            }
            if (o.status == 4 || o.status == 6) {
                o.sendTime = o.time.plusHours(20);
                o.records.add(new Record("发货", "仓库", "已通过" + dictName("deliveryMethod", o.deliveryMethodId) + "发货", o.sendTime));
            }
            if (o.status == 6) {
                o.receiveTime = o.time.plusDays(3);
                o.records.add(new Record("收货", o.linkMan, "客户已签收", o.receiveTime));
            }
        }
        for (Return r : returns) {
            r.resolve(now);
            Order o = order(r.orderId);
            if (r.receivingAddress == null) r.receivingAddress = company.companyName + "仓库";
            if (r.isReturnd != 1) {
                r.checkTime = r.time.plusHours(5);
                User u = o == null ? null : user(o.salesmanId);
                r.checker = u == null ? "" : u.userName;
            }
            if (o != null) o.records.add(new Record("申请" + (r.returndStatus == 2 ? "换货" : "退货"), o.linkMan, r.reason, r.time));
            // seeded vouchers (photos the customer sent with the request) are served under /files/
            for (String v : new String[]{r.voucher1, r.voucher2, r.voucher3}) if (v != null) files.put(v, PNG);
        }
        for (Message m : messages) m.resolve(now);
        List<Friend> back = new ArrayList<>();
        for (Friend f : friends) {
            f.resolve(now);
            if (friend(f.friendId, f.userId) == null) {
                Friend b = new Friend();
                b.userId = f.friendId;
                b.friendId = f.userId;
                b.time = f.time;
                back.add(b);
            }
        }
        friends.addAll(back);
        for (FriendApply a : friendApplies) a.resolve(now);
        for (Team t : teams) t.resolve(now);
        for (Info i : infos) i.resolve(now);
    }

    // ---- look-ups ----

    static <T> T first(List<T> list, Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }

    static <T> List<T> filter(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (p.test(t)) out.add(t);
        return out;
    }

    User user(int id) { return first(users, u -> u.userId == id); }
    /** The user's company: a registered one, else (companyId 0, the file's users) the file's company. */
    Company companyOf(User u) {
        Company c = first(companies, x -> x.companyId == u.companyId);
        return c != null ? c : company;
    }
    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        // -Dstub.token.seconds=N: a session ends N seconds after its login (an expired token)
        Integer life = Integer.getInteger("stub.token.seconds");
        if (id != null && life != null && System.currentTimeMillis() - issued.getOrDefault(token, 0L) > life * 1000L) {
            tokens.remove(token);
            return null;
        }
        return id == null ? null : user(id);
    }
    Dept dept(int id) { return first(departments, d -> d.deptId == id); }
    Role role(int id) { return first(positions, r -> r.roleId == id); }
    Customer customer(int id) { return first(customers, c -> c.customerId == id); }
    Goods goods(int id) { return first(goods, g -> g.goodsId == id); }
    Order order(int id) { return first(orders, o -> o.orderId == id); }
    Return returnOf(int id) { return first(returns, r -> r.returndId == id); }
    Team team(int id) { return first(teams, t -> t.gId == id); }
    Friend friend(int userId, int friendId) { return first(friends, f -> f.userId == userId && f.friendId == friendId); }
    CustType custType(int id) { return first(customerTypes, t -> t.typeId == id); }

    Stock stock(int stockId) {
        for (Goods g : goods) for (Stock k : g.stocks) if (k.stockId == stockId) return k;
        return null;
    }

    Goods goodsOfStock(int stockId) {
        for (Goods g : goods) for (Stock k : g.stocks) if (k.stockId == stockId) return g;
        return null;
    }

    /** Item ids of a dictionary list start at 1, in file order. */
    String dictName(String dict, int itemId) {
        List<String> l = dicts.get(dict);
        return l != null && itemId >= 1 && itemId <= l.size() ? l.get(itemId - 1) : "";
    }

    int dictId(String dict, String name) {
        List<String> l = dicts.get(dict);
        return l == null ? 0 : l.indexOf(name) + 1;
    }

    int nextId(List<?> rows, java.util.function.ToIntFunction<Object> id) {
        int max = 0;
        for (Object o : rows) max = Math.max(max, id.applyAsInt(o));
        return max + 1;
    }

    // ---- departments and who sees what ----

    /** The top department of a user (users sit in a group; a group's parent is the department). */
    Dept topDept(User u) {
        Dept d = dept(u.deptId);
        while (d != null && d.parentId != 0) d = dept(d.parentId);
        return d;
    }

    Dept group(User u) {
        Dept d = dept(u.deptId);
        return d != null && d.parentId != 0 ? d : null;
    }

    List<Dept> topDepts() { return filter(departments, d -> d.parentId == 0); }
    List<Dept> groupsOf(int deptId) { return filter(departments, d -> d.parentId == deptId); }

    /** Users of a department (its groups included) or of a group. */
    List<User> usersIn(int deptId) {
        return filter(users, u -> {
            for (Dept d = dept(u.deptId); d != null; d = d.parentId == 0 ? null : dept(d.parentId))
                if (d.deptId == deptId) return true;
            return false;
        });
    }

    /** Whose figures a user sees: a manager (position 0) everybody of his company, a group leader (2) the group, others themselves. */
    List<User> scope(User u) {
        if (u.position == 0) return filter(users, x -> companyOf(x) == companyOf(u));
        if (u.position == 2) return filter(users, x -> x.deptId == u.deptId);
        List<User> l = new ArrayList<>();
        l.add(u);
        return l;
    }

    /** Whose customers a user audits: none for a salesman (position 1), else those he sees. */
    List<User> auditScope(User u) {
        return u.position == 1 ? new ArrayList<>() : scope(u);
    }

    static boolean has(List<User> users, int userId) {
        for (User u : users) if (u.userId == userId) return true;
        return false;
    }

    // ---- periods ----

    /** [from, to) of the day (type 0), month (1) or year (2) named by date ("yyyy", "yyyy-MM" or "yyyy-MM-dd"; empty = now). */
    LocalDateTime[] period(String date, int type) {
        LocalDate d = parseDay(date);
        LocalDate from = type == 2 ? d.withDayOfYear(1) : type == 1 ? d.withDayOfMonth(1) : d;
        LocalDate to = type == 2 ? from.plusYears(1) : type == 1 ? from.plusMonths(1) : from.plusDays(1);
        return new LocalDateTime[]{from.atStartOfDay(), to.atStartOfDay()};
    }

    LocalDate parseDay(String date) {
        LocalDate today = clock().toLocalDate();
        if (date == null || date.trim().isEmpty()) return today;
        // also yyyyMM, as a point of the year chart names its month
        String[] p = date.trim().matches("\\d{6}") ? new String[]{date.trim().substring(0, 4), date.trim().substring(4)} : date.trim().split("[-/ ]");
        try {
            int y = Integer.parseInt(p[0]);
            int m = p.length > 1 ? Integer.parseInt(p[1]) : 1;
            int d = p.length > 2 ? Integer.parseInt(p[2]) : 1;
            return LocalDate.of(y, m, d);
        } catch (RuntimeException e) {
            return today;
        }
    }

    static boolean in(LocalDateTime t, LocalDateTime[] p) {
        return t != null && !t.isBefore(p[0]) && t.isBefore(p[1]);
    }

    // ---- order figures ----

    double price(Line l) {
        if (l.price != null) return l.price;
        Goods g = goods(l.goodsId);
        return g == null ? 0 : g.supplyPrice;
    }

    /** Face amount: the lines at their prices. */
    double total(Order o) {
        double s = 0;
        for (Line l : o.lines) s += l.num * price(l);
        return round(s);
    }

    /** What the customer owes: face amount less discount plus freight. */
    double receivable(Order o) {
        return round(total(o) - o.discount + o.freightCharge);
    }

    double cost(Order o) {
        double s = 0;
        for (Line l : o.lines) {
            Goods g = goods(l.goodsId);
            s += g == null ? 0 : l.num * g.costPrice;
        }
        return round(s);
    }

    double amount(Payment p) {
        if (p.amount != null) return p.amount;
        Order o = order(p.orderId);
        double r = o == null ? 0 : receivable(o);
        return round(p.ratio != null ? r * p.ratio : r);
    }

    List<Payment> paymentsOf(Order o) { return filter(payments, p -> p.orderId == o.orderId); }

    Payment firstPayment(Order o) {
        Payment f = null;
        for (Payment p : paymentsOf(o)) if (f == null || p.time.isBefore(f.time)) f = p;
        return f;
    }

    double paid(Order o) {
        double s = 0;
        for (Payment p : paymentsOf(o)) s += amount(p);
        return round(s);
    }

    /** 0 unpaid, 1 partly paid, 2 paid. */
    int payState(Order o) {
        double p = paid(o);
        return p <= 0 ? 0 : p + 0.005 < receivable(o) ? 1 : 2;
    }

    /** An order that counts as a sale: neither unpaid-open (1) nor cancelled (3). */
    static boolean valid(Order o) {
        return o.status != 1 && o.status != 3;
    }

    Return lastReturn(Order o) {
        Return last = null;
        for (Return r : returns) if (r.orderId == o.orderId && (last == null || r.time.isAfter(last.time))) last = r;
        return last;
    }

    int isReturnd(Order o) {
        Return r = lastReturn(o);
        return r == null ? 0 : r.isReturnd;
    }

    double returnAmount(Return r) {
        double s = 0;
        Order o = order(r.orderId);
        for (Line l : r.lines) {
            double price = price(l);
            if (o != null && l.price == null) for (Line ol : o.lines) if (ol.goodsId == l.goodsId) price = price(ol);
            s += l.num * price;
        }
        return round(s);
    }

    /** Returns agreed to (isReturnd 2 or 4), by the date they were agreed. */
    static boolean agreed(Return r) {
        return r.isReturnd == 2 || r.isReturnd == 4;
    }

    List<Order> ordersOf(List<User> who, LocalDateTime[] p) {
        return filter(orders, o -> valid(o) && has(who, o.salesmanId) && (p == null || in(o.time, p)));
    }

    double sales(List<User> who, LocalDateTime[] p) {
        double s = 0;
        for (Order o : ordersOf(who, p)) s += receivable(o);
        return round(s);
    }

    double face(List<User> who, LocalDateTime[] p) {
        double s = 0;
        for (Order o : ordersOf(who, p)) s += total(o);
        return round(s);
    }

    double ticket(List<User> who, LocalDateTime[] p) {
        double s = 0;
        for (Order o : ordersOf(who, p)) if (o.invoice == 1) s += receivable(o);
        return round(s);
    }

    double returned(List<User> who, LocalDateTime[] p) {
        double s = 0;
        for (Return r : returns) {
            Order o = order(r.orderId);
            if (agreed(r) && o != null && has(who, o.salesmanId) && in(r.checkTime != null ? r.checkTime : r.time, p)) s += returnAmount(r);
        }
        return round(s);
    }

    /** What has been collected so far on the orders of a period. */
    double received(List<User> who, LocalDateTime[] p) {
        double s = 0;
        for (Order o : ordersOf(who, p)) s += paid(o);
        return round(s);
    }

    /** Monthly task of the users, spread over the period: a day gets its share of the month, a year twelve months. */
    double task(List<User> who, int type, LocalDateTime[] p) {
        double m = 0;
        for (User u : who) m += u.monthTask;
        if (type == 2) return round(m * 12);
        if (type == 0) return round(m / p[0].toLocalDate().lengthOfMonth());
        return round(m);
    }

    List<Customer> customersOf(List<User> who) {
        return filter(customers, c -> has(who, c.salesmanId) || has(who, c.promoterId));
    }

    long newCustomers(List<User> who, LocalDateTime[] p) {
        return customersOf(who).stream().filter(c -> in(c.time, p)).count();
    }

    /** Days since a goods was last sold (from its stock-in day when never sold). */
    long daysUnsold(Goods g) {
        LocalDateTime last = null;
        for (Order o : orders)
            if (valid(o)) for (Line l : o.lines) if (l.goodsId == g.goodsId && (last == null || o.time.isAfter(last))) last = o.time;
        LocalDate since = last != null ? last.toLocalDate() : null;
        if (since == null) for (Stock k : g.stocks) if (since == null || k.inDate.isBefore(since)) since = k.inDate;
        return since == null ? 0 : java.time.temporal.ChronoUnit.DAYS.between(since, now.toLocalDate());
    }

    int stockNum(Goods g) {
        int s = 0;
        for (Stock k : g.stocks) s += k.stockNum;
        return s;
    }

    int soldNum(Goods g, LocalDateTime[] p) {
        int s = 0;
        for (Order o : orders)
            if (valid(o) && (p == null || in(o.time, p))) for (Line l : o.lines) if (l.goodsId == g.goodsId) s += l.num;
        return s;
    }

    double soldAmount(Goods g, LocalDateTime[] p) {
        double s = 0;
        for (Order o : orders)
            if (valid(o) && (p == null || in(o.time, p))) for (Line l : o.lines) if (l.goodsId == g.goodsId) s += l.num * price(l);
        return round(s);
    }

    // ---- commissions: own sales at the user's rate, plus the user's agents' sales at the user's agent rate ----

    List<User> agentsOf(User u) {
        return filter(users, a -> a.isAgent == 1 && a.parentId == u.userId);
    }

    double commission(Order o) {
        User u = user(o.salesmanId);
        return u == null ? 0 : round(receivable(o) * u.commissionRate);
    }

    double agentOverride(User u, Order o) {
        User a = user(o.salesmanId);
        return a != null && a.isAgent == 1 && a.parentId == u.userId ? round(receivable(o) * u.agentRate) : 0;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    String fmt(LocalDateTime t) { return t == null ? "" : t.format(DT); }
    String day(LocalDateTime t) { return t == null ? "" : t.format(D); }
    static long millis(LocalDateTime t) { return t == null ? 0 : t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(); }

    /** A voucher as the server answers it: its path under the app's /shop address, which the app's picture preview prefixes. */
    static String shopPath(String name) {
        return name == null || name.isEmpty() ? name : "/files/" + name;
    }

    /** A 1x1 PNG, the content of seeded pictures. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
}
