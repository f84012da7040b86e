/*
 * Data-binding mapper for a module that owns no layouts. Binding requests resolve to null and tags
 * resolve to layout id 0. collectDependencies lists the mappers of the base adapters and of
 * thirteen other modules for the data-binding registry to merge. Both getDataBinder methods look
 * the layout id up in an empty table and return null, and convertBrIdToString knows only id 0.
 */
package com.melrevan.android.sensor.center;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout ids to this module's local ids; it is empty, so get returns the default 0 for
     * every id.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A positive id would mean one of this module's layouts, whose root view must carry a tag.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty view array gives null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // With several root views, only the first one's tag is checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unknown tags give 0; the map is empty, so every tag does.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all"; any other id gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Base adapters first, then the modules this one depends on.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
        // The 14 entries match the initial capacity, so the list never grows.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.melrevan.android.app.http.DataBinderMapperImpl());
        result.add(new com.melrevan.android.appui.DataBinderMapperImpl());
        result.add(new com.melrevan.android.cache.DataBinderMapperImpl());
        result.add(new com.melrevan.android.easyhttp.DataBinderMapperImpl());
        result.add(new com.melrevan.android.flowhttp.DataBinderMapperImpl());
        result.add(new com.melrevan.android.framework.DataBinderMapperImpl());
        result.add(new com.melrevan.android.framework.api.DataBinderMapperImpl());
        result.add(new com.melrevan.android.hybridsdklib.DataBinderMapperImpl());
        result.add(new com.melrevan.android.okbase.DataBinderMapperImpl());
        result.add(new com.melrevan.android.okretrofit.DataBinderMapperImpl());
        result.add(new com.melrevan.android.okserver.DataBinderMapperImpl());
        // The rxhttp mapper lists no dependencies of its own, so the chain ends there.
        result.add(new com.melrevan.android.rxhttp.DataBinderMapperImpl());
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
         * Empty map, so no layout tag resolves to an id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
