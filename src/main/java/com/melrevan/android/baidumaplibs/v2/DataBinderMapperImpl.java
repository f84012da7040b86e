/*
 * Maps layout ids and view tags to binding classes for this module's single data-bound layout,
 * baidu_map_view. getDataBinder turns the resource id into a local index through a sparse lookup,
 * checks the root view's tag and builds a MapViewDataBinder. getLayoutId does the reverse, from
 * tag string to resource id. collectDependencies names the mappers of the base adapters library
 * and the thirdparty api module, so bindings from those modules can be resolved as well.
 */
package com.melrevan.android.baidumaplibs.v2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.baidumaplibs.v2.databinding.MapViewDataBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps resource ids to a small local index; SparseIntArray.get returns 0 for ids not stored
     * here, and the > 0 checks treat that as not belonging to this module.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baidu_map_view, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View view, int layoutId) {

        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Layout ids this module does not know skip the block and return null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  1: {
                    // The tag must equal this exact string. A known layout with any other tag
                    // throws rather than returning null.
                    if ("layout/baidu_map_view_0".equals(tag)) {
                        return new MapViewDataBinder(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for baidu_map_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {

        // A null or empty array returns null. For a known layout, this variant only checks that a
        // tag exists and still returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {

        if (tag == null) {
            return 0;
        }
        // Unknown tags return 0, the same "none" value used by the layout lookup.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0, mapped to "_all", is stored; for any other id SparseArray.get returns null.
        return InnerBrLookup.sKeys.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {

        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.melrevan.android.thirdparty.api.DataBinderMapperImpl());
        return result;
    }
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);
        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {

        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);
        static {
            sKeys.put("layout/baidu_map_view_0", R.layout.baidu_map_view);
        }
    }
}
