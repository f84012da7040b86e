/*
 * Maps this module's four cover layouts to their generated binding classes for the data binding
 * runtime. A layout resource id is first turned into a local index 1–4, then the root view's tag
 * is checked against the expected "layout/<name>_0" string before the matching BindingImpl is
 * built. The reverse lookups turn a tag back into a layout id and a BR id into a variable name.
 * collectDependencies lists the mappers of the libraries whose bindings this module also relies
 * on.
 */
package com.melrevan.android.videoplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.videoplayer.databinding.CoverLoadingBindingImpl;
import com.melrevan.android.videoplayer.databinding.CoverNetworkBindingImpl;
import com.melrevan.android.videoplayer.databinding.CoverThumbBindingImpl;
import com.melrevan.android.videoplayer.databinding.VplCoverControllerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for absent keys, so local indexes start at 1 and 0 means "not a
   * layout of this module".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vpl_cover_controller, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vpl_cover_loading, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vpl_cover_network, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vpl_cover_thumb, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the switch and returns null, leaving the lookup to
    // the other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tagless view is rejected outright, and a tag for the wrong layout version or name throws
      // IllegalArgumentException with the tag received.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/vpl_cover_controller_0".equals(tag)) {
            return new VplCoverControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vpl_cover_controller is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/vpl_cover_loading_0".equals(tag)) {
            return new CoverLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vpl_cover_loading is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/vpl_cover_network_0".equals(tag)) {
            return new CoverNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vpl_cover_network is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/vpl_cover_thumb_0".equals(tag)) {
            return new CoverThumbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vpl_cover_thumb is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the four layouts is built from multiple root views here. For a known layout this
    // only insists that the first view carries a tag (throwing if not) and then returns null.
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
    // Null and unknown tags both map to 0, the same "no layout" value used by
    // INTERNAL_LAYOUT_ID_LOOKUP.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not listed in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on every call, sized for the six entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melrevan.android.appui.DataBinderMapperImpl());
    result.add(new com.melrevan.android.framework.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.ui.DataBinderMapperImpl());
    result.add(new com.melrevan.android.videoplayer.DataBinderMapperImpl());
    result.add(new com.melrevan.android.videoplayer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table from BR ids to variable names; id 0 is the reserved "_all" entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(1, "ControllerCover");
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId; its keys are the same tag strings that getDataBinder
   * checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/vpl_cover_controller_0", R.layout.vpl_cover_controller);
      sKeys.put("layout/vpl_cover_loading_0", R.layout.vpl_cover_loading);
      sKeys.put("layout/vpl_cover_network_0", R.layout.vpl_cover_network);
      sKeys.put("layout/vpl_cover_thumb_0", R.layout.vpl_cover_thumb);
    }
  }
}
