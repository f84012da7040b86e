/*
 * Maps this payment module's six layouts to their generated binding classes. A layout resource id
 * is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 6. The
 * view's tag is then checked against the expected "layout/<name>_0" string before the matching
 * binding is constructed. getLayoutId runs the reverse path from tag to resource id,
 * convertBrIdToString names the four BR ids, and collectDependencies lists twenty other mappers.
 * All lookup tables are static and filled once in static initializers.
 */
package com.melrevan.android.pay.center;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.pay.center.databinding.CmbPayEntryBinding;
import com.melrevan.android.pay.center.databinding.GuobiChannelCellBinding;
import com.melrevan.android.pay.center.databinding.PcGbPayCheckMsgContainerBindingImpl;
import com.melrevan.android.pay.center.databinding.PcLayoutInputSmsCode1BindingImpl;
import com.melrevan.android.pay.center.databinding.PcPopupOrderPayChannelBindingImpl;
import com.melrevan.android.pay.center.databinding.ThirdpartyChannelCellBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unregistered key, and
   * getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_PCACTIVITYCMBPAYENTRY = 1;

  private static final int LAYOUT_PCGBPAYCHECKMSGCONTAINER = 2;

  private static final int LAYOUT_PCLAYOUTINPUTSMSCODE1 = 3;

  private static final int LAYOUT_PCPAYMENTGUOBICHANNELCELL = 4;

  private static final int LAYOUT_PCPAYMENTTHIRDPARTYCHANNELCELL = 5;

  private static final int LAYOUT_PCPOPUPORDERPAYCHANNEL = 6;
  
  /**
   * Keys are R.layout resource ids and values are the local constants above. The capacity of 6
   * matches the six entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);
  
  static {
    // Each resource id must map to a distinct constant so that exactly one switch case handles it.
    // The order of these puts does not matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pc_activity_cmbpay_entry, LAYOUT_PCACTIVITYCMBPAYENTRY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pc_gb_pay_check_msg_container, LAYOUT_PCGBPAYCHECKMSGCONTAINER);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pc_layout_input_sms_code1, LAYOUT_PCLAYOUTINPUTSMSCODE1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pc_payment_guobi_channel_cell, LAYOUT_PCPAYMENTGUOBICHANNELCELL);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pc_payment_thirdparty_channel_cell, LAYOUT_PCPAYMENTTHIRDPARTYCHANNELCELL);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pc_popup_order_pay_channel, LAYOUT_PCPOPUPORDERPAYCHANNEL);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, a layout id from another module gives 0 here, which skips the whole block and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view from a registered layout that has no tag cannot be matched to a binding, so this
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the "_0" tag variant. A view from the layout carrying any other
        // tag string gets an IllegalArgumentException that includes the received tag.
        case  LAYOUT_PCACTIVITYCMBPAYENTRY: {
          if ("layout/pc_activity_cmbpay_entry_0".equals(tag)) {
            // This case and the two channel-cell cases construct the imported binding classes
            // directly. The other three cases construct the BindingImpl classes.
            return new CmbPayEntryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pc_activity_cmbpay_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_PCGBPAYCHECKMSGCONTAINER: {
          if ("layout/pc_gb_pay_check_msg_container_0".equals(tag)) {
            return new PcGbPayCheckMsgContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pc_gb_pay_check_msg_container is invalid. Received: " + tag);
        }
        case  LAYOUT_PCLAYOUTINPUTSMSCODE1: {
          if ("layout/pc_layout_input_sms_code1_0".equals(tag)) {
            return new PcLayoutInputSmsCode1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pc_layout_input_sms_code1 is invalid. Received: " + tag);
        }
        case  LAYOUT_PCPAYMENTGUOBICHANNELCELL: {
          if ("layout/pc_payment_guobi_channel_cell_0".equals(tag)) {
            return new GuobiChannelCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pc_payment_guobi_channel_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PCPAYMENTTHIRDPARTYCHANNELCELL: {
          if ("layout/pc_payment_thirdparty_channel_cell_0".equals(tag)) {
            return new ThirdpartyChannelCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pc_payment_thirdparty_channel_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PCPOPUPORDERPAYCHANNEL: {
          if ("layout/pc_popup_order_pay_channel_0".equals(tag)) {
            return new PcPopupOrderPayChannelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pc_popup_order_pay_channel is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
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
      // This switch has no cases. A registered layout with a tagged first view therefore still
      // returns null from this overload, and only the single-view overload builds bindings.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/pc_layout_input_sms_code1_0" yields R.layout.pc_layout_input_sms_code1.
    // A tag without the exact "_0" suffix misses the map and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 map to names, and any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 20 matches the twenty mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melrevan.android.app.http.DataBinderMapperImpl());
    result.add(new com.melrevan.android.appui.DataBinderMapperImpl());
    result.add(new com.melrevan.android.cache.DataBinderMapperImpl());
    result.add(new com.melrevan.android.easyhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.flowhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.framework.DataBinderMapperImpl());
    result.add(new com.melrevan.android.framework.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.hybridsdklib.DataBinderMapperImpl());
    result.add(new com.melrevan.android.keyboard.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okbase.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okretrofit.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okserver.DataBinderMapperImpl());
    result.add(new com.melrevan.android.pay.DataBinderMapperImpl());
    result.add(new com.melrevan.android.rxhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdlibs.map.baidu.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdparty.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdpartylibs.DataBinderMapperImpl());
    result.add(new com.melrevan.android.ui.DataBinderMapperImpl());
    result.add(new net.lucode.hackware.magicindicator.DataBinderMapperImpl());
    return result;
  }
  private static class InnerBrLookup {
    /**
     * Holds four entries: id 0 is "_all" and ids 1 to 3 are the names put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);
    
    static {
      sKeys.put(0, "_all");
        sKeys.put(1, "BaseOrderPayChannelPopup");
        sKeys.put(2, "GbPayCheckMsgContainer");
        sKeys.put(3, "InputSmsCodeLayout");
    }
  }
  
  private static class InnerLayoutIdLookup {
    /**
     * The keys must match the tag strings checked in getDataBinder exactly. Otherwise getLayoutId
     * would resolve a tag that getDataBinder then rejects, or the reverse.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);
    
    static {
      sKeys.put("layout/pc_activity_cmbpay_entry_0", com.melrevan.android.pay.center.R.layout.pc_activity_cmbpay_entry);
        sKeys.put("layout/pc_gb_pay_check_msg_container_0", com.melrevan.android.pay.center.R.layout.pc_gb_pay_check_msg_container);
        sKeys.put("layout/pc_layout_input_sms_code1_0", com.melrevan.android.pay.center.R.layout.pc_layout_input_sms_code1);
        sKeys.put("layout/pc_payment_guobi_channel_cell_0", com.melrevan.android.pay.center.R.layout.pc_payment_guobi_channel_cell);
        sKeys.put("layout/pc_payment_thirdparty_channel_cell_0", com.melrevan.android.pay.center.R.layout.pc_payment_thirdparty_channel_cell);
        sKeys.put("layout/pc_popup_order_pay_channel_0", com.melrevan.android.pay.center.R.layout.pc_popup_order_pay_channel);
    }
  }
}
