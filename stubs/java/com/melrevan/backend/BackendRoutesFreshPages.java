// Stand-in for the app's server side: the fresh (next-day) pages whose answers are computed: the
// goods of a buy-gift activity. Activities are the store's "freshBuyGiftActivities" (the same ones
// the cart groups by): buyGiftActivityCode, buyGiftActivityTip, joinGoodsList (goods sns taking
// part) and giftGoodsList (sns of the gifts); the goods come from "freshGoods".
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
    }

    private static List<JsonObject> goods(BackendRoutes.Call c, JsonElement sns) {
        List<JsonObject> out = new ArrayList<>();
        if (sns != null && sns.isJsonArray()) {
            for (JsonElement sn : sns.getAsJsonArray()) {
                JsonObject goods = c.store.find("freshGoods", "goodsSn", sn.getAsString());
                if (goods != null) out.add(goods);
            }
        }
        return out;
    }
}
