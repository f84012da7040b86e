/*
 * Maps this module's six data-binding layouts to their binding classes. getDataBinder turns a
 * layout resource id into a small local id, checks the root view's tag against the expected
 * "layout/<name>_0" string, and then builds the matching BindingImpl. getLayoutId goes the other
 * way, from tag to resource id, and convertBrIdToString names binding variable ids.
 * collectDependencies lists the mappers of the other modules so that data binding can look up
 * their layouts as well.
 */
package com.melrevan.android.dev.envconfig;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.dev.envconfig.databinding.ActivityCatchAppLogBindingImpl;
import com.melrevan.android.dev.envconfig.databinding.ActivityDebugPayBindingImpl;
import com.melrevan.android.dev.envconfig.databinding.ActivityDevAssistantBindingImpl;
import com.melrevan.android.dev.envconfig.databinding.PopupLocationInputBindingImpl;
import com.melrevan.android.dev.envconfig.databinding.PopupSwitchEnvViewBindingImpl;
import com.melrevan.android.dev.envconfig.databinding.PopupSwitchGrayHostModelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unused")
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. A result of 0
     * therefore means the layout is not one of this module's.
     */
    private static final int LAYOUT_ACTIVITYCATCHAPPLOG = 1;

    private static final int LAYOUT_ACTIVITYDEBUGPAY = 2;

    private static final int LAYOUT_ACTIVITYDEVASSISTANT = 3;

    private static final int LAYOUT_POPUPLOCATIONINPUT = 4;

    private static final int LAYOUT_POPUPSWITCHENVVIEW = 5;

    private static final int LAYOUT_POPUPSWITCHGRAYHOSTMODEL = 6;

    /**
     * Maps each layout resource id to its local id, with capacity for the six entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_catch_app_log, LAYOUT_ACTIVITYCATCHAPPLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug_pay, LAYOUT_ACTIVITYDEBUGPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_assistant, LAYOUT_ACTIVITYDEVASSISTANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_location_input, LAYOUT_POPUPLOCATIONINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_switch_env_view, LAYOUT_POPUPSWITCHENVVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_switch_gray_host_model, LAYOUT_POPUPSWITCHGRAYHOSTMODEL);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id not in the table gives 0, skips the switch and reaches return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag throws rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCATCHAPPLOG: {
                    // For example, activity_catch_app_log maps to local id 1, and the tag must
                    // equal "layout/activity_catch_app_log_0". Any other tag throws
                    // IllegalArgumentException naming the tag it received, and each case below
                    // follows the same pattern.
                    if ("layout/activity_catch_app_log_0".equals(tag)) {
                        return new ActivityCatchAppLogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_catch_app_log is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYDEBUGPAY: {
                    if ("layout/activity_debug_pay_0".equals(tag)) {
                        return new ActivityDebugPayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_debug_pay is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYDEVASSISTANT: {
                    if ("layout/activity_dev_assistant_0".equals(tag)) {
                        return new ActivityDevAssistantBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dev_assistant is invalid. Received: " + tag);
                }
                case LAYOUT_POPUPLOCATIONINPUT: {
                    if ("layout/popup_location_input_0".equals(tag)) {
                        return new PopupLocationInputBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_location_input is invalid. Received: " + tag);
                }
                case LAYOUT_POPUPSWITCHENVVIEW: {
                    if ("layout/popup_switch_env_view_0".equals(tag)) {
                        return new PopupSwitchEnvViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_switch_env_view is invalid. Received: " + tag);
                }
                case LAYOUT_POPUPSWITCHGRAYHOSTMODEL: {
                    if ("layout/popup_switch_gray_host_model_0".equals(tag)) {
                        return new PopupSwitchGrayHostModelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_switch_gray_host_model is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The overload for a layout inflated as several root views. A null or empty array returns
        // null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No cases are listed, so a known layout whose first view has a tag still returns
            // null. Only a first view without a tag throws.
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // HashMap returns null for a missing tag; that maps to 0, which avoids unboxing null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for an id missing from the table.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 23 matches the 23 mappers added below. The last one is a new instance of
        // this same class.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.melrevan.android.addressbiz.DataBinderMapperImpl());
        result.add(new com.melrevan.android.app.http.DataBinderMapperImpl());
        result.add(new com.melrevan.android.appui.DataBinderMapperImpl());
        result.add(new com.melrevan.android.cache.DataBinderMapperImpl());
        result.add(new com.melrevan.android.componentservice.DataBinderMapperImpl());
        result.add(new com.melrevan.android.content.center.DataBinderMapperImpl());
        result.add(new com.melrevan.android.easyhttp.DataBinderMapperImpl());
        result.add(new com.melrevan.android.flowhttp.DataBinderMapperImpl());
        result.add(new com.melrevan.android.framework.DataBinderMapperImpl());
        result.add(new com.melrevan.android.framework.api.DataBinderMapperImpl());
        result.add(new com.melrevan.android.hybridsdklib.DataBinderMapperImpl());
        result.add(new com.melrevan.android.okbase.DataBinderMapperImpl());
        result.add(new com.melrevan.android.okretrofit.DataBinderMapperImpl());
        result.add(new com.melrevan.android.okserver.DataBinderMapperImpl());
        result.add(new com.melrevan.android.pay.DataBinderMapperImpl());
        result.add(new com.melrevan.android.pay.center.DataBinderMapperImpl());
        result.add(new com.melrevan.android.rxhttp.DataBinderMapperImpl());
        result.add(new com.melrevan.android.thirdlibs.map.baidu.DataBinderMapperImpl());
        result.add(new com.melrevan.android.thirdparty.api.DataBinderMapperImpl());
        result.add(new com.melrevan.android.thirdpartylibs.DataBinderMapperImpl());
        result.add(new com.melrevan.android.ui.DataBinderMapperImpl());
        result.add(new com.melrevan.android.dev.envconfig.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Binding variable ids 0 to 4, where 0 is "_all".
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "BaseOrderPayChannelPopup");
            sKeys.put(2, "GbPayCheckMsgContainer");
            sKeys.put(3, "InputSmsCodeLayout");
            sKeys.put(4, "onClick");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * The same tag strings that getDataBinder checks, mapped back to their layout resource
         * ids.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put("layout/activity_catch_app_log_0", R.layout.activity_catch_app_log);
            sKeys.put("layout/activity_debug_pay_0", R.layout.activity_debug_pay);
            sKeys.put("layout/activity_dev_assistant_0", R.layout.activity_dev_assistant);
            sKeys.put("layout/popup_location_input_0", R.layout.popup_location_input);
            sKeys.put("layout/popup_switch_env_view_0", R.layout.popup_switch_env_view);
            sKeys.put("layout/popup_switch_gray_host_model_0", R.layout.popup_switch_gray_host_model);
        }
    }
}
