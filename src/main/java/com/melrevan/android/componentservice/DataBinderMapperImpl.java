/*
 * Maps layout resource ids to data binding classes for seven dialog and popup layouts, and lists
 * the mappers of dependency modules. A binding request first turns the resource id into a small
 * local code (1 to 7) through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag string
 * and constructs the matching binding. Ids this mapper does not know yield null, so the data
 * binding library can try the other mappers. getLayoutId goes the other way, from tag string to
 * resource id, and convertBrIdToString turns binding variable ids into names. All tables are
 * static, filled once at class initialization and never changed afterwards.
 */
package com.melrevan.android.componentservice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.componentservice.databinding.CommonAlertDialogLayoutBindingImpl;
import com.melrevan.android.componentservice.databinding.FbPopupImagePickerBindingImpl;
import com.melrevan.android.componentservice.databinding.PGlobalDialogCustomerGuaranteeBindingImpl;
import com.melrevan.android.componentservice.databinding.PGlobalDialogInfoExchangeBindingImpl;
import com.melrevan.android.componentservice.databinding.PGlobalDialogMemberAppreciationBindingImpl;
import com.melrevan.android.componentservice.databinding.PGlobalDialogPrivacyPolicyBindingImpl;
import com.melrevan.android.componentservice.databinding.PGlobalDialogShoppingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout does not belong to this mapper.
   */
  private static final int LAYOUT_COMMONALERTDIALOGLAYOUT = 1;

  private static final int LAYOUT_FBPOPUPIMAGEPICKER = 2;

  private static final int LAYOUT_PGLOBALDIALOGCUSTOMERGUARANTEE = 3;

  private static final int LAYOUT_PGLOBALDIALOGINFOEXCHANGE = 4;

  private static final int LAYOUT_PGLOBALDIALOGMEMBERAPPRECIATION = 5;

  private static final int LAYOUT_PGLOBALDIALOGPRIVACYPOLICY = 6;

  private static final int LAYOUT_PGLOBALDIALOGSHOPPING = 7;

  /**
   * Keys are R.layout resource ids and values are the local codes above; the capacity of 7 matches
   * the seven entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_alert_dialog_layout, LAYOUT_COMMONALERTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_popup_image_picker, LAYOUT_FBPOPUPIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p_global_dialog_customer_guarantee, LAYOUT_PGLOBALDIALOGCUSTOMERGUARANTEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p_global_dialog_info_exchange, LAYOUT_PGLOBALDIALOGINFOEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p_global_dialog_member_appreciation, LAYOUT_PGLOBALDIALOGMEMBERAPPRECIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p_global_dialog_privacy_policy, LAYOUT_PGLOBALDIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p_global_dialog_shopping, LAYOUT_PGLOBALDIALOGSHOPPING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: a resource id from another module is not a key, so get yields 0, the test below
    // fails and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout whose root view has no tag fails
      // with a RuntimeException instead of producing a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact string "layout/<name>_0". Any other tag, including one
      // for a different layout, throws IllegalArgumentException rather than returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONALERTDIALOGLAYOUT: {
          if("layout/common_alert_dialog_layout_0".equals(tag)) {
            return new CommonAlertDialogLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_alert_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FBPOPUPIMAGEPICKER: {
          if("layout/fb_popup_image_picker_0".equals(tag)) {
            return new FbPopupImagePickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fb_popup_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_PGLOBALDIALOGCUSTOMERGUARANTEE: {
          if("layout/p_global_dialog_customer_guarantee_0".equals(tag)) {
            return new PGlobalDialogCustomerGuaranteeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for p_global_dialog_customer_guarantee is invalid. Received: " + tag);
        }
        case  LAYOUT_PGLOBALDIALOGINFOEXCHANGE: {
          if("layout/p_global_dialog_info_exchange_0".equals(tag)) {
            return new PGlobalDialogInfoExchangeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for p_global_dialog_info_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_PGLOBALDIALOGMEMBERAPPRECIATION: {
          if("layout/p_global_dialog_member_appreciation_0".equals(tag)) {
            return new PGlobalDialogMemberAppreciationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for p_global_dialog_member_appreciation is invalid. Received: " + tag);
        }
        case  LAYOUT_PGLOBALDIALOGPRIVACYPOLICY: {
          if("layout/p_global_dialog_privacy_policy_0".equals(tag)) {
            return new PGlobalDialogPrivacyPolicyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for p_global_dialog_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_PGLOBALDIALOGSHOPPING: {
          if("layout/p_global_dialog_shopping_0".equals(tag)) {
            return new PGlobalDialogShoppingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for p_global_dialog_shopping is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not own the layout id, so the caller can look
    // elsewhere.
    return null;
  }

  /**
   * Variant for layouts bound over several root views. It returns null for a null or empty array.
   * For a known layout it only requires the first view to carry a tag, and it returns null
   * whenever it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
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
    // A null tag returns 0, the same value as an unknown tag, so callers only have to check for
    // one "no layout" result.
    if (tag == null) {
      return 0;
    }
    // Matching is by exact string against keys such as "layout/p_global_dialog_shopping_0". The
    // null check comes before unboxing, so a missing key returns 0 instead of throwing
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so ids outside 0 to 4 give null. Example: 4
    // gives "onClick".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 25 equals the number of mappers added below. Each call builds new
    // instances, and nothing is cached between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(25);
    // The library's base adapter mapper comes first, followed by the application modules' mappers
    // in the order listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melrevan.android.addressbiz.DataBinderMapperImpl());
    result.add(new com.melrevan.android.app.http.DataBinderMapperImpl());
    result.add(new com.melrevan.android.appui.DataBinderMapperImpl());
    result.add(new com.melrevan.android.cache.DataBinderMapperImpl());
    result.add(new com.melrevan.android.content.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.easyhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.flowhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.framework.DataBinderMapperImpl());
    result.add(new com.melrevan.android.framework.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.hybridsdklib.DataBinderMapperImpl());
    result.add(new com.melrevan.android.message.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okbase.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okretrofit.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okserver.DataBinderMapperImpl());
    result.add(new com.melrevan.android.pay.DataBinderMapperImpl());
    result.add(new com.melrevan.android.pay.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.rxhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.sensor.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.share.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdlibs.map.baidu.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdparty.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdpartylibs.DataBinderMapperImpl());
    result.add(new com.melrevan.android.ui.DataBinderMapperImpl());
    result.add(new com.melrevan.android.componentservice.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable id to name table. As a static nested holder, it is initialized only on first
   * access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Ids 0 to 4 must stay in step with the variable ids used by the bindings;
      // convertBrIdToString returns whatever string is stored here.
      sKeys.put(0, "_all");
      sKeys.put(1, "BaseOrderPayChannelPopup");
      sKeys.put(2, "GbPayCheckMsgContainer");
      sKeys.put(3, "InputSmsCodeLayout");
      sKeys.put(4, "onClick");
    }
  }

  /**
   * Reverse table used by getLayoutId. It holds the same seven layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, so a layout added to one table must be added to the other and to
   * the switch.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      // Each key is the tag that getDataBinder expects for the same layout. A key that differs
      // from the string in the matching switch case would let getLayoutId resolve a tag that
      // getDataBinder then rejects.
      sKeys.put("layout/common_alert_dialog_layout_0", R.layout.common_alert_dialog_layout);
      sKeys.put("layout/fb_popup_image_picker_0", R.layout.fb_popup_image_picker);
      sKeys.put("layout/p_global_dialog_customer_guarantee_0", R.layout.p_global_dialog_customer_guarantee);
      sKeys.put("layout/p_global_dialog_info_exchange_0", R.layout.p_global_dialog_info_exchange);
      sKeys.put("layout/p_global_dialog_member_appreciation_0", R.layout.p_global_dialog_member_appreciation);
      sKeys.put("layout/p_global_dialog_privacy_policy_0", R.layout.p_global_dialog_privacy_policy);
      sKeys.put("layout/p_global_dialog_shopping_0", R.layout.p_global_dialog_shopping);
    }
  }
}
