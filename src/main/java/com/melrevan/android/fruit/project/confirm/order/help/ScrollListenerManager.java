/*
 * Watches scrolling on the current activity's window to drive two bits of the confirm-order UI.
 * One listener hides the float tip once the membership card rises past a line fixed at
 * registration. The other tells the bottom bar whether the address card has scrolled off the top.
 * Each listener is recorded with its observer in a shared list, so clearScrollListener can detach
 * them all. Call it before registering again for a rebuilt page.
 */
package com.melrevan.android.fruit.project.confirm.order.help;

import android.app.Activity;
import android.view.ViewTreeObserver;

import com.melrevan.android.common.ui.ActivityManager;

import com.melrevan.android.fruit.project.confirm.order.cells.FloatTipCell;
import com.melrevan.android.fruit.project.confirm.order.cells.FruitBottomInfoCell;
import com.melrevan.android.fruit.project.confirm.order.cells.JoinMembershipCell;
import com.melrevan.android.fruit.project.confirm.order.cells.StoreAddressCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the scrolling of the confirm-order page: the float tip goes once the membership card
 * is scrolled above the bottom bar, and the bottom bar shows the address while the address card
 * is scrolled out of sight.
 */
public class ScrollListenerManager {

    /**
     * The single instance keeps registrations across pages, which is why clearing matters.
     */
    private static final ScrollListenerManager INSTANCE = new ScrollListenerManager();

    private final List<Registration> registrations = new ArrayList<>();

    public static ScrollListenerManager getInstance() {
        return INSTANCE;
    }

    public void addJoinMembershipScrollListener(JoinMembershipCell membershipCell, FloatTipCell floatTipCell) {
        ViewTreeObserver observer = pageObserver();
        // With no current activity, nothing is registered.
        if (observer == null) return;
        // Read once, here: the membership card's screen top at registration is the fixed line
        // compared on every scroll.
        int bottomBarTop = membershipCell.getScreenTop();
        ViewTreeObserver.OnScrollChangedListener listener = () -> {
            // The tip is only ever hidden here and never shown again. The isVisible check skips
            // the work once it is gone.
            if (floatTipCell.isVisible() && membershipCell.getScreenBottom() < bottomBarTop) {
                floatTipCell.setVisible(false);
            }
        };
        register(observer, listener);
    }

    public void addAddressScrollListener(StoreAddressCell addressCell, FruitBottomInfoCell bottomInfoCell) {
        ViewTreeObserver observer = pageObserver();
        if (observer == null) return;
        ViewTreeObserver.OnScrollChangedListener listener = () ->
                bottomInfoCell.addressVisibility(addressCell.getBottom() <= 0);
        register(observer, listener);
    }

    /** Stops following the page (when it is rebuilt or closed). */
    public static void clearScrollListener() {
        List<Registration> registrations = INSTANCE.registrations;
        for (Registration registration : registrations) {
            // Removing from an observer that is no longer alive throws IllegalStateException, so
            // dead observers are skipped. The list is cleared either way.
            if (registration.observer.isAlive()) {
                registration.observer.removeOnScrollChangedListener(registration.listener);
            }
        }
        registrations.clear();
    }

    /** The observer of the page on screen (the confirm-order page). */
    private ViewTreeObserver pageObserver() {
        Activity activity = ActivityManager.getInstance().getCurActivity();
        // The decor view's observer sees scrolls anywhere in the window, not only in one scroll
        // view.
        return activity == null ? null : activity.getWindow().getDecorView().getViewTreeObserver();
    }

    private void register(ViewTreeObserver observer, ViewTreeObserver.OnScrollChangedListener listener) {
        observer.addOnScrollChangedListener(listener);
        // The observer is stored with its listener so that removal goes to the same observer
        // instance the listener was added to.
        registrations.add(new Registration(observer, listener));
    }

    private static final class Registration {
        final ViewTreeObserver observer;
        final ViewTreeObserver.OnScrollChangedListener listener;

        Registration(ViewTreeObserver observer, ViewTreeObserver.OnScrollChangedListener listener) {
            this.observer = observer;
            this.listener = listener;
        }
    }
}
