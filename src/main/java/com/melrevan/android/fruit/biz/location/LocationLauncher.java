package com.melrevan.android.fruit.biz.location;

import com.melrevan.android.addressbiz.fruit.FruitLocationChecker;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.addressbiz.manager.IBizCityStatus;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.framework.dialogchain.DialogChainItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the fruit location when the app has no located place yet: the phone is located and the
 * place checked for service; the result goes to the location observers (the home page reloads
 * from it). Dialogs the location flow wants shown wait here for the home page's popup chain.
 */
public final class LocationLauncher {

    private static final List<DialogChainItem> PADDING_TASKS = new ArrayList<>();
    private static boolean locating;

    private LocationLauncher() {
    }

    /**
     * @return true when a location was started (or is running) and its result will reach the
     * observers; false when a checked place already exists, so the caller reloads itself
     */
    public static synchronized boolean onLauncherLocation() {
        if (locating) {
            return true;
        }
        IBizCityStatus status = CityStatusManager.getFruitBizCityStatus();
        if (status != null && status.getCheckServiceResult() != null) {
            return false;
        }
        locating = true;
        FruitLocationChecker.getInstance().autoLocationOnlyCheck(new LocationCheckListener2() {
            @Override
            public void onLocationCheckResult(CheckServiceResult result) {
                finished();
            }

            @Override
            public void onLocationCheckFail() {
                finished();
            }

            @Override
            public void onNoLocationPermission(int type) {
                finished();
            }
        });
        return true;
    }

    private static synchronized void finished() {
        locating = false;
    }

    /** Queues a dialog for the home page's popup chain. */
    public static synchronized void addPaddingTask(DialogChainItem task) {
        PADDING_TASKS.add(task);
    }

    /** The queued dialogs, handed over once (the queue is emptied). */
    public static synchronized List<DialogChainItem> getPaddingTask() {
        List<DialogChainItem> tasks = new ArrayList<>(PADDING_TASKS);
        PADDING_TASKS.clear();
        return tasks;
    }
}
