// Stand-in for the app's server side: routes of the module models (fruit, fresh, vip, pay, mine, ...).
package com.melrevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.melrevan.backend.BackendRoutes.BizError;
import static com.melrevan.backend.BackendRoutes.arr;
import static com.melrevan.backend.BackendRoutes.content;
import static com.melrevan.backend.BackendRoutes.money;
import static com.melrevan.backend.BackendRoutes.need;
import static com.melrevan.backend.BackendRoutes.now;
import static com.melrevan.backend.BackendRoutes.num;
import static com.melrevan.backend.BackendRoutes.obj;
import static com.melrevan.backend.BackendRoutes.str;
import static com.melrevan.backend.BackendRoutes.text;
import static com.melrevan.backend.BackendRoutes.valueOr;

/**
 * Module routes that compute or change something. Read-only content endpoints of the modules
 * (home pages, tabs, goods lists, categories, banners) need no route: Backend answers them from
 * the content seeded under "&lt;Model&gt;.&lt;method&gt;" (see BackendRoutes.content).
 */
final class BackendRoutesModules {
    private BackendRoutesModules() {
    }

    private static String p(String model, String method) {
        return "api/" + model + "/" + method;
    }

    static void register(BackendRoutes r) {
        // ---- coupons of the store/shopping module and activity coupons
        r.route(p("CouponApi", "getCouponGroupCount"), c -> {
            JsonArray groups = new JsonArray();
            Map<String, JsonObject> byName = new LinkedHashMap<>();
            int total = 0;
            for (JsonObject o : c.mine("coupons")) {
                if (!BackendRoutesBuy.usable(o) || !(c.s("couponType").isEmpty() || c.s("couponType").equals(str(o, "couponType")))) continue;
                total++;
                if (str(o, "couponTypeStr").isEmpty() || str(o, "defineId").isEmpty()) continue;
                // one group per kind of coupon: its name and the defineIds getCouponList filters by
                JsonObject g = byName.computeIfAbsent(str(o, "couponTypeStr"), k -> obj("name", k, "num", 0, "defineIds", new JsonArray()));
                g.addProperty("num", (int) num(g, "num") + 1);
                if (!g.getAsJsonArray("defineIds").contains(new JsonPrimitive(str(o, "defineId")))) g.getAsJsonArray("defineIds").add(str(o, "defineId"));
            }
            // CouponCountBean: the group tabs read name and num
            groups.add(obj("name", "全部", "num", total, "defineIds", new JsonArray()));
            byName.values().forEach(groups::add);
            return obj("totalNum", String.valueOf(total), "groupNums", groups);
        });
        r.route(p("CouponApi", "getCouponList"), c -> {
            JsonArray ids = c.params.has("defineIds") && c.params.get("defineIds").isJsonArray() ? c.params.getAsJsonArray("defineIds") : new JsonArray();
            return c.page(c.store.filter("coupons", o -> c.needUser().equals(str(o, "memberId"))
                    && BackendRoutesBuy.usable(o) && (c.s("couponType").isEmpty() || c.s("couponType").equals(str(o, "couponType")))
                    && (ids.isEmpty() || ids.contains(new JsonPrimitive(str(o, "defineId"))))), c.i("pageNum", 1), c.i("pageSize", 20));
        });
        r.route(p("CouponApi", "exchangeCouponByCode"), c -> r.find(p("CouponModel", "couponExchange")).handle(c));
        r.route(p("HistoryCouponApi", "getHistoryCouponList"), c -> c.page(c.store.filter("coupons",
                o -> c.needUser().equals(str(o, "memberId")) && (c.i("type", 1) == 1 ? "2" : "3").equals(BackendRoutesBuy.couponStatus(o))),
                c.i("pageNum", 1), c.i("pageSize", 20)));
        // The claim answers CouponReceiveEntity / FreshCouponReceiveEntity: receiveStatus "S" when claimed, otherwise the reason in message.
        BackendRoutes.Handler receive = c -> {
            String u = c.needUser();
            JsonObject activity = need(c.store.find("activityCoupons", "activityID", c.s("activityID")), "活动");
            if (num(activity, "stock") <= 0) return obj("receiveStatus", "F", "message", "券已抢光");
            boolean got = !c.store.filter("coupons", o -> u.equals(str(o, "memberId")) && c.s("activityID").equals(str(o, "activityID"))).isEmpty();
            if (got) return obj("receiveStatus", "F", "message", "已经领取过了");
            JsonObject coupon = activity.has("coupon") ? activity.getAsJsonObject("coupon").deepCopy() : new JsonObject();
            coupon.addProperty("couponID", c.store.nextId("C"));
            coupon.addProperty("memberId", u);
            coupon.addProperty("activityID", c.s("activityID"));
            coupon.addProperty("status", "1");
            c.store.add("coupons", coupon);
            activity.addProperty("stock", (int) num(activity, "stock") - 1);
            return obj("receiveStatus", "S", "message", "领取成功");
        };
        r.route(p("CouponApi", "receiveFruitCoupon"), receive);

        // ---- user assets for the mine page, tab bar and QR page
        BackendRoutes.Handler assets = c -> {
            JsonObject u = c.userObj();
            int usable = 0;
            int expiring = 0;
            for (JsonObject o : c.mine("coupons")) {
                if (!BackendRoutesBuy.usable(o)) continue;
                usable++;
                if (!str(o, "expireTime").isEmpty() && str(o, "expireTime").compareTo(plusDays(3)) <= 0) expiring++;
            }
            // the app's UserAccountBean: amounts in fen, points, usable coupons, coupons expiring within 3 days
            return obj("walletAmount", Math.round(num(u, "balance") * 100), "fruitCoinBalance", Math.round(num(u, "fruitCoin") * 100),
                    "integralAmount", (int) num(u, "integral"), "couponsAmount", usable, "expireSoonNum", expiring,
                    "frozenAmount", str(u, "frozenAmount"), "fruitCoinDescription", BackendRoutesBuy.fruitCoinDescription(u));
        };
        r.route(p("UserAccountModel", "getUserAccountData"), assets);
        r.route(p("UserAccountModel", "getUserAccountCoupon"), assets);
        r.route(p("MineModel", "getUserInfo"), c -> c.userObj().deepCopy());
        // PayMemberInfoBean: the mine page tells a paying member by currentTypeTag (FH: none)
        r.route(p("MineModel", "selectPayMemberInfo"), c -> {
            JsonObject u = c.userObj();
            boolean paying = "Y".equals(str(u, "superVipStatus"));
            return obj("currentTypeTag", paying ? "SVIP" : "FH", "identity", paying ? "心享会员" : "", "endTime", str(u, "superVipEndTime"),
                    "isExpire", !str(u, "superVipEndTime").isEmpty() && str(u, "superVipEndTime").compareTo(now()) < 0, "memberNum", str(u, "memberId"));
        });
        r.route(p("MineModel", "getOrderCountInfo"), c -> {
            JsonObject byType = new JsonObject();
            for (JsonObject o : c.mine("orders")) {
                String t = str(o, "orderType").isEmpty() || "0".equals(str(o, "orderType")) ? "10" : str(o, "orderType"); // a mixed one with the in-time
                String s = str(o, "showOrderStatus");
                // the badges count orders still to pay (4), to send (5) or to receive (6); a fruit order's own
                // orderStatus tells it finished (90) or cancelled (100)
                if (!"4".equals(s) && !"5".equals(s) && !"6".equals(s) || "90".equals(str(o, "orderStatus")) || "100".equals(str(o, "orderStatus"))) continue;
                JsonObject m = byType.has(t) ? byType.getAsJsonObject(t) : new JsonObject();
                m.addProperty(s, (m.has(s) ? m.get(s).getAsInt() : 0) + 1);
                byType.add(t, m);
            }
            return byType;
        });
        r.route(p("OrderApi", "orderQueryOrderCount"), c -> r.find(p("MineModel", "getOrderCountInfo")).handle(c));
        r.route(p("OrderApi", "queryOrderUnCommentCount"), c -> r.find(p("OfflineOrderModel", "queryOrderUnCommentCount")).handle(c));
        r.route(p("MineModel", "orderQueryOrderCommentCount"), c -> r.find(p("OfflineOrderModel", "queryOrderUnCommentCount")).handle(c));

        // ---- payment device checks and deposit offer
        r.route(p("DepositActivityModel", "checkUserDevice"), c -> {
            JsonObject u = c.userObj();
            String device = c.headers.getOrDefault("x-defined-appinfo", "") + "#" + c.s("navBarHeight");
            if (!str(u, "payDevice").isEmpty() && !str(u, "payDevice").equals(device)) {
                throw new BizError(50000, "检测到您更换了设备，请进行短信验证");
            }
            return null;
        });
        r.route(p("DepositActivityModel", "updateDeviceInfo"), c -> {
            c.userObj().addProperty("payDevice", c.headers.getOrDefault("x-defined-appinfo", "") + "#" + c.s("navBarHeight"));
            return null;
        });
        r.route(p("DepositActivityModel", "getDepositActivity"), c -> r.find(p("AccountModel", "getDespositActivity")).handle(c));

        // ---- fruit order lists, comments, replace-pay
        BackendRoutes.Handler orderList = c -> {
            String type = c.s("orderType");
            List<JsonObject> mine = c.mine("orders");
            mine.removeIf(o -> !type.isEmpty() && !type.equals(str(o, "orderType")) && !("10".equals(type) && "0".equals(str(o, "orderType")))); // mixed ones with the in-time
            mine.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            String cursor = c.s("lastCreateTime");
            if (!cursor.isEmpty() && !"-1".equals(cursor)) mine.removeIf(o -> str(o, "createTime").compareTo(cursor) >= 0);
            JsonArray out = new JsonArray();
            for (JsonObject o : mine.subList(0, Math.min(10, mine.size()))) {
                if ("10".equals(str(o, "orderStatus")) && o.get("payment") instanceof JsonObject && !o.getAsJsonObject("payment").has("logicalExpirationTime"))
                    o.getAsJsonObject("payment").addProperty("logicalExpirationTime", BackendRoutesVip.plusMinutes(30)); // an unpaid seeded one gets a placed one's 30 minutes to pay: its 去支付 counts down to it
                out.add(refundable(c.store, o.deepCopy()));
            }
            return out;
        };
        r.route(p("OrderListModel", "getFruitOrderList"), c -> orderList.handle(withParam(c, "orderType", "10")));
        r.route(p("OrderListModel", "getNationalDeliveryOrderList"), c -> orderList.handle(withParam(c, "orderType", "130")));
        r.route(p("OrderListModel", "getSolitaireOrderList"), c -> orderList.handle(withParam(c, "orderType", "150")));
        // 再来一单 of a placed order names an unpaid one by its pay order id, a paid one by its goods order id: its goods go back in the cart
        BackendRoutes.Handler replacePay = c -> {
            JsonObject o = c.mine("orders").stream().filter(x -> c.s("orderId").equals(str(x, "payOrderID"))).findFirst()
                    .orElseGet(() -> BackendRoutesBuy.myOrder(c, c.s("orderId")));
            for (JsonObject g : BackendRoutes.list(o.getAsJsonArray("items"))) BackendRoutesFruitCart.add(c, obj("goodsSn", str(g, "goodsSn")), (int) num(g, "quantity"));
            return null;
        };
        r.route(p("OrderListModel", "orderReplaceHasPaid"), replacePay);
        r.route(p("OrderListModel", "orderReplaceUnpaid"), replacePay);
        // evaluated orders per page type (the order's orderType: "10" in-time, "130" national delivery, "100" store)
        r.route(p("CommentService", "commentCount"), c -> {
            JsonObject counts = new JsonObject();
            for (String type : new String[]{"10", "130", "100"}) {
                counts.addProperty(type, String.valueOf(c.mine("orders").stream()
                        .filter(o -> "Y".equals(str(o, "commentStatus")) && type.equals(str(o, "orderType"))).count()
                        + ("100".equals(type) ? c.mine("storeOrders").stream().filter(o -> "Y".equals(str(o, "commentStatus"))).count() : 0)));
            }
            return counts;
        });
        r.route(p("CommentService", "commentFinishedList"), c -> {
            List<JsonObject> list = c.store.filter("orders", o -> c.needUser().equals(str(o, "memberId")) && "Y".equals(str(o, "commentStatus"))
                    && (c.s("pageType").isEmpty() || c.s("pageType").equals(str(o, "orderType"))));
            // the store tab also lists the member's reviewed store orders, named by their ticket
            if ("100".equals(c.s("pageType"))) list.addAll(c.mine("storeOrders").stream().filter(o -> "Y".equals(str(o, "commentStatus"))).collect(java.util.stream.Collectors.toList()));
            JsonArray page = c.page(list, c.i("pageNum", 1), c.i("pageSize", 10));
            for (JsonElement e : page) { // OrderListBean reads the order number as subOrderNo, the paid total (fen) as totalPrice (a store order's orderActualAmount)
                JsonObject o = e.getAsJsonObject();
                if (!o.has("subOrderNo")) o.addProperty("subOrderNo", o.has("goodsOrderID") ? str(o, "goodsOrderID") : str(o, "orderTicket"));
                if (!o.has("totalPrice")) o.addProperty("totalPrice", o.has("payment") && o.get("payment").isJsonObject() ? str(o.getAsJsonObject("payment"), "totalPrice") : str(o, "orderActualAmount"));
                if (!o.has("goodsList")) o.add("goodsList", BackendRoutesBuy.storeGoods(o)); // a store order's row shows its goods' pictures as the others' goodsList
            }
            return page;
        });
        r.route(p("CommentService", "queryCommentDetail"), c -> {
            JsonObject cm = need(c.mine("comments").stream()
                    .filter(o -> c.s("orderId").equals(str(o, "goodsOrderID"))).findFirst().orElse(null), "评价").deepCopy();
            // a review the app sent (CommentSubmitReqEntity) read as EvaluationOrderDetail: service and goods lists, goods pictures;
            // an old-style one (OrderCommentActivity) rates store (type 0), delivery (1) and package (2) and sends goodsCommentList
            if (cm.has("commentDetailDTOList")) cm.add("commentDetailList", cm.get("commentDetailDTOList"));
            String[] rated = {"store", "logistics", "packaging"};
            if (cm.has("goodsCommentList")) {
                JsonArray services = new JsonArray();
                for (int i = 0; i < rated.length; i++) {
                    if (cm.has(rated[i] + "Star")) services.add(obj("commentType", i, "commentStar", cm.get(rated[i] + "Star"), "commentContent", str(cm, rated[i] + "Comment")));
                }
                cm.add("commentDetailList", services);
            }
            String sent = cm.has("commentGoodsDTOList") ? "commentGoodsDTOList" : "goodsCommentList";
            if (cm.has(sent) && cm.get(sent).isJsonArray()) {
                JsonArray goods = new JsonArray();
                for (JsonElement e : cm.getAsJsonArray(sent)) {
                    JsonObject g = e.getAsJsonObject().deepCopy();
                    if (g.has("goodsHeadPic")) g.addProperty("headPic", str(g, "goodsHeadPic"));
                    if (g.has("resourceDTOList") || g.has("goodsCommentImageList")) g.add("goodsImageList", g.get(g.has("resourceDTOList") ? "resourceDTOList" : "goodsCommentImageList"));
                    goods.add(g);
                }
                cm.add("goodsList", goods);
            }
            return cm;
        });
        r.route(p("CommentService", "deleteOrderComment"), c -> {
            JsonObject cm = need(c.mine("comments").stream().filter(o -> c.s("orderId").equals(str(o, "goodsOrderID"))).findFirst().orElse(null), "评价");
            c.store.remove("comments", cm);
            c.store.filter("goodsComments", g -> c.s("orderId").equals(str(g, "goodsOrderID"))).forEach(g -> c.store.remove("goodsComments", g));
            // a deleted evaluation leaves the member's evaluated list (a store order's, named by its ticket, too)
            c.mine("orders").stream().filter(o -> c.s("orderId").equals(str(o, "goodsOrderID"))).forEach(o -> o.addProperty("commentStatus", "D"));
            c.mine("storeOrders").stream().filter(o -> c.s("orderId").equals(str(o, "orderTicket"))).forEach(o -> o.addProperty("commentStatus", "D"));
            return text("删除成功");
        });

        // ---- stores
        r.route(p("StoreApi", "getStoreDetail"), c -> {
            JsonObject s = c.s("storeCode").isEmpty() ? c.store.find("stores", "storeID", c.s("storeID")) : c.store.find("stores", "storeCode", c.s("storeCode"));
            return need(s, "门店").deepCopy();
        });
        r.route(p("NearStoreModel", "getNearStoresList"), c -> {
            double lat = num(c.params, "lat");
            double lon = num(c.params, "lon");
            List<JsonObject> stores = c.store.filter("stores", s -> !c.params.has("onlyOpen") || !"true".equals(c.s("onlyOpen")) || !"N".equals(str(s, "isOpen")));
            stores.sort((a, b) -> Double.compare(dist(a, lat, lon), dist(b, lat, lon)));
            JsonArray out = new JsonArray();
            for (JsonObject s : stores) {
                JsonObject o = s.deepCopy();
                o.addProperty("distance", String.valueOf(Math.round(dist(s, lat, lon))));
                out.add(o);
            }
            return out;
        });

        // ---- fresh (next-day) orders
        String v = "VipAfterSaleModel";
        BackendRoutes.Handler freshOrders = c -> {
            List<JsonObject> mine = c.mine("orders");
            mine.removeIf(o -> !"fresh".equals(str(o, "appType")));
            mine.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            if ("up".equals(c.s("action")) && !"-1".equals(c.s("cursor"))) {
                mine.removeIf(o -> str(o, "createTime").compareTo(c.s("cursor")) >= 0);
            }
            JsonArray page = arr(mine.subList(0, Math.min(10, mine.size())));
            // the list asks for its next page from the last order's nextRequestTime
            for (JsonElement e : page) e.getAsJsonObject().addProperty("nextRequestTime", str(e.getAsJsonObject(), "createTime"));
            // a row's state reads as the order's title (orderStatusDesc)
            for (JsonElement e : page) e.getAsJsonObject().addProperty("orderStatusDesc", str(e.getAsJsonObject().getAsJsonObject("titleInfo"), "title"));
            return page;
        };
        r.route(p(v, "getVipAllOrder"), freshOrders);
        r.route(p(v, "getAfterSaleList"), c -> byLastUpdate(c, o -> !str(o, "afterSaleStatus").isEmpty()));
        r.route(p(v, "getApplyAfterSaleOrderLoadMore"), c -> byLastUpdate(c, o -> "1".equals(str(o, "showOrderStatus")) && str(o, "afterSaleStatus").isEmpty()));
        r.route(p(v, "queryOrderDetailObject"), c -> BackendRoutesWeb.redEnvelopePage(c, BackendRoutesBuy.myOrder(c, c.s("goodsOrderID")).deepCopy()));
        r.route(p(v, "queryRefundDetail"), c -> BackendRoutesBuy.myOrder(c, c.s("goodsOrderID")).deepCopy());
        r.route(p(v, "cancelUnPaidOrder"), c -> {
            JsonObject po = need(c.store.find("payOrders", "payOrderID", c.s("payOrderID")), "支付单");
            if ("SUCCESS".equals(str(po, "payState"))) throw new BizError(31001, "订单已支付，无法取消");
            po.addProperty("isCanceled", "Y");
            po.addProperty("showOrderStatus", "3");
            BackendRoutesVip.flowTo(po, "CANCELED");
            po.add("titleInfo", obj("title", "已取消", "subTitle", "订单已取消"));
            BackendRoutesFruitOrder.markCoupons(c, po.getAsJsonArray("freeInfoList"), "1"); // the coupons it used (couponCode) come back
            for (JsonObject o : c.store.filter("orders", o -> str(po, "payOrderNo").equals(str(o, "payOrderNo")))) {
                o.addProperty("showOrderStatus", "3");
                BackendRoutesVip.flowTo(o, "CANCELED");
                o.addProperty("goodsOrderStatus", "10");
                o.add("titleInfo", po.get("titleInfo").deepCopy());
                o.addProperty("lastUpdate", now());
            }
            return null;
        });
        r.route(p(v, "cancelHasPaidOrder"), c -> {
            JsonObject o = BackendRoutesBuy.myOrder(c, c.s("goodsOrderID"));
            // cancelType "2": after-sale refund of a received-order the customer did not get
            boolean afterSale = "2".equals(c.s("cancelType"));
            if (!str(o, "afterSaleStatus").isEmpty()) throw new BizError(69304, "该订单已申请售后，请勿重复提交");
            if (!"5".equals(str(o, "showOrderStatus")) && !(afterSale && !"3".equals(str(o, "showOrderStatus")) && !"4".equals(str(o, "showOrderStatus")))) {
                throw new BizError(31002, "订单已发货，无法取消");
            }
            o.addProperty("showOrderStatus", "3");
            BackendRoutesVip.flowTo(o, "CANCELED");
            o.addProperty("goodsOrderStatus", "22");
            o.add("titleInfo", obj("title", "已取消"));
            if (!afterSale) BackendRoutesFruitOrder.markCoupons(c, o.getAsJsonArray("freeInfoList"), "1"); // cancelled whole, its coupons come back (an after-sale refund keeps them used)
            boolean wallet = !afterSale && "GB".equals(str(o, "channel")); // a cancel paid from the wallet alone goes back there at once, with its bill line
            if (wallet) BackendRoutesVip.refunded(c, o, num(o, "payAmount"));
            o.addProperty("refundStatus", wallet ? "3" : "2");
            o.addProperty("afterSaleStatus", "refunding");
            o.addProperty("lastUpdate", now());
            o.addProperty("serviceReason", ""); // its after-sale page shows the reason given (subReason) as the complaint
            o.addProperty("otherReason", c.s("subReason"));
            o.addProperty("refundApplyTotalAmount", str(o, "payAmount")); // its after-sale page's 申请退款 and 申请时间
            o.addProperty("refundApplyTime", now());
            c.store.add("refunds", obj("memberId", c.needUser(), "goodsOrderID", str(o, "goodsOrderID"), "refundAmount", str(o, "payAmount"),
                    "cancelID", c.s("cancelID"), "otherReason", c.s("subReason"), "status", wallet ? "refunded" : "refunding", "time", str(o, "refundApplyTime")));
            return null;
        });
        BackendRoutes.Handler finish = c -> {
            JsonObject o = BackendRoutesBuy.myOrder(c, c.s("goodsOrderID"));
            if (!"6".equals(str(o, "showOrderStatus")) && !"5".equals(str(o, "showOrderStatus"))) throw new BizError(31004, "订单状态已变化");
            o.addProperty("showOrderStatus", "1");
            // a finished order: its page offers the three-null refund (while no refund is on it) and the invoice
            BackendRoutesVip.flowTo(o, "TRADE_SUCCESS");
            o.addProperty("goodsOrderStatus", "8"); // 交易成功
            o.add("titleInfo", obj("title", "交易成功"));
            o.addProperty("isAllowRefund", str(o, "refundStatus").isEmpty() ? "Y" : "N");
            // what the three-null refund may return (fen): each good's amount, and the goods together on the order, at most
            // what was paid for them (a coupon took its part off; a waived freight was not paid)
            List<JsonObject> goods = BackendRoutes.list(o.has("goodsList") ? o.getAsJsonArray("goodsList") : new JsonArray());
            long max = 0;
            for (JsonObject g : goods) max += Math.round(num(g, "price") * num(g, "count"));
            double waived = BackendRoutes.list(o.getAsJsonArray("freeInfoList")).stream().filter(f -> "运费减免".equals(str(f, "freeName"))).mapToDouble(f -> num(f, "freeValue")).sum();
            long ceiling = Math.min(max, Math.round(num(o, "payAmount") - num(o, "freight") + waived));
            // each good less its share of what the coupon took off, by its price (the last one what is left)
            long off = max - ceiling, left = max;
            for (JsonObject g : goods) {
                long paid = Math.round(num(g, "price") * num(g, "count")), share = left > 0 ? off * paid / left : 0;
                g.addProperty("maxRefundAmount", String.valueOf(paid - share));
                left -= paid;
                off -= share;
            }
            o.addProperty("maxRefundAmount", String.valueOf(ceiling));
            o.addProperty("lastUpdate", now()); // no commentStatus: the app offers no review of a next-day order (待评价 has no tab for it)
            o.addProperty("confirmTime", now()); // the app reads finishTime as the booked slot (deliverySection)
            invoiceable(c, o);
            o.add("invoice", obj("enableOpenInvoice", "wait".equals(str(o, "invoiceStatus")) ? "Y" : "N"));
            return null;
        };
        r.route(p(v, "confirmGoodHasPickUp"), finish);
        r.route(p(v, "confirmGoodHasReceive"), finish);
        r.route(p(v, "getLatelyOrderAddress"), c -> {
            List<JsonObject> mine = c.mine("orders");
            mine.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            // the way of the latest order ("1" pickup, "2" delivery) is the page's default, with its address or store
            for (JsonObject o : mine) if (o.has("receiverAddress") || o.has("deliveryWay")) {
                boolean pickUp = "1".equals(str(o, "deliveryWay"));
                return obj("latelyDeliveryWay", str(o, "deliveryWay").isEmpty() ? "2" : str(o, "deliveryWay"),
                        "address", !pickUp && o.has("receiverAddress") ? o.get("receiverAddress").deepCopy() : null,
                        "store", pickUp && o.has("store") ? o.get("store").deepCopy() : null);
            }
            return content(c, "VipAfterSaleModel.getLatelyOrderAddress");
        });
        // the app's DeliveryLimitInfo per hour slot of the asked day (date = the slot's begin): the store's
        // dailyOrderLimit caps the day, as orderSubmit checks it
        r.route(p(v, "getPaymentOrderLimitOrderCount"), c -> {
            JsonArray out = new JsonArray();
            JsonObject s = c.store.find("stores", "storeID", c.s("storeID"));
            String day = c.s("deliveryTime").length() >= 10 ? c.s("deliveryTime").substring(0, 10) : c.s("deliveryTime");
            long n = c.store.filter("orders", o -> day.equals(str(o, "deliveryDay")) && str(s, "storeCode").equals(str(o, "storeCode"))
                    && !"3".equals(str(o, "showOrderStatus"))).size();
            int limit = s == null ? 0 : (int) num(s, "dailyOrderLimit");
            for (int h = 9; h < hour(s, "closeTimeOnDay", 22); h++) {
                out.add(obj("date", String.format("%s %02d:00:00", day, h), "limit", String.valueOf(limit), "count", String.valueOf(n),
                        "isFull", limit > 0 && n >= limit ? "Y" : "N"));
            }
            return out;
        });
        // the take day of each goods order of an unpaid payment order and the store's hours (PaymentOrderDeliveryTime)
        r.route(p(v, "getPaymentOrderDeliveryTime"), c -> {
            JsonObject po = need(c.mine("payOrders").stream().filter(x -> c.s("payOrderID").equals(str(x, "payOrderID"))).findFirst().orElse(null), "支付单");
            JsonArray times = new JsonArray();
            JsonObject shop = null;
            for (JsonObject o : c.store.filter("orders", o -> str(po, "payOrderNo").equals(str(o, "payOrderNo")))) {
                times.add(obj("goodsOrderID", str(o, "goodsOrderID"), "deliveryTime", str(o, "deliveryDay")));
                shop = c.store.find("stores", "storeCode", str(o, "storeCode"));
            }
            return obj("startTime", String.format("%02d:00", hour(shop, "openTimeOnDay", 9)), "endTime", String.format("%02d:00", hour(shop, "closeTimeOnDay", 22)),
                    "orderDeliveryTimeList", times);
        });

        // ---- refunds of fruit orders
        r.route(p("RefundRequestApi", "returnDmWarning"), c -> {
            long recent = c.mine("refunds").stream().filter(o -> str(o, "time").compareTo(plusDays(-30)) >= 0).count();
            boolean warn = recent >= 2;
            // DmRefundHintBean: warn/topThree, the dialog's content and the member's refund history
            return obj("warn", warn, "topThree", false, "content", warn ? "您近30天已申请退款" + recent + "次" : "",
                    "historyDetail", warn ? obj("refundCount", String.valueOf(recent), "refundAmount", c.s("refundAmount"),
                            "orderAmount", String.valueOf(Math.round(c.mine("orders").stream().mapToDouble(o -> num(o, "payAmount")).sum()))) : null);
        });
        // the description of a refund is checked against the sensitive words; no answer lets the refund go on
        r.route(p("RefundRequestApi", "checkRefundSensitive"), c -> {
            for (JsonElement w : valueOr(c.store, "sensitiveWords", new JsonArray()).getAsJsonArray()) {
                if (c.s("desc").contains(w.getAsString())) return obj("refundSensitive", "问题描述包含敏感词“" + w.getAsString() + "”，请修改");
            }
            return null;
        });
        r.route(p("RefundRequestApi", "applyRefund"), c -> {
            JsonObject o = BackendRoutesBuy.myOrder(c, c.s("orderId"));
            if (!"90".equals(str(o, "orderStatus"))) throw new BizError(34001, "当前订单不支持退款");
            // the app refunds one item at a time: only an item already in a refund of the order is refused
            java.util.Set<String> refunded = new java.util.HashSet<>();
            for (JsonObject f : c.store.filter("refunds", x -> c.s("orderId").equals(str(x, "goodsOrderID")) && x.has("items") && x.get("items").isJsonArray())) {
                for (JsonObject item : BackendRoutes.list(f.getAsJsonArray("items"))) refunded.add(str(item, "goodsSn"));
            }
            for (JsonObject item : BackendRoutes.list(c.params.getAsJsonArray("items"))) {
                if (refunded.contains(str(item, "goodsSn"))) throw new BizError(34002, "退款申请已提交");
            }
            // the app sends fen, as the order's payAmount
            long amount = (long) num(c.params, "refundAmount");
            if (amount <= 0 || amount > num(o, "payAmount")) throw new BizError(34003, "退款金额不正确");
            String id = c.store.nextId("RF");
            // each refunded item carries its refund as the detail's goods rows read it (RefundBean: model "1", "112" refunding, its
            // details with the quantity that the three-null list divides by)
            // with nothing left to refund; the order is in after-sale (no more 三无退货) once all its items are
            for (JsonObject item : BackendRoutes.list(c.params.getAsJsonArray("items"))) {
                // (the after-sale page lists the good's name, price, quantity, refund and its reason; its banner the status, with the apply time)
                String sn = str(item, "goodsSn");
                BackendRoutes.list(o.getAsJsonArray("items")).stream().filter(g -> sn.equals(str(g, "goodsSn"))).forEach(g -> g.add("refundOrder", obj("refundModel", "1",
                        "refundStatus", "112", "refundOrderNo", id, "refundMoney", str(item, "refundAmount"), "createTime", now(), "afterSaleInfo", obj("title", "退款中"),
                        "refundDetails", arr(java.util.Collections.singletonList(obj("goodsSn", sn, "goodsName", str(g, "goodsName"), "salesPrice", str(g, "salesPrice"),
                                "quantity", item.get("quantity"), "refundAmount", str(item, "refundAmount"), "refundReason", str(item, "refundReason"),
                                "refundDesc", str(item, "refundDesc")))))));
                BackendRoutes.list(o.has("payment") ? o.getAsJsonObject("payment").getAsJsonArray("goodsList") : null).stream().filter(g -> sn.equals(str(g, "goodsSn")) && g.has("refundAmountDetail"))
                        .forEach(g -> g.getAsJsonObject("refundAmountDetail").addProperty("maxRefundAmount", "0"));
            }
            if (BackendRoutes.list(o.getAsJsonArray("items")).stream().allMatch(g -> g.has("refundOrder"))) o.addProperty("afterSaleStatus", "refunding");
            c.store.add("refunds", obj("memberId", c.needUser(), "refundOrderId", id, "goodsOrderID", c.s("orderId"),
                    "refundAmount", String.valueOf(amount), "status", "refunding", "time", now(), "items", c.params.get("items")));
            return obj("refundNo", id);
        });
        r.route(p(v, "updatePaymentOrderDeliveryTime"), c -> {
            JsonObject po = need(c.store.find("payOrders", "payOrderID", c.s("payOrderID")), "支付单");
            po.add("deliveryInterval", c.params.get("interval"));
            JsonObject slot = c.params.has("interval") && c.params.get("interval").isJsonObject() ? c.params.getAsJsonObject("interval") : new JsonObject();
            for (JsonObject o : c.store.filter("orders", o -> str(po, "payOrderNo").equals(str(o, "payOrderNo")) && "2".equals(str(o, "deliveryWay")))) {
                // the slot's times as orderSubmit keeps them (the slot's deliverySection is the dialog's own text)
                String begin = str(slot, "deliveryTimeBegin");
                for (String k : new String[]{"deliveryTimeBegin", "deliveryTimeEnd"}) o.addProperty(k, str(slot, k));
                o.addProperty("deliverySection", BackendRoutesVip.section(begin, str(slot, "deliveryTimeEnd")));
                o.addProperty("deliveryDay", begin.substring(0, 10));
                o.addProperty("deliveryTime", begin.substring(0, 10));
                o.addProperty("lastUpdate", now());
            }
            return text("配送时间已修改");
        });

        // ---- fruit settlement and order submit (prices in fen, like the goods' price field)
        r.route(p("ConfirmOrderModel", "requestSettlement"), c -> {
            c.needUser();
            JsonElement goods = c.params.get("goods");
            long total = 0;
            long inTimeTotal = 0;
            long couponTotal = 0; // of the goods that take a coupon
            long origin = 0; // the valid goods at their member prices, before a special price
            if (goods == null || !goods.isJsonArray() || goods.getAsJsonArray().size() == 0) throw new BizError(31042, "请选择商品");
            // Each cart row is priced from the seeded "fruitGoods" as the cart prices it (fen); unknown or sold-out goods are unavailable.
            JsonArray inTime = new JsonArray();
            JsonArray b2c = new JsonArray();
            JsonArray invalid = new JsonArray();
            List<JsonObject> near = delivering(c);
            boolean far = near != null && near.isEmpty(); // in-time goods delivered where no store delivers are unavailable
            boolean pickUp = c.i("buyPattern", 0) == 1; // and national goods, sent by courier, are not picked up in the store
            for (JsonObject g : BackendRoutes.list(goods.getAsJsonArray())) {
                JsonObject known = c.store.find("fruitGoods", "goodsSn", str(g, "goodsSn"));
                JsonObject row = (known == null ? g : known).deepCopy();
                row.addProperty("count", (int) Math.max(1, num(g, "count")));
                boolean valid = known != null && num(known, "stockNum") > 0 && ("B2C".equals(str(known, "takeawayAttr")) ? !pickUp : !far);
                row.addProperty("isGoodsValid", valid ? "Y" : "N");
                // the unit price charged outside a special price (the row's 原价; a member price, as linePrice charges), the pieces
                // the special price is limited to (the cart's effect number) and the services chosen on the cart row
                if (known != null) row.addProperty("actualShowPrice", str(known, "memberPrice"));
                if (known != null) row.addProperty("activityQuantity", effect(known));
                row.add("selectSpecsServiceList", BackendRoutesFruitCart.selected(known, g.get("selectSpecsServiceList")));
                if (!valid) invalid.add(row);
                else {
                    long line = linePrice(known, (int) Math.max(1, num(g, "count")));
                    total += line;
                    origin += (long) num(known, "memberPrice") * (int) Math.max(1, num(g, "count"));
                    if ("B2C".equals(str(known, "takeawayAttr"))) b2c.add(row);
                    else {
                        inTime.add(row);
                        inTimeTotal += line;
                        if (takesCoupon(known)) couponTotal += line;
                    }
                }
            }
            // buyPattern 1 is a pick-up, else (0 or 2) a delivery: a delivery of in-time goods pays the freight the cart shows for them
            boolean courier = !pickUp;
            long freight = courier && inTimeTotal > 0 ? inTimeFreight(c, inTimeTotal) : 0;
            // the store's blessing card fee (fen; none when not seeded): the card goes only with a delivery, charged when ticked
            String cardFee = courier ? valueOr(c.store, "blessCardAmount", new JsonPrimitive("0")).getAsString() : "0";
            long card = c.params.has("blessCard") && c.params.get("blessCard").getAsBoolean() ? (long) Double.parseDouble(cardFee) : 0;
            String uuid = c.s("uuid").isEmpty() ? c.store.nextId("U") : c.s("uuid");
            // coupons take off the goods that take them (and the card with them), as the page's coupon amount counts them
            c.store.setValue("settlement." + uuid, obj("goods", goods, "goodsTotalAmount", total, "freight", freight, "blessCardAmount", card, "couponBase", couponTotal + card,
                    "inTimeTotal", inTimeTotal));
            JsonObject address = c.params.has("address") && c.params.get("address").isJsonObject() ? c.params.getAsJsonObject("address") : new JsonObject();
            // the address's store when the store list has it, else the first store; a delivery to an address goes from that store
            // if it delivers there, else from the nearest store that does
            JsonObject store = address.has("store") && address.get("store").isJsonObject()
                    ? c.store.find("stores", "storeID", str(address.getAsJsonObject("store"), "storeID")) : null;
            if (store == null && !c.store.list("stores").isEmpty()) store = c.store.list("stores").get(0);
            if (near != null && !near.isEmpty() && !near.contains(store)) store = near.get(0);
            String day = plusDays(1).substring(0, 10);
            JsonArray slots = new JsonArray();
            // a slot's dateDesc is what the time picker lists under its day, its desc what the page shows once taken:
            // tomorrow's hours within the store's opening hours (10:00-11:00 for no store)
            for (int h = hour(store, "openTimeOnDay", 10); h < hour(store, "closeTimeOnDay", 11); h++) {
                String hours = String.format("%02d:00-%02d:00", h, h + 1);
                slots.add(obj("desc", hours, "dateDesc", hours, "deliveryTimeBegin", String.format("%s %02d:00:00", day, h),
                        "deliveryTimeEnd", String.format("%s %02d:00:00", day, h + 1)));
            }
            JsonArray split = new JsonArray();
            split.add(obj("date", day, "dateDesc", "明天", "splitList", slots, "isToday", 0));
            // the member's coupons and points, the chosen ones taken off what is paid
            JsonObject coupons = BackendRoutesFruitOrder.couponInfo(c, couponTotal + card);
            long coupon = BackendRoutesFruitOrder.couponAmount(c, coupons, false);
            long off = coupon + BackendRoutesFruitOrder.pointsAmount(c, c.params.has("integralActivity") && c.params.get("integralActivity").isJsonObject(), false);
            JsonObject settlement = obj("uuid", uuid, "goodsTotalAmount", String.valueOf(total), "originGoodsTotalAmount", String.valueOf(origin), "totalFreight", String.valueOf(freight),
                    "currentBaseFreight", String.valueOf(freight), "timelyGoodsTotalAmount", String.valueOf(inTimeTotal),
                    "orderAmount", String.valueOf(total + freight + card), "payAmount", String.valueOf(total + freight + card - off), "discountAmount", String.valueOf(off),
                    "couponValue", String.valueOf(coupon), "couponInfo", coupons, "integralInfo", BackendRoutesFruitOrder.integralInfo(c),
                    "blessCardAmount", cardFee, "freightTip", freightTip(c),
                    "inTimeGoodsList", inTime, "b2cGoodsList", b2c, "unAvailableGoosList", invalid, "deliveryTimeSplit", split,
                    "store", store == null ? null : store.deepCopy());
            return obj("buyPattern", c.i("buyPattern", 0), "dmSettlementBean", settlement);
        });
        r.route(p("ConfirmOrderModel", "reqOrderSubmit"), c -> {
            JsonObject u = c.userObj();
            JsonObject settlement = c.params.has("settlement") && c.params.get("settlement").isJsonObject() ? c.params.getAsJsonObject("settlement") : null;
            JsonElement saved = settlement == null ? null : c.store.value("settlement." + str(settlement, "uuid"));
            if (saved == null) throw new BizError(450024, "结算信息已失效，请重新结算");
            JsonObject savedSettlement = saved.getAsJsonObject();
            // less the coupons the page ticked (now used) and the points it asked for (now taken)
            JsonObject coupons = BackendRoutesFruitOrder.couponInfo(c, (long) num(savedSettlement, "couponBase"));
            long coupon = BackendRoutesFruitOrder.couponAmount(c, coupons, true);
            long points = BackendRoutesFruitOrder.pointsAmount(c, c.i("integralDeduction", 0) > 0, true);
            long amount = (long) (num(savedSettlement, "goodsTotalAmount") + num(savedSettlement, "freight") + num(savedSettlement, "blessCardAmount")) - coupon - points;
            // the in-time goods share what coupons and points took off, by their price (the last one what is left)
            long off = coupon + points;
            long inTimeLeft = (long) num(savedSettlement, "inTimeTotal");
            // the order's goods rows as the detail page reads them: count and amounts in fen from the catalogue price
            JsonArray items = new JsonArray();
            JsonArray paidGoods = new JsonArray();
            JsonObject servicesPaid = new JsonObject(); // goodsSn_serviceSn: the row of a good with a service, as the detail reads it
            boolean national = true; // an order of nationwide (B2C) goods only is a national one (orderType "130")
            boolean someNational = false; // with in-time goods too, a mixed one (orderType "0", below)
            List<JsonObject> near = delivering(c);
            boolean far = near != null && near.isEmpty();
            boolean pickUp = c.i("buyPattern", 0) == 1;
            for (JsonObject g : BackendRoutes.list(savedSettlement.getAsJsonArray("goods"))) {
                JsonObject known = c.store.find("fruitGoods", "goodsSn", str(g, "goodsSn"));
                // in-time goods not delivered there, or national goods not picked up, are left in the cart
                if (known != null && ("B2C".equals(str(known, "takeawayAttr")) ? pickUp : far)) continue;
                int count = (int) Math.max(1, num(g, "count"));
                long price = known == null ? 0 : (long) num(known, "memberPrice");
                long paid = known == null ? 0 : linePrice(known, count);
                long share = 0;
                if (known != null && !"B2C".equals(str(known, "takeawayAttr")) && inTimeLeft > 0) {
                    share = off * paid / inTimeLeft;
                    inTimeLeft -= paid;
                    off -= share;
                }
                national &= known != null && "B2C".equals(str(known, "takeawayAttr"));
                someNational |= known != null && "B2C".equals(str(known, "takeawayAttr"));
                // the goods as ordered (goods/snapshot by itemSnapshotId): the order list offers 评价 on the rows it finds;
                // SnapShotGoodsInfoBean reads its serviceList as JSON text
                JsonObject snapshot = known == null ? obj("goodsSn", str(g, "goodsSn"), "goodsName", str(g, "goodsName")) : known.deepCopy();
                if (snapshot.has("serviceList")) snapshot.addProperty("serviceList", snapshot.get("serviceList").toString());
                snapshot.addProperty("itemSnapshotId", c.store.nextId("SN"));
                c.store.add("goodsSnapshots", snapshot);
                // the services chosen on the cart row, kept with the row (itemServiceList) and in the payment
                JsonArray services = BackendRoutesFruitCart.selected(known, g.get("selectSpecsServiceList"));
                JsonArray itemServices = new JsonArray();
                items.add(obj("goodsSn", str(g, "goodsSn"), "goodsName", known == null ? str(g, "goodsName") : str(known, "goodsName"),
                        "quantity", count, "goodsCount", count, "salesPrice", String.valueOf(price), "actualAmount", String.valueOf(paid),
                        "itemSnapshotId", str(snapshot, "itemSnapshotId"), "takeawayAttr", str(known, "takeawayAttr"), "itemServiceList", itemServices));
                // the payment's goods list carries what each row cost (the detail rows read it from there) and, less its share, the most it refunds
                // (the coupons' part of that share named apart)
                JsonObject paidRow = obj("goodsSn", str(g, "goodsSn"), "goodsCount", count, "hasServices", services.size() > 0 ? "Y" : "N", "actualAmount", String.valueOf(paid),
                        "refundAmountDetail", obj("goodsSn", str(g, "goodsSn"), "maxRefundAmount", String.valueOf(paid - share), "couponSharing", String.valueOf(coupon + points > 0 ? share * coupon / (coupon + points) : 0)));
                paidGoods.add(paidRow);
                for (JsonObject sv : BackendRoutes.list(services)) {
                    itemServices.add(obj("serviceSn", str(sv, "serviceSn"), "quantity", String.valueOf(count), "salesPrice", str(sv, "schemePrice")));
                    JsonObject paidService = paidRow.deepCopy();
                    for (String k : new String[]{"serviceSn", "serviceName"}) paidService.addProperty(k, str(sv, k));
                    paidService.add("refundAmountDetail", paidRow.get("refundAmountDetail")); // the one a refund zeroes
                    servicesPaid.add(str(g, "goodsSn") + "_" + str(sv, "serviceSn"), paidService);
                }
                // the ordered row (the goods with the services chosen) leaves the member's cart (the confirm page reads the cart again)
                String key = BackendRoutesFruitCart.serviceKey(obj("serviceList", services));
                c.store.filter(BackendRoutesFruitCart.CART, x -> str(u, "memberId").equals(str(x, "memberId")) && str(g, "goodsSn").equals(str(x, "goodsSn")) && key.equals(str(x, "serviceKey")))
                        .forEach(x -> c.store.remove(BackendRoutesFruitCart.CART, x));
            }
            // the confirm page's address (OrderAddressInfo) as the detail reads it: receiver and store (OrderStoreBean's names)
            JsonObject address = c.params.has("address") && c.params.get("address").isJsonObject() ? c.params.getAsJsonObject("address") : new JsonObject();
            JsonObject to = address.has("addressInfo") && address.get("addressInfo").isJsonObject() ? address.getAsJsonObject("addressInfo") : null;
            JsonObject st = address.has("store") && address.get("store").isJsonObject() ? address.getAsJsonObject("store") : new JsonObject();
            JsonObject shop = c.store.find("stores", "storeCode", str(st, "storeCode")); // the store's record: its phone and place
            JsonObject slot = c.params.has("deliveryTime") && c.params.get("deliveryTime").isJsonObject() ? c.params.getAsJsonObject("deliveryTime") : null;
            // the fees the order was charged (PaymentBean.ChargeListBean, fen): "D" the freight
            JsonArray charges = new JsonArray();
            charges.add(obj("costCode", "D", "costName", "配送费", "costAmount", str(savedSettlement, "freight")));
            // a charged blessing card is the order's goodsNote (BlessCardBean), which only the detail's "v2" answer reads
            JsonObject note = num(savedSettlement, "blessCardAmount") > 0 && c.params.get("blessCard") instanceof JsonObject ? c.params.getAsJsonObject("blessCard") : null;
            if (note != null) note.addProperty("blessCardAmount", str(savedSettlement, "blessCardAmount"));
            String payOrderNo = c.store.nextId("P");
            String orderId = c.store.nextId("G");
            JsonObject order = obj("memberId", str(u, "memberId"), "goodsOrderID", orderId, "orderType", national ? "130" : someNational ? "0" : "10", "showOrderStatus", "4",
                    "payOrderNo", payOrderNo, "payOrderID", payOrderNo, "payAmount", String.valueOf(amount),
                    "goodsTotalAmount", String.valueOf((long) num(savedSettlement, "goodsTotalAmount")), "createTime", now(),
                    "orderNote", c.s("remark"), "goodsNote", note, "version", note == null ? "v1" : "v2", "buyPattern", c.i("buyPattern", 0),
                    "deliveryTime", c.params.has("deliveryTime") && c.params.get("deliveryTime").isJsonObject()
                            ? str(c.params.getAsJsonObject("deliveryTime"), "deliveryTimeBegin") : "", "goodsList", savedSettlement.get("goods"), "address", c.params.get("address"), "invoiceStatus", "none",
                    "orderNo", orderId, "orderStatus", "10", "paymentStatus", 10, "items", items, "dispatchType", pickUp ? 30 : 10,
                    "startDispatchTime", str(slot, "deliveryTimeBegin"), "endDispatchTime", slot != null ? str(slot, "deliveryTimeEnd") : BackendRoutesFruitOrder.shipBy(c.store, items),
                    // the time chosen, as the detail's 预计送达 reads it (2024-06-03 10:00-11:00)
                    "showedDeliveryTime", slot == null ? "" : str(slot, "deliveryTimeBegin").substring(0, 16) + "-" + str(slot, "deliveryTimeEnd").substring(11, 16),
                    "eshopInfo", obj("payOrderID", payOrderNo, "goodsOrderID", orderId),
                    "receiver", pickUp || to == null ? null : obj("name", str(to, "name"), "mobile", str(to, "phoneNumber"),
                            "showDetailAddress", str(to, "gisAddress") + str(to, "address") + str(to, "blockNum")),
                    "store", obj("store_code", str(st, "storeCode"), "eshop_name", str(st, "storeName"), "alias_name", str(st, "shortName"),
                            "address", str(st, "address"), "address2", str(st, "address"), "telephone", str(shop, "telephone"),
                            "latitude", str(shop, "lat"), "longitude", str(shop, "lon"), "opening_time", str(st, "openTimeOnDay"), "closing_time", str(st, "closeTimeOnDay")),
                    "goodsAndServiceMapInPayment", servicesPaid, "payment", obj("shouldPrice", String.valueOf(amount), "totalPrice", String.valueOf(amount), "goodsList", paidGoods,
                            "chargeList", charges, "couponDetailList", BackendRoutesFruitOrder.chosen(coupons),
                            "paymentList", points > 0 ? arr(java.util.Collections.singletonList(obj("payChannel", "I", "payAmount", String.valueOf(points)))) : null,
                            "logicalExpirationTime", BackendRoutesVip.plusMinutes(30))); // the list's 去支付 counts down to it
            JsonArray subs = new JsonArray();
            // a mixed order's mixOrderList holds its in-time ("10") and national ("130") part, each with its goods, answered as
            // its sub-orders; the payment (and its goods list) is the mixed order's
            JsonArray parts = new JsonArray();
            for (String type : "0".equals(str(order, "orderType")) ? new String[]{"10", "130"} : new String[0]) {
                JsonObject part = order.deepCopy();
                String no = c.store.nextId("G");
                part.addProperty("orderType", type);
                for (String k : new String[]{"goodsOrderID", "orderNo"}) part.addProperty(k, no);
                part.getAsJsonObject("eshopInfo").addProperty("goodsOrderID", no);
                for (String k : new String[]{"payment", "payAmount", "goodsTotalAmount", "goodsList"}) part.remove(k);
                part.getAsJsonArray("items").asList().removeIf(i -> "B2C".equals(str(i.getAsJsonObject(), "takeawayAttr")) != "130".equals(type));
                parts.add(part);
                subs.add(no);
            }
            if (parts.size() > 0) order.add("mixOrderList", parts);
            else subs.add(orderId);
            c.store.add("orders", order);
            c.store.add("payOrders", obj("memberId", str(u, "memberId"), "payOrderNo", payOrderNo, "payOrderID", payOrderNo,
                    "payAmount", BackendRoutes.money(amount / 100.0), "payState", "WAIT"));
            c.store.setValue("settlement." + str(settlement, "uuid"), null);
            return obj("mainOrderNo", payOrderNo, "tradeNo", payOrderNo, "payAmount", String.valueOf(amount), "subOrderNos", subs,
                    "timeExpire", now());
        });

        // ---- search suggestions over the seeded fruit goods (fruitGoods, by goodsName)
        r.route(p("KeywordRepository", "getSuggestSearchGood"), c -> {
            String kw = c.s("keyword").trim();
            JsonArray out = new JsonArray();
            java.util.Set<String> seen = new java.util.LinkedHashSet<>();
            for (JsonObject g : c.store.list("fruitGoods")) {
                String name = str(g, "goodsName");
                if (!kw.isEmpty() && name.contains(kw) && seen.add(name) && seen.size() <= 10) out.add(obj("suggestWord", name));
            }
            return out;
        });

        // ---- sensitive words (blessing card, order remarks)
        BackendRoutes.Handler sensitive = c -> {
            JsonElement texts = c.params.has("contents") ? c.params.get("contents") : c.params.get("content");
            JsonArray words = valueOr(c.store, "sensitiveWords", new JsonArray()).getAsJsonArray();
            if (texts != null && texts.isJsonArray()) {
                for (JsonElement t : texts.getAsJsonArray()) {
                    for (JsonElement w : words) {
                        if (t.getAsString().contains(w.getAsString())) throw new BizError(35001, "内容包含敏感词“" + w.getAsString() + "”，请修改");
                    }
                }
            }
            return null;
        };
        r.route(p("SensitiveWordChecker", "checkSensitiveWord"), sensitive);
        r.route(p("ConfirmOrderModel", "checkSensitiveWord"), sensitive);

        // ---- payment state of fruit orders, logistics and order details as maps
        r.route(p("PayStatusQuery", "queryPayResult"), c -> {
            JsonArray out = new JsonArray();
            JsonElement nos = c.params.get("payNos");
            if (nos != null && nos.isJsonArray()) {
                for (JsonElement no : nos.getAsJsonArray()) {
                    JsonObject po = c.store.find("payOrders", "payOrderNo", no.getAsString());
                    String state = po == null ? "NOT_FOUND" : (str(po, "payState").isEmpty() ? "WAIT" : str(po, "payState"));
                    // the app's DmOrderPaymentStateBean reads payStatus: 20 paid, 17 failed, 10 waiting
                    out.add(obj("payNo", no.getAsString(), "payState", state,
                            "payStatus", "SUCCESS".equals(state) ? "20" : "FAIL".equals(state) ? "17" : "10"));
                }
            }
            return out;
        });
        r.route(p("PayStatusQuery", "queryPaySuccessInfo"), c -> {
            JsonObject o = BackendRoutesBuy.myOrder(c, c.s("orderId"));
            JsonObject po = c.store.find("payOrders", "payOrderNo", str(o, "payOrderNo"));
            if (po == null || !"SUCCESS".equals(str(po, "payState"))) throw new BizError(50004, "订单未支付");
            // PaySuccessInfoBean: payOrderCompose "4" is a pick-up order, "1" a delivered one; the time chosen; the store's pay-success advert
            JsonObject store = o.has("store") && o.get("store").isJsonObject() ? o.getAsJsonObject("store") : new JsonObject();
            boolean pickUp = "1".equals(str(o, "buyPattern"));
            return obj("payOrderCompose", pickUp ? "4" : "1", "orderInfo", obj("title", "支付成功", "orderNo", str(o, "goodsOrderID"),
                    "dispatchTime", str(o, o.has("showedDeliveryTime") ? "showedDeliveryTime" : "deliveryTime"), "storeName", str(store, "eshop_name"), "storeTelephone", str(store, "telephone"),
                    "desc", pickUp ? "请按时到店自提" : ""), "redEnvelopeInfo", o.get("redEnvelopeInfo"), "adPopInfo", BackendRoutesBuy.advert(c, "paySuccess"));
        });
        BackendRoutes.Handler logistics = c -> {
            JsonObject o = BackendRoutesBuy.myOrder(c, c.s("orderId"));
            return o.has("logistics") ? o.get("logistics").deepCopy() : new JsonArray();
        };
        r.route(p("LogisticsRequest", "getOrderLogisticsInfo"), logistics);
        r.route(p("DeliveryInfoModel", "getDeliveryInfo"), logistics);
        BackendRoutes.Handler detailMap = c -> refundable(c.store, BackendRoutesBuy.myOrder(c, c.s("orderId")).deepCopy());
        r.route(p("DeliveryInfoModel", "getOrderDetailV3"), detailMap);
        r.route(p("RefundRequestApi", "getOrderDetailV3"), detailMap);
        r.route(p("OrderDetailModel", "offlineOrderDetail"), c -> need(c.mine("storeOrders").stream()
                .filter(o -> c.s("orderTicket").equals(str(o, "orderTicket"))).findFirst().orElse(null), "订单").deepCopy());

        // ---- images (mini-program codes): a PNG drawn from the requested page and scene
        BackendRoutes.Handler qr = c -> {
            c.raw = null;
            c.bytes = BackendImages.codePng(c.s("page") + "?" + c.s("scene") + "#" + c.s("codeType") + c.s("activityID") + c.s("goodsID"));
            return null;
        };
        r.route(p("ShareModel", "queryMiniQrCode"), qr);
        r.route(p("QrCodeRequester", "reqCompositeDetailWxMiniVipAppQrCode"), qr);
        r.route(p("FreshGoodsDetailModel", "reqGoodDetailWxMiniVipAppQrCode"), qr);
    }

