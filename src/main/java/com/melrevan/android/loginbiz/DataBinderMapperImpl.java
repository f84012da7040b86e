/*
 * Answers Android data-binding lookups for the login module. The layout-id table and the tag table
 * are both created empty and never filled. So each getDataBinder overload returns null and
 * getLayoutId returns 0 for any input, while convertBrIdToString resolves binding ids 0 to 4 to
 * their names. collectDependencies supplies the mappers of the modules this one builds on, so
 * lookups for their layouts can be answered by those mappers.
 */
package com.melrevan.android.loginbiz;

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
   * Capacity 0 and no puts, so get returns SparseIntArray's default of 0 for every key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A missing key yields 0, which fails the > 0 test below, so the tag check is skipped and null
    // is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Null or empty arrays return early because reading views[0] would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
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
    // Unknown tags map to null and are turned into 0 rather than unboxed, which would throw a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids outside 0 to 4; for example, 7 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 17 equals the number of entries added below, and the last entry is this module's
    // own mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melrevan.android.app.http.DataBinderMapperImpl());
    result.add(new com.melrevan.android.appui.DataBinderMapperImpl());
    result.add(new com.melrevan.android.cache.DataBinderMapperImpl());
    result.add(new com.melrevan.android.componentservice.DataBinderMapperImpl());
    result.add(new com.melrevan.android.easyhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.flowhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.framework.DataBinderMapperImpl());
    result.add(new com.melrevan.android.framework.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.hybridsdklib.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okbase.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okretrofit.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okserver.DataBinderMapperImpl());
    result.add(new com.melrevan.android.rxhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.sensor.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.ui.DataBinderMapperImpl());
    result.add(new com.melrevan.android.loginbiz.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys are binding ids, with 0 mapped to the _all name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(1, "BaseOrderPayChannelPopup");
      sKeys.put(2, "GbPayCheckMsgContainer");
      sKeys.put(3, "InputSmsCodeLayout");
      sKeys.put(0, "_all");
      sKeys.put(4, "onClick");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
