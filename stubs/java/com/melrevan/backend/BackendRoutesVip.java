// Stand-in for the app's server side: routes of the VIP (next-day) settlement and order placing.
package com.melrevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static com.melrevan.backend.BackendRoutes.BizError;
import static com.melrevan.backend.BackendRoutes.need;
import static com.melrevan.backend.BackendRoutes.now;
import static com.melrevan.backend.BackendRoutes.num;
import static com.melrevan.backend.BackendRoutes.obj;
import static com.melrevan.backend.BackendRoutes.str;

/**
 * Settlement prices the requested goods (by eshopGoodsId) from "freshGoods" (amounts in fen, as the app reads them)
 * into one normal sub-order taken tomorrow (with the free gifts of the asked buy-gift activities), with the freight of its city's "freightTemplates" entry on a delivery,
 * and remembers it per member under its couponKey.
 * Submit turns the remembered settlement into a payment order waiting for payment ("payOrders")
 * with one goods order ("orders"); a delivery sub-order must carry its chosen slot. A store's
 * "dailyOrderLimit" caps the orders of one delivery day (59999). The settlement offers the member's next-day
 * coupons; the ones the submit sends come off its amount, are used up and listed as the order's freeInfoList.
 */
final class BackendRoutesVip {

    private BackendRoutesVip() {
    }

    private static String p(String method) {
        return "api/VipAfterSaleModel/" + method;
    }

