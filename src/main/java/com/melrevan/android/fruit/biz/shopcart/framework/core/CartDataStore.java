package com.melrevan.android.fruit.biz.shopcart.framework.core;

import android.text.TextUtils;

import com.melrevan.android.basic.event.UserState;
import com.melrevan.android.basic.event.UserStateEvent;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopCartGoodInfoBuilder;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShoppingCartListEntity;
import com.melrevan.android.fruit.biz.shopcart.framework.filters.GoodFilter;
import com.melrevan.android.fruit.biz.shopcart.framework.listeners.ShopCartChangeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The fruit cart as last answered by the server (all rows, invalid ones included), and the
 * listeners told of every change.
 */
public class CartDataStore {

    private static final CartDataStore INSTANCE = new CartDataStore();

    private final List<ShopCartChangeListener> listeners = new CopyOnWriteArrayList<>();
    private volatile ShoppingCartListEntity entity;

    private CartDataStore() {
        EventBus.getDefault().register(this);
    }

    /** Logging out leaves the guest's cart, empty until fetched; logging in fetches the member's (the guest's merged in). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateChangedEvent(UserStateEvent event) {
        if (event.userState == UserState.OFFLINE) clear();
        else if (event.userState == UserState.ONLINE) ShopCartManager.getInstance().getCartInfo();
    }

    public static CartDataStore getInstance() {
        return INSTANCE;
    }

    public ShoppingCartListEntity getEntity() {
        return entity;
    }

    /** Keeps the server's cart and tells every listener. */
    public void update(ShopCartChangeListener.CartActionType action, ShoppingCartListEntity newEntity) {
        if (newEntity != null) {
            entity = newEntity;
        }
        for (ShopCartChangeListener listener : listeners) {
            listener.onShopCartChange(action, entity);
        }
    }

    /** Keeps the server's cart as fetched, before the caller decides whom to tell. */
    public void keep(ShoppingCartListEntity newEntity) {
        if (newEntity != null && newEntity.getTipCode() == 0) {
            entity = newEntity;
        }
    }

    public void notifyFail(ShopCartChangeListener.CartActionType action, int code) {
        for (ShopCartChangeListener listener : listeners) {
            listener.onShopCartFail(action, code);
        }
    }

    /** A tick changed: listeners redraw selection and totals. */
    public void shopCartGoodSelect() {
        update(ShopCartChangeListener.CartActionType.CART_ACTION_GOOD_SELECT, null);
    }

    public void clear() {
        entity = null;
        update(ShopCartChangeListener.CartActionType.SYNCINFO, null);
    }

    public void addListener(ShopCartChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ShopCartChangeListener listener) {
        listeners.remove(listener);
    }

    /** Every row: in-time, nationwide and invalid. */
    public List<DmFruitGoodBean> queryAll() {
        List<DmFruitGoodBean> all = new ArrayList<>();
        ShoppingCartListEntity e = entity;
        if (e != null) {
            all.addAll(e.getOnSaleGoodsList());
            all.addAll(e.getB2cGoodsList());
            all.addAll(e.getInvalidGoodsList());
        }
        return all;
    }

    /** The valid rows (in-time then nationwide). */
    public List<ShopCartGoodBean> queryValid() {
        List<ShopCartGoodBean> valid = new ArrayList<>();
        ShoppingCartListEntity e = entity;
        if (e != null) {
            valid.addAll(e.getOnSaleGoodsList());
            valid.addAll(e.getB2cGoodsList());
        }
        return valid;
    }

    /** The valid rows of the same goods code, whatever their services. */
    public List<DmFruitGoodBean> queryBySn(DmFruitGoodBean goodBean) {
        if (goodBean == null) return Collections.emptyList();
        List<DmFruitGoodBean> rows = new ArrayList<>();
        for (ShopCartGoodBean row : queryValid()) {
            if (TextUtils.equals(row.getGoodsSn(), goodBean.getGoodsSn())) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Pieces of this goods in the valid cart: with matchService only the row with the same
     * services, otherwise every row of the goods code.
     */
    public int findCount(DmFruitGoodBean goodBean, boolean matchService) {
        if (goodBean == null) return 0;
        String key = matchService ? ShopCartGoodInfoBuilder.build(goodBean) : null;
        int count = 0;
        for (ShopCartGoodBean row : queryValid()) {
            if (!TextUtils.equals(row.getGoodsSn(), goodBean.getGoodsSn())) continue;
            if (key != null && !key.equals(ShopCartGoodInfoBuilder.build(row))) continue;
            count += row.getCount();
        }
        return count;
    }

    /** Pieces of the valid rows ticked for checkout. */
    public int findCountSelected() {
        int count = 0;
        for (ShopCartGoodBean row : queryValid()) {
            if (GoodFilter.NORMAL.doFilter(row)) {
                count += row.getCount();
            }
        }
        return count;
    }

    /** Pieces in the cart as the server counts them (valid rows). */
    public int getCartCount() {
        ShoppingCartListEntity e = entity;
        if (e == null) return 0;
        if (e.getCartCount() > 0) return e.getCartCount();
        int count = 0;
        for (ShopCartGoodBean row : queryValid()) {
            count += row.getCount();
        }
        return count;
    }
}
