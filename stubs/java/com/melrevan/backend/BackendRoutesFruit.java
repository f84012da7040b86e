// Stand-in for the app's server side: the fruit home, goods, category, search and B2C routes.
package com.melrevan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static com.melrevan.backend.BackendRoutes.BizError;
import static com.melrevan.backend.BackendRoutes.arr;
import static com.melrevan.backend.BackendRoutes.obj;
import static com.melrevan.backend.BackendRoutes.str;

/**
 * Goods pages computed from the seeded catalogue "fruitGoods" (goodsSn, goodsName, memberPrice,
 * stockNum, takeawayAttr 及时达|B2C, categoryCode, tabId of the home waterfall tab, ...) and the
 * home adverts "homeAds" (tabId, ...). Paged answers count pageNum from 1.
 */
final class BackendRoutesFruit {
    private BackendRoutesFruit() {
    }

    private static String p(String model, String method) {
        return "api/" + model + "/" + method;
    }

    private static boolean b2c(JsonObject g) {
        return "B2C".equals(str(g, "takeawayAttr"));
    }

    private static boolean soldOut(JsonObject g) {
        return "0".equals(str(g, "stockNum"));
    }

    static void register(BackendRoutes r) {
        String home = "FruitHomeRepository";
        r.route(p(home, "getStoreRecommendGoodsList"), c -> {
            String tab = c.s("tabId");
            List<JsonObject> goods = c.store.filter(BackendRoutesFruitCart.GOODS, g -> !b2c(g) && tab.equals(str(g, "tabId")));
            JsonArray page = c.page(goods, c.i("pageNum", 1), c.i("pageSize", 20));
            return obj("adList", c.i("pageNum", 1) == 1 ? arr(c.store.filter("homeAds", a -> tab.equals(str(a, "tabId")))) : new JsonArray(),
                    "goodsList", page);
        });
        // the home's order carousel: the member's orders still under way (to pay, to send, to receive), newest first,
        // with the order page's title where it keeps one and the first goods' picture; a next-day order to pay is left
        // out (its card opens a goods order's page, while such an order is viewed by its payment order)
        r.route(p("HomeOrderInfoPresenter", "getHomeOrderInfo"), c -> {
            List<String> open = java.util.Arrays.asList("4", "5", "6");
            List<JsonObject> mine = c.store.filter("orders", o -> str(o, "memberId").equals(c.user()) && open.contains(str(o, "showOrderStatus"))
                    && !("50".equals(str(o, "orderType")) && "4".equals(str(o, "showOrderStatus"))));
            mine.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            JsonArray out = new JsonArray();
            for (JsonObject o : mine) {
                JsonObject title = o.has("titleInfo") ? o.getAsJsonObject("titleInfo") : new JsonObject();
                List<JsonObject> goods = BackendRoutes.list(o.getAsJsonArray(o.has("items") ? "items" : "goodsList"));
                JsonObject first = goods.isEmpty() ? new JsonObject() : goods.get(0);
                JsonObject known = c.store.find(BackendRoutesFruitCart.GOODS, "goodsSn", str(first, "goodsSn"));
                if (known == null) known = c.store.find("freshGoods", "goodsSn", str(first, "goodsSn"));
                out.add(obj("orderNo", str(o, "goodsOrderID"), "orderType", str(o, "orderType"), "orderStatus", str(o, "showOrderStatus"),
                        "orderStatusDesc", title.has("title") ? str(title, "title") : new String[]{"待付款", "待发货", "待收货"}[open.indexOf(str(o, "showOrderStatus"))],
                        "deliveryDesc", str(title, "subTitle"), "itemSnapshotId", str(first, "itemSnapshotId"),
                        "headPic", !str(first, "headPic").isEmpty() ? str(first, "headPic") : str(known, "headPic")));
            }
            return out;
        });
        r.route(p(home, "getStoreShelvesGoodsList"), c -> c.page(c.store.filter(BackendRoutesFruitCart.GOODS, g -> !b2c(g)),
                c.i("pageNum", 1), c.i("pageSize", 20)));
        // the home's next-day guide goods (GuideGoodsRequest): the next-day goods on sale, the home showing the three cheapest
        r.route(p("GuideGoodsRequest", "getFreshGuideGoodsList"), c -> arr(c.store.filter("freshGoods", g -> !"Y".equals(str(g, "isSellOut")))));

        String apollo = "ApolloTipsRequest";
        r.route(p(apollo, "getGoodDetailInfo"), c -> {
            // by goodsSn, or by goodsID (the web page's cart links name goods by id)
            JsonObject g = c.s("goodsSn").isEmpty() ? null : c.store.find(BackendRoutesFruitCart.GOODS, "goodsSn", c.s("goodsSn"));
            if (g == null && !c.s("goodsID").isEmpty()) g = c.store.find(BackendRoutesFruitCart.GOODS, "goodsID", c.s("goodsID"));
            if (g == null) throw new BizError(30001, "商品不存在");
            JsonObject detail = g.deepCopy();
            if (str(detail, "takeawayAttr").isEmpty()) detail.addProperty("takeawayAttr", c.s("takeawayAttr"));
            // the detail's picture/video/service lists are always sent (empty when none)
            JsonArray heads = new JsonArray();
            if (!str(g, "headPic").isEmpty()) heads.add(str(g, "headPic"));
            if (!detail.has("detailHeadPicList")) detail.add("detailHeadPicList", heads);
            for (String list : new String[]{"goodsDetailHeadVideoList", "detailPicList", "specialServiceList", "activityList", "detectionReportFileList"}) {
                if (!detail.has(list)) detail.add(list, new JsonArray());
            }
            return detail;
        });
        r.route(p(apollo, "getB2CGoodList"), c -> {
            int pageNum = c.i("pageNum", 1);
            int pageSize = c.i("pageSize", 20);
            List<JsonObject> goods = c.store.filter(BackendRoutesFruitCart.GOODS, BackendRoutesFruit::b2c);
            JsonArray items = c.page(goods, pageNum, pageSize);
            // the page's share (B2CDataInfo.shareInfo): the seeded "b2cShareInfo", else the page itself with its first goods' picture
            JsonObject share = BackendRoutes.valueOr(c.store, "b2cShareInfo", obj("isShareOpen", "1", "path", "pages/b2c/index", "shareMajor", "全国送",
                    "sharePic", goods.isEmpty() ? "" : str(goods.get(0), "headPic"))).getAsJsonObject();
            return obj("hasNext", pageNum * pageSize < goods.size(), "items", items, "adList", new JsonArray(), "shareInfo", share);
        });

        // "make up the order": in-time goods whose price (fen) is in [minPrice, maxPrice); -1 leaves a side open
        r.route(p("MakeTheOrderApi", "getMakeTheOrderGoodList"), c -> {
            int min = c.i("minPrice", -1);
            int max = c.i("maxPrice", -1);
            List<JsonObject> goods = c.store.filter(BackendRoutesFruitCart.GOODS, g -> {
                double price = BackendRoutesModules.linePrice(g, 1); // the price it sells at
                return !b2c(g) && (min < 0 || price >= min) && (max < 0 || price < max);
            });
            return c.page(goods, c.i("pageNum", 1), c.i("pageSize", 20));
        });

        r.route(p("CategoryRepository", "getGoodListByCategoryID"), c -> {
            String code = c.s("categoryCode");
            List<JsonObject> goods = c.store.filter(BackendRoutesFruitCart.GOODS, g -> !b2c(g) && code.equals(str(g, "categoryCode")));
            JsonArray normal = new JsonArray();
            JsonArray saleOut = new JsonArray();
            for (JsonObject g : goods) (soldOut(g) ? saleOut : normal).add(g.deepCopy());
            return obj("normalGoodsList", normal, "saleoutGoodsList", saleOut);
        });

        // goods reviews: collection "goodsComments" (orderCommentGoodsRelID, goodsSn, customerName, goodsComment, commentTime,
        // goodsStar, goodsCommentImageList); commentType 0 all, 1 with pictures, 2 newest first; deliciousStar: their mean star, rounded
        r.route(p("CommentRequest", "getGoodsCommentList"), c -> {
            String sn = c.s("goodsSn");
            List<JsonObject> all = c.store.filter("goodsComments", o -> sn.equals(str(o, "goodsSn")));
            int withPics = 0;
            int praise = 0;
            double stars = 0;
            for (JsonObject o : all) {
                double star = BackendRoutes.num(o, "goodsStar");
                stars += star;
                if (o.has("goodsCommentImageList") && o.getAsJsonArray("goodsCommentImageList").size() > 0) withPics++;
                if (star >= 4) praise++;
            }
            List<JsonObject> shown = new java.util.ArrayList<>(all);
            int type = c.i("commentType", 0);
            if (type == 1) shown.removeIf(o -> !o.has("goodsCommentImageList") || o.getAsJsonArray("goodsCommentImageList").size() == 0);
            if (type == 2) shown.sort((a, b) -> str(b, "commentTime").compareTo(str(a, "commentTime")));
            JsonArray page = c.page(shown, c.i("pageNum", 1), c.i("pageSize", 10));
            return obj("goodsCommentList", page, "goodsCommentTotalInfo", obj("allTotal", String.valueOf(all.size()),
                    "imageTotal", String.valueOf(withPics), "praiseTotal", praise, "deliciousStar", all.isEmpty() ? 0 : Math.round(stars / all.size()),
                    "praiseRate", all.isEmpty() ? "" : (praise * 100 / all.size()) + "%"));
        });

        // a detail's first review: the reviews of the goods whose associationList names the asked spuNumber, as the list answers them
        r.route(p("CommentRequest", "getGoodsFirstCommentList"), c -> {
            for (JsonObject g : c.store.filter(BackendRoutesFruitCart.GOODS, g -> g.has("associationList"))) {
                for (JsonObject a : BackendRoutes.list(g.getAsJsonArray("associationList"))) {
                    if (c.s("spuNumber").equals(str(a, "basicGoodsSn"))) c.params.addProperty("goodsSn", str(g, "goodsSn"));
                }
            }
            return r.find(p("CommentRequest", "getGoodsCommentList")).handle(c);
        });

        r.route(p("KeywordRepository", "getSuggestSearchGood"), c -> {
            String word = c.s("keyword").trim();
            JsonArray out = new JsonArray();
            if (word.isEmpty()) return out;
            for (JsonObject g : c.store.list(BackendRoutesFruitCart.GOODS)) {
                if (str(g, "goodsName").replaceAll("\\s", "").contains(word)) out.add(obj("suggestWord", str(g, "goodsName"))); // the app sends the word without its blanks
            }
            return out;
        });
        r.route(p("SearchPresenter", "getSearchGoodByKeyWord"), c -> {
            String word = c.s("keyword").trim();
            JsonArray accurate = new JsonArray();
            JsonArray fuzzy = new JsonArray();
            if (!word.isEmpty()) {
                for (JsonObject g : c.store.list(BackendRoutesFruitCart.GOODS)) {
                    String name = str(g, "goodsName").replaceAll("\\s", ""); // the app sends the word without its blanks
                    if (name.contains(word)) accurate.add(g.deepCopy());
                    else if (word.chars().anyMatch(ch -> name.indexOf(ch) >= 0)) fuzzy.add(g.deepCopy());
                }
            }
            return obj("accurateSearchList", accurate, "fuzzySearchList", fuzzy);
        });
    }
}