    static String tomorrow() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    static void register(BackendRoutes r) {
        threeNull(r);
        // a special-topic page: the seeded "compositeActivities" entry of the asked activityID
        r.route("api/QrCodeRequester/getCompositeActivityDetail", c ->
                need(c.store.find("compositeActivities", "activityID", c.s("activityID")), "活动").deepCopy());
        r.route(p("orderSettlement"), c -> {
            String member = c.needUser();
            JsonArray goods = new JsonArray();
            JsonArray invalid = new JsonArray();
            double total = 0;
            double weight = 0;
            JsonElement asked = c.params.get("goods");
            for (JsonObject g : asked != null && asked.isJsonArray() ? BackendRoutes.list(asked.getAsJsonArray()) : new java.util.ArrayList<JsonObject>()) {
                String id = str(g, "goodsID");
                JsonObject item = c.store.find("freshGoods", "eshopGoodsId", id);
                int count = (int) Math.max(1, num(g, "count"));
                if (item == null || (!str(item, "stockNum").isEmpty() && num(item, "stockNum") < count)) {
                    invalid.add(obj("goodsID", id, "goodsName", item == null ? "" : str(item, "goodsName"), "count", count, "isGoodsValid", "N",
                            "goodIsValidReason", item == null ? "商品已下架" : "库存不足"));
                    continue;
                }
                double price = num(item, "memberPrice");
                total += price * count;
                weight += num(item, "weight") * count;
                goods.add(goodsLine(item, count, price, str(item, "memberPrice")));
            }
            // the gifts of each asked buy-gift activity (buyGifts' activityCode) the store holds: one of each of its gift goods, at
            // no charge and marked as a gift (isGift; status "G", the order detail's gift tag)
            JsonElement gifts = c.params.get("buyGifts");
            for (JsonObject b : gifts != null && gifts.isJsonArray() ? BackendRoutes.list(gifts.getAsJsonArray()) : new java.util.ArrayList<JsonObject>()) {
                JsonObject activity = c.store.find("freshBuyGiftActivities", "buyGiftActivityCode", str(b, "activityCode"));
                for (JsonObject item : BackendRoutesFreshPages.goods(c, activity == null ? null : activity.get("giftGoodsList"))) {
                    JsonObject gift = goodsLine(item, 1, 0, "0");
                    gift.addProperty("isGift", "Y");
                    gift.addProperty("status", "G");
                    goods.add(gift);
                }
            }
            if (goods.size() == 0 && invalid.size() == 0) throw new BizError(6150, "请选择商品");
            String key = c.store.nextId("K");
            // the freight template of the city delivered to: the base freight below its fullReducedAmount (the
            // free-freight amount the popups show), plus renewal per continuousWeight beyond firstWeight (fen and
            // grams, as the popups read them); a pick-up has none (the page counts a template's freight it doesn't charge as saved)
            JsonObject lately = c.params.has("address") && c.params.get("address").isJsonObject() ? c.params.getAsJsonObject("address") : new JsonObject();
            boolean delivery = "2".equals(str(lately, "latelyDeliveryWay"));
            JsonElement place = lately.get(delivery ? "address" : "store");
            JsonObject where = place != null && place.isJsonObject() ? place.getAsJsonObject() : null;
            JsonObject template = c.store.find("freightTemplates", "cityID", str(where, "cityID"));
            JsonElement shop = lately.get("store"); // no address chosen yet (its cityID -1): the store's city's
            if (template == null && shop != null && shop.isJsonObject()) template = c.store.find("freightTemplates", "cityID", str(shop.getAsJsonObject(), "cityID"));
            double base = delivery && template != null && total < num(template, "fullReducedAmount") ? num(template, "freight") : 0;
            double over = weight - num(template, "firstWeight");
            double renew = delivery && template != null && over > 0 && num(template, "continuousWeight") > 0
                    ? Math.ceil(over / num(template, "continuousWeight")) * num(template, "renewal") : 0;
            JsonArray subs = new JsonArray();
            JsonArray usable = coupons(c, total, true); // the best (largest) first: the app ticks the first by default (isUseBestCoupon)
            usable.asList().sort((a, b) -> Double.compare(num(b.getAsJsonObject(), "couponValue"), num(a.getAsJsonObject(), "couponValue")));
            if (goods.size() > 0) subs.add(obj("saleType", "N", "beginTakeTime", tomorrow(), "goodsList", goods, "isCombined", "N",
                    "subBaseFreight", fen(base), "subRenewFreight", fen(renew), "subWeight", fen(weight)));
            JsonObject result = obj("goodsTotalAmount", fen(total), "payAmount", fen(total + base + renew), "totalFreight", fen(base + renew),
                    "totalWeight", fen(weight), "freightTemplate", template == null || !delivery ? null : template.deepCopy(),
                    "couponKey", key, "subOrderList", subs, "toastGoodsList", invalid, "invalidGoodsList", invalid,
                    "couponList", usable, "isUseBestCoupon", usable.size() > 0 ? "Y" : "N", "unAvailableCouponList", coupons(c, total, false), "joinActivityList", new JsonArray());
            c.store.add("vipSettlements", obj("memberId", member, "couponKey", key, "result", result.deepCopy(), "address", c.params.get("address")));
            return result;
        });
        JsonObject waitPay = obj("title", "待付款", "subTitle", "请尽快完成支付");
        r.route(p("orderSubmit"), c -> {
            String member = c.needUser();
            JsonObject settled = need(c.store.filter("vipSettlements", o -> member.equals(str(o, "memberId"))
                    && c.s("couponKey").equals(str(o, "couponKey"))).stream().findFirst().orElse(null), "结算信息");
            JsonObject result = settled.getAsJsonObject("result");
            JsonObject address = c.params.has("address") && c.params.get("address").isJsonObject() ? c.params.getAsJsonObject("address") : new JsonObject();
            boolean delivery = "2".equals(str(address, "latelyDeliveryWay"));
            JsonObject store = address.has(delivery ? "currentAddressStore" : "store") && address.get(delivery ? "currentAddressStore" : "store").isJsonObject()
                    ? address.getAsJsonObject(delivery ? "currentAddressStore" : "store") : null;
            if (store == null) throw new BizError(delivery ? 35403 : 35402, delivery ? "当前门店无法配送" : "当前门店无法自提");
            JsonObject shop = c.store.find("stores", "storeCode", str(store, "storeCode"));
            JsonArray used = chosenCoupons(c, num(result, "goodsTotalAmount"));
            double off = 0;
            JsonArray saved = new JsonArray();
            for (JsonObject u : BackendRoutes.list(used)) {
                off += num(u, "couponValue");
                saved.add(obj("freeName", str(u, "couponName"), "freeValue", str(u, "couponValue"), "couponCode", str(u, "couponCode")));
            }
            // a delivery that reached the free-freight amount keeps the template's freight, waived by a 运费减免 (as the start data's G4)
            JsonObject tpl = result.has("freightTemplate") && result.get("freightTemplate").isJsonObject() ? result.getAsJsonObject("freightTemplate") : null;
            double waived = tpl != null && num(result, "goodsTotalAmount") >= num(tpl, "fullReducedAmount") ? num(tpl, "freight") : 0;
            if (waived > 0) saved.add(obj("freeName", "运费减免", "freeValue", fen(waived)));
            JsonArray asked = c.params.has("subOrderList") && c.params.get("subOrderList").isJsonArray() ? c.params.getAsJsonArray("subOrderList") : new JsonArray();
            String payOrderNo = c.store.nextId("P");
            JsonArray goodsOrders = new JsonArray();
            for (JsonObject sub : BackendRoutes.list(result.getAsJsonArray("subOrderList"))) {
                String begin = "";
                String end = "";
                for (JsonObject a : BackendRoutes.list(asked)) {
                    if (str(a, "saleType").equals(str(sub, "saleType"))) {
                        begin = str(a, "deliveryTimeBegin");
                        end = str(a, "deliveryTimeEnd");
                    }
                }
                if (delivery && begin.isEmpty()) throw new BizError(6133, "请选择配送时间");
                String day = begin.length() >= 10 ? begin.substring(0, 10) : str(sub, "beginTakeTime");
                if (shop != null && !str(shop, "dailyOrderLimit").isEmpty()) {
                    long taken = c.store.filter("orders", o -> day.equals(str(o, "deliveryDay")) && str(store, "storeCode").equals(str(o, "storeCode"))
                            && !"3".equals(str(o, "showOrderStatus"))).size();
                    if (taken >= num(shop, "dailyOrderLimit")) throw new BizError(59999, "所选配送时段已约满，请重新选择");
                }
                JsonArray goods = sub.getAsJsonArray("goodsList");
                double amount = 0;
                int pieces = 0;
                JsonArray gifts = new JsonArray(); // the gifts among them, which a paid order also names in its giftList (its 三无退货 leaves them out)
                for (JsonObject g : BackendRoutes.list(goods)) {
                    amount += num(g, "price") * num(g, "count");
                    pieces += (int) num(g, "count");
                    if ("Y".equals(str(g, "isGift"))) gifts.add(g);
                }
                double freight = num(sub, "subBaseFreight") + num(sub, "subRenewFreight");
                double cut = goodsOrders.size() == 0 ? off : 0; // the coupons come off the first goods order
                // the app's GoodsOrder: its number (goodsOrderNum, what receipt confirmation sends), lastUpdate (the
                // three-null list's cursor), orderSubType "F" normal / "G" presale, the take day as deliveryTime, the
                // status title its page shows and the cancel its page offers once paid
                JsonObject order = obj("memberId", member, "goodsOrderID", c.store.nextId("G"), "goodsOrderNum", c.store.nextId("N"),
                        "orderType", "50", "orderSubType", "P".equals(str(sub, "saleType")) ? "G" : "F", "appType", "fresh", "lastUpdate", now(),
                        "showOrderStatus", "4", "orderFlowState", "WAIT_PAY", "goodsOrderStatus", "1", "payOrderNo", payOrderNo, "payOrderID", payOrderNo,
                        "payOrderNum", payOrderNo, "deliveryTime", day, "orderFlowInfoList", flow("WAIT_PAY"), "titleInfo", waitPay.deepCopy(), "isShowCancelButton", "Y",
                        "goodsTotalAmount", fen(amount), "freight", fen(freight + waived), "payAmount", fen(amount + freight - cut), "actualAmount", fen(amount + freight - cut), "createTime", now(), "goodsList", goods, "goodsTotalCount", String.valueOf(pieces),
                        "storeCode", str(store, "storeCode"), "store", shop != null ? shop.deepCopy() : store, "deliveryWay", delivery ? "2" : "1",
                        "deliverySection", delivery ? section(begin, end) : day + " 起可提货", "deliveryDay", day,
                        "deliveryTimeBegin", begin, "deliveryTimeEnd", end, "isDelivery", delivery ? "Y" : "N",
                        // a pick-up order's page shows who picks it up from its receiverAddress
                        "receiverAddress", delivery ? receiver(c, address) : obj("name", c.s("payUserName"), "phoneNumber", c.s("payUserPhone")), "receiverLat", delivery ? str(receiver(c, address), "lat") : "",
                        "receiverLon", delivery ? str(receiver(c, address), "lon") : "",
                        "payUserName", c.s("payUserName"), "payUserPhone", c.s("payUserPhone"), "invoiceStatus", "none",
                        "freeInfoList", goodsOrders.size() == 0 ? saved.deepCopy() : new JsonArray());
                c.store.add("orders", order);
                goodsOrders.add(order.deepCopy());
                order.add("giftList", gifts); // after the payment order's copy: a payment order lists its goods orders' goodsList and giftList together
            }
            JsonObject po = obj("memberId", member, "payOrderNo", payOrderNo, "payOrderID", payOrderNo, "payOrderNum", payOrderNo, "payAmount", fen(num(result, "payAmount") - off), "totalFreight", fen(num(result, "totalFreight") + waived),
                    "goodsTotalAmount", str(result, "goodsTotalAmount"), "orderFlowState", "WAIT_PAY", "showOrderStatus", "4", "orderFlowInfoList", flow("WAIT_PAY"),
                    "titleInfo", waitPay.deepCopy(), "createTime", now(),
                    "timeExpire", plusMinutes(30), "goodsOrderList", goodsOrders, "freeInfoList", saved);
            c.store.add("payOrders", po);
            BackendRoutesFruitOrder.markCoupons(c, used, "2");
            c.store.remove("vipSettlements", settled);
            return po.deepCopy();
        });
        r.route(p("queryPaymentOrderDetail"), c -> {
            String member = c.needUser();
            JsonObject po = need(c.store.filter("payOrders", o -> member.equals(str(o, "memberId"))
                    && c.s("payOrderID").equals(str(o, "payOrderID"))).stream().findFirst().orElse(null), "支付单").deepCopy();
            JsonArray now = new JsonArray();
            for (JsonObject o : c.store.filter("orders", o -> str(po, "payOrderNo").equals(str(o, "payOrderNo")))) now.add(o.deepCopy());
            for (JsonElement o : now) o.getAsJsonObject().remove("giftList"); // its gifts stay once, in goodsList (PaymentOrder.getNormalGoodsList adds giftList)
            if (now.size() > 0) po.add("goodsOrderList", now);
            return po;
        });
    }

