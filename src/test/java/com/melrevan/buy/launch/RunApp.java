/*
 * Runs the app's first start as one Robolectric test and prints the visible text of each screen;
 * main runs it from the command line. start() grants location and starts the app with the seed
 * file. It then resolves the launcher activity from the manifest and walks at most four screens.
 * Each screen is built, set up, settled and printed. A clickable text beginning with the given
 * label is then clicked in the latest showing dialog, or else in the screen itself. The next
 * screen is whatever that activity started, and the walk ends early when nothing was started.
 */
package com.melrevan.buy.launch;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as a first start would and prints what each screen shows:
 * the launcher, the privacy popup (agreed to), and the screens it goes on to.
 * Run with {@code mvn -q test-compile exec:java}.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    public static void main(String[] args) {
        // Running the class through JUnit lets the Robolectric runner set up the Android
        // environment before start() builds activities.
        Result result = JUnitCore.runClasses(RunApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The exit code is 0 only when every test passed, so a calling script can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // location was granted when first asked; the place itself comes from -Dbaidu.location
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        String baseUrl = AppStart.start("stubs/data/seed.json");
        System.out.println("Backend stand-in: " + baseUrl);
        System.out.println("Application: " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // The first launcher activity found for the package is used; with none, get(0) throws.
        Intent next = new Intent(main).setClassName(app, launchers.get(0).activityInfo.name);
        // The cap of four screens bounds the walk even if each screen keeps starting another.
        for (int screen = 0; screen < 4 && next != null; screen++) {
            Activity activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            settle();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            // getLatestDialog may still return a dialog from an earlier screen, so only one that
            // is showing is printed and clicked.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  Dialog:");
                print(dialog.getWindow().getDecorView(), "    ");
                clickText(dialog.getWindow().getDecorView(), "同意");
                settle();
            } else {
                clickText(activity.getWindow().getDecorView(), "同意");
                settle();
            }
            // Null when the screen started nothing, which ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
        }
        com.melrevan.backend.Backend.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The intent must name its class explicitly; with no component, getComponent returns
            // null and this throws.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void settle() {
        // Ten rounds of one second of looper time plus 100 ms of real sleep each. The looper runs
        // delayed tasks, and the sleep gives answers posted from backend threads time to arrive
        // before the next round.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            try {
                Thread.sleep(100); // the backend's answers arrive on other threads
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void print(View view, String indent) {
        // An invisible view and its whole subtree are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty TextViews print nothing; children keep the same indent, so each screen prints
            // as a flat list.
            if (text != null && text.length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": \"" + text + "\"");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    private static boolean clickText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Prefix match, and only on views that have a click listener, so a non-clickable label
        // with the same start is passed over.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text) && view.hasOnClickListeners()) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Stops at the first click, so at most one view is clicked per call.
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
