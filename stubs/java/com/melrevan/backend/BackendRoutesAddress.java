// Stand-in for the app's server side: routes of the store/address pages and the feedback page.
package com.melrevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.melrevan.backend.BackendRoutes.BizError;
import static com.melrevan.backend.BackendRoutes.arr;
import static com.melrevan.backend.BackendRoutes.need;
import static com.melrevan.backend.BackendRoutes.now;
import static com.melrevan.backend.BackendRoutes.num;
import static com.melrevan.backend.BackendRoutes.obj;
import static com.melrevan.backend.BackendRoutes.str;
import static com.melrevan.backend.BackendRoutes.text;

/**
 * Stores, receive addresses, cities, collected stores and feedback, computed from the store's
 * collections: "stores" (storeID, storeCode, shortName, cityID, lat, lon, bizType fruit|fresh|all,
 * isSupportVip, isSupportVipDelivery, deliveryRadius in metres, ...), "cities" (cityID, name,
 * cityCode, lat, lon, pinyin), "addresses" and "collectStores" (per memberId), "frequentStores"
 * (memberId, storeCode, bizType), "addressLabels", "feedbackConfig", "feedbacks" and
 * "tryEatActivities" (actionCode, stores: [{storeCode, stock}]).
 */
final class BackendRoutesAddress {
    static final int MAX_COLLECT = 5;

    private BackendRoutesAddress() {
    }

    private static String p(String model, String method) {
        return "api/" + model + "/" + method;
    }

