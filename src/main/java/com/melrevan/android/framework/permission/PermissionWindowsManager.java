/*
 * Routes a permission request through a chain of filters, each a permission window that may claim
 * it. If all the requested permissions are already held, the granted callback runs at once and no
 * filter is asked. Otherwise an optional priority filter is asked first, then the registered
 * filters in insertion order. The first filter that returns true ends the chain. A single lazily
 * created instance owns the filter list, and its constructor registers the built-in windows.
 * PermissionTools gives filters a helper to match a permission array against a group, and one to
 * build a key from an array.
 */
package com.melrevan.android.framework.permission;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.permission.windows.CameraPermissionWindow;
import com.melrevan.android.framework.permission.windows.ContactsPermissionWindow;
import com.melrevan.android.framework.permission.windows.LocationPermissionWindow;
import com.melrevan.android.framework.permission.windows.OpenGpsWindow;
import com.melrevan.android.framework.permission.windows.StoragePermissionWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PermissionWindowsManager {

    /**
     * Created on the first getInstance call; the method is synchronized so concurrent first calls
     * still end up sharing one instance.
     */
    private static PermissionWindowsManager instance;

    public static synchronized PermissionWindowsManager getInstance() {
        if (instance == null) {
            instance = new PermissionWindowsManager();
        }
        return instance;
    }

    /**
     * Registration order is the order dispatch consults filters, so a later window only runs when
     * every earlier one returned false.
     */
    private PermissionWindowsManager() {
        addFilter(new StoragePermissionWindow());
        addFilter(new LocationPermissionWindow());
        addFilter(new ContactsPermissionWindow());
        addFilter(new CameraPermissionWindow());
        addFilter(new OpenGpsWindow());
    }

    /**
     * Return true when this filter has taken charge of the request (shown a dialog, started a
     * request), which stops the dispatch; return false to pass it on.
     */
    public interface Filter {
        boolean doFilter(boolean isRequest, FragmentActivity ctx, String[] permissions, Runnable grantedCallBack);
    }

    private List<Filter> filters = new ArrayList<>();

    public void addFilter(Filter filter) {
        // contains compares with equals, so registering the same instance twice keeps a single
        // entry.
        if (this.filters.contains(filter)) {
            return;
        }
        this.filters.add(filter);
    }

    public void dispatch(boolean isRequest, FragmentActivity activity, String[] permissions, Runnable grantedCallBack) {
        dispatch(isRequest, activity, permissions, grantedCallBack, null);
    }

    /**
     * The priority filter is tried ahead of the list; if it declines, the whole list is still
     * walked, so a priority filter that is also registered may be asked twice.
     */
    public void dispatch(boolean isRequest, FragmentActivity activity, String[] permissions, Runnable grantedCallBack, Filter priorityFilter) {
        boolean hasPermissions = AppContextHolder.INSTANCE.hasPermissions(permissions);
        // When already granted, the callback runs synchronously on the caller's thread; a null
        // callback is tolerated here.
        if (hasPermissions) {
            if (grantedCallBack != null) {
                grantedCallBack.run();
            }
            return;
        }
        if (priorityFilter != null && priorityFilter.doFilter(isRequest, activity, permissions, grantedCallBack)) {
            return;
        }
        // If every filter returns false, nothing happens and the granted callback never runs.
        for (Filter filter : filters) {
            if (filter.doFilter(isRequest, activity, permissions, grantedCallBack)) {
                break;
            }
        }
    }

    /**
     * Same flow as dispatch, but one registered filter is skipped by reference identity (==), not
     * by equals.
     */
    public void dispatchExcludeFilter(boolean isRequest, FragmentActivity activity, String[] permissions, Runnable grantedCallBack, Filter excludeFilter) {
        boolean hasPermissions = AppContextHolder.INSTANCE.hasPermissions(permissions);
        if (hasPermissions) {
            if (grantedCallBack != null) {
                grantedCallBack.run();
            }
            return;
        }
        for (Filter filter : filters) {
            if (filter == excludeFilter) {
                continue;
            }
            if (filter.doFilter(isRequest, activity, permissions, grantedCallBack)) {
                break;
            }
        }
    }

    /**
     * Lets a delegate fragment report back once the user returns from a system screen.
     */
    public interface PermissionGrantedCallBack {
        void onGrantedCallBack();
    }

    public interface PermissionTools {
        // true when both arrays have the same length and every entry of oldSourceList is in newSourceList
        default boolean equals(String[] newSourceList, String[] oldSourceList) {
            if (oldSourceList.length != newSourceList.length) {
                return false;
            }
            // Set.add returns false for an entry already present, so any true result below means
            // an old entry is missing from the new array. Example: new {A,B}, old {A,B} gives
            // true; old {A,C} adds C and returns false.
            Set<String> set = new HashSet<>(Arrays.asList(newSourceList));

            boolean hasIncludeSource = false;
            for (String s : oldSourceList) {
                if (set.add(s)) {
                    return false;
                }
                hasIncludeSource = true;
            }
            // This stays false only when both arrays are empty, so two empty arrays never match.
            return hasIncludeSource;
        }

        /**
         * Entries are joined with no separator, so order matters: {A,B} and {B,A} give different
         * keys.
         */
        default String getCacheKey(String[] source){
            StringBuilder key = new StringBuilder();
            for (String s : source) {
                key.append(s);
            }
            return key.toString();
        }
    }
}