    /**
     * Three-null refunds of a VIP order: the hint warns after two refunds in 30 days; the
     * application checks the amounts against the order, asks for the SMS code issued to the
     * member's phone on a first refund (62001/62002), and records the refund on the order.
     */
    static void threeNull(BackendRoutes r) {
        String m = "api/ThreeNullRefundModel/";
        r.route(m + "getRefundHint", c -> {
            String member = c.needUser();
            long recent = c.store.filter("refunds", o -> member.equals(str(o, "memberId"))
                    && str(o, "time").compareTo(daysAgo(30)) >= 0).size();
            boolean warn = recent >= 2;
            JsonObject order = c.store.find("orders", "goodsOrderID", c.s("goodsOrderID"));
            return obj("isNeedWindow", warn ? "Y" : "N", "refundCount", String.valueOf(recent), "refundAmount", c.s("refundAmount"),
                    "windowMainContent", warn ? "您近30天已退款" + recent + "次" : "", "windowMinorContent", warn ? "频繁退款可能影响您的售后服务" : "",
                    "rightButtonContent", "联系门店", "rightButtonPhone", str(order == null ? null : order.getAsJsonObject("store"), "telephone")); // the order's store is called
        });
        r.route(m + "applyRefund", c -> {
            JsonObject u = c.userObj();
            String member = str(u, "memberId");
            String no = c.s("goodsOrderNo");
            JsonObject o = need(c.store.filter("orders", x -> member.equals(str(x, "memberId"))
                    && (no.equals(str(x, "goodsOrderNum")) || no.equals(str(x, "goodsOrderID")))).stream().findFirst().orElse(null), "订单");
            double amount = num(c.params, "refundAmount");
            double max = str(o, "maxRefundAmount").isEmpty() ? num(o, "payAmount") : num(o, "maxRefundAmount");
            if (amount <= 0 || amount > max) throw new BizError(34003, "退款金额不正确");
            if (!str(o, "refundStatus").isEmpty()) throw new BizError(34002, "退款申请已提交");
            boolean first = c.store.filter("refunds", x -> member.equals(str(x, "memberId")) && "threeNull".equals(str(x, "type"))).isEmpty();
            if (first && !"Y".equals(c.s("manualAudit"))) {
                if (c.s("validateCode").isEmpty()) throw new BizError(62001, "首次申请三无退货需验证手机号");
                if (!c.s("validateCode").equals(c.store.lastCode(str(u, "phoneNumber")))) throw new BizError(62002, "验证码错误，请重新输入");
            }
            String state = "Y".equals(c.s("manualAudit")) ? "2" : "3";
            o.addProperty("refundStatus", state);
            if ("PICKED_UP".equals(str(o, "orderFlowState"))) flowTo(o, "3".equals(state) ? "REFUNDED" : "REVIEWING"); // its page then offers no 申请售后, whose whole-order refund would pay it again
            o.addProperty("isAllowRefund", "N");
            o.addProperty("refundApplyTotalAmount", fen(amount));
            o.addProperty("refundApplyTime", now());
            // the complaint its after-sale page shows: the goods' chosen reasons ("$" between them), then the words written;
            // each refunded good of the order its own amount, ratio and reasons, as its row there lists them
            StringBuilder reasons = new StringBuilder();
            StringBuilder words = new StringBuilder(c.s("serviceOtherReason"));
            JsonElement refunded = c.params.get("goodsList");
            for (JsonObject g : BackendRoutes.list(refunded != null && refunded.isJsonArray() ? refunded.getAsJsonArray() : new JsonArray())) {
                String why = str(g, "reason").isEmpty() ? str(g, "primaryReason") : str(g, "reason");
                if (!why.isEmpty()) reasons.append(reasons.length() > 0 ? "$" : "").append(why);
                words.append(str(g, "otherReason"));
                String own = why.isEmpty() || str(g, "otherReason").isEmpty() ? why + str(g, "otherReason") : why + "$" + str(g, "otherReason");
                BackendRoutes.list(o.getAsJsonArray("goodsList")).stream().filter(x -> str(g, "goodsID").equals(str(x, "goodsID"))).forEach(x -> {
                    x.addProperty("refundAmount", str(g, "refundAmount"));
                    x.addProperty("refundRatio", str(g, "refundRatio"));
                    x.addProperty("goodsReason", own);
                });
            }
            o.addProperty("serviceReason", reasons.toString());
            o.addProperty("otherReason", words.toString());
            if ("3".equals(state)) refunded(c, o, amount);
            c.store.add("refunds", obj("memberId", member, "type", "threeNull", "goodsOrderID", str(o, "goodsOrderID"),
                    "refundAmount", fen(amount), "goodsList", c.params.get("goodsList"), "status", state, "time", now()));
            return obj("tip", "3".equals(state) ? "退款已原路退回" : "已提交人工审核", "applyInfo",
                    "退款¥" + String.format(Locale.US, "%.2f", amount / 100) + "将原路退回", // a refund back in the wallet links its bill
                    "showBalance", "3".equals(state) && "GB".equals(str(o, "channel")) ? "Y" : "N");
        });
    }

