/*
 * Maps this module's 29 layout resources to their data-binding classes. getDataBinder turns a
 * resource id into a local index from 1 to 29 through a static SparseIntArray. It then checks that
 * the root view's tag equals the string expected for that layout before it builds the matching
 * binding. getLayoutId runs the other way, from tag string to resource id, through a HashMap whose
 * keys are the same strings. convertBrIdToString names binding-variable ids, and
 * collectDependencies lists the mappers of other modules. All three tables are filled once in
 * static initializers, and the methods here only read them.
 */
package com.melrevan.android.store.address;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.melrevan.android.store.address.databinding.MyReceiveAddressHeaderBinding;
import com.melrevan.android.store.address.databinding.NearbyStoresTitleBindingImpl;
import com.melrevan.android.store.address.databinding.ReceiveAddressStoresHeaderBinding;
import com.melrevan.android.store.address.databinding.CityItemBinding;
import com.melrevan.android.store.address.databinding.CityHeadItemBinding;
import com.melrevan.android.store.address.databinding.CollectStoreInfoItemBinding;
import com.melrevan.android.store.address.databinding.HotCityItemBinding;
import com.melrevan.android.store.address.databinding.ReceiveAddressItemBinding;
import com.melrevan.android.store.address.databinding.StoreInfoItemBinding;
import com.melrevan.android.store.address.databinding.SearchAddressLayoutBindingImpl;
import com.melrevan.android.store.address.databinding.SearchStoreLayoutBinding;
import com.melrevan.android.store.address.databinding.StoreInfoWindowBinding;
import com.melrevan.android.store.address.databinding.FloatingAddressSelectPopupBinding;
import com.melrevan.android.store.address.databinding.AddEditAddressActivityBinding;
import com.melrevan.android.store.address.databinding.SearchAddressPopupBinding;
import com.melrevan.android.store.address.databinding.AddAddressViewBinding;
import com.melrevan.android.store.address.databinding.SearchAddressViewBinding;
import com.melrevan.android.store.address.databinding.LocateAddressActivityBinding;
import com.melrevan.android.store.address.databinding.OpenMembershipSelectStoreBinding;
import com.melrevan.android.store.address.databinding.ReceiveAddressListBindingImpl;
import com.melrevan.android.store.address.databinding.StoreCollectListBinding;
import com.melrevan.android.store.address.databinding.StoreDetailBinding;
import com.melrevan.android.store.address.databinding.StoreListBindingImpl;
import com.melrevan.android.store.address.databinding.SwitchCityBinding;
import com.melrevan.android.store.address.databinding.TryEatSelectStoreBinding;
import com.melrevan.android.store.address.databinding.AddressListEmptyBinding;
import com.melrevan.android.store.address.databinding.CommonlyUsedStoresHeaderBinding;
import com.melrevan.android.store.address.databinding.CurrentAddressHeaderBindingImpl;
import com.melrevan.android.store.address.databinding.HotCityHeaderBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance answers the same way; all lookups go through the
 * static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are local indices 1 to 29. SparseIntArray.get returns 0 for a
   * key that is absent, so no layout may use 0; 0 is the "not one of ours" answer that
   * getDataBinder tests with > 0. The capacity of 29 is only an initial size, equal to the number
   * of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // The index given here is the case number in getDataBinder, so the order of entries must stay
    // in step with the switch. Adding a layout takes three edits: an entry here, a case in the
    // switch, and a tag key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_activity_add_edit_address, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_activity_locate_address, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_activity_open_membership_select_store, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_activity_receive_address_list, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_activity_store_collect_list, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_activity_store_detail, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_activity_store_list, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_activity_switch_city, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_activity_try_eat_select_store, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_address_list_empty, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_header_commonly_used_stores, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_header_current_address, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_header_hot_city, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_header_my_receive_address, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_header_nearby_stores_title, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_header_receive_address_stores, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_item_city, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_item_city_head, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_item_collect_store_info, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_item_hot_city, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_item_receive_address, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_item_store_info, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_layout_search_address, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_layout_search_store, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_layout_store_info_window, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_popup_floating_address_select, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_popup_search_address, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_view_add_address, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.addr_store_view_search_address, 29);
  }

  /**
   * Resolves a single-root view. An unknown layout id gives null. A known one gives the binding
   * class for that layout, or throws if the view's tag is missing or does not match. For example,
   * the id of addr_store_item_city maps to 17; a tag of "layout/addr_store_item_city_0" then
   * yields a CityItemBinding, and any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id missing from the table comes back as 0, which skips the whole block and falls through
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other layouts
      // are never asked for one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is treated as a hard error, not as "not mine",
        // so the caller gets no chance to try another mapper.
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 29 has a case, and each case either returns or throws, so control
      // falls out of the switch only if the table held a value with no case. No default branch
      // exists, so such a value would also end in null.
      switch(localizedLayoutId) {
        case  1: {
          // The string literal is the receiver of equals, so a tag of any type, such as an
          // Integer, simply fails the match instead of throwing a ClassCastException. It then
          // reaches the throw below, which prints the received tag.
          if ("layout/addr_store_activity_add_edit_address_0".equals(tag)) {
            return new AddEditAddressActivityBinding(bindingComponent, view);
          }
          // The message names the layout and shows the tag that was found, which helps tell a view
          // from a stale or different layout variant apart from a wrong layout id.
          throw new IllegalArgumentException("The tag for addr_store_activity_add_edit_address is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/addr_store_activity_locate_address_0".equals(tag)) {
            return new LocateAddressActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_activity_locate_address is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/addr_store_activity_open_membership_select_store_0".equals(tag)) {
            return new OpenMembershipSelectStoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_activity_open_membership_select_store is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/addr_store_activity_receive_address_list_0".equals(tag)) {
            // Unlike most cases, this one and cases 7, 12, 15 and 23 construct a class whose name
            // ends in Impl rather than the plain binding name.
            return new ReceiveAddressListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_activity_receive_address_list is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/addr_store_activity_store_collect_list_0".equals(tag)) {
            return new StoreCollectListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_activity_store_collect_list is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/addr_store_activity_store_detail_0".equals(tag)) {
            return new StoreDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_activity_store_detail is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/addr_store_activity_store_list_0".equals(tag)) {
            return new StoreListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_activity_store_list is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/addr_store_activity_switch_city_0".equals(tag)) {
            return new SwitchCityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_activity_switch_city is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/addr_store_activity_try_eat_select_store_0".equals(tag)) {
            return new TryEatSelectStoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_activity_try_eat_select_store is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/addr_store_address_list_empty_0".equals(tag)) {
            return new AddressListEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_address_list_empty is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/addr_store_header_commonly_used_stores_0".equals(tag)) {
            return new CommonlyUsedStoresHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_header_commonly_used_stores is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/addr_store_header_current_address_0".equals(tag)) {
            return new CurrentAddressHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_header_current_address is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/addr_store_header_hot_city_0".equals(tag)) {
            return new HotCityHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_header_hot_city is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/addr_store_header_my_receive_address_0".equals(tag)) {
            return new MyReceiveAddressHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_header_my_receive_address is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/addr_store_header_nearby_stores_title_0".equals(tag)) {
            return new NearbyStoresTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_header_nearby_stores_title is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/addr_store_header_receive_address_stores_0".equals(tag)) {
            return new ReceiveAddressStoresHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_header_receive_address_stores is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/addr_store_item_city_0".equals(tag)) {
            return new CityItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_item_city is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/addr_store_item_city_head_0".equals(tag)) {
            return new CityHeadItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_item_city_head is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/addr_store_item_collect_store_info_0".equals(tag)) {
            return new CollectStoreInfoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_item_collect_store_info is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/addr_store_item_hot_city_0".equals(tag)) {
            return new HotCityItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_item_hot_city is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/addr_store_item_receive_address_0".equals(tag)) {
            return new ReceiveAddressItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_item_receive_address is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/addr_store_item_store_info_0".equals(tag)) {
            return new StoreInfoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_item_store_info is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/addr_store_layout_search_address_0".equals(tag)) {
            return new SearchAddressLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_layout_search_address is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/addr_store_layout_search_store_0".equals(tag)) {
            return new SearchStoreLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_layout_search_store is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/addr_store_layout_store_info_window_0".equals(tag)) {
            return new StoreInfoWindowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_layout_store_info_window is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/addr_store_popup_floating_address_select_0".equals(tag)) {
            return new FloatingAddressSelectPopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_popup_floating_address_select is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/addr_store_popup_search_address_0".equals(tag)) {
            return new SearchAddressPopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_popup_search_address is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/addr_store_view_add_address_0".equals(tag)) {
            return new AddAddressViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_view_add_address is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/addr_store_view_search_address_0".equals(tag)) {
            return new SearchAddressViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for addr_store_view_search_address is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array gives null. For a known layout it only requires
   * views[0] to carry a tag, then still returns null, so none of this module's layouts produces a
   * binding through this path. An unknown layout also gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked first, so views[0] is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is inspected; tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. Both a null tag and an
   * unknown tag give 0. For example, "layout/addr_store_item_hot_city_0" gives
   * R.layout.addr_store_item_hot_city.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key, but this early return makes the result for null
    // explicit and skips the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; returning tmpVal directly for a missing key would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable id, or null for an id not in InnerBrLookup,
   * since SparseArray.get gives null for absent keys. For example, 4 gives "onClick" and 0 gives
   * "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding 22 mappers in insertion order, and the initial
   * capacity matches that count. The last entry is a fresh instance of this class itself, so this
   * module's own layouts are part of the list it returns.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    // The data binding library's own base-adapters mapper comes first, ahead of the application
    // modules' mappers.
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
    result.add(new com.melrevan.android.hybridsdklib.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okbase.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okretrofit.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okserver.DataBinderMapperImpl());
    result.add(new com.melrevan.android.pay.DataBinderMapperImpl());
    result.add(new com.melrevan.android.rxhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.sensor.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdlibs.map.baidu.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdparty.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdpartylibs.DataBinderMapperImpl());
    result.add(new com.melrevan.android.ui.DataBinderMapperImpl());
    // A new instance of this same class. It shares all lookup tables with the current one, because
    // the tables are static.
    result.add(new com.melrevan.android.store.address.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable id table. As a nested class, it is initialized by the JVM only
   * on first access to sKeys, so the table is built the first time convertBrIdToString runs, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 matches the five ids 0 to 4 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(1, "BaseOrderPayChannelPopup");
      sKeys.put(2, "GbPayCheckMsgContainer");
      sKeys.put(3, "InputSmsCodeLayout");
      // Id 0 is inserted out of numeric order. SparseArray keeps its keys sorted, so insertion
      // order has no effect on lookups.
      sKeys.put(0, "_all");
      sKeys.put(4, "onClick");
    }
  }

  /**
   * Lazily initialized holder for the tag-to-layout table, which is the inverse of the tag checks
   * in getDataBinder. Each key must equal, character for character, the literal tested in the
   * matching switch case. Otherwise getLayoutId and getDataBinder disagree about which tags belong
   * to this module.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 29 layouts as INTERNAL_LAYOUT_ID_LOOKUP. The constructor argument is an
     * initial capacity, not a limit, so the map still grows if entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key has the form "layout/" followed by the layout name and "_0". Each value is the
      // raw R.layout id, not the local index, so getLayoutId's result can be fed straight into
      // getDataBinder.
      sKeys.put("layout/addr_store_activity_add_edit_address_0", R.layout.addr_store_activity_add_edit_address);
      sKeys.put("layout/addr_store_activity_locate_address_0", R.layout.addr_store_activity_locate_address);
      sKeys.put("layout/addr_store_activity_open_membership_select_store_0", R.layout.addr_store_activity_open_membership_select_store);
      sKeys.put("layout/addr_store_activity_receive_address_list_0", R.layout.addr_store_activity_receive_address_list);
      sKeys.put("layout/addr_store_activity_store_collect_list_0", R.layout.addr_store_activity_store_collect_list);
      sKeys.put("layout/addr_store_activity_store_detail_0", R.layout.addr_store_activity_store_detail);
      sKeys.put("layout/addr_store_activity_store_list_0", R.layout.addr_store_activity_store_list);
      sKeys.put("layout/addr_store_activity_switch_city_0", R.layout.addr_store_activity_switch_city);
      sKeys.put("layout/addr_store_activity_try_eat_select_store_0", R.layout.addr_store_activity_try_eat_select_store);
      sKeys.put("layout/addr_store_address_list_empty_0", R.layout.addr_store_address_list_empty);
      sKeys.put("layout/addr_store_header_commonly_used_stores_0", R.layout.addr_store_header_commonly_used_stores);
      sKeys.put("layout/addr_store_header_current_address_0", R.layout.addr_store_header_current_address);
      sKeys.put("layout/addr_store_header_hot_city_0", R.layout.addr_store_header_hot_city);
      sKeys.put("layout/addr_store_header_my_receive_address_0", R.layout.addr_store_header_my_receive_address);
      sKeys.put("layout/addr_store_header_nearby_stores_title_0", R.layout.addr_store_header_nearby_stores_title);
      sKeys.put("layout/addr_store_header_receive_address_stores_0", R.layout.addr_store_header_receive_address_stores);
      sKeys.put("layout/addr_store_item_city_0", R.layout.addr_store_item_city);
      sKeys.put("layout/addr_store_item_city_head_0", R.layout.addr_store_item_city_head);
      sKeys.put("layout/addr_store_item_collect_store_info_0", R.layout.addr_store_item_collect_store_info);
      sKeys.put("layout/addr_store_item_hot_city_0", R.layout.addr_store_item_hot_city);
      sKeys.put("layout/addr_store_item_receive_address_0", R.layout.addr_store_item_receive_address);
      sKeys.put("layout/addr_store_item_store_info_0", R.layout.addr_store_item_store_info);
      sKeys.put("layout/addr_store_layout_search_address_0", R.layout.addr_store_layout_search_address);
      sKeys.put("layout/addr_store_layout_search_store_0", R.layout.addr_store_layout_search_store);
      sKeys.put("layout/addr_store_layout_store_info_window_0", R.layout.addr_store_layout_store_info_window);
      sKeys.put("layout/addr_store_popup_floating_address_select_0", R.layout.addr_store_popup_floating_address_select);
      sKeys.put("layout/addr_store_popup_search_address_0", R.layout.addr_store_popup_search_address);
      sKeys.put("layout/addr_store_view_add_address_0", R.layout.addr_store_view_add_address);
      // This is the last of the 29 entries, in the same order as the static block of
      // INTERNAL_LAYOUT_ID_LOOKUP. The order carries no meaning for a HashMap, but it eases
      // checking the three tables against each other.
      sKeys.put("layout/addr_store_view_search_address_0", R.layout.addr_store_view_search_address);
    }
  }
}
