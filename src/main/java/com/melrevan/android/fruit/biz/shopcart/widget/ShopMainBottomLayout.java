/*
 * Bottom area of the cart with a settle bar and an edit bar, switched by toggling
 * ShopCartManager's shared filter between NORMAL and EDIT. Each select-all button adds every good
 * in a list to the current filter's conditions, or removes them, then calls CartDataStore's
 * shopCartGoodSelect once. Under EDIT that list is all goods; otherwise only valid goods.
 * handlerUiShow recomputes both select-all states and the delete button from the stores. Deleting
 * selected goods and clearing the cart both wait for a confirmation dialog.
 */
package com.melrevan.android.fruit.biz.shopcart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.ShopMainBottomBinding;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.store.CartValidGoodsStore;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.core.CartDataStore;
import com.melrevan.android.fruit.biz.shopcart.framework.filters.GoodFilter;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart bottom area with a settle bar (normal mode) and an edit bar. The visible bar follows the
 * filter in ShopCartManager.
 */
public class ShopMainBottomLayout extends LinearLayout {

    private final ShopMainBottomBinding binding;

    public ShopMainBottomLayout(Context context) {
        this(context, null);
    }

    public ShopMainBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_layout_shop_main_bottom, this, true);
        binding.setShopMainBottomLayout(this);
        //默认正常状态
        binding.settleSelectAll.setSelected(true);
        // These initial states hold only until handlerUiShow recomputes them from the stores.
        binding.editSelectAll.setSelected(false);
    }

    @AppClickEvent(
            screenName = "购物车",
            screenCode = "2300",
            eventName = "全选",
            eventCode = "230000005",
            city = @CityType(1))
    public final void checkSettleSelect(View view) {
        //正常模式下全选按钮
        binding.settleSelectAll.setSelected(!binding.settleSelectAll.isSelected());
        GoodFilter<DmFruitGoodBean> goodSelectFliter = ShopCartManager.getFilter();
        // The list is chosen by the current filter, not by the button pressed: EDIT uses every
        // good in CartDataStore, any other filter only valid goods.
        List<? extends DmFruitGoodBean> list = (goodSelectFliter == GoodFilter.EDIT) ? CartDataStore.getInstance().queryAll() : CartValidGoodsStore.getInstance().queryValidGoodList();
        for (DmFruitGoodBean item : list) {
            // The state after the toggle decides the direction for all items. Example: with three
            // valid goods and the button going from off to on, all three are added as conditions.
            if (binding.settleSelectAll.isSelected()) {
                goodSelectFliter.addCondition(item);
            } else {
                goodSelectFliter.removeCondition(item);
            }
        }
        // Runs once after the loop, so the store sees a single selection change rather than one
        // per item.
        CartDataStore.getInstance().shopCartGoodSelect();
    }

    /**
     * Same flow as checkSettleSelect, but the add or remove direction follows the edit-mode
     * button's state.
     */
    public final void checkEditSelect(View view) {
        //编辑模式下全选按钮
        binding.editSelectAll.setSelected(!binding.editSelectAll.isSelected());
        GoodFilter<DmFruitGoodBean> goodSelectFliter = ShopCartManager.getFilter();
        List<? extends DmFruitGoodBean> list = (goodSelectFliter == GoodFilter.EDIT) ? CartDataStore.getInstance().queryAll() : CartValidGoodsStore.getInstance().queryValidGoodList();
        for (DmFruitGoodBean item : list) {
            if (binding.editSelectAll.isSelected()) {
                goodSelectFliter.addCondition(item);
            } else {
                goodSelectFliter.removeCondition(item);
            }
        }
        CartDataStore.getInstance().shopCartGoodSelect();
    }

    @AppClickEvent(
            screenName = "购物车",
            screenCode = "2300",
            eventName = "清空购物车",
            eventCode = "230000012",
            city = @CityType(1))
    public final void clearShopCart(View view) {
        // Only the right button clears the cart; the left handler has an empty body.
        AlertDialogManager dialogManager = new AlertDialogManager();
        dialogManager.showAlert(getContext(), "确认清空购物车么?", "取消", "确认")
                .setRightClick(new View.OnClickListener() {
                    @AppClickEvent(
                            screenName = "购物车",
                            screenCode = "2300",
                            eventName = "确认清空",
                            eventCode = "230002001",
                            city = @CityType(1))
                    @Override
                    public void onClick(View view) {
                        ShopCartManager.getInstance().deleteAll(getContext());
                    }
                })
                .setLeftClick(new View.OnClickListener() {
                    @AppClickEvent(
                            screenName = "购物车",
                            screenCode = "2300",
                            eventName = "取消清空",
                            eventCode = "230002002",
                            city = @CityType(1))
                    @Override
                    public void onClick(View view) {

                    }
                });
    }

    @AppClickEvent(
            screenName = "购物车",
            screenCode = "2300",
            eventName = "删除商品_删除",
            eventCode = "230000013",
            city = @CityType(1))
    public final void deleteOnSelectGood(View view) {
        //删除选中
        GoodFilter<DmFruitGoodBean> goodSelectFliter = ShopCartManager.getFilter();
        // Outside EDIT mode the click does nothing.
        if (goodSelectFliter == GoodFilter.EDIT) {
            //编辑状态
            AlertDialogManager dialogManager = new AlertDialogManager();
            dialogManager.showAlert(getContext(), "确认删除所选商品么?", "取消", "确认")
                    .setRightClick(new View.OnClickListener() {
                        @AppClickEvent(
                                screenName = "购物车",
                                screenCode = "2300",
                                eventName = "确认删除",
                                eventCode = "230001001",
                                city = @CityType(1))
                        @Override
                        public void onClick(View view) {
                            // Selection is gathered when the user confirms, so changes made while
                            // the dialog is open are included.
                            List<DmFruitGoodBean> selectedGoodList = new ArrayList<>();
                            for (DmFruitGoodBean item : CartDataStore.getInstance().queryAll()) {
                                if (goodSelectFliter.doFilter(item)) {
                                    selectedGoodList.add(item);
                                }
                            }
                            ShopCartManager.getInstance().delete(getContext(), selectedGoodList);
                        }
                    })
                    .setLeftClick(new View.OnClickListener() {
                        @AppClickEvent(
                                screenName = "购物车",
                                screenCode = "2300",
                                eventName = "取消删除",
                                eventCode = "230001002",
                                city = @CityType(1))
                        @Override
                        public void onClick(View view) {
                        }
                    });
        }
    }

    public void onChangeFilter() {
        // Entering EDIT shows the edit bar and hides the settle bar; any other filter goes back to
        // NORMAL.
        if (ShopCartManager.getFilter() == GoodFilter.NORMAL) {
            //正常--->编辑
            ShopCartManager.setFilter(GoodFilter.EDIT);
            binding.editBar.setVisibility(VISIBLE);
            binding.settleBar.setVisibility(GONE);
        } else {
            //编辑--->正常
            onChangeNormalFilter();
        }
    }

    /**
     * Can also be called directly to force NORMAL mode and the settle bar, whatever the current
     * filter is.
     */
    public void onChangeNormalFilter() {
        //编辑--->正常
        ShopCartManager.setFilter(GoodFilter.NORMAL);
        binding.editBar.setVisibility(GONE);
        binding.settleBar.setVisibility(VISIBLE);
    }

    public void handlerUiShow() {
        //正常模式下全选按钮UI处理
        List<ShopCartGoodBean> list = CartValidGoodsStore.getInstance().queryValidGoodList();
        // A null or empty valid list turns the settle select-all off.
        if (list == null || list.isEmpty()) {
            binding.settleSelectAll.setSelected(false);
        } else {
            List<? extends DmFruitGoodBean> selectGoodsList = ShopCartManager.getSelectGoodsList(GoodFilter.NORMAL, list);
            // All are selected only when the counts match. Example: with 4 valid goods, 4 selected
            // turns it on and 3 turns it off.
            binding.settleSelectAll.setSelected(selectGoodsList.size() == list.size());
        }

        //编辑模式下全选按钮UI处理
        List<DmFruitGoodBean> goodList = CartDataStore.getInstance().queryAll();
        if (goodList == null || goodList.isEmpty()) {
            binding.editSelectAll.setSelected(false);
        } else {
            List<DmFruitGoodBean> selectGoodsList = ShopCartManager.getSelectGoodsList(GoodFilter.EDIT, goodList);
            // The edit button uses the same count rule, applied to all goods and the EDIT filter.
            binding.editSelectAll.setSelected(selectGoodsList.size() == goodList.size());
        }

        //编辑模式下删除按钮UI处理
        List<DmFruitGoodBean> deleteSelectList = ShopCartManager.getSelectGoodsList(GoodFilter.EDIT, goodList);
        // Delete is enabled only when the EDIT filter accepts at least one good.
        binding.btnDelete.setEnabled(!deleteSelectList.isEmpty());
    }
}
