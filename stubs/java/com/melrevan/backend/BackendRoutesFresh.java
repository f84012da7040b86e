// Stand-in for the app's server side: the fresh (next-day) goods search, goods detail and cart. The
// goods come from the seeded "freshGoods" collection; the cart of each member (or of the guest when
// not logged in) is kept in the store's "freshCart" collection. Every cart request answers with the
// whole cart, computed.
package com.melrevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.melrevan.backend.BackendRoutes.num;
import static com.melrevan.backend.BackendRoutes.obj;
import static com.melrevan.backend.BackendRoutes.str;

final class BackendRoutesFresh {

    private BackendRoutesFresh() {
    }

    private static String p(String method) {
        return "api/CartApi/" + method;
    }

    static void register(BackendRoutes r) {
        // Goods detail by sn (or id), a gift's too, marked isGift "Y" (not sold on its own: addGoods refuses it); a goods that is not on sale answers no data.
        r.route("api/FreshGoodsDetailModel/getGoodsDetail", c -> {
            JsonObject goods = c.store.find("freshGoods", "goodsSn", c.s("goodsSn"));
            JsonObject gift = goods == null ? c.store.find("freshGiftGoods", "goodsSn", c.s("goodsSn")) : null;
            if (goods == null) goods = gift;
            if (goods == null && !c.s("goodsID").isEmpty()) goods = c.store.find("freshGoods", "goodsId", c.s("goodsID"));
            if (goods == null) return JsonNull.INSTANCE;
            JsonObject detail = goods.deepCopy();
            if (goods == gift) detail.addProperty("isGift", "Y");
            // the buy-gift activities the goods takes part in (FreshGiftActivityLabel: code, tip, ...)
            JsonArray labels = new JsonArray();
            for (JsonObject activity : c.store.list("freshBuyGiftActivities")) {
                if (strings(activity.get("joinGoodsList")).contains(str(goods, "goodsSn"))) labels.add(activity.deepCopy());
            }
            if (!detail.has("buyGiftActivityLabelList")) detail.add("buyGiftActivityLabelList", labels);
            // the head (banner) and detail pictures: the goods' own picture heads the page and shows in its detail (empty lists when none)
            JsonArray heads = new JsonArray();
            if (!str(goods, "headPic").isEmpty()) heads.add(str(goods, "headPic"));
            if (!detail.has("spuDefaultPicList")) detail.add("spuDefaultPicList", obj("detailHeadPicList", heads, "detailPics", heads.deepCopy()));
            return detail;
        });
        // Search: goods whose name contains the keyword, then goods sharing a character with it.
        r.route("api/FreshSearchModel/searchGoodsList", c -> {
            String keyword = c.s("keyword").trim();
            JsonArray accurate = new JsonArray();
            JsonArray fuzzy = new JsonArray();
            if (!keyword.isEmpty()) {
                for (JsonObject goods : c.store.list("freshGoods")) {
                    String name = str(goods, "goodsName");
                    if (name.contains(keyword)) accurate.add(goods.deepCopy());
                    else if (keyword.chars().anyMatch(ch -> name.indexOf(ch) >= 0)) fuzzy.add(goods.deepCopy());
                }
            }
            return obj("accurateSearchList", accurate, "fuzzySearchList", fuzzy);
        });
        r.route(p("getCartInfo"), BackendRoutesFresh::cart);
        r.route(p("addGoods"), c -> {
            JsonObject goods = goods(c, c.s("goodsSn"));
            int count = Math.max(1, c.i("count", 1));
            JsonObject item = item(c, goods);
            int inCart = item == null ? 0 : (int) num(item, "count");
            int limit = limit(goods);
            int allowed = Math.min(count, Math.max(0, limit - inCart));
            JsonObject cart;
            if (allowed > 0) {
                if (item == null) {
                    item = obj("owner", owner(c), "goodsSn", str(goods, "goodsSn"), "count", 0, "isSelected", "1");
                    c.store.add("freshCart", item);
                }
                item.addProperty("count", inCart + allowed);
            }
            cart = cart(c).getAsJsonObject();
            if (allowed < count) {
                boolean byLimit = !str(goods, "purchaseLimit").isEmpty() && limit == (int) num(goods, "purchaseLimit");
                cart.addProperty("tipCode", "1");
                cart.addProperty("tip", String.format(byLimit ? "此商品限购%s件哦~" : "此商品仅剩%s件哦~", limit));
                cart.addProperty("canPurchaseGoodsCount", allowed);
            }
            return cart;
        });
        r.route(p("subGoods"), c -> {
            JsonObject goods = goods(c, c.s("goodsSn"));
            JsonObject item = item(c, goods);
            if (item != null) {
                int left = (int) num(item, "count") - Math.max(1, c.i("count", 1));
                if (left <= 0) {
                    c.store.remove("freshCart", item);
                } else {
                    item.addProperty("count", left);
                }
            }
            return cart(c);
        });
        r.route(p("deleteGoods"), c -> {
            Set<String> sns = strings(c.params.get("goodsSnList"));
            for (JsonObject item : mine(c)) {
                if (sns.contains(str(item, "goodsSn"))) c.store.remove("freshCart", item);
            }
            return cart(c);
        });
        r.route(p("clearInvalidGoods"), c -> {
            for (JsonObject item : mine(c)) {
                JsonObject goods = c.store.find("freshGoods", "goodsSn", str(item, "goodsSn"));
                if (goods == null || limit(goods) <= 0) c.store.remove("freshCart", item);
            }
            return cart(c);
        });
        r.route(p("selectGoods"), c -> {
            Set<String> sns = strings(c.params.get("goodsSnList"));
            String selected = "1".equals(c.s("isSelected")) ? "1" : "0";
            for (JsonObject item : mine(c)) {
                if (sns.contains(str(item, "goodsSn"))) item.addProperty("isSelected", selected);
            }
            return cart(c);
        });
        r.route(p("setBuyGiftActivity"), c -> {
            Set<String> sns = strings(c.params.get("goodsSnList"));
            for (JsonObject item : mine(c)) {
                if (sns.contains(str(item, "goodsSn"))) item.addProperty("buyGiftActivityCode", c.s("buyGiftActivityCode"));
            }
            return cart(c);
        });
    }

