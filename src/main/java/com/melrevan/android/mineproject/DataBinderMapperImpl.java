/*
 * Resolves data-binding objects for this module's ten layouts and serves the lookup tables the
 * binding library asks for. getDataBinder first narrows a layout resource id to a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one
 * expected string and builds the matching binding class. getLayoutId goes the other way, from tag
 * string to resource id, and convertBrIdToString turns a numeric variable id into its name.
 * collectDependencies returns the mappers of other modules, which the library also consults for
 * layouts this class answers with null or 0.
 */
package com.melrevan.android.mineproject;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.mineproject.databinding.MineActivityFeedbackBinding;
import com.melrevan.android.mineproject.databinding.MineActivityPermissionsManagerBinding;
import com.melrevan.android.mineproject.databinding.MineActivityRecommendedManagerBinding;
import com.melrevan.android.mineproject.databinding.MineLayoutFeedbackSuccessBinding;
import com.melrevan.android.mineproject.databinding.MinePIdentityAuthtipsPopupBindingImpl;
import com.melrevan.android.mineproject.databinding.MinePopupRechargeFruitValueDescBindingImpl;
import com.melrevan.android.mineproject.databinding.MineViewVipPromptStyleFiveBinding;
import com.melrevan.android.mineproject.databinding.MineViewVipPromptStyleFourBinding;
import com.melrevan.android.mineproject.databinding.MineViewVipPromptStyleOneBinding;
import com.melrevan.android.mineproject.databinding.MineViewVipPromptStyleTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once in a static initializer, so any
 * instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 10 and must stay above zero. The lookup returns 0 for an unknown
   * layout, and getDataBinder reads 0 as a layout this module does not own.
   */
  private static final int LAYOUT_MINEACTIVITYFEEDBACK = 1;

  private static final int LAYOUT_MINEACTIVITYPERMISSIONSMANAGER = 2;

  private static final int LAYOUT_MINEACTIVITYRECOMMENDEDMANAGER = 3;

  private static final int LAYOUT_MINELAYOUTFEEDBACKSUCCESS = 4;

  private static final int LAYOUT_MINEPIDENTITYAUTHTIPSPOPUP = 5;

  private static final int LAYOUT_MINEPOPUPRECHARGEFRUITVALUEDESC = 6;

  private static final int LAYOUT_MINEVIEWVIPPROMPTSTYLEFIVE = 7;

  private static final int LAYOUT_MINEVIEWVIPPROMPTSTYLEFOUR = 8;

  private static final int LAYOUT_MINEVIEWVIPPROMPTSTYLEONE = 9;

  private static final int LAYOUT_MINEVIEWVIPPROMPTSTYLETWO = 10;

  /**
   * Maps R.layout ids to the local numbers above; the initial capacity of 10 matches the ten
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // A layout added here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, otherwise one path recognises it and the other does not.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_feedback, LAYOUT_MINEACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_permissions_manager, LAYOUT_MINEACTIVITYPERMISSIONSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_recommended_manager, LAYOUT_MINEACTIVITYRECOMMENDEDMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_layout_feedback_success, LAYOUT_MINELAYOUTFEEDBACKSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_p_identity_authtips_popup, LAYOUT_MINEPIDENTITYAUTHTIPSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_popup_recharge_fruit_value_desc, LAYOUT_MINEPOPUPRECHARGEFRUITVALUEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_view_vip_prompt_style_five, LAYOUT_MINEVIEWVIPPROMPTSTYLEFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_view_vip_prompt_style_four, LAYOUT_MINEVIEWVIPPROMPTSTYLEFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_view_vip_prompt_style_one, LAYOUT_MINEVIEWVIPPROMPTSTYLEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_view_vip_prompt_style_two, LAYOUT_MINEVIEWVIPPROMPTSTYLETWO);
  }

  /**
   * Builds the binding for a single root view. Example:
   * R.layout.mine_popup_recharge_fruit_value_desc looks up to 6, and the tag must then be exactly
   * "layout/mine_popup_recharge_fruit_value_desc_0". In that case a new
   * MinePopupRechargeFruitValueDescBindingImpl wrapping the view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so a layout from another module skips the
    // switch and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root carries no tag cannot be matched to a binding class, so this
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MINEACTIVITYFEEDBACK: {
          // Only the "_0" form of each tag is accepted. Any other value, such as another layout's
          // tag, raises IllegalArgumentException naming the tag received; each case below follows
          // the same rule.
          if ("layout/mine_activity_feedback_0".equals(tag)) {
            return new MineActivityFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYPERMISSIONSMANAGER: {
          if ("layout/mine_activity_permissions_manager_0".equals(tag)) {
            return new MineActivityPermissionsManagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_permissions_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYRECOMMENDEDMANAGER: {
          if ("layout/mine_activity_recommended_manager_0".equals(tag)) {
            return new MineActivityRecommendedManagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_recommended_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_MINELAYOUTFEEDBACKSUCCESS: {
          if ("layout/mine_layout_feedback_success_0".equals(tag)) {
            return new MineLayoutFeedbackSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_layout_feedback_success is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEPIDENTITYAUTHTIPSPOPUP: {
          if ("layout/mine_p_identity_authtips_popup_0".equals(tag)) {
            return new MinePIdentityAuthtipsPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_p_identity_authtips_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEPOPUPRECHARGEFRUITVALUEDESC: {
          if ("layout/mine_popup_recharge_fruit_value_desc_0".equals(tag)) {
            return new MinePopupRechargeFruitValueDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_popup_recharge_fruit_value_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEVIEWVIPPROMPTSTYLEFIVE: {
          if ("layout/mine_view_vip_prompt_style_five_0".equals(tag)) {
            return new MineViewVipPromptStyleFiveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_view_vip_prompt_style_five is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEVIEWVIPPROMPTSTYLEFOUR: {
          if ("layout/mine_view_vip_prompt_style_four_0".equals(tag)) {
            return new MineViewVipPromptStyleFourBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_view_vip_prompt_style_four is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEVIEWVIPPROMPTSTYLEONE: {
          if ("layout/mine_view_vip_prompt_style_one_0".equals(tag)) {
            return new MineViewVipPromptStyleOneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_view_vip_prompt_style_one is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEVIEWVIPPROMPTSTYLETWO: {
          if ("layout/mine_view_vip_prompt_style_two_0".equals(tag)) {
            return new MineViewVipPromptStyleTwoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_view_vip_prompt_style_two is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in INTERNAL_LAYOUT_ID_LOOKUP, leaving them to the dependency
    // mappers.
    return null;
  }

  /**
   * No branch here builds a binding, so null comes back in every case, including a null or empty
   * array. For a known layout the only effect is the check that the first view has a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // A null tag gives 0, the same result as an unknown tag, so callers can treat 0 as "no
    // layout".
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check in getDataBinder: "layout/mine_activity_feedback_0" gives
    // R.layout.mine_activity_feedback. The null test guards the unboxing, because HashMap returns
    // null for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id absent from InnerBrLookup, so an unknown id comes
    // back as null rather than throwing; id 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 26 matches the 26 mappers added below. Each call creates a new list with fresh
    // instances, so callers never share it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(26);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melrevan.android.addressbiz.DataBinderMapperImpl());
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
    result.add(new com.melrevan.android.loginbiz.DataBinderMapperImpl());
    result.add(new com.melrevan.android.mine.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okbase.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okretrofit.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okserver.DataBinderMapperImpl());
    result.add(new com.melrevan.android.pay.DataBinderMapperImpl());
    result.add(new com.melrevan.android.rxhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.sensor.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.share.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdlibs.map.baidu.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdparty.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdpartylibs.DataBinderMapperImpl());
    result.add(new com.melrevan.android.ui.DataBinderMapperImpl());
    result.add(new net.lucode.hackware.magicindicator.DataBinderMapperImpl());
    return result;
  }

  /**
   * Pairs numeric variable ids 0 to 6 with their names for convertBrIdToString. The capacity of 7
   * matches the seven entries, and 0 is the "_all" entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(1, "BaseOrderPayChannelPopup");
      sKeys.put(2, "GbPayCheckMsgContainer");
      sKeys.put(3, "IdentityAuthPopup");
      sKeys.put(4, "InputSmsCodeLayout");
      sKeys.put(5, "RechargeFruitValueDescPopup");
      sKeys.put(0, "_all");
      sKeys.put(6, "onClick");
    }
  }

  /**
   * Maps each tag string to its layout resource id, the inverse of the checks in getDataBinder.
   * These strings must match those literals exactly, or a tag will not round-trip.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/mine_activity_feedback_0", com.melrevan.android.mineproject.R.layout.mine_activity_feedback);
      sKeys.put("layout/mine_activity_permissions_manager_0", com.melrevan.android.mineproject.R.layout.mine_activity_permissions_manager);
      sKeys.put("layout/mine_activity_recommended_manager_0", com.melrevan.android.mineproject.R.layout.mine_activity_recommended_manager);
      sKeys.put("layout/mine_layout_feedback_success_0", com.melrevan.android.mineproject.R.layout.mine_layout_feedback_success);
      sKeys.put("layout/mine_p_identity_authtips_popup_0", com.melrevan.android.mineproject.R.layout.mine_p_identity_authtips_popup);
      sKeys.put("layout/mine_popup_recharge_fruit_value_desc_0", com.melrevan.android.mineproject.R.layout.mine_popup_recharge_fruit_value_desc);
      sKeys.put("layout/mine_view_vip_prompt_style_five_0", com.melrevan.android.mineproject.R.layout.mine_view_vip_prompt_style_five);
      sKeys.put("layout/mine_view_vip_prompt_style_four_0", com.melrevan.android.mineproject.R.layout.mine_view_vip_prompt_style_four);
      sKeys.put("layout/mine_view_vip_prompt_style_one_0", com.melrevan.android.mineproject.R.layout.mine_view_vip_prompt_style_one);
      sKeys.put("layout/mine_view_vip_prompt_style_two_0", com.melrevan.android.mineproject.R.layout.mine_view_vip_prompt_style_two);
    }
  }
}