    /**
     * The member's unused next-day coupons a settlement of goods worth total (fen) can (usable) or cannot use, as the
     * confirm page reads them: couponMoney in fen like its other amounts; one below its threshold (limitValue), or
     * only for heart-enjoy members while the member is none, says why not.
     */
    static JsonArray coupons(BackendRoutes.Call c, double total, boolean usable) {
        String vip = str(c.userObj(), "superVipStatus");
        JsonArray out = new JsonArray();
        for (JsonObject o : c.mine("coupons")) {
            if (!"fresh".equals(str(o, "appType")) || !BackendRoutesBuy.usable(o)) continue;
            boolean member = !"Y".equals(str(o, "isOnlyVip")) || "F".equals(vip) || "T".equals(vip);
            String why = !member ? "心享会员专享" : total < num(o, "limitValue") ? "未满足使用门槛" : "";
            if (why.isEmpty() != usable) continue;
            JsonObject coupon = o.deepCopy();
            coupon.addProperty("couponMoney", str(o, "couponValue"));
            coupon.addProperty("unAvailableReason", why);
            out.add(coupon);
        }
        return out;
    }

    /** The coupons a submit of goods worth total (fen) chose (the app sends the checked ones), each one its settlement offers, else 30118. */
    static JsonArray chosenCoupons(BackendRoutes.Call c, double total) {
        JsonArray offered = coupons(c, total, true);
        JsonArray chosen = new JsonArray();
        JsonElement sent = c.params.get("coupons");
        for (JsonObject s : sent != null && sent.isJsonArray() ? BackendRoutes.list(sent.getAsJsonArray()) : new java.util.ArrayList<JsonObject>()) {
            JsonObject found = BackendRoutes.list(offered).stream().filter(o -> str(s, "couponCode").equals(str(o, "couponCode"))).findFirst().orElse(null);
            if (found == null) throw new BizError(30118, "请选择符合条件的优惠券");
            chosen.add(found);
        }
        return chosen;
    }

