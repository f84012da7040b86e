/*
 * Maps this module's data-binding layouts to their generated binding classes for androidx data
 * binding. A static table turns each layout resource id into a local index from 1 to 18.
 * getDataBinder switches on that index, checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId works the other way, from
 * tag back to resource id, through a second table, and convertBrIdToString reads a small table of
 * binding variable names. collectDependencies returns the mappers of other modules for the
 * framework to consult.
 */
package com.melrevan.android.coupon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.coupon.databinding.CblActivityCouponBindingImpl;
import com.melrevan.android.coupon.databinding.CblActivityDmCouponHistoryBindingImpl;
import com.melrevan.android.coupon.databinding.CblExchangeCouponCodeViewBindingImpl;
import com.melrevan.android.coupon.databinding.CblFragmentCouponBindingImpl;
import com.melrevan.android.coupon.databinding.CblFragmentDmCouponHistoryBindingImpl;
import com.melrevan.android.coupon.databinding.CblPHistoryCashCouponCellBindingImpl;
import com.melrevan.android.coupon.databinding.CblPHistoryNormalCouponCellBindingImpl;
import com.melrevan.android.coupon.databinding.CblPHistoryVipCouponCellBindingImpl;
import com.melrevan.android.coupon.databinding.CblPOrderCouponActivitySelectCouponBindingImpl;
import com.melrevan.android.coupon.databinding.CblPOrderCouponItemSelectCashCouponBindingImpl;
import com.melrevan.android.coupon.databinding.CblPOrderCouponItemSelectCouponHeaderBindingImpl;
import com.melrevan.android.coupon.databinding.CblPOrderCouponItemSelectNormalCouponBindingImpl;
import com.melrevan.android.coupon.databinding.CblPOrderCouponItemSelectVipCouponBindingImpl;
import com.melrevan.android.coupon.databinding.CblPShopCashCouponItemCellBindingImpl;
import com.melrevan.android.coupon.databinding.CblPShopCouponTagLayoutBindingImpl;
import com.melrevan.android.coupon.databinding.CblPShopCouponTypeItemBindingImpl;
import com.melrevan.android.coupon.databinding.CblPShopNormalCouponItemCellBindingImpl;
import com.melrevan.android.coupon.databinding.CblPShopVipCouponItemCellBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local index; its capacity of 18 equals the number of entries.
     * Any id not put here reads back as 0 from SparseIntArray.get, which both getDataBinder
     * overloads treat as a layout that is not theirs.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

    static {
        // Indices must match the case labels in getDataBinder. Adding a layout needs a put here, a
        // new case there and an entry in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbl_activity_coupon, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbl_activity_dm_coupon_history, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbl_exchange_coupon_code_view, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbl_fragment_coupon, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbl_fragment_dm_coupon_history, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbl_p_history_cash_coupon_cell, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbl_p_history_normal_coupon_cell, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbl_p_history_vip_coupon_cell, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbl_p_order_coupon_activity_select_coupon, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbl_p_order_coupon_item_select_cash_coupon, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbl_p_order_coupon_item_select_coupon_header, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbl_p_order_coupon_item_select_normal_coupon, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbl_p_order_coupon_item_select_vip_coupon, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbl_p_shop_cash_coupon_item_cell, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbl_p_shop_coupon_tag_layout, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbl_p_shop_coupon_type_item, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbl_p_shop_normal_coupon_item_cell, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbl_p_shop_vip_coupon_item_cell, 18);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Checked before the tag, so a layout this module does not know returns null without the
        // view's tag ever being read.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // A known layout whose view has no tag fails here with RuntimeException rather than
        // returning null, because the tag is what the cases below compare.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case 1:
                // equals is called on the string literal, so a tag that is not a String simply
                // fails to match and reaches the throw below.
                if ("layout/cbl_activity_coupon_0".equals(tag)) {
                    return new CblActivityCouponBindingImpl(component, view);
                }
                // A view of a known layout with any other tag is rejected, and the message
                // includes the tag it actually had.
                throw new IllegalArgumentException("The tag for cbl_activity_coupon is invalid. Received: " + tag);
            case 2:
                if ("layout/cbl_activity_dm_coupon_history_0".equals(tag)) {
                    return new CblActivityDmCouponHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cbl_activity_dm_coupon_history is invalid. Received: " + tag);
            case 3:
                if ("layout/cbl_exchange_coupon_code_view_0".equals(tag)) {
                    return new CblExchangeCouponCodeViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cbl_exchange_coupon_code_view is invalid. Received: " + tag);
            case 4:
                if ("layout/cbl_fragment_coupon_0".equals(tag)) {
                    return new CblFragmentCouponBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cbl_fragment_coupon is invalid. Received: " + tag);
            case 5:
                if ("layout/cbl_fragment_dm_coupon_history_0".equals(tag)) {
                    return new CblFragmentDmCouponHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cbl_fragment_dm_coupon_history is invalid. Received: " + tag);
            case 6:
                if ("layout/cbl_p_history_cash_coupon_cell_0".equals(tag)) {
                    return new CblPHistoryCashCouponCellBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cbl_p_history_cash_coupon_cell is invalid. Received: " + tag);
            case 7:
                if ("layout/cbl_p_history_normal_coupon_cell_0".equals(tag)) {
                    return new CblPHistoryNormalCouponCellBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cbl_p_history_normal_coupon_cell is invalid. Received: " + tag);
            case 8:
                if ("layout/cbl_p_history_vip_coupon_cell_0".equals(tag)) {
                    return new CblPHistoryVipCouponCellBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cbl_p_history_vip_coupon_cell is invalid. Received: " + tag);
            case 9:
                if ("layout/cbl_p_order_coupon_activity_select_coupon_0".equals(tag)) {
                    return new CblPOrderCouponActivitySelectCouponBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cbl_p_order_coupon_activity_select_coupon is invalid. Received: " + tag);
            case 10:
                if ("layout/cbl_p_order_coupon_item_select_cash_coupon_0".equals(tag)) {
                    return new CblPOrderCouponItemSelectCashCouponBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cbl_p_order_coupon_item_select_cash_coupon is invalid. Received: " + tag);
            case 11:
                if ("layout/cbl_p_order_coupon_item_select_coupon_header_0".equals(tag)) {
                    return new CblPOrderCouponItemSelectCouponHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cbl_p_order_coupon_item_select_coupon_header is invalid. Received: " + tag);
            case 12:
                if ("layout/cbl_p_order_coupon_item_select_normal_coupon_0".equals(tag)) {
                    return new CblPOrderCouponItemSelectNormalCouponBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cbl_p_order_coupon_item_select_normal_coupon is invalid. Received: " + tag);
            case 13:
                if ("layout/cbl_p_order_coupon_item_select_vip_coupon_0".equals(tag)) {
                    return new CblPOrderCouponItemSelectVipCouponBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cbl_p_order_coupon_item_select_vip_coupon is invalid. Received: " + tag);
            case 14:
                if ("layout/cbl_p_shop_cash_coupon_item_cell_0".equals(tag)) {
                    return new CblPShopCashCouponItemCellBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cbl_p_shop_cash_coupon_item_cell is invalid. Received: " + tag);
            case 15:
                if ("layout/cbl_p_shop_coupon_tag_layout_0".equals(tag)) {
                    return new CblPShopCouponTagLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cbl_p_shop_coupon_tag_layout is invalid. Received: " + tag);
            case 16:
                if ("layout/cbl_p_shop_coupon_type_item_0".equals(tag)) {
                    return new CblPShopCouponTypeItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cbl_p_shop_coupon_type_item is invalid. Received: " + tag);
            case 17:
                if ("layout/cbl_p_shop_normal_coupon_item_cell_0".equals(tag)) {
                    return new CblPShopNormalCouponItemCellBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cbl_p_shop_normal_coupon_item_cell is invalid. Received: " + tag);
            case 18:
                if ("layout/cbl_p_shop_vip_coupon_item_cell_0".equals(tag)) {
                    return new CblPShopVipCouponItemCellBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cbl_p_shop_vip_coupon_item_cell is invalid. Received: " + tag);
            // Each value in the table has its own case, so this branch matters only if the table
            // gains an index without one.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The tests short-circuit from left to right, so views[0] is read only after the array is
        // known to be non-empty and the layout is known to this module.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer layoutId;
        // The assignment inside the condition keeps the map result, so the map is read once. The
        // null test before it means a null tag never reaches the map.
        if (tag == null || (layoutId = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int id) {
        return InnerBrLookup.sKeys.get(id);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(23);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.addressbiz.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.app.http.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.appui.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.cache.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.componentservice.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.content.center.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.easyhttp.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.flowhttp.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.framework.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.framework.api.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.hybridsdklib.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.okbase.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.okretrofit.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.okserver.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.pay.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.rxhttp.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.sensor.center.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.thirdlibs.map.baidu.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.thirdparty.api.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.thirdpartylibs.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.ui.DataBinderMapperImpl());
        arrayList.add(new com.melrevan.android.coupon.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Maps binding variable ids to names and is read only by convertBrIdToString. Id 0 is "_all",
     * and the order of the puts does not matter because SparseArray keeps its keys sorted.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(5);

        static {
            sKeys.put(1, "BaseOrderPayChannelPopup");
            sKeys.put(2, "GbPayCheckMsgContainer");
            sKeys.put(3, "InputSmsCodeLayout");
            sKeys.put(0, "_all");
            sKeys.put(4, "onClick");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Maps a tag string to a layout resource id and is read only by getLayoutId. Each key is
         * the same "_0" tag that getDataBinder compares, so this table and
         * INTERNAL_LAYOUT_ID_LOOKUP must list the same 18 layouts.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(18);

        static {
            sKeys.put("layout/cbl_activity_coupon_0", R.layout.cbl_activity_coupon);
            sKeys.put("layout/cbl_activity_dm_coupon_history_0", R.layout.cbl_activity_dm_coupon_history);
            sKeys.put("layout/cbl_exchange_coupon_code_view_0", R.layout.cbl_exchange_coupon_code_view);
            sKeys.put("layout/cbl_fragment_coupon_0", R.layout.cbl_fragment_coupon);
            sKeys.put("layout/cbl_fragment_dm_coupon_history_0", R.layout.cbl_fragment_dm_coupon_history);
            sKeys.put("layout/cbl_p_history_cash_coupon_cell_0", R.layout.cbl_p_history_cash_coupon_cell);
            sKeys.put("layout/cbl_p_history_normal_coupon_cell_0", R.layout.cbl_p_history_normal_coupon_cell);
            sKeys.put("layout/cbl_p_history_vip_coupon_cell_0", R.layout.cbl_p_history_vip_coupon_cell);
            sKeys.put("layout/cbl_p_order_coupon_activity_select_coupon_0", R.layout.cbl_p_order_coupon_activity_select_coupon);
            sKeys.put("layout/cbl_p_order_coupon_item_select_cash_coupon_0", R.layout.cbl_p_order_coupon_item_select_cash_coupon);
            sKeys.put("layout/cbl_p_order_coupon_item_select_coupon_header_0", R.layout.cbl_p_order_coupon_item_select_coupon_header);
            sKeys.put("layout/cbl_p_order_coupon_item_select_normal_coupon_0", R.layout.cbl_p_order_coupon_item_select_normal_coupon);
            sKeys.put("layout/cbl_p_order_coupon_item_select_vip_coupon_0", R.layout.cbl_p_order_coupon_item_select_vip_coupon);
            sKeys.put("layout/cbl_p_shop_cash_coupon_item_cell_0", R.layout.cbl_p_shop_cash_coupon_item_cell);
            sKeys.put("layout/cbl_p_shop_coupon_tag_layout_0", R.layout.cbl_p_shop_coupon_tag_layout);
            sKeys.put("layout/cbl_p_shop_coupon_type_item_0", R.layout.cbl_p_shop_coupon_type_item);
            sKeys.put("layout/cbl_p_shop_normal_coupon_item_cell_0", R.layout.cbl_p_shop_normal_coupon_item_cell);
            sKeys.put("layout/cbl_p_shop_vip_coupon_item_cell_0", R.layout.cbl_p_shop_vip_coupon_item_cell);
        }
    }
}
