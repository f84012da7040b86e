/*
 * Resolves data binding classes for three layouts in this module and reports the binding mappers
 * of the modules it depends on. A layout resource id is first turned into a local index from 1 to
 * 3. The inflated root view's tag must then equal the expected tag string for that layout before
 * the matching binding class is built. getLayoutId maps the other way, from tag to resource id,
 * and convertBrIdToString names the binding variable ids.
 */
package com.melrevan.android.good.api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.good.api.databinding.ConfirmOrderBaseBinding;
import com.melrevan.android.good.api.databinding.ConfirmOrderGoodsListBinding;
import com.melrevan.android.good.api.databinding.SelloutFoldViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are local indexes starting at 1. SparseIntArray.get
     * returns 0 for a missing key, so 0 means the layout is not handled here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_p_composite_sellout_fold_view, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ga_common_activity_confirm_order_base, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ga_common_confirm_order_goods_list_container, 3);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout from another module gives 0, so this returns null and leaves the layout to the
        // other mappers.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is checked before the switch, so a known layout whose root has no tag fails
            // with RuntimeException rather than IllegalArgumentException.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must equal this exact string; any other tag, such as one for a
                    // different layout, throws instead of falling through to null.
                    if ("layout/fb_p_composite_sellout_fold_view_0".equals(tag)) {
                        return new SelloutFoldViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fb_p_composite_sellout_fold_view is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/ga_common_activity_confirm_order_base_0".equals(tag)) {
                        return new ConfirmOrderBaseBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ga_common_activity_confirm_order_base is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/ga_common_confirm_order_goods_list_container_0".equals(tag)) {
                        return new ConfirmOrderGoodsListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ga_common_confirm_order_goods_list_container is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        ViewDataBinding binder = null;
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return binder;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A null tag and an unknown tag both give 0, the same no-layout value used by the lookup
        // table above.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id not in the table, so an unknown id gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 17 equals the number of mappers added below. The list holds library and
        // sibling-module mappers, with an instance of this class as the last entry.
        final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
        result.add(new com.melrevan.android.rxhttp.DataBinderMapperImpl());
        result.add(new com.melrevan.android.ui.DataBinderMapperImpl());
        result.add(new com.melrevan.android.good.api.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Maps binding variable ids 0 to 4 to their names; id 0 is the name _all.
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
         * Inverse of the tag strings checked in getDataBinder, mapping each tag to its layout
         * resource id. Both tables must list the same three layouts for lookups in each direction
         * to agree.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/fb_p_composite_sellout_fold_view_0", R.layout.fb_p_composite_sellout_fold_view);
            sKeys.put("layout/ga_common_activity_confirm_order_base_0", R.layout.ga_common_activity_confirm_order_base);
            sKeys.put("layout/ga_common_confirm_order_goods_list_container_0", R.layout.ga_common_confirm_order_goods_list_container);
        }
    }
}