    /** The delivery address as the app's AddressBean reads it: with the city (and province) of its cityID. */
    static JsonObject receiver(BackendRoutes.Call c, JsonObject lately) {
        JsonObject sent = lately.has("address") && lately.get("address").isJsonObject() ? lately.getAsJsonObject("address") : null;
        JsonObject saved = sent == null ? null : c.store.filter("addresses", o -> str(sent, "addressId").equals(str(o, "addressId"))
                && c.needUser().equals(str(o, "memberId"))).stream().findFirst().orElse(null);
        JsonObject a = saved != null ? saved.deepCopy() : sent != null ? sent.deepCopy() : obj();
        JsonObject city = c.store.find("cities", "cityID", str(a, "cityID"));
        if (str(a, "cityName").isEmpty() && city != null) a.addProperty("cityName", str(city, "name"));
        if (str(a, "gisProvince").isEmpty() && city != null) a.addProperty("gisProvince", str(city, "province"));
        if (str(a, "gisDistrict").isEmpty()) a.addProperty("gisDistrict", "");
        return a;
    }

    /** A delivery slot as an order shows it, "MM-dd HH:mm-HH:mm", from its begin and end ("yyyy-MM-dd HH:mm:ss"). */
    static String section(String begin, String end) {
        return begin.substring(5, 16) + "-" + end.substring(11, 16);
    }