    /** Fresh orders of the member, latest change first, 10 a page after the cursor (the last lastUpdate in milliseconds). */
    private static JsonArray byLastUpdate(BackendRoutes.Call c, java.util.function.Predicate<JsonObject> keep) {
        List<JsonObject> mine = c.mine("orders");
        mine.removeIf(o -> !"fresh".equals(str(o, "appType")) || !keep.test(o));
        mine.sort((a, b) -> str(b, "lastUpdate").compareTo(str(a, "lastUpdate")));
        String cursor = c.s("cursor");
        if ("up".equals(c.s("action")) && cursor.matches("\\d+")) mine.removeIf(o -> millis(str(o, "lastUpdate")) >= Long.parseLong(cursor));
        return arr(mine.subList(0, Math.min(10, mine.size())));
    }

    private static long millis(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /**
     * A finished fruit order (status 90) answers canRefund until a refund of it (of its last item) is asked for (as the
     * three-null list does), and isCanComment while it waits for its review. An order's items are read through their
     * snapshots (goods/snapshot): an item without one (seeded) gets one of its goods, under its order.
     */
    private static JsonObject refundable(BackendStore store, JsonObject o) {
        o.addProperty("canRefund", "90".equals(str(o, "orderStatus")) && str(o, "afterSaleStatus").isEmpty());
        o.addProperty("isCanComment", "90".equals(str(o, "orderStatus")) && "N".equals(str(o, "commentStatus")));
        o.addProperty("isCanInvoice", "wait".equals(str(o, "invoiceStatus")) ? "Y" : "N"); // waits in the invoice list (invoiceable)
        o.addProperty("isCanShowInvoice", "applying".equals(str(o, "invoiceStatus")) ? "Y" : "N"); // invoiced (查看发票)
        for (JsonObject item : BackendRoutes.list(o.getAsJsonArray("items"))) {
            if (!str(item, "itemSnapshotId").isEmpty()) continue;
            String id = str(o, "goodsOrderID") + "-" + str(item, "goodsSn");
            JsonObject known = store.find("fruitGoods", "goodsSn", str(item, "goodsSn"));
            JsonObject snapshot = (known == null ? item : known).deepCopy();
            snapshot.addProperty("itemSnapshotId", id);
            if (store.find("goodsSnapshots", "itemSnapshotId", id) == null) store.add("goodsSnapshots", snapshot);
            item.addProperty("itemSnapshotId", id);
        }
        return o;
    }

    /** A good takes a coupon as its detail page tells (GoodActInfoLayout): supported, not national, not a special price that does not stack. */
    static boolean takesCoupon(JsonObject g) {
        boolean special = (!str(g, "activityPrice").isEmpty() || "E".equals(str(g, "activitySource")))
                && (str(g, "activityPrice").isEmpty() || num(g, "activityPrice") < num(g, "memberPrice"));
        return "Y".equals(str(g, "isSupportCoupon")) && !"B2C".equals(str(g, "takeawayAttr")) && !(special && !"Y".equals(str(g, "couponStacking")));
    }

    /**
     * A fruit line as the cart prices it (InTimeGroupSummary, fen): a special price (activityPrice below memberPrice) for all its
     * pieces; past a positive effect number, the whole line at the member price.
     */
    static long linePrice(JsonObject goods, int count) {
        long member = (long) num(goods, "memberPrice");
        long special = str(goods, "activityPrice").isEmpty() ? member : Math.min(member, (long) num(goods, "activityPrice"));
        int effect = effect(goods);
        return (effect > 0 && count > effect ? member : special) * count;
    }

    /** The pieces a special price covers (0: all of them), as the cart reads them. */
    static int effect(JsonObject goods) {
        return (int) num(goods, goods.has("effectOrderGoodsNumber") ? "effectOrderGoodsNumber" : "effectGoodsNumber");
    }

    /**
     * For a delivery to an address, the fruit stores that deliver there, nearest first (none: checkService's hasStoreService "N",
     * its in-time goods can't go); null for a pick-up or a delivery with no address yet.
     */
    private static List<JsonObject> delivering(BackendRoutes.Call c) {
        JsonElement address = c.params.get("address");
        JsonElement to = address != null && address.isJsonObject() ? address.getAsJsonObject().get("addressInfo") : null;
        return c.i("buyPattern", 0) != 1 && to != null && to.isJsonObject()
                ? BackendRoutesAddress.deliveringStores(c.store, "fruit", num(to.getAsJsonObject(), "lat"), num(to.getAsJsonObject(), "lon")) : null;
    }

    /**
     * The in-time freight of an amount (fen) as the cart reads the settings of FreightApi.getFreightInfo (FreightManager): the
     * base freight of the rule whose hours hold now (else the first), lowered by the highest full-decrement tier reached; no
     * settings, no freight.
     */
    private static long inTimeFreight(BackendRoutes.Call c, long amount) {
        JsonObject rule = freightRule(c);
        if (rule == null) return 0;
        double freight = num(rule, "baseFreight");
        double reached = -1;
        for (JsonObject tier : BackendRoutes.list(rule.getAsJsonArray("fullDecrementRule"))) {
            if (amount >= num(tier, "orderAmount") && num(tier, "orderAmount") > reached) {
                reached = num(tier, "orderAmount");
                freight = num(tier, "freightValue");
            }
        }
        return (long) freight;
    }

    /** The freight rule of the hour (else the first) of the FreightApi.getFreightInfo settings; null without settings. */
    private static JsonObject freightRule(BackendRoutes.Call c) {
        JsonElement info = c.store.value("FreightApi.getFreightInfo");
        List<JsonObject> rules = BackendRoutes.list(info != null && info.isJsonObject() ? info.getAsJsonObject().getAsJsonArray("freightRule") : null);
        String time = now().substring(11, 16);
        return rules.stream().filter(x -> time.compareTo(str(x, "freightTimeStart")) >= 0 && time.compareTo(str(x, "freightTimeEnd")) <= 0)
                .findFirst().orElse(rules.isEmpty() ? null : rules.get(0));
    }

    /** The lines of the confirm page's freight sheet (freightTip): the rule's base freight and its full-decrement tiers, in yuan. */
    private static JsonArray freightTip(BackendRoutes.Call c) {
        JsonObject rule = freightRule(c);
        JsonArray tips = new JsonArray();
        if (rule == null) return tips;
        tips.add("基础配送费" + yuan(num(rule, "baseFreight")) + "元");
        for (JsonObject tier : BackendRoutes.list(rule.getAsJsonArray("fullDecrementRule"))) {
            tips.add("满" + yuan(num(tier, "orderAmount")) + (num(tier, "freightValue") <= 0 ? "元免基础配送费" : "元配送费减至" + yuan(num(tier, "freightValue")) + "元"));
        }
        return tips;
    }

    private static String yuan(double fen) {
        return java.math.BigDecimal.valueOf((long) fen, 2).stripTrailingZeros().toPlainString();
    }

    /** The hour of a store's "HH:mm" time, or the given one when the store names none. */
    private static int hour(JsonObject store, String key, int def) {
        String t = str(store, key);
        return t.matches("\\d{1,2}:.*") ? Integer.parseInt(t.substring(0, t.indexOf(':'))) : def;
    }

    /**
     * A finished order can be invoiced: it waits in the invoice list under its store (orgCode) with
     * the amount it was paid (drawableAmount, fen as the order's payAmount).
     */
    static void invoiceable(BackendRoutes.Call c, JsonObject o) {
        if (!"none".equals(str(o, "invoiceStatus"))) return;
        JsonObject shop = o.has("store") && o.get("store").isJsonObject() ? o.getAsJsonObject("store") : new JsonObject();
        o.addProperty("invoiceStatus", "wait");
        o.addProperty("channelOrderSn", str(o, "goodsOrderNum").isEmpty() ? str(o, "goodsOrderID") : str(o, "goodsOrderNum"));
        o.addProperty("orgCode", str(shop, "storeCode"));
        o.addProperty("orgName", str(shop, "storeName"));
        o.addProperty("drawableAmount", str(o, "payAmount"));
    }

    private static BackendRoutes.Call withParam(BackendRoutes.Call c, String key, String value) {
        if (!c.params.has(key)) c.params.addProperty(key, value);
        return c;
    }

    private static double dist(JsonObject store, double lat, double lon) {
        double dLat = Math.toRadians(num(store, "lat") - lat);
        double dLon = Math.toRadians(num(store, "lon") - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(num(store, "lat")))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String plusDays(int days) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() + days * 86_400_000L));
    }
}
