/*
 * Data Binding mapper for this module. Its layout table is empty, so both getDataBinder overloads
 * return null and getLayoutId returns 0 for every tag. The BR table maps binding variable ids to
 * names for convertBrIdToString. collectDependencies lists the mappers of the other modules so the
 * binding framework can ask them for layouts this one does not know.
 */
package com.melrevan.android.good.project;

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
   * Empty, so get returns its default 0 for any layoutId and the tag checks and switches below are
   * never reached.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Stays 0 for a null tag or a tag missing from the empty map, and the null check avoids
    // unboxing a missing value.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids outside the table, e.g. 43 or -1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 24 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melrevan.android.addressbiz.DataBinderMapperImpl());
    result.add(new com.melrevan.android.app.http.DataBinderMapperImpl());
    result.add(new com.melrevan.android.appui.DataBinderMapperImpl());
    result.add(new com.melrevan.android.cache.DataBinderMapperImpl());
    result.add(new com.melrevan.android.componentservice.DataBinderMapperImpl());
    result.add(new com.melrevan.android.easyhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.flowhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.framework.DataBinderMapperImpl());
    result.add(new com.melrevan.android.framework.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.fruit.biz.DataBinderMapperImpl());
    result.add(new com.melrevan.android.good.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.hybridsdklib.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okbase.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okretrofit.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okserver.DataBinderMapperImpl());
    result.add(new com.melrevan.android.pay.DataBinderMapperImpl());
    result.add(new com.melrevan.android.rxhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdlibs.map.baidu.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdparty.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdpartylibs.DataBinderMapperImpl());
    result.add(new com.melrevan.android.ui.DataBinderMapperImpl());
    result.add(new com.melrevan.android.vegetables.biz.DataBinderMapperImpl());
    result.add(new com.melrevan.android.good.project.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds ids 0 to 42, 43 entries to match the capacity; 0 maps to "_all" and ids 1 to 42 follow
     * the names in sorted order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(43);

    static {
      sKeys.put(1, "ActivityGoodsListPopup");
      sKeys.put(2, "BaseOrderPayChannelPopup");
      sKeys.put(3, "BaseShopCartBottomLayout");
      sKeys.put(4, "CategoryMainFragment");
      sKeys.put(5, "CompositeSharePosterPopup");
      sKeys.put(6, "ControllerCover");
      sKeys.put(7, "FloatingNavigatorCell");
      sKeys.put(8, "FreshCompositeSharePopup");
      sKeys.put(9, "FreshFloatingNavigatorCell");
      sKeys.put(10, "FreshGuideGoodsLayout");
      sKeys.put(11, "FreshHomeAddressLayout");
      sKeys.put(12, "FreshMainFragment");
      sKeys.put(13, "FreshMainSearchLayout");
      sKeys.put(14, "FreshRedPackagePopup");
      sKeys.put(15, "FreshServiceDescPopup");
      sKeys.put(16, "FreshShopCartFragment");
      sKeys.put(17, "FruitCouponGoodsListActivity");
      sKeys.put(18, "FruitCouponQCodeView");
      sKeys.put(19, "FruitHomeSearchLayout");
      sKeys.put(20, "FruitHomeToolsLayout");
      sKeys.put(21, "FruitMainFragment");
      sKeys.put(22, "GbPayCheckMsgContainer");
      sKeys.put(23, "GoodBottomMenuLayout");
      sKeys.put(24, "GoodBuyLayout");
      sKeys.put(25, "GoodMoreSpecPopup");
      sKeys.put(26, "InputSmsCodeLayout");
      sKeys.put(27, "InvalidItemGroup");
      sKeys.put(28, "NumberLayout");
      sKeys.put(29, "RedPackagePopup");
      sKeys.put(30, "SelectedReceiverPopup");
      sKeys.put(31, "ServiceDescPopup");
      sKeys.put(32, "ShopCartBottomLayout");
      sKeys.put(33, "ShopCartFragment");
      sKeys.put(34, "ShopCartPriceDetailPopup");
      sKeys.put(35, "ShopMainBottomLayout");
      sKeys.put(36, "StoreAddressCell");
      sKeys.put(37, "UIExtLayout");
      sKeys.put(38, "UpdateAppVersionPopup");
      sKeys.put(0, "_all");
      sKeys.put(39, "clickEvent");
      sKeys.put(40, "fruitCompositeActivity");
      sKeys.put(41, "onClick");
      sKeys.put(42, "searchMainActivity");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Capacity 0 and no entries, which is why getLayoutId finds nothing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
