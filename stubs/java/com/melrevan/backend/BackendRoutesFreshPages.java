// Stand-in for the app's server side: the fresh (next-day) pages whose answers are computed: the
// goods of a buy-gift activity. Activities are the store's "freshBuyGiftActivities" (the same ones
// the cart groups by): buyGiftActivityCode, buyGiftActivityTip, joinGoodsList (goods sns taking
// part) and giftGoodsList (sns of the gifts); the goods come from "freshGoods", a gift not sold on its own from "freshGiftGoods".
package com.melrevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.melrevan.backend.BackendRoutes.obj;
import static com.melrevan.backend.BackendRoutes.str;

final class BackendRoutesFreshPages {

    private BackendRoutesFreshPages() {
    }

    static void register(BackendRoutes r) {
        // One page (20) of the activity's goods; the gifts come with the first page only.
        r.route("api/BuyGiftApi/getBuyGiftActivityGoodsList", c -> {
            JsonObject activity = BackendRoutes.need(c.store.find("freshBuyGiftActivities", "buyGiftActivityCode",
                    c.s("activityCode")), "活动");
            int pageNum = c.i("pageNum", 1);
            JsonArray buy = c.page(goods(c, activity.get("joinGoodsList")), pageNum, 20);
            JsonArray gifts = pageNum == 1 ? BackendRoutes.arr(goods(c, activity.get("giftGoodsList"))) : new JsonArray();
            return obj("buyGoodsList", buy, "giftGoodsList", gifts, "buyGiftActivityTip", str(activity, "buyGiftActivityTip"));
        });
        // Activity labels of the asked goods (goodsLabelList: goodsId, goodsCode = sn): a goods taking part in a buy-gift
        // activity is labelled with the activity's labelName, or its tip when it has none.
        r.route("api/ActivityLabelRequester/queryActivityLabel", c -> {
            JsonArray out = new JsonArray();
            JsonElement asked = c.params.get("goodsLabelList");
            for (JsonObject g : asked != null && asked.isJsonArray() ? BackendRoutes.list(asked.getAsJsonArray()) : new ArrayList<JsonObject>()) {
                for (JsonObject activity : c.store.list("freshBuyGiftActivities")) {
                    JsonElement joined = activity.get("joinGoodsList");
                    if (joined == null || !joined.isJsonArray() || !joined.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(str(g, "goodsCode")))) continue;
                    String name = str(activity, "labelName").isEmpty() ? str(activity, "buyGiftActivityTip") : str(activity, "labelName");
                    out.add(obj("goodsId", str(g, "goodsId"), "goodsLabel", obj("name", name)));
                    break;
                }
            }
            return out;
        });
        // Add-on goods for the cart: goods on sale (stock not "0") that the caller's cart does not hold yet, 20 a page.
        r.route("api/AddOnItemOrderModel/getCartAddOrderGoodsList", c -> {
            String owner = c.user() == null ? "guest" : c.user();
            List<JsonObject> goods = c.store.filter("freshGoods", g -> !"0".equals(str(g, "stockNum"))
                    && c.store.filter("freshCart", o -> owner.equals(str(o, "owner")) && str(g, "goodsSn").equals(str(o, "goodsSn"))).isEmpty());
            return c.page(goods, c.i("pageNum", 1), c.i("pageSize", 20));
        });
        // A home goods tab's recommended goods as seeded; a category tab (listType 0) keeps those of its category (catId).
        r.route("api/FreshMainModel/queryRecommendGoodsList", c -> {
            JsonElement page = BackendRoutes.content(c, "FreshMainModel.queryRecommendGoodsList");
            if (page == null) throw new BackendRoutes.BizError(404, "no recommend goods");
            JsonElement goods = page.getAsJsonObject().get("goodsList");
            if (c.i("listType", 0) == 0 && goods != null && goods.isJsonArray()) {
                goods.getAsJsonArray().asList().removeIf(g -> g.getAsJsonObject().has("categoryCode")
                        && !str(g.getAsJsonObject(), "categoryCode").equals(c.s("catId")));
            }
            return page;
        });
        // The home's recommended goods: the next-day goods (the home shows three, sold-out ones last).
        r.route("api/FreshMainModel/getHomeRecommendGoodsList", c -> BackendRoutes.arr(c.store.list("freshGoods")));
        // The next-day goods the pay-success page offers (it leaves out the sold-out ones).
        r.route("api/FreshSearchModel/getMaybeLikeList", c -> BackendRoutes.arr(c.store.list("freshGoods")));
        // The goods a member's coupon can be used on, in the price range the tab names.
        r.route("api/CouponGoodsRepository/getCouponGoodList", c -> BackendRoutesFruitOrder.couponGoods(c, "freshGoods"));
        // The composite page as seeded, its coupons marked claimed (isGeted) when the member holds one of their activity.
        r.route("api/CompositeModel/getFreshActivityModuleInfo", c -> compositePage(c, "CompositeModel.getFreshActivityModuleInfo"));
        // The in-time composite topic the same way.
        r.route("api/CouponApi/getCompositeActivity", c -> compositePage(c, "CouponApi.getCompositeActivity"));
        r.route("api/CompositeModel/receiveFreshCoupon", r.find("api/CouponApi/receiveFruitCoupon"));
    }

    static JsonElement compositePage(BackendRoutes.Call c, String name) {
        JsonElement page = BackendRoutes.content(c, name);
        if (page == null) throw new BackendRoutes.BizError(30001, "活动不存在");
        String u = c.user();
        if (u == null || !page.isJsonObject() || !page.getAsJsonObject().has("togetherModuleList")) return page;
        for (JsonObject module : BackendRoutes.list(page.getAsJsonObject().getAsJsonArray("togetherModuleList"))) {
            if (!module.has("couponList")) continue;
            for (JsonObject coupon : BackendRoutes.list(module.getAsJsonArray("couponList"))) {
                boolean held = !c.store.filter("coupons", o -> u.equals(str(o, "memberId")) && str(coupon, "activityID").equals(str(o, "activityID"))).isEmpty();
                if (held) coupon.addProperty("isGeted", "1");
            }
        }
        return page;
    }

    static List<JsonObject> goods(BackendRoutes.Call c, JsonElement sns) {
        List<JsonObject> out = new ArrayList<>();
        if (sns != null && sns.isJsonArray()) {
            for (JsonElement sn : sns.getAsJsonArray()) {
                JsonObject goods = c.store.find("freshGoods", "goodsSn", sn.getAsString());
                if (goods == null) goods = c.store.find("freshGiftGoods", "goodsSn", sn.getAsString());
                if (goods != null) out.add(goods);
            }
        }
        return out;
    }
}
