/*
 * Maps the module's layout ids and tags to binding classes in two steps. INTERNAL_LAYOUT_ID_LOOKUP
 * turns an R.layout id into a small local id, and the switch then checks the root view's tag
 * before creating the binding. getLayoutId goes the other way, from tag to R.layout id. Example:
 * inflating ui_popup_alert_center gives local id 2, the root tag must equal
 * "layout/ui_popup_alert_center_0", and an AlertCenterBindingImpl is returned.
 */
package com.melrevan.android.appui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.appui.databinding.ActionSheetBindingImpl;
import com.melrevan.android.appui.databinding.AlertCenterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binds the module's two popup layouts, the action sheet and the centred alert. Other layouts are
 * left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key.
     */
    private static final int LAYOUT_UIPOPUPACTIONSHEET = 1;

    private static final int LAYOUT_UIPOPUPALERTCENTER = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.appui.R.layout.ui_popup_action_sheet, LAYOUT_UIPOPUPACTIONSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.appui.R.layout.ui_popup_alert_center, LAYOUT_UIPOPUPALERTCENTER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Layouts not in the table get 0 and fall through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout id whose root has no tag cannot be bound, so this throws rather than
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_UIPOPUPACTIONSHEET: {
                    // equals is called on the constant, so any tag object is compared without a
                    // cast.
                    if ("layout/ui_popup_action_sheet_0".equals(tag)) {
                        return new ActionSheetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ui_popup_action_sheet is invalid. Received: " + tag);
                }
                case LAYOUT_UIPOPUPALERTCENTER: {
                    if ("layout/ui_popup_alert_center_0".equals(tag)) {
                        return new AlertCenterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ui_popup_alert_center is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup, so views[0] below always exists.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the tag of views[0] is checked, and a missing tag throws just as in the
            // single-view method.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Neither layout binds from several root views.
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 resolves, to "_all"; any other id gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The three mappers are the library's base adapters, the framework API module, and then
        // the shared ui module.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.melrevan.android.framework.api.DataBinderMapperImpl());
        result.add(new com.melrevan.android.ui.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag. Both tables must list the same
         * two layouts, or getLayoutId and getDataBinder will disagree.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/ui_popup_action_sheet_0", com.melrevan.android.appui.R.layout.ui_popup_action_sheet);
            sKeys.put("layout/ui_popup_alert_center_0", com.melrevan.android.appui.R.layout.ui_popup_alert_center);
        }
    }
}
