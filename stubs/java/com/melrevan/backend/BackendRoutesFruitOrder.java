// Stand-in for the app's server side: the changes made on fruit orders (cancel, receive, delete, late refund).
package com.melrevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static com.melrevan.backend.BackendRoutes.BizError;
import static com.melrevan.backend.BackendRoutes.money;
import static com.melrevan.backend.BackendRoutes.need;
import static com.melrevan.backend.BackendRoutes.now;
import static com.melrevan.backend.BackendRoutes.num;
import static com.melrevan.backend.BackendRoutes.obj;
import static com.melrevan.backend.BackendRoutes.str;
import static com.melrevan.backend.BackendRoutes.valueOr;

/**
 * api/OrderActionApi/*: the member's orders in "orders" by orderNo (orderStatus as the app reads
 * it: 10 wait pay, 20/30/35 paid not yet sent, 80 on its way or waiting for pick-up, 90 done, 100
 * cancelled; paymentStatus 20 = paid). A paid order cancelled or refunded late adds a row to "refunds".
 * The three-null return list reads "refundOrders" and the finished orders.
 */
final class BackendRoutesFruitOrder {
    private BackendRoutesFruitOrder() {
    }

    private static String p(String method) {
        return "api/OrderActionApi/" + method;
    }

    private static JsonObject order(BackendRoutes.Call c) {
        String u = c.needUser();
        return need(c.store.filter("orders", o -> c.s("orderNo").equals(str(o, "orderNo")) && u.equals(str(o, "memberId")))
                .stream().findFirst().orElse(null), "订单");
    }

    private static boolean paid(JsonObject o) {
        return "20".equals(str(o, "paymentStatus"));
    }

    /** The order and, for a mixed order, its in-time and national parts, which change with it. */
    static List<JsonObject> withParts(JsonObject o) {
        List<JsonObject> all = BackendRoutes.list(o.getAsJsonArray("mixOrderList"));
        all.add(o);
        return all;
    }

    /** The detail's 付款时间/取消时间/收货时间 are read from the order's timeLine. */
    static void timeLine(JsonObject o, String status) {
        if (!o.has("timeLine")) o.add("timeLine", new JsonArray());
        o.getAsJsonArray("timeLine").add(obj("status", status, "created", now()));
    }

