// Stand-in for the app's server side: routes of the mine pages (recommendation settings, VIP prompts), push devices and the release package.
package com.melrevan.backend;

import com.google.gson.JsonObject;

import static com.melrevan.backend.BackendRoutes.BizError;
import static com.melrevan.backend.BackendRoutes.obj;
import static com.melrevan.backend.BackendRoutes.str;
import static com.melrevan.backend.BackendRoutes.text;

/** Mine routes: the signed-in user's recommendation switches, kept on the user ("recommend", "userTagStatus"). */
final class BackendRoutesMine {
    private BackendRoutesMine() {
    }

    private static String p(String model, String method) {
        return "api/" + model + "/" + method;
    }

    private static boolean recommend(JsonObject u) {
        return !u.has("recommend") || u.get("recommend").getAsBoolean();
    }

    static void register(BackendRoutes r) {
        // ---- push: the device's push id, bound to the channel and the signed-in user (one entry per id)
        r.route(p("PushDeviceModel", "bindDevice"), c -> {
            if (c.s("clientId").isEmpty()) throw new BizError(30001, "参数错误");
            JsonObject device = c.store.find("pushDevices", "clientId", c.s("clientId"));
            if (device == null) {
                device = obj("clientId", c.s("clientId"));
                c.store.add("pushDevices", device);
            }
            device.addProperty("channel", c.s("channel"));
            device.addProperty("memberId", c.s("customerId"));
            return null;
        });
        // the VIP prompt of a page: the seeded "vipTips" entry for the page type (and user, when it names one)
        r.route(p("VipTipsLoader", "loadVipTips"), c -> {
            String u = c.user();
            for (JsonObject o : c.store.list("vipTips")) {
                if (c.s("pageType").equals(str(o, "pageType")) && (!o.has("memberId") || str(o, "memberId").equals(u))) {
                    return o.deepCopy();
                }
            }
            return null;
        });
        // the release server's package of the newest version ("appRelease"), fetched by the update popup
        r.route("release/app.apk", c -> {
            JsonObject release = c.store.value("appRelease") != null && c.store.value("appRelease").isJsonObject()
                    ? c.store.value("appRelease").getAsJsonObject() : null;
            if (release == null) throw new BizError(404, "no release");
            c.bytes = ("package " + str(release, "name")).getBytes(java.nio.charset.StandardCharsets.UTF_8);
            return null;
        });
        r.route(p("RecommendModel", "getRecommendStatus"), c -> obj("status", recommend(c.userObj())));
        r.route(p("RecommendModel", "updateRecommend"), c -> {
            JsonObject u = c.userObj();
            if (!"true".equals(c.s("status")) && !"false".equals(c.s("status"))) throw new BizError(30001, "参数错误");
            u.addProperty("recommend", Boolean.parseBoolean(c.s("status")));
            return obj("status", recommend(u));
        });
        // "2" on (the default), "1" off
        r.route(p("RecommendModel", "userTagSwitchDetail"), c -> {
            String status = str(c.userObj(), "userTagStatus");
            return text(status.isEmpty() ? "2" : status);
        });
        r.route(p("RecommendModel", "handleUserTagSwitch"), c -> {
            JsonObject u = c.userObj();
            if (!"1".equals(c.s("status")) && !"2".equals(c.s("status"))) throw new BizError(30001, "参数错误");
            u.addProperty("userTagStatus", c.s("status"));
            return null;
        });
    }
}
