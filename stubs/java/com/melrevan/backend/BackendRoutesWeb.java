// Stand-in for the app's server side: routes of the web container, hybrid bridges and dev tools, and the H5 pages it links.
package com.melrevan.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.melrevan.backend.BackendRoutes.str;

/** Routes that the web pages' native modules (cart links, bridges) call, and the plain pages of the seeded H5 addresses. */
final class BackendRoutesWeb {
    private BackendRoutesWeb() {
    }

    static void register(BackendRoutes r) {
        // ---- points mall sign-in link of the logged-in member, or the guest's logged-out link (its home, seeded "duibaHome" or the mall's default)
        r.route("api/DuiBaModel/getDuiBaUrl", c -> {
            JsonObject user = c.user() == null ? null : c.userObj(); // a guest browses the mall logged out
            String home = c.store.value("duibaHome") == null ? "https://m.duiba.com.cn/chome/index" : c.store.value("duibaHome").getAsString();
            return BackendRoutes.obj("duibaUrl", home + "?uid=" + (user == null ? "not_login" : str(user, "memberId")) + "&credits=" + BackendRoutes.num(user, "integral")
                    + "&timestamp=" + System.currentTimeMillis());
        });
    }

    /** The H5 config, each relative page address ("h5/...") made absolute on the host the request reached. */
    static JsonElement h5Config(BackendRoutes.Call c) {
        JsonObject config = BackendRoutes.valueOr(c.store, "h5UrlConfig", new JsonObject()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : config.entrySet()) {
            JsonObject page = e.getValue().getAsJsonObject();
            page.addProperty("url", absolute(c, str(page, "url")));
        }
        return config;
    }

    /** The order (a copy) with its red envelope's share page made absolute, as the H5 config's pages. */
    static JsonObject redEnvelopePage(BackendRoutes.Call c, JsonObject order) {
        JsonObject red = order.getAsJsonObject("redEnvelopeInfo");
        if (red != null && red.has("shareUrl")) red.addProperty("shareUrl", absolute(c, str(red, "shareUrl")));
        return order;
    }

    /** A relative page address ("h5/...") made absolute on the host the request reached; an absolute or empty one as it is. */
    static String absolute(BackendRoutes.Call c, String url) {
        return url.isEmpty() || url.contains("://") ? url : "http://" + c.headers.get("host") + "/" + url;
    }

    /** The plain page (its title and a line) of the configured H5 address that the path is or extends, or null. */
    static String h5Page(BackendStore store, String path) {
        for (Map.Entry<String, JsonElement> e : BackendRoutes.valueOr(store, "h5UrlConfig", new JsonObject()).getAsJsonObject().entrySet()) {
            String url = str(e.getValue().getAsJsonObject(), "url");
            if (path.equals(url) || path.startsWith(url + "/")) {
                String title = str(e.getValue().getAsJsonObject(), "desc");
                return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                        + "</h1><p>本页为" + title + "。</p></body></html>";
            }
        }
        return null;
    }
}
