/*
 * Checks that a SupportFragment keeps receiving network state after a round trip through the back
 * stack. Page records every onNetState call in a list. The test adds it, then replaces it with a
 * blank Fragment on the back stack, which takes its view away. Popping the stack brings it back
 * with a new view. NetManager's notifyListeners(true) is then called by reflection, and exactly
 * one call is expected: none would mean the page was lost as a listener, two that it was added
 * twice.
 */
package com.melrevan.android.base.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melrevan.android.framework.api.net.NetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A page hears the network state for as long as it lives, also across a trip through the back stack. */
@RunWith(RobolectricTestRunner.class)
public class SupportFragmentTest {

    public static class Page extends SupportFragment {
        /**
         * Each notification appends its connect value, so the list size counts the calls.
         */
        final List<Boolean> heard = new ArrayList<>();

        @Override public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A bare FrameLayout is enough to give the page a view.
            return new FrameLayout(inflater.getContext());
        }

        @Override public void onNetState(boolean connect) {
            heard.add(connect);
        }
    }

    @Test
    public void pageBackFromTheBackStackStillHearsTheNetwork() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = host.getSupportFragmentManager();
        Page page = new Page();
        // commitNow attaches the page at once, before the replace is queued.
        manager.beginTransaction().add(android.R.id.content, page).commitNow();
        manager.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        // Runs the queued replace now, since commit alone only schedules it.
        manager.executePendingTransactions();
        // True means a back-stack entry existed and was popped, returning the page.
        assertTrue(manager.popBackStackImmediate());
        assertTrue(page.getView() != null);

        // notifyListeners is looked up by name and invoked with a boolean true.
        ReflectionHelpers.callInstanceMethod(NetManager.getInstance(), "notifyListeners", ClassParameter.from(boolean.class, true));
        assertEquals(1, page.heard.size());
    }
}