    /** The cart owner: the member of the session, or the guest. */
    private static String owner(BackendRoutes.Call c) {
        String user = c.user();
        return user == null ? "guest" : user;
    }

    private static List<JsonObject> mine(BackendRoutes.Call c) {
        String owner = owner(c);
        return new ArrayList<>(c.store.filter("freshCart", o -> owner.equals(str(o, "owner"))));
    }

    private static JsonObject goods(BackendRoutes.Call c, String goodsSn) {
        JsonObject goods = c.store.find("freshGoods", "goodsSn", goodsSn);
        if (goods == null) throw new BackendRoutes.BizError(30002, "该商品已下架");
        return goods;
    }

    private static JsonObject item(BackendRoutes.Call c, JsonObject goods) {
        for (JsonObject item : mine(c)) {
            if (str(item, "goodsSn").equals(str(goods, "goodsSn"))) return item;
        }
        return null;
    }

    /** Pieces one may hold: the stock, and the purchase limit when there is one. */
    private static int limit(JsonObject goods) {
        int stock = str(goods, "stockNum").isEmpty() ? Integer.MAX_VALUE : (int) num(goods, "stockNum");
        int limit = str(goods, "purchaseLimit").isEmpty() ? Integer.MAX_VALUE : (int) num(goods, "purchaseLimit");
        return Math.min(stock, limit);
    }

