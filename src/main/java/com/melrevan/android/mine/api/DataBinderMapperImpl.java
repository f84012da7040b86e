/*
 * A data binding mapper for a module that has no binding layouts of its own. Its layout lookups
 * are empty, so getDataBinder returns null and getLayoutId returns 0. convertBrIdToString knows
 * only id 0, which maps to "_all". collectDependencies returns new mappers from eleven other
 * modules, which a caller can consult for the layouts this one does not cover.
 */
package com.melrevan.android.mine.api;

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
  public DataBinderMapperImpl() {
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // INTERNAL_LAYOUT_ID_LOOKUP is empty, so get returns the default 0 for any layoutId. The tag
    // check never runs, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns null for a null or empty array before views[0] is read; otherwise it falls through
    // to the same empty lookup as the single-view version.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The tag map is empty, so any non-null tag gives null here and the method returns 0, as it
    // does for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public String convertBrIdToString(int localId) {
    // Gives "_all" for 0 and null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 11 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melrevan.android.app.http.DataBinderMapperImpl());
    result.add(new com.melrevan.android.cache.DataBinderMapperImpl());
    result.add(new com.melrevan.android.easyhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.flowhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.framework.DataBinderMapperImpl());
    result.add(new com.melrevan.android.framework.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okbase.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okretrofit.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okserver.DataBinderMapperImpl());
    result.add(new com.melrevan.android.rxhttp.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
  /**
   * Sized 0 and never filled, so every lookup returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
}