    /** Straight-line distance in metres; a point without coordinates is far away. */
    static double dist(JsonObject a, double lat, double lon) {
        double la = num(a, "lat");
        double lo = num(a, "lon");
        if ((la == 0 && lo == 0) || (lat == 0 && lon == 0) || lat == -1) return 1e9;
        double r = Math.toRadians(lat - la);
        double s = Math.toRadians(lon - lo);
        double h = Math.sin(r / 2) * Math.sin(r / 2) + Math.cos(Math.toRadians(la)) * Math.cos(Math.toRadians(lat))
                * Math.sin(s / 2) * Math.sin(s / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static boolean serves(JsonObject store, String bizType) {
        String b = str(store, "bizType");
        return b.isEmpty() || "all".equals(b) || b.equals(bizType);
    }

    private static boolean collected(BackendRoutes.Call c, String storeCode) {
        String u = c.user();
        return u != null && !c.store.filter("collectStores", o -> u.equals(str(o, "memberId"))
                && storeCode.equals(str(o, "storeCode"))).isEmpty();
    }

    /** A store as the app reads it: with its distance from (lat, lon) and the user's collect flag. */
    private static JsonObject storeView(BackendRoutes.Call c, JsonObject s, double lat, double lon) {
        JsonObject o = s.deepCopy();
        double d = dist(s, lat, lon);
        o.addProperty("distance", d >= 1e9 ? "" : String.valueOf(Math.round(d)));
        o.addProperty("isUserCollection", collected(c, str(s, "storeCode")) ? "Y" : "N");
        return o;
    }

    /** Stores of a business (and city when given), the request's store first, then nearest first. */
    private static JsonArray nearStores(BackendRoutes.Call c, String bizType) {
        double lat = num(c.params, "lat");
        double lon = num(c.params, "lon");
        String city = c.s("cityID");
        List<JsonObject> stores = c.store.filter("stores", s -> serves(s, bizType)
                && (city.isEmpty() || city.equals(str(s, "cityID"))));
        stores.sort((a, b) -> Double.compare(dist(a, lat, lon), dist(b, lat, lon)));
        String current = c.s("storeCode");
        JsonArray out = new JsonArray();
        for (JsonObject s : stores) {
            if (current.equals(str(s, "storeCode"))) out.add(storeView(c, s, lat, lon));
        }
        for (JsonObject s : stores) {
            if (!current.equals(str(s, "storeCode"))) out.add(storeView(c, s, lat, lon));
        }
        return out;
    }

    private static JsonObject address(BackendRoutes.Call c) {
        JsonElement e = c.params.get("address");
        if (e == null || !e.isJsonObject()) throw new BizError(30002, "地址信息不完整");
        JsonObject a = e.getAsJsonObject().deepCopy();
        if (str(a, "name").trim().isEmpty()) throw new BizError(30003, "请填写收货人姓名");
        if (!str(a, "phoneNumber").replace(" ", "").matches("1\\d{10}")) throw new BizError(30004, "请填写正确的手机号");
        if (str(a, "lat").isEmpty() || str(a, "lon").isEmpty()) throw new BizError(30005, "请选择收货地址");
        JsonObject label = c.store.find("addressLabels", "labelName", str(a, "label")); // the app sends the label's name; lists draw it in its colours
        if (label != null) for (String key : new String[] {"labelNameColor", "labelBackgroundColor"}) a.addProperty(key, str(label, key));
        return a;
    }

    /** Only one default address per member: a new default clears the others. */
    private static void keepOneDefault(BackendRoutes.Call c, JsonObject a) {
        if (!"Y".equals(str(a, "isDefault"))) return;
        for (JsonObject o : c.mine("addresses")) {
            if (!str(o, "addressId").equals(str(a, "addressId"))) o.addProperty("isDefault", "N");
        }
    }

    private static List<JsonObject> myAddresses(BackendRoutes.Call c) {
        List<JsonObject> list = c.mine("addresses");
        list.sort((a, b) -> Boolean.compare("Y".equals(str(b, "isDefault")), "Y".equals(str(a, "isDefault"))));
        return list;
    }

    /** The stores of a business within delivery range of a point (default range 5 km), nearest first. */
    static List<JsonObject> deliveringStores(BackendStore store, String bizType, double lat, double lon) {
        List<JsonObject> stores = store.filter("stores", s -> serves(s, bizType)
                && dist(s, lat, lon) <= (num(s, "deliveryRadius") > 0 ? num(s, "deliveryRadius") : 5000));
        stores.sort((a, b) -> Double.compare(dist(a, lat, lon), dist(b, lat, lon)));
        return stores;
    }

    static void register(BackendRoutes r) {
        // ---- service check of a place (address, store or located point) for a business
        r.route(p("AddressBizModel", "checkService"), c -> {
            String biz = c.s("bizType").isEmpty() ? "fruit" : c.s("bizType");
            JsonObject address = null;
            if (!c.s("addressId").isEmpty() && c.user() != null) {
                address = c.store.find("addresses", "addressId", c.s("addressId"));
            }
            double lat = num(address != null ? address : c.params, "lat");
            double lon = num(address != null ? address : c.params, "lon");
            String cityID = address != null ? str(address, "cityID") : c.s("cityID");
            JsonObject city = cityID.isEmpty() ? null : c.store.find("cities", "cityID", cityID);
            if (city == null && !c.s("cityName").isEmpty()) city = c.store.find("cities", "name", c.s("cityName"));
            List<JsonObject> inCity = new ArrayList<>();
            for (JsonObject s : c.store.list("stores")) {
                if (serves(s, biz) && (city == null || str(city, "cityID").equals(str(s, "cityID")))) inCity.add(s);
            }
            inCity.sort((a, b) -> Double.compare(dist(a, lat, lon), dist(b, lat, lon)));
            List<JsonObject> near = address != null ? deliveringStores(c.store, biz, lat, lon) : inCity;
            JsonObject current = null;
            if (!c.s("storeCode").isEmpty()) current = c.store.find("stores", "storeCode", c.s("storeCode"));
            if (current == null && !near.isEmpty()) current = near.get(0);
            boolean vip = false;
            boolean b2c = false;
            for (JsonObject s : near) vip |= "Y".equals(str(s, "isSupportVip"));
            for (JsonObject s : inCity) b2c |= "Y".equals(str(s, "isSupportBToC")); // national shipping: any store of the city
            JsonObject result = obj("cityCanService", inCity.isEmpty() ? "N" : "Y",
                    "hasStoreService", near.isEmpty() ? "N" : "Y",
                    "hasPreSaleGoods", "N",
                    "supportSuperVipShop", vip ? "Y" : "N",
                    "supportBToCService", b2c ? "Y" : "N",
                    "storeList", arr(near));
            if (city != null) {
                result.add("city", obj("cityID", str(city, "cityID"), "cityName", str(city, "name"),
                        "cityCode", str(city, "cityCode"), "lat", str(city, "lat"), "lon", str(city, "lon")));
            }
            if (current != null) result.add("currStoreConfigBean", current.deepCopy());
            if (address != null) result.add("address", address.deepCopy());
            return result;
        });

        // ---- stores
        String sm = "StoreDataModel";
        r.route(p(sm, "getFruitNearStoresList"), c -> nearStores(c, "fruit"));
        r.route(p(sm, "getFreshNearStoresList"), c -> {
            JsonArray all = nearStores(c, "fresh");
            if (!"true".equals(c.s("isSelectVipStore")) || "true".equals(c.s("isShowAll"))) return all;
            JsonArray vip = new JsonArray();
            for (JsonElement e : all) if ("Y".equals(str(e.getAsJsonObject(), "isSupportVipDelivery"))) vip.add(e);
            return vip;
        });
        r.route(p(sm, "getFrequentlyStoreList"), c -> {
            String u = c.needUser();
            String biz = c.s("bizType").isEmpty() ? "fruit" : c.s("bizType");
            JsonArray out = new JsonArray();
            List<String> codes = new ArrayList<>();
            for (JsonObject f : c.store.filter("frequentStores", o -> u.equals(str(o, "memberId"))
                    && (str(o, "bizType").isEmpty() || biz.equals(str(o, "bizType"))))) codes.add(str(f, "storeCode"));
            // then the stores of the member's pick-up orders of the business (in-time for fruit, next-day for fresh), most used first
            boolean fresh = "fresh".equals(biz);
            List<String> picked = new ArrayList<>();
            for (JsonObject o : c.mine("orders")) {
                if (fresh ? "50".equals(str(o, "orderType")) && "1".equals(str(o, "deliveryWay"))
                        : "10".equals(str(o, "orderType")) && "30".equals(str(o, "dispatchType"))) {
                    picked.add(fresh ? str(o, "storeCode") : str(o.getAsJsonObject("store"), "store_code"));
                }
            }
            picked.sort((a, b) -> java.util.Collections.frequency(picked, b) - java.util.Collections.frequency(picked, a));
            codes.addAll(picked);
            for (String code : new java.util.LinkedHashSet<>(codes)) {
                JsonObject s = c.store.find("stores", "storeCode", code);
                if (s != null) {
                    JsonObject o = storeView(c, s, -1, -1);
                    o.addProperty("isFrequently", "Y");
                    out.add(o);
                }
            }
            return out;
        });
        r.route(p(sm, "queryAllCollectStore"), c -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : c.mine("collectStores")) {
                JsonObject s = c.store.find("stores", "storeCode", str(f, "storeCode"));
                if (s != null) out.add(storeView(c, s, num(c.params, "lat"), num(c.params, "lon")));
            }
            return out;
        });
        r.route(p(sm, "collectStore"), c -> {
            String u = c.needUser();
            need(c.store.find("stores", "storeCode", c.s("storeCode")), "门店");
            if (collected(c, c.s("storeCode"))) return text("已收藏");
            if (c.mine("collectStores").size() >= MAX_COLLECT) throw new BizError(60002, "最多可收藏" + MAX_COLLECT + "家门店");
            c.store.add("collectStores", obj("memberId", u, "storeCode", c.s("storeCode"), "createTime", now()));
            return text("收藏成功");
        });
        r.route(p(sm, "cancelStore"), c -> {
            for (JsonObject o : c.mine("collectStores")) {
                if (c.s("storeCode").equals(str(o, "storeCode"))) c.store.remove("collectStores", o);
            }
            return text("已取消收藏");
        });
        r.route(p(sm, "getStoreDetail"), c -> {
            JsonObject s = c.s("storeCode").isEmpty() ? c.store.find("stores", "storeID", c.s("storeID"))
                    : c.store.find("stores", "storeCode", c.s("storeCode"));
            return storeView(c, need(s, "门店"), num(c.params, "lat"), num(c.params, "lon"));
        });
        r.route(p(sm, "openMembershipStoreList"), c -> {
            double lat = num(c.params, "lat");
            double lon = num(c.params, "lon");
            String name = c.s("storeName");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject s : c.store.list("stores")) {
                if ("Y".equals(str(s, "isSupportVip")) && (c.s("cityID").isEmpty() || c.s("cityID").equals(str(s, "cityID")))
                        && (name.isEmpty() || str(s, "shortName").contains(name) || str(s, "storeName").contains(name))) {
                    hits.add(storeView(c, s, lat, lon));
                }
            }
            hits.sort((a, b) -> Double.compare(dist(a, lat, lon), dist(b, lat, lon)));
            return c.page(hits, c.i("pageIndex", 0) + 1, c.i("pageSize", 20));
        });
        r.route(p(sm, "getTryEatNearbyStoreList"), c -> {
            JsonObject activity = need(c.store.find("tryEatActivities", "actionCode", c.s("actionCode")), "活动");
            double lat = num(c.params, "lat");
            double lon = num(c.params, "lon");
            JsonArray in = new JsonArray();
            JsonArray out = new JsonArray();
            List<String> taken = new ArrayList<>();
            if (activity.has("stores")) {
                for (JsonObject a : BackendRoutes.list(activity.getAsJsonArray("stores"))) {
                    JsonObject s = c.store.find("stores", "storeCode", str(a, "storeCode"));
                    if (s == null) continue;
                    JsonObject o = storeView(c, s, lat, lon);
                    o.addProperty("foretasteStockCount", str(a, "stock"));
                    taken.add(str(s, "storeCode"));
                    (num(a, "stock") > 0 ? in : out).add(o);
                }
            }
            for (JsonObject s : c.store.list("stores")) {
                if (!taken.contains(str(s, "storeCode")) && (c.s("cityID").isEmpty() || c.s("cityID").equals(str(s, "cityID")))) {
                    out.add(storeView(c, s, lat, lon));
                }
            }
            return obj("activityStoreList", in, "noneActivityStoreList", out);
        });

