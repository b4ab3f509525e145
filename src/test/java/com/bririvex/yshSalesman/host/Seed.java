package com.bririvex.yshSalesman.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.ToDoubleFunction;

/**
 * The stand-in's seed data (stubs/server/data.json) on the day a test runs: its dates count back from that day, so
 * the dates a test types or expects, the seed orders' numbers and a period's figures are worked out here, from the
 * file and its rules (an order's amount is its lines at their prices, the goods' supply price by default, less the
 * discount plus the freight; unpaid (1) and cancelled (3) orders are no sales; a payment without a ratio pays the whole
 * amount).
 */
public final class Seed {
    private static final JsonObject DATA = read();

    private Seed() {
    }

    private static JsonObject read() {
        try (Reader r = Files.newBufferedReader(Paths.get("stubs/server/data.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The day that many days before the run day (negative: after it). */
    public static LocalDate day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo);
    }

    public static String day(int daysAgo, String pattern) {
        return day(daysAgo).format(DateTimeFormatter.ofPattern(pattern));
    }

    /** A seed order's number: SO, the day it was placed, its id in four digits. */
    public static String orderNo(int orderId) {
        return "SO" + day(order(orderId).get("daysAgo").getAsInt()).format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", orderId);
    }

    /** The orders that count as sales placed from one day to another (both in), by the given salesmen (anybody when none). */
    public static List<JsonObject> sales(LocalDate from, LocalDate to, int... salesmen) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            LocalDate placed = day(o.get("daysAgo").getAsInt());
            int status = o.get("status").getAsInt();
            if (status != 1 && status != 3 && !placed.isBefore(from) && !placed.isAfter(to) && by(o, salesmen)) out.add(o);
        }
        return out;
    }

    private static boolean by(JsonObject order, int... salesmen) {
        for (int s : salesmen) if (order.get("salesmanId").getAsInt() == s) return true;
        return salesmen.length == 0;
    }

    public static double sum(List<JsonObject> orders, ToDoubleFunction<JsonObject> figure) {
        double s = 0;
        for (JsonObject o : orders) s += figure.applyAsDouble(o);
        return Math.round(s * 100) / 100.0;
    }

    /** The face amount: the lines at their prices. */
    public static double face(JsonObject order) {
        return goods(order, 0);
    }

    /** The lines of one goods (goodsId), or all lines (0), at their prices. */
    public static double goods(JsonObject order, int goodsId) {
        double s = 0;
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            int id = l.get("goodsId").getAsInt();
            if (goodsId == 0 || id == goodsId) s += l.get("num").getAsInt() * (l.has("price") ? l.get("price").getAsDouble() : find("goods", "goodsId", id).get("supplyPrice").getAsDouble());
        }
        return s;
    }

    /** The number sold of one goods in the orders. */
    public static int sold(List<JsonObject> orders, int goodsId) {
        int n = 0;
        for (JsonObject o : orders)
            for (JsonElement e : o.getAsJsonArray("lines")) if (e.getAsJsonObject().get("goodsId").getAsInt() == goodsId) n += e.getAsJsonObject().get("num").getAsInt();
        return n;
    }

    /** What the customer owes: the face amount less the discount plus the freight. */
    public static double amount(JsonObject order) {
        return face(order) - order.get("discount").getAsDouble() + order.get("freightCharge").getAsDouble();
    }

    /** What has been paid on the order. */
    public static double paid(JsonObject order) {
        double s = 0;
        for (JsonElement e : DATA.getAsJsonArray("payments")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("orderId").getAsInt() == order.get("orderId").getAsInt()) s += Math.round(amount(order) * (p.has("ratio") ? p.get("ratio").getAsDouble() : 1) * 100) / 100.0;
        }
        return s;
    }

    public static JsonObject order(int orderId) {
        return find("orders", "orderId", orderId);
    }

    public static JsonObject find(String table, String key, int id) {
        JsonArray rows = DATA.getAsJsonArray(table);
        for (JsonElement e : rows) if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        throw new IllegalArgumentException(table + " " + id);
    }

    /** Money as the screens show it: 7,049.00. */
    public static String money(double v) {
        return String.format(Locale.US, "%,.2f", v);
    }

    /** A part of a whole as the screens show a rate: 80.10% (0.00% of nothing). */
    public static String percent(double part, double whole) {
        return String.format(Locale.US, "%.2f%%", whole == 0 ? 0 : Math.round(part / whole * 10000) / 100.0);
    }
}
