// Stand-in for the app's server side: routes of the web container, hybrid bridges and dev tools.
package com.melrevan.backend;

import com.google.gson.JsonObject;

import static com.melrevan.backend.BackendRoutes.str;

/** Routes that the web pages' native modules (cart links, bridges) call. */
final class BackendRoutesWeb {
    private BackendRoutesWeb() {
    }

    static void register(BackendRoutes r) {
        // ---- points mall sign-in link of the logged-in member (its home, seeded "duibaHome" or the mall's default)
        r.route("api/DuiBaModel/getDuiBaUrl", c -> {
            JsonObject user = c.userObj();
            String home = c.store.value("duibaHome") == null ? "https://m.duiba.com.cn/chome/index" : c.store.value("duibaHome").getAsString();
            return BackendRoutes.obj("duibaUrl", home + "?uid=" + str(user, "memberId") + "&credits=" + BackendRoutes.num(user, "integral")
                    + "&timestamp=" + System.currentTimeMillis());
        });
    }
}
