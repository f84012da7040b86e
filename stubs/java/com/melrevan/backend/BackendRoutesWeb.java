// Stand-in for the app's server side: routes of the web container, hybrid bridges and dev tools.
package com.melrevan.backend;

import com.google.gson.JsonObject;

import static com.melrevan.backend.BackendRoutes.BizError;
import static com.melrevan.backend.BackendRoutes.str;

/** Routes that the web pages' native modules (cart links, bridges) call. */
final class BackendRoutesWeb {
    private BackendRoutesWeb() {
    }

    static void register(BackendRoutes r) {
        // ---- goods detail for the web page's cart links: the seeded fruit goods by goodsID, else goodsSn
        r.route("api/ApolloTipsRequest/getGoodDetailInfo", c -> {
            JsonObject good = c.s("goodsID").isEmpty() ? null : c.store.find(BackendRoutesFruitCart.GOODS, "goodsID", c.s("goodsID"));
            if (good == null && !c.s("goodsSn").isEmpty()) {
                good = c.store.find(BackendRoutesFruitCart.GOODS, "goodsSn", c.s("goodsSn"));
            }
            if (good == null) throw new BizError(30001, "商品不存在");
            JsonObject detail = good.deepCopy();
            if (str(detail, "takeawayAttr").isEmpty()) detail.addProperty("takeawayAttr", c.s("takeawayAttr"));
            return detail;
        });
        // ---- points mall sign-in link of the logged-in member (its home, seeded "duibaHome" or the mall's default)
        r.route("api/DuiBaModel/getDuiBaUrl", c -> {
            JsonObject user = c.userObj();
            String home = c.store.value("duibaHome") == null ? "https://m.duiba.com.cn/chome/index" : c.store.value("duibaHome").getAsString();
            return BackendRoutes.obj("duibaUrl", home + "?uid=" + str(user, "memberId") + "&credits=" + BackendRoutes.num(user, "integral")
                    + "&timestamp=" + System.currentTimeMillis());
        });
    }
}
