/*
 * Resolves this module's layout ids to binding classes. A layout id is mapped to a small local
 * number, the root view's tag is checked against the expected "layout/<name>_0" string, and the
 * matching binding is constructed. Two holder classes translate in other directions: from tag
 * strings to layout ids, and from variable ids to names. collectDependencies lists the mappers of
 * other modules. Unknown layouts, tags or ids give null or 0 rather than an error.
 */
package com.melrevan.android.order.project;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.order.project.databinding.OpPOrderListActivityBinding;
import com.melrevan.android.order.project.databinding.OrderMenuFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a resource layout id to 1 or 2 for the switch; SparseIntArray.get returns 0 for absent
   * keys, which is why callers test for greater than 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_p_order_list_activity_order_list, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_menu_fragment, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A handled layout whose root carries no tag cannot be matched to a binding, so this fails
      // at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the _0 tag variant is recognised for each layout; any other tag string reaches
          // the throw below.
          if ("layout/op_p_order_list_activity_order_list_0".equals(tag)) {
            return new OpPOrderListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for op_p_order_list_activity_order_list is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/order_menu_fragment_0".equals(tag)) {
            return new OrderMenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_menu_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null here means this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; neither layout is built from a view array, so this
      // overload returns null after the check.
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
    // Example: "layout/order_menu_fragment_0" yields R.layout.order_menu_fragment, while a tag not
    // in the map gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in the table, for example 14 or above.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 20 matches the 20 mappers added, the last being this module's own mapper class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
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
    result.add(new com.melrevan.android.order.common.DataBinderMapperImpl());
    result.add(new com.melrevan.android.order.fresh.DataBinderMapperImpl());
    result.add(new com.melrevan.android.order.fruit.DataBinderMapperImpl());
    result.add(new com.melrevan.android.rxhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.sensor.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.ui.DataBinderMapperImpl());
    result.add(new com.melrevan.android.order.project.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialised only on first use, so each table is built when its
   * lookup first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 names "_all"; ids 1 to 13 follow in character-code order, with capitalised names
      // before lowercase ones.
      sKeys.put(0, "_all");
      sKeys.put(1, "BaseOrderPayChannelPopup");
      sKeys.put(2, "BaseOrderPayedCancelPopup");
      sKeys.put(3, "DeliveryMapCell");
      sKeys.put(4, "DmFirstRefundReturnDialog");
      sKeys.put(5, "GbPayCheckMsgContainer");
      sKeys.put(6, "GoodsRefundRatioView");
      sKeys.put(7, "InputSmsCodeLayout");
      sKeys.put(8, "LogisticsActivity");
      sKeys.put(9, "RefundMaxRefundAmountPop");
      sKeys.put(10, "TopNoticeViewCell");
      sKeys.put(11, "clickEvent");
      sKeys.put(12, "onClick");
      sKeys.put(13, "onClickEvent");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * This is the inverse of the tag strings checked in getDataBinder; the two must stay in step,
     * or getLayoutId and getDataBinder will disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/op_p_order_list_activity_order_list_0", R.layout.op_p_order_list_activity_order_list);
      sKeys.put("layout/order_menu_fragment_0", R.layout.order_menu_fragment);
    }
  }
}