    /** When goods sent with no chosen time ship by: now plus the longest of their promises (b2cDeliveryTime, 付款后48小时内发货); "" if none. */
    static String shipBy(BackendStore store, JsonArray items) {
        int hours = 0;
        for (JsonObject i : BackendRoutes.list(items)) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)小时").matcher(str(store.find("fruitGoods", "goodsSn", str(i, "goodsSn")), "b2cDeliveryTime"));
            if (m.find()) hours = Math.max(hours, Integer.parseInt(m.group(1)));
        }
        return hours > 0 ? BackendRoutesVip.plusMinutes(hours * 60) : "";
    }

    /** The pay order an order was paid by (its eshopInfo's, else its own). */
    static String payOrderID(JsonObject o) {
        JsonElement shop = o.get("eshopInfo");
        return shop != null && shop.isJsonObject() ? str(shop.getAsJsonObject(), "payOrderID") : str(o, "payOrderID");
    }

    private static void refund(BackendRoutes.Call c, JsonObject o, String reason) {
        JsonObject payment = o.has("payment") && o.get("payment").isJsonObject() ? o.getAsJsonObject("payment") : new JsonObject();
        // paid from the wallet alone: the amount (fen) goes back there at once, with its bill line
        boolean wallet = c.mine("payOrders").stream().anyMatch(x -> payOrderID(o).equals(str(x, "payOrderID")) && "[\"GB\"]".equals(String.valueOf(x.get("payChannels"))));
        if (wallet) BackendRoutesBuy.credit(c, c.userObj(), num(payment, "totalPrice") / 100, "订单退款");
        c.store.add("refunds", obj("memberId", c.needUser(), "goodsOrderID", str(o, "orderNo"), "refundAmount", str(payment, "totalPrice"),
                "cancelID", reason, "status", wallet ? "refunded" : "refunding", "time", now()));
        o.addProperty("refundStatus", "refunding");
    }

    static void register(BackendRoutes r) {
        r.route(p("cancelOrder"), c -> {
            JsonObject o = order(c);
            String status = str(o, "orderStatus");
            if ("100".equals(status)) throw new BizError(31003, "订单已取消");
            if (paid(o)) {
                if (num(o, "orderStatus") >= 60 && !"80".equals(status)) throw new BizError(31002, "订单已发货，无法取消"); // before it leaves the warehouse, or an in-time order on its way
                if (c.s("cancelID").isEmpty()) throw new BizError(31005, "请选择取消原因");
                refund(c, o, c.s("cancelID"));
            }
            if (o.has("payment") && o.get("payment").isJsonObject()) {
                JsonObject payment = o.getAsJsonObject("payment");
                markCoupons(c, payment.getAsJsonArray("couponDetailList"), "1"); // paid or not: its coupons come back
                JsonObject activity = valueOr(c.store, "integralActivity", new JsonObject()).getAsJsonObject();
                for (JsonObject line : BackendRoutes.list(payment.get("paymentList") instanceof JsonArray ? payment.getAsJsonArray("paymentList") : null)) {
                    // and the points its points line ("I") took
                    if ("I".equals(str(line, "payChannel"))) c.userObj().addProperty("integral", String.valueOf((int) (num(c.userObj(), "integral") + num(activity, "integral"))));
                }
            }
            for (JsonObject x : withParts(o)) {
                x.addProperty("orderStatus", "100");
                x.addProperty("showOrderStatus", "3"); // cancelled: it leaves the home's order carousel
                timeLine(x, "CANCEL");
            }
            return null;
        });
        r.route(p("confirmReceipt"), c -> {
            JsonObject o = order(c);
            if (!paid(o) || !"80".equals(str(o, "orderStatus"))) throw new BizError(31004, "订单状态已变化");
            for (JsonObject x : withParts(o)) {
                x.addProperty("orderStatus", "90");
                x.addProperty("finishTime", now());
                timeLine(x, "OK");
                BackendRoutesBuy.received(x);
            }
            return null;
        });
        r.route(p("deleteOrder"), c -> {
            JsonObject o = order(c);
            if (!"100".equals(str(o, "orderStatus"))) throw new BizError(31006, "当前订单不可删除");
            c.store.remove("orders", o);
            return null;
        });
        r.route(p("timeOutRefund"), c -> {
            JsonObject o = order(c);
            if (!paid(o) || "90".equals(str(o, "orderStatus")) || "100".equals(str(o, "orderStatus"))) throw new BizError(34001, "当前订单不支持退款");
            if (!str(o, "refundStatus").isEmpty()) throw new BizError(34002, "退款申请已提交");
            refund(c, o, c.s("reason"));
            return null;
        });
        // three-null return list of one order type, newest first, 10 a page before cursorTime; the in-time
        // tab ("10") also holds old in-time orders (orderType "0", addressed by goodsOrderID)
        r.route("api/RefundOrderRepository/getRefundOrderList", c -> {
            String type = c.s("orderType");
            java.util.List<JsonObject> mine = c.mine("refundOrders");
            // the member's finished orders (orderStatus 90) are returnable too, until a refund is asked for
            for (JsonObject o : c.mine("orders")) {
                if (!"90".equals(str(o, "orderStatus"))) continue;
                JsonObject row = o.deepCopy();
                row.addProperty("canRefund", str(o, "afterSaleStatus").isEmpty());
                mine.add(row);
            }
            mine.removeIf(o -> !type.equals(str(o, "orderType")) && !("10".equals(type) && "0".equals(str(o, "orderType"))));
            mine.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            if (!c.s("cursorTime").isEmpty()) mine.removeIf(o -> str(o, "createTime").compareTo(c.s("cursorTime")) >= 0);
            return BackendRoutes.arr(mine.subList(0, Math.min(10, mine.size())));
        });
        r.route("api/CouponGoodsRequest/getCouponGoodsList", c -> couponGoods(c, "fruitGoods"));
    }

    // goods a member's coupon (by couponCode) can be used on: the coupon's goodsSns (all goods of the collection when
    // absent, of the fruit goods those that take a coupon), priced (memberPrice, fen) from minMoney up to below maxMoney (-1: no bound); sold-out ones (stockNum 0) apart
    static JsonObject couponGoods(BackendRoutes.Call c, String collection) {
        JsonObject coupon = need(c.mine("coupons").stream().filter(o -> c.s("couponCode").equals(str(o, "couponCode")))
                .findFirst().orElse(null), "优惠券");
        java.util.Set<String> sns = new java.util.HashSet<>();
        if (coupon.has("goodsSns")) coupon.getAsJsonArray("goodsSns").forEach(e -> sns.add(e.getAsString()));
        int min = c.i("minMoney", -1);
        int max = c.i("maxMoney", -1);
        java.util.List<JsonObject> goods = c.store.filter(collection, g -> (sns.isEmpty() ? !"fruitGoods".equals(collection) || BackendRoutesModules.takesCoupon(g) : sns.contains(str(g, "goodsSn")))
                && (min < 0 || BackendRoutes.num(g, "memberPrice") >= min) && (max < 0 || BackendRoutes.num(g, "memberPrice") < max));
        java.util.List<JsonObject> sellOut = new java.util.ArrayList<>();
        goods.removeIf(g -> g.has("stockNum") && BackendRoutes.num(g, "stockNum") <= 0 && sellOut.add(g));
        JsonObject out = BackendRoutes.obj("coupon", coupon.deepCopy(), "type", str(coupon, "couponType"));
        out.add("normalGoodsList", c.page(goods, c.i("pageNum", 1), c.i("pageSize", 20)));
        out.add("sellOutGoodsList", BackendRoutes.arr(sellOut));
        return out;
    }

    // ---- coupons and points at the fruit checkout (fen)

    /**
     * The confirm page's couponInfo for in-time goods of goodsTotal: the member's unused fruit coupons, available once the
     * goods reach their threshold (limitValue), else unavailable; the best available one is the default choice, the ones the
     * page sent back ticked ("coupons", with fastjson's select flag) the current one.
     */
    static JsonObject couponInfo(BackendRoutes.Call c, long goodsTotal) {
        JsonArray available = new JsonArray();
        JsonArray unavailable = new JsonArray();
        JsonArray best = new JsonArray();
        for (JsonObject o : c.mine("coupons")) {
            if (!BackendRoutesBuy.usable(o) || "fresh".equals(str(o, "appType"))) continue;
            JsonObject row = o.deepCopy();
            if (num(o, "limitValue") > goodsTotal) {
                row.addProperty("unAvailableReason", "可用券商品未满" + money(num(o, "limitValue") / 100) + "元");
                unavailable.add(row);
            } else {
                available.add(row);
                if (best.size() > 0 && num(o, "couponValue") <= num(best.get(0).getAsJsonObject(), "couponValue")) continue;
                best = new JsonArray();
                best.add(row);
            }
        }
        JsonArray current = null;
        if (c.params.has("coupons") && c.params.get("coupons").isJsonArray() && c.params.getAsJsonArray("coupons").size() > 0) {
            current = new JsonArray();
            for (JsonObject sent : BackendRoutes.list(c.params.getAsJsonArray("coupons"))) {
                for (JsonObject row : BackendRoutes.list(available)) {
                    if ("true".equals(str(sent, "select")) && str(sent, "couponCode").equals(str(row, "couponCode"))) current.add(row);
                }
            }
        }
        JsonArray rules = new JsonArray();
        rules.add("商品金额满足使用门槛方可使用");
        return obj("availableList", available, "unavailableList", unavailable, "defaultBetter", best, "currentChoose", current, "rules", rules);
    }

    /** The coupons couponInfo chose: the current choice, else the default one. */
    static JsonArray chosen(JsonObject info) {
        return info.get("currentChoose").isJsonArray() ? info.getAsJsonArray("currentChoose") : info.getAsJsonArray("defaultBetter");
    }

    /** The coupons couponInfo chose; marks them used when asked. */
    static long couponAmount(BackendRoutes.Call c, JsonObject info, boolean use) {
        long amount = 0;
        for (JsonObject chosen : BackendRoutes.list(chosen(info))) amount += (long) num(chosen, "couponValue");
        if (use) markCoupons(c, chosen(info), "2");
        return amount;
    }

    /**
     * The member's coupons (by couponCode) among the given ones take the status: "2" used at a submit, "1" usable again
     * once a cancelled order gives them back.
     */
    static void markCoupons(BackendRoutes.Call c, JsonArray coupons, String status) {
        for (JsonObject u : BackendRoutes.list(coupons)) {
            c.mine("coupons").stream().filter(o -> str(u, "couponCode").equals(str(o, "couponCode"))).forEach(o -> o.addProperty("status", status));
        }
    }

    /** The confirm page's integralInfo: the member's points and the store's points activity (integral points take money off). */
    static JsonObject integralInfo(BackendRoutes.Call c) {
        JsonObject activity = valueOr(c.store, "integralActivity", new JsonObject()).getAsJsonObject().deepCopy();
        int points = (int) num(c.userObj(), "integral");
        String rule = "每单可用" + str(activity, "integral") + "积分抵扣" + money(num(activity, "money") / 100) + "元";
        JsonArray conditions = new JsonArray();
        conditions.add("积分满" + str(activity, "integral") + "可用");
        JsonArray count = new JsonArray();
        count.add(rule);
        return obj("availableIntegral", points, "showDeductionModule", activity.size() > 0 && points >= num(activity, "integral") ? "Y" : "N",
                "activity", activity, "integralDeductionCondition", "共" + points + "积分，" + rule,
                "deductionRules", obj("useConditions", conditions, "useCount", count));
    }

    /** The money the points take off when the page asks for them and the member has them; takes the points when asked. */
    static long pointsAmount(BackendRoutes.Call c, boolean asked, boolean take) {
        JsonObject info = integralInfo(c);
        if (!asked || !"Y".equals(str(info, "showDeductionModule"))) return 0;
        JsonObject activity = info.getAsJsonObject("activity");
        if (take) c.userObj().addProperty("integral", String.valueOf((int) (num(info, "availableIntegral") - num(activity, "integral"))));
        return (long) num(activity, "money");
    }
}
