// Stand-in for the app's server side: recharge-order invoices and the other order/after-sale paths
// of the orders part, answered from the Backend stand-in's store.
package com.melrevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.melrevan.backend.BackendRoutes.BizError;
import static com.melrevan.backend.BackendRoutes.now;
import static com.melrevan.backend.BackendRoutes.num;
import static com.melrevan.backend.BackendRoutes.obj;
import static com.melrevan.backend.BackendRoutes.str;

final class BackendRoutesOrders {
    private BackendRoutesOrders() {
    }

    private static String p(String model, String method) {
        return "api/" + model + "/" + method;
    }

    /** Amounts the app shows are in fen (PriceUtils); recharge orders are stored in yuan. */
    private static String fen(double yuan) {
        return String.valueOf(Math.round(yuan * 100));
    }

    static void register(BackendRoutes r) {
        // the "mine" page's order counters: {orderStatus: {orderType: count}} over the member's orders
        r.route(p("OrderApi", "orderQueryOrderCount"), c -> {
            JsonObject counts = new JsonObject();
            for (JsonObject o : c.mine("orders")) {
                String status = str(o, "orderStatus");
                if (status.isEmpty()) continue;
                if (!counts.has(status)) counts.add(status, new JsonObject());
                JsonObject byType = counts.getAsJsonObject(status);
                String type = str(o, "orderType");
                byType.addProperty(type, (byType.has(type) ? byType.get(type).getAsInt() : 0) + 1);
            }
            return counts;
        });
        r.route(p("OrderApi", "queryOrderUnCommentCount"), c -> r.find(p("OfflineOrderModel", "queryOrderUnCommentCount")).handle(c));
        // paying an unpaid fruit order from its detail page: the ranked pay ways and the wallet balance (fen)
        r.route(p("PayApi", "getPayWayRankAndDiscounts"), c -> obj("payWayList", BackendRoutes.arr(c.store.list("payWays")),
                "walletBalance", fen(num(c.userObj(), "balance"))));
        // the wallet (GB) alone pays at once from the balance; any other channel waits for its payment,
        // which the stand-in never confirms by itself
        r.route(p("PayApi", "payOrder"), c -> {
            JsonObject u = c.userObj();
            JsonObject po = BackendRoutes.need(c.mine("payOrders").stream().filter(x -> c.s("payOrderID").equals(str(x, "payOrderID")))
                    .findFirst().orElse(null), "支付单");
            if ("SUCCESS".equals(str(po, "payState"))) throw new BizError(50003, "订单已支付");
            JsonElement channels = c.params.get("payChannels");
            List<String> names = new ArrayList<>();
            if (channels != null && channels.isJsonArray()) for (JsonElement e : channels.getAsJsonArray()) names.add(e.getAsString());
            if (names.isEmpty()) throw new BizError(50004, "请先选择支付方式");
            po.add("payChannels", channels.deepCopy());
            if (names.size() == 1 && "GB".equals(names.get(0))) {
                double amount = num(po, "payAmount");
                if (num(u, "balance") < amount) throw new BizError(50001, "余额不足");
                u.addProperty("balance", BackendRoutes.money(num(u, "balance") - amount));
                po.addProperty("payState", "SUCCESS");
                po.addProperty("payTime", now());
                c.store.add("balanceRecords", BackendRoutesBuy.balanceRecord(u, "D", amount, "订单支付")); // the wallet bill's line
                for (JsonObject o : c.mine("orders")) {
                    if (!str(po, "payOrderID").equals(BackendRoutesFruitOrder.payOrderID(o))) continue;
                    for (JsonObject x : BackendRoutesFruitOrder.withParts(o)) { // a mixed order's parts with it
                        x.addProperty("paymentStatus", 20);
                        x.addProperty("orderStatus", "30"); // paid, to be stocked: the detail's 付款时间 and 取消订单 read it
                        x.addProperty("showOrderStatus", "5"); // to send, as the home's order carousel and the mine page's badges read it
                        BackendRoutesFruitOrder.timeLine(x, "PAYMENT_OK");
                        if (str(x, "startDispatchTime").isEmpty()) x.addProperty("endDispatchTime", BackendRoutesFruitOrder.shipBy(c.store, x.getAsJsonArray("items"))); // counted from payment
                    }
                }
            }
            return obj("payNo", str(po, "payOrderNo"));
        });
        // the SMS code that confirms a wallet payment (SmsVerifyManager)
        r.route(p("SmsModel", "sendSmsMsg"), c -> {
            c.store.issueCode(c.s("phoneNumber"));
            return new JsonObject();
        });
        r.route(p("SmsModel", "verifyMsg"), c -> new com.google.gson.JsonPrimitive(c.store.consumeCode(c.s("phoneNumber"), c.s("code"))));
        String m = "InvoiceModel";
        // paid recharge orders of the member: waiting for an invoice, invoiced, or not allowed ("canInvoice":"N")
        r.route(p(m, "getRechargeOrderList"), c -> {
            JsonArray waiting = new JsonArray();
            JsonArray invoiced = new JsonArray();
            JsonArray notAllow = new JsonArray();
            for (JsonObject o : c.mine("rechargeOrders")) {
                if (!"SUCCESS".equals(str(o, "payState"))) continue;
                JsonObject row = obj("rechargeOrderNo", str(o, "payOrderNo"), "rechargeAmount", fen(num(o, "amount")),
                        "rechargeTime", str(o, "createTime"), "type", "充值", "typeID", str(o, "moneyId"));
                if (!str(o, "invoiceStatus").isEmpty()) invoiced.add(row);
                else if ("N".equals(str(o, "canInvoice"))) notAllow.add(row);
                else waiting.add(row);
            }
            return obj("waitingList", waiting, "invoicedList", invoiced, "notAllowList", notAllow,
                    "channelOrderParentalSn", "RB" + c.needUser(), "content", "预付卡充值", "invoicer", BackendRoutesBuy.invoicer(c.store));
        });
        // one invoice for the chosen recharge orders (merge units) or for one consumption order
        r.route(p(m, "openReceiptCreate"), c -> {
            if (c.s("title").trim().isEmpty()) throw new BizError(53001, "请填写发票抬头");
            if (!c.s("email").contains("@")) throw new BizError(53002, "请填写正确的邮箱");
            List<String> sns = new ArrayList<>();
            JsonElement units = c.params.get("mergeOrderUnitList");
            if (units != null && units.isJsonArray()) {
                for (JsonObject u : BackendRoutes.list(units.getAsJsonArray())) {
                    JsonElement children = u.has("orderUnitList") ? u.get("orderUnitList") : u.get("mergeOrderChildUnitList");
                    if (children == null || !children.isJsonArray()) continue;
                    for (JsonObject child : BackendRoutes.list(children.getAsJsonArray())) sns.add(str(child, "channelOrderSn"));
                }
            }
            if (sns.isEmpty() && !c.s("channelOrderSn").isEmpty()) sns.add(c.s("channelOrderSn"));
            if (sns.isEmpty()) throw new BizError(53003, "请选择开票订单");
            double total = 0;
            List<JsonObject> orders = new ArrayList<>();
            for (String sn : sns) {
                JsonObject o = c.mine("rechargeOrders").stream().filter(x -> sn.equals(str(x, "payOrderNo"))).findFirst().orElse(null);
                if (o == null) throw new BizError(53003, "订单不存在");
                if (!str(o, "invoiceStatus").isEmpty() || "N".equals(str(o, "canInvoice"))) throw new BizError(53004, "订单已申请过发票");
                total += num(o, "amount");
                orders.add(o);
            }
            for (JsonObject o : orders) o.addProperty("invoiceStatus", "applying");
            c.store.add("invoices", BackendRoutesBuy.invoice(c, sns.get(0), fen(total), sns.size(), "recharge"));
            return null;
        });
    }
}
