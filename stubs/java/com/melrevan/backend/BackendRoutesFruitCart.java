// Stand-in for the app's server side: the fruit (in-time and nationwide) cart routes.
package com.melrevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.melrevan.backend.BackendRoutes.BizError;
import static com.melrevan.backend.BackendRoutes.str;

/**
 * The cart of api/ShopCartCoreProvider/*: rows in the collection "fruitCart" (memberId or
 * "guest", goodsSn, serviceKey, serviceList, count), goods details from the seeded collection
 * "fruitGoods" (by goodsSn). Every answer is the whole cart: valid in-time rows, nationwide rows
 * (takeawayAttr "B2C") and invalid rows (goods unknown, sold out: stockNum "0", or off the shelf:
 * saleStatus "0"). Adding more than the stock (or the purchase limit) is refused with tip code
 * 30001 (stock) / 30002 (limit) and the cart unchanged; sold-out goods with 30004.
 */
final class BackendRoutesFruitCart {
    static final String CART = "fruitCart";
    static final String GOODS = "fruitGoods";

    private BackendRoutesFruitCart() {
    }

    private static String p(String method) {
        return "api/ShopCartCoreProvider/" + method;
    }

    static void register(BackendRoutes r) {
        r.route(p("getCartInfo"), c -> cart(c, 0, ""));
        r.route(p("addGoods"), c -> add(c, c.params.getAsJsonObject("goods"), c.i("count", 1)));
        r.route(p("addGoodsList"), c -> {
            JsonObject last = null;
            for (JsonElement e : c.params.getAsJsonArray("goodsList")) {
                JsonObject g = e.getAsJsonObject();
                last = add(c, g, g.has("count") ? g.get("count").getAsInt() : 1);
            }
            return last == null ? cart(c, 0, "") : last;
        });
        r.route(p("subGoods"), c -> {
            JsonObject goods = c.params.getAsJsonObject("goods");
            JsonObject row = row(c, goods);
            if (row != null) {
                int left = row.get("count").getAsInt() - c.i("count", 1);
                if (left > 0) row.addProperty("count", left);
                else c.store.remove(CART, row);
            }
            return cart(c, 0, "");
        });
        r.route(p("deleteGoods"), c -> {
            for (JsonElement e : c.params.getAsJsonArray("goodsList")) {
                JsonObject row = row(c, e.getAsJsonObject());
                if (row != null) c.store.remove(CART, row);
            }
            return cart(c, 0, "");
        });
        r.route(p("deleteAll"), c -> {
            for (JsonObject row : rows(c)) c.store.remove(CART, row);
            return cart(c, 0, "");
        });
        r.route(p("clearInvalidGoods"), c -> {
            for (JsonObject row : rows(c)) {
                if (invalidReason(c, str(row, "goodsSn")) != null) c.store.remove(CART, row);
            }
            return cart(c, 0, "");
        });
        r.route(p("replaceGoods"), c -> {
            JsonObject old = row(c, c.params.getAsJsonObject("oldGoods"));
            if (old != null) c.store.remove(CART, old);
            return add(c, c.params.getAsJsonObject("goods"), c.i("count", 1));
        });
    }

    private static String owner(BackendRoutes.Call c) {
        String u = c.user();
        return u == null ? "guest" : u;
    }

    static String serviceKey(JsonObject goods) {
        StringBuilder key = new StringBuilder();
        if (goods.has("serviceList") && goods.get("serviceList").isJsonArray()) {
            for (JsonElement s : goods.getAsJsonArray("serviceList")) {
                key.append('#').append(str(s.getAsJsonObject(), "serviceSn")).append('_').append(str(s.getAsJsonObject(), "schemeSn"));
            }
        }
        return key.toString();
    }

    private static List<JsonObject> rows(BackendRoutes.Call c) {
        String owner = owner(c);
        return c.store.filter(CART, o -> owner.equals(str(o, "memberId")));
    }

    private static JsonObject row(BackendRoutes.Call c, JsonObject goods) {
        String sn = str(goods, "goodsSn");
        String key = serviceKey(goods);
        for (JsonObject o : rows(c)) {
            if (sn.equals(str(o, "goodsSn")) && key.equals(str(o, "serviceKey"))) return o;
        }
        return null;
    }

