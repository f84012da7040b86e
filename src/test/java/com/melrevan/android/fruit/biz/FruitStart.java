package com.melrevan.android.fruit.biz;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker;
import com.melrevan.android.addressbiz.manager.LocationManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.biz.shopcart.freight.FreightManager;
import com.melrevan.buy.launch.AppStart;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support of the fruit screens: the device is located (permission granted, position set), the
 * app started against the backend stand-in with one store there and the test's own data, privacy agreed.
 */
public final class FruitStart {
    private static final String STORE = "{\"stores\":[{\"storeID\":\"S1\",\"storeCode\":\"0101\",\"storeName\":\"人民路店\","
            + "\"shortName\":\"人民路店\",\"cityID\":\"1\",\"lat\":\"22.5431\",\"lon\":\"114.0579\",\"isSupportBToC\":\"Y\",\"openTimeOnDay\":\"08:00\",\"closeTimeOnDay\":\"22:00\"}],"
            + "\"cities\":[{\"cityID\":\"1\",\"name\":\"深圳市\",\"cityCode\":\"0755\",\"lat\":\"22.54\",\"lon\":\"114.05\"}]}";

    private FruitStart() {
    }

    private static final java.util.List<ActivityController<?>> LAUNCHED = new java.util.ArrayList<>();

    /** Starts a screen as the system would; it is closed again when the next test starts. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        LAUNCHED.add(controller);
        return controller.get();
    }

    /** Closes the screens the test launched (a window left open would draw a frame at the next test's start). */
    public static void finish() {
        for (ActivityController<?> controller : LAUNCHED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that failed to start has nothing to close
            }
        }
        LAUNCHED.clear();
    }

    public static void start(String seed) {
        finish();
        System.setProperty(LocationClient.PROPERTY_LOCATION, "22.5431,114.0579");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // a fresh process: no place checked yet, no freight rules kept (these singletons outlive one test in the sandbox)
        LocationManager.getInstance().setFruitCityStatus(null);
        FruitLocationChecker.getInstance().getFruitInterceptRuleManager().release();
        ReflectionHelpers.setStaticField(FreightManager.class, "freightBean", null);
        // the server holds the data before the app's start sends its first requests
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(STORE).getAsJsonObject();
        if (seed != null) {
            com.google.gson.JsonParser.parseString(seed).getAsJsonObject().entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        }
        try {
            java.io.File file = java.io.File.createTempFile("fruit-seed", ".json");
            file.deleteOnExit();
            java.nio.file.Files.write(file.toPath(), data.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            AppStart.start(file.getPath());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        CacheManager.I.putBoolean("privates_status", true);
        // the start's location check ends before the test goes on: one left running when a test ends
        // never answers, and the next start would wait for it instead of locating
        com.melrevan.backend.LocalServer.await(() -> LocationManager.getInstance().getFruitCityStatus() != null);
    }

    /** Lets the main looper run for the given seconds of clock time (HTTP answers arrive meanwhile). */
    public static void settle(int seconds) {
        for (int i = 0; i < seconds * 4; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main looper (its clock too) until a TextView with the text shows; null after 10 s. */
    public static TextView await(View root, String text) {
        return await(() -> text(root, text));
    }

    /** Runs the main looper (its clock too) until the supplier finds its view; null after 10 s. */
    public static <T extends View> T await(java.util.function.Supplier<T> view) {
        long end = System.currentTimeMillis() + 10_000;
        T found;
        while ((found = view.get()) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return found;
    }

    /** The first shown TextView whose text is the given one, or null. */
    public static TextView text(View view, String text) {
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first shown view of the given type, or null. */
    public static <T extends View> T view(View root, Class<T> type) {
        return type.cast(find(root, type::isInstance));
    }

    /** The nearest enclosing view of the given type. */
    public static <T extends View> T parent(View view, Class<T> type) {
        View v = view;
        while (v != null && !type.isInstance(v)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return type.cast(v);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, java.util.function.Predicate<View> test) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