    static String daysAgo(int days) {
        Calendar t = Calendar.getInstance();
        t.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(t.getTime());
    }

    /** A flow history holding one state reached now. */
    static JsonArray flow(String state) {
        JsonArray a = new JsonArray();
        a.add(obj("stateType", state, "stateTime", now()));
        return a;
    }

    /** Moves an order to a flow state; a VIP order also records it, reached now, last in its flow history (its timeline reads it oldest first). */
    static void flowTo(JsonObject o, String state) {
        o.addProperty("orderFlowState", state);
        if (o.has("orderFlowInfoList")) o.getAsJsonArray("orderFlowInfoList").addAll(flow(state));
    }

    /** A settled goods line of a "freshGoods" item: count pieces at price (fen) each. */
    private static JsonObject goodsLine(JsonObject item, int count, double price, String bidPrice) {
        return obj("goodsID", str(item, "eshopGoodsId"), "goodsNumber", str(item, "goodsSn"), "goodsName", str(item, "goodsName"), "headPic", str(item, "headPic"),
                "spec", str(item, "spec"), "count", count, "weight", str(item, "weight"), "price", fen(price), "bidPrice", bidPrice, "saleType", "N",
                "beginTakeTime", tomorrow(), "isGoodsValid", "Y", "goodsTotalPrice", fen(price * count));
    }

    /** The next-day order o refunded amount (fen) at once: the 已退款 its pages show and, paid from the wallet, the amount back there with its bill line. */
    static void refunded(BackendRoutes.Call c, JsonObject o, double amount) {
        o.addProperty("refundTotalAmount", fen(amount));
        o.addProperty("refundAmount", fen(amount));
        o.addProperty("refundSuccessTime", now());
        if ("GB".equals(str(o, "channel"))) BackendRoutesBuy.credit(c, c.userObj(), amount / 100, "订单退款");
    }

    static String fen(double v) {
        return String.valueOf(Math.round(v));
    }

    static String plusMinutes(int minutes) {
        Calendar t = Calendar.getInstance();
        t.add(Calendar.MINUTE, minutes);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(t.getTime());
    }
}