    private static String invalidReason(BackendRoutes.Call c, String goodsSn) {
        JsonObject goods = c.store.find(GOODS, "goodsSn", goodsSn);
        if (goods == null) return "商品已失效";
        if ("0".equals(str(goods, "saleStatus"))) return "商品已下架";
        if ("0".equals(str(goods, "stockNum"))) return "商品已售罄";
        return null;
    }

    static JsonObject add(BackendRoutes.Call c, JsonObject goods, int count) {
        String sn = str(goods, "goodsSn");
        JsonObject catalog = c.store.find(GOODS, "goodsSn", sn);
        if (catalog == null) throw new BizError(30010, "商品不存在");
        if ("0".equals(str(catalog, "stockNum")) || "0".equals(str(catalog, "saleStatus"))) {
            return cart(c, 30004, "商品已售罄");
        }
        JsonObject row = row(c, goods);
        int inCart = 0;
        for (JsonObject o : rows(c)) {
            if (sn.equals(str(o, "goodsSn"))) inCart += o.get("count").getAsInt();
        }
        int want = inCart + Math.max(1, count);
        String stock = str(catalog, "stockNum");
        if (!stock.isEmpty() && want > Integer.parseInt(stock)) {
            return cart(c, 30001, "库存不足，最多还能购买" + Math.max(0, Integer.parseInt(stock) - inCart) + "件");
        }
        String limit = str(catalog, "purchaseLimit");
        if (!limit.isEmpty() && Integer.parseInt(limit) > 0 && want > Integer.parseInt(limit)) {
            return cart(c, 30002, "该商品限购" + limit + "件");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("memberId", owner(c));
            row.addProperty("goodsSn", sn);
            row.addProperty("serviceKey", serviceKey(goods));
            row.add("serviceList", goods.has("serviceList") ? goods.get("serviceList").deepCopy() : new JsonArray());
            row.addProperty("count", Math.max(1, count));
            c.store.add(CART, row);
        } else {
            row.addProperty("count", row.get("count").getAsInt() + Math.max(1, count));
        }
        return cart(c, 0, "");
    }

    /** The catalog's services (serviceSn and schemeSn) among the chosen ones, as the cart row shows them. */
    static JsonArray selected(JsonObject catalog, JsonElement chosenList) {
        JsonArray selected = new JsonArray();
        if (catalog != null && catalog.has("serviceList") && chosenList != null && chosenList.isJsonArray()) {
            for (JsonElement chosen : chosenList.getAsJsonArray()) {
                for (JsonElement offered : catalog.getAsJsonArray("serviceList")) {
                    JsonObject a = chosen.getAsJsonObject();
                    JsonObject b = offered.getAsJsonObject();
                    if (str(a, "serviceSn").equals(str(b, "serviceSn")) && str(a, "schemeSn").equals(str(b, "schemeSn"))) selected.add(b.deepCopy());
                }
            }
        }
        return selected;
    }

    /** The whole cart of the caller, with a tip. */
    private static JsonObject cart(BackendRoutes.Call c, int tipCode, String tip) {
        JsonArray onSale = new JsonArray();
        JsonArray b2c = new JsonArray();
        JsonArray invalid = new JsonArray();
        int cartCount = 0;
        List<JsonObject> rows = new ArrayList<>(rows(c));
        for (JsonObject row : rows) {
            String sn = str(row, "goodsSn");
            JsonObject catalog = c.store.find(GOODS, "goodsSn", sn);
            JsonObject item = catalog == null ? new JsonObject() : catalog.deepCopy();
            item.addProperty("goodsSn", sn);
            item.addProperty("count", row.get("count").getAsInt());
            item.add("selectSpecsServiceList", selected(catalog, row.get("serviceList")));
            if (catalog != null && catalog.has("effectOrderGoodsNumber")) {
                item.addProperty("effectGoodsNumber", str(catalog, "effectOrderGoodsNumber"));
            }
            String reason = invalidReason(c, sn);
            if (reason != null) {
                item.addProperty("invalidReason", reason);
                invalid.add(item);
            } else {
                cartCount += row.get("count").getAsInt();
                if ("B2C".equals(str(item, "takeawayAttr"))) b2c.add(item);
                else onSale.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("cartCount", cartCount);
        answer.addProperty("tipCode", tipCode);
        answer.addProperty("tip", tip);
        answer.addProperty("canPurchaseGoodsCount", tipCode == 0 ? "" : "0");
        answer.add("onSaleGoodsList", onSale);
        answer.add("b2cGoodsList", b2c);
        answer.add("invalidGoodsList", invalid);
        return answer;
    }
}