        // ---- cities and receive addresses
        String am = "AddressDataModel";
        r.route(p(am, "getCityList"), c -> {
            boolean fruit = "true".equals(c.s("isFruit"));
            boolean fresh = "true".equals(c.s("isFresh"));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject city : c.store.list("cities")) {
                boolean has = !c.store.filter("stores", s -> str(city, "cityID").equals(str(s, "cityID"))
                        && ((fruit && serves(s, "fruit")) || (fresh && serves(s, "fresh")) || (!fruit && !fresh))).isEmpty();
                if (has) hits.add(city);
            }
            return arr(hits);
        });
        r.route(p(am, "getReceiveAddressList"), c -> arr(myAddresses(c)));
        r.route(p(am, "getDeliveryAddressList"), c -> {
            // addresses that a store delivers to, the requested address first
            JsonArray out = new JsonArray();
            for (JsonObject a : myAddresses(c)) {
                List<JsonObject> stores = deliveringStores(c.store, "fruit", num(a, "lat"), num(a, "lon"));
                if (stores.isEmpty()) continue;
                JsonObject o = a.deepCopy();
                o.addProperty("storeID", str(stores.get(0), "storeID"));
                if (c.s("addressId").equals(str(a, "addressId")) && out.size() > 0) {
                    JsonArray sorted = new JsonArray();
                    sorted.add(o);
                    sorted.addAll(out);
                    out = sorted;
                } else {
                    out.add(o);
                }
            }
            return out;
        });
        r.route(p(am, "getAddressLabelList"), c -> arr(c.store.list("addressLabels")));
        r.route(p(am, "addReceiveAddress"), c -> {
            String u = c.needUser();
            JsonObject a = address(c);
            a.addProperty("addressId", c.store.nextId("A"));
            a.addProperty("memberId", u);
            if (c.mine("addresses").isEmpty()) a.addProperty("isDefault", "Y");
            keepOneDefault(c, a);
            c.store.add("addresses", a);
            return a.deepCopy();
        });
        r.route(p(am, "editReceiveAddress"), c -> {
            JsonObject a = address(c);
            JsonObject old = need(c.mine("addresses").stream().filter(o -> str(a, "addressId").equals(str(o, "addressId")))
                    .findFirst().orElse(null), "地址");
            for (String key : a.keySet()) {
                if (!"memberId".equals(key) && !"addressId".equals(key)) old.add(key, a.get(key));
            }
            if (!a.has("label")) for (String key : new String[] {"label", "labelNameColor", "labelBackgroundColor"}) old.remove(key); // the form sends no label once it is unticked
            keepOneDefault(c, old);
            return old.deepCopy();
        });
        r.route(p(am, "deleteReceiveAddress"), c -> {
            JsonObject old = need(c.mine("addresses").stream().filter(o -> c.s("addressId").equals(str(o, "addressId")))
                    .findFirst().orElse(null), "地址");
            c.store.remove("addresses", old);
            return text("删除成功");
        });

        // ---- feedback
        r.route(p("FeedbackDataModel", "getFeedbackConfig"), c -> arr(c.store.list("feedbackConfig")));
        r.route(p("FeedbackDataModel", "saveFeedbackInfo"), c -> {
            if (c.s("type").isEmpty()) throw new BizError(30006, "请选择反馈类型");
            if (c.s("content").trim().isEmpty() && c.s("labels").equals("[]")) throw new BizError(30007, "请填写反馈内容");
            JsonObject f = c.params.deepCopy();
            f.addProperty("feedbackId", c.store.nextId("F"));
            String u = c.user();
            f.addProperty("memberId", u == null ? "" : u);
            f.addProperty("createTime", now());
            c.store.add("feedbacks", f);
            return text("提交成功");
        });
    }
}
