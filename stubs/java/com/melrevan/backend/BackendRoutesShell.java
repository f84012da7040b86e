// Stand-in for the app's server side: routes of the main shell, account and settings (the release server's version check).
package com.melrevan.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static com.melrevan.backend.BackendRoutes.obj;
import static com.melrevan.backend.BackendRoutes.str;

/**
 * Value used: appRelease {name, code, link, remark, force ("Y" = must update)} - the newest
 * published version.
 */
final class BackendRoutesShell {
    private BackendRoutesShell() {
    }

    static void register(BackendRoutes r) {
        // the release server answers in its own envelope: {"code":"200","data":{...}}
        r.route("api/VersionUpdateManager/checkVersion", c -> {
            JsonElement release = c.store.value("appRelease");
            JsonObject latest = release != null && release.isJsonObject() ? release.getAsJsonObject() : null;
            boolean newer = latest != null && compare(str(latest, "name"), c.s("version")) > 0;
            JsonObject data = obj("upgrade_required", newer ? 1 : 0,
                    "force_push", newer && "Y".equals(str(latest, "force")) ? 1 : 0,
                    "message", newer ? "发现新版本" : "已是最新版本",
                    "next_version", newer ? latest.deepCopy() : JsonNull.INSTANCE);
            c.raw = obj("code", "200", "data", data).toString();
            return null;
        });
    }

    /** Compares dotted version names part by part ("4.12" > "4.11.0.0"); a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.isEmpty() ? new String[0] : a.split("\\.");
        String[] y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
