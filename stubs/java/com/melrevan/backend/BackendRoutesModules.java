// Stand-in for the app's server side: routes of the module models (fruit, fresh, vip, pay, mine, ...).
package com.melrevan.backend;

/**
 * Registered by BackendRoutes; grows with the module models.
 */
final class BackendRoutesModules {
    private BackendRoutesModules() {
    }

    static void register(BackendRoutes r) {
    }
}
