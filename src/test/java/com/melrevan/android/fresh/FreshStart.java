package com.melrevan.android.fresh;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.melrevan.android.addressbiz.fresh.FreshAddressManager;
import com.melrevan.android.addressbiz.manager.LocationManager;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fresh.location.address.FreshLocationAddress;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the fresh (next-day) screens: the app's start with the phone in a city whose
 * store serves fresh, plus the test's own data; and a look at what a screen shows.
 */
public final class FreshStart {
    private static final String CITY = "\"cities\":[{\"cityID\":\"1\",\"name\":\"深圳市\",\"cityCode\":\"0755\",\"lat\":\"22.54\",\"lon\":\"114.05\"}],"
            + "\"stores\":[{\"storeID\":\"S1\",\"storeCode\":\"0101\",\"storeName\":\"人民路店\",\"cityID\":\"1\",\"lat\":\"22.5431\","
            + "\"lon\":\"114.0579\",\"isSupportVip\":\"Y\"}],\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}]";

    /** Screens opened here; the next start closes them, as leaving them would. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private FreshStart() {
    }

    /** The app's start; seed is the test's own JSON members (without braces), may be empty. */
    public static void start(String seed) {
        closeScreens();
        AppStart.start(null);
        UserConfig.getInstance().onLogoutSuccess(false); // a guest unless the test logs in
        Backend.seed("{" + CITY + (seed.isEmpty() ? "" : "," + seed) + "}");
        System.setProperty(LocationClient.PROPERTY_LOCATION, "22.5431,114.0579");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FreshLocationAddress.clearNodes(); // a new process: no place, no page has seen one
        FreshAddressManager.getInstance().getFreshInterceptRuleManager().release();
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
    }

    /**
     * Ends what a test left: its screens (and their listeners), its login, the place the app keeps
     * for fresh and the phone's location; the next tests start as guests with no place.
     */
    public static void finish() {
        closeScreens();
        UserConfig.getInstance().onLogoutSuccess(false);
        FreshLocationAddress.clearNodes();
        FreshAddressManager.getInstance().getFreshInterceptRuleManager().release();
        System.clearProperty(LocationClient.PROPERTY_LOCATION);
    }

    private static void closeScreens() {
        for (ActivityController<?> controller : OPENED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        OPENED.clear();
    }

    /** The main screen in the fresh mode, on the given tab (0 home, 1 category, 2 cart), once its place is checked. */
    public static MainActivity main(int tab) {
        MainActivity activity = open(MainActivity.class, mainIntent(tab));
        // A check still in flight when the test ends would never answer (the next test has a new
        // server), and the app would wait for it.
        LocalServer.await(() -> LocationManager.getInstance().getFreshCityStatus() != null);
        return activity;
    }

    public static Intent mainIntent(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("extra_app_type", "superVip");
        intent.putExtra("android.intent.extra.INDEX", tab);
        return intent;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        OPENED.add(controller);
        return controller.setup().get();
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Runs the main looper until a shown TextView under view has the text (label icons may lead it). */
    public static void awaitText(View view, String text) {
        try {
            LocalServer.await(() -> texts(view).stream().anyMatch(t -> t.equals(text) || t.trim().endsWith(text)));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not in " + texts(view) + "; requests " + Backend.requestLog());
        }
    }

    /** The first shown view of the type under view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first TextView under view with exactly the text, shown or not, or null. */
    public static TextView textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a page's share icon, then "朋友圈" on the share board it opens. */
    public static void shareToMoments(View shareIcon) {
        shareIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.melrevan.buy.R.id.ll_share_friend).performClick();
    }

    /** Clicks the first shown view with a click listener whose text is the given one. */
    public static boolean click(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