    private static Set<String> strings(JsonElement e) {
        Set<String> out = new HashSet<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        } else {
            out.add(e.getAsString());
        }
        return out;
    }

    /** The whole cart of the caller: valid goods (on sale now), invalid goods, counts and totals. */
    static JsonElement cart(BackendRoutes.Call c) {
        JsonArray valid = new JsonArray();
        JsonArray invalid = new JsonArray();
        int count = 0;
        double total = 0;
        double reduce = 0;
        boolean allSelected = true;
        for (JsonObject item : mine(c)) {
            JsonObject goods = c.store.find("freshGoods", "goodsSn", str(item, "goodsSn"));
            JsonObject bean = goods == null ? obj("goodsSn", str(item, "goodsSn")) : goods.deepCopy();
            int n = (int) num(item, "count");
            bean.addProperty("count", n);
            bean.addProperty("isSelected", str(item, "isSelected"));
            if (goods == null || limit(goods) <= 0) {
                invalid.add(bean);
                continue;
            }
            valid.add(bean);
            count += n;
            if ("1".equals(str(item, "isSelected"))) {
                double price = num(goods, "memberPrice");
                double activity = str(goods, "activityPrice").isEmpty() ? price : num(goods, "activityPrice");
                total += Math.min(price, activity) * n;
                reduce += Math.max(0, price - activity) * n;
            } else {
                allSelected = false;
            }
        }
        // the freight template of the city of the request's store (x-storeCode), else of its x-cityId: the settlement
        // charges the basic freight below its fullReducedAmount; no template, no basic freight
        JsonObject shop = c.store.find("stores", "storeCode", c.headers.getOrDefault("x-storecode", ""));
        JsonObject template = c.store.find("freightTemplates", "cityID", shop != null ? str(shop, "cityID") : c.headers.getOrDefault("x-cityid", ""));
        boolean freeFreight = template == null || total >= num(template, "fullReducedAmount");
        String freightTip = freeFreight ? "已免基础配送费"
                : String.format("再买¥%s免基础配送费", BackendRoutes.money((num(template, "fullReducedAmount") - total) / 100));
        // Goods taking part in a seeded buy-gift activity ("freshBuyGiftActivities", by joinGoodsList
        // of goods sns) form a sub group per activity: the one chosen for the goods (setBuyGiftActivity),
        // else the first joining it. The group lists every activity its goods join (buyGiftActivityList,
        // with the goods each takes) for the switch; the rest form one plain group.
        JsonArray subs = new JsonArray();
        JsonArray plain = new JsonArray();
        List<JsonObject> activities = c.store.list("freshBuyGiftActivities");
        java.util.Map<String, JsonObject> chosen = new java.util.HashMap<>();
        for (JsonObject item : mine(c)) {
            for (JsonObject activity : activities) {
                if (!strings(activity.get("joinGoodsList")).contains(str(item, "goodsSn"))) continue;
                if (!chosen.containsKey(str(item, "goodsSn")) || str(activity, "buyGiftActivityCode").equals(str(item, "buyGiftActivityCode"))) {
                    chosen.put(str(item, "goodsSn"), activity);
                }
            }
        }
        for (JsonObject activity : activities) {
            JsonArray members = new JsonArray();
            for (JsonElement e : valid) {
                if (chosen.get(str(e.getAsJsonObject(), "goodsSn")) == activity) members.add(e);
            }
            if (members.size() > 0) {
                JsonObject info = activity.deepCopy();
                boolean ticked = false; // as the settlement, which is asked for a group's gifts only while one of its goods is ticked
                for (JsonElement e : members) ticked |= "1".equals(str(e.getAsJsonObject(), "isSelected"));
                if (!info.has("isEnable")) info.addProperty("isEnable", ticked ? "1" : "0");
                // an activity its ticked goods meet gives one of each of its gifts (giftGoodsList sns), listed under its tip
                JsonArray gifts = new JsonArray();
                for (JsonObject goods : "1".equals(str(info, "isEnable")) ? BackendRoutesFreshPages.goods(c, activity.get("giftGoodsList")) : new ArrayList<JsonObject>()) {
                    JsonObject gift = goods.deepCopy();
                    gift.addProperty("count", 1);
                    gifts.add(gift);
                }
                if (!info.has("goodsList")) info.add("goodsList", gifts);
                if (!info.has("preBuyGiftGoodsTip")) info.addProperty("preBuyGiftGoodsTip", ""); // met: no "buy more" words before the gift
                JsonArray labels = new JsonArray();
                for (JsonObject other : activities) {
                    JsonArray sns = new JsonArray();
                    for (JsonElement e : members) {
                        if (strings(other.get("joinGoodsList")).contains(str(e.getAsJsonObject(), "goodsSn"))) sns.add(str(e.getAsJsonObject(), "goodsSn"));
                    }
                    JsonObject label = other.deepCopy();
                    label.add("joinGoodsGoodsSnList", sns);
                    label.addProperty("isSelected", other == activity ? "1" : "0");
                    if (sns.size() > 0) labels.add(label);
                }
                info.add("buyGiftActivityList", labels);
                subs.add(obj("validGoodsList", members, "buyGiftActivityInfo", info));
            }
        }
        for (JsonElement e : valid) {
            if (!chosen.containsKey(str(e.getAsJsonObject(), "goodsSn"))) plain.add(e);
        }
        if (plain.size() > 0 || subs.size() == 0) subs.add(obj("validGoodsList", plain));
        // the rule the tip's popup shows (freightTip); the line over the group says what is still missing (addOnItemFreightTip)
        String rule = template == null ? "" : String.format("满¥%s免基础配送费，不满收取基础配送费¥%s",
                BackendRoutes.money(num(template, "fullReducedAmount") / 100), BackendRoutes.money(num(template, "freight") / 100));
        JsonObject onSale = obj("beginTakeTime", "", "freightTip", rule, "addOnItemFreightTip", freightTip,
                "isAddOnItem", freeFreight ? "0" : "1", "isAllSelected", allSelected && valid.size() > 0 ? "1" : "0",
                "subSuperVipCartList", subs);
        return obj("tipCode", "0", "tip", "", "cartCount", count, "canPurchaseGoodsCount", count,
                "totalPrice", new JsonPrimitive(String.valueOf((long) total)),
                "totalActivityReducePrice", String.valueOf((long) reduce),
                "isFreeFreight", freeFreight ? "1" : "0",
                "superVipCart", obj("onSaleGoodsInfo", onSale, "preSaleGoodsInfoList", new JsonArray()),
                "invalidGoodsList", invalid);
    }
}
