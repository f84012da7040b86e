package com.melrevan.android.fruit.biz.shopcart;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.BatchGoodRequest;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShoppingCartListEntity;
import com.melrevan.android.fruit.biz.shopcart.framework.core.CartDataStore;
import com.melrevan.android.fruit.biz.shopcart.framework.core.ShopCartCoreProvider;
import com.melrevan.android.fruit.biz.shopcart.framework.filters.FilterManager;
import com.melrevan.android.fruit.biz.shopcart.framework.filters.GoodFilter;
import com.melrevan.android.fruit.biz.shopcart.framework.listeners.ShopCartChangeListener;
import com.melrevan.android.fruit.biz.shopcart.framework.listeners.ShopCartChangeListener.CartActionType;
import com.melrevan.android.fruit.biz.shopcart.freight.FreightManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The fruit (in-time and nationwide) cart. The cart lives on the server: every change is sent
 * there and the cart it answers with goes to {@link CartDataStore}, which tells the listeners.
 * The checkout/edit selection is kept here as the current {@link GoodFilter}.
 */
public class ShopCartManager {

    private static final ShopCartManager INSTANCE = new ShopCartManager();
    private static volatile GoodFilter<DmFruitGoodBean> filter = GoodFilter.NORMAL;

    private final List<View> attachedCartViews = new ArrayList<>();

    public static ShopCartManager getInstance() {
        return INSTANCE;
    }

    /** Loads the cart and the freight rules once the location is known. */
    public static void init() {
        INSTANCE.getCartInfo();
        FreightManager.getFreightInfo(null);
    }

    public static GoodFilter<DmFruitGoodBean> getFilter() {
        return filter;
    }

    public static void setFilter(GoodFilter<DmFruitGoodBean> goodFilter) {
        filter = goodFilter == null ? GoodFilter.NORMAL : goodFilter;
    }

    public static void addListener(ShopCartChangeListener listener) {
        CartDataStore.getInstance().addListener(listener);
    }

    public static void removeListener(ShopCartChangeListener listener) {
        CartDataStore.getInstance().removeListener(listener);
    }

    /** The goods of the list that the filter accepts, in list order. */
    public static <T extends DmFruitGoodBean> List<T> getSelectGoodsList(GoodFilter<DmFruitGoodBean> goodFilter, List<T> list) {
        List<T> selected = new ArrayList<>();
        if (list == null) return selected;
        for (T item : list) {
            if (goodFilter.doFilter(item)) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void getCartInfo() {
        ShopCartCoreProvider.get().getCartInfo(callback(CartActionType.SYNCINFO, null));
    }

    /** Adds a goods to the cart: the bean's count, at least one piece. */
    public void addNew(ShopGoodRequest request) {
        add(request, CartActionType.ADDGOOD, Math.max(1, request.getBean().getCount()));
    }

    /** Adds the count chosen in the spec popup, with the service chosen there (none when unpicked). */
    public void addMore(ShopGoodRequest request) {
        request.getBean().setSelectSpecsServiceList(new ArrayList<>(request.getSelectSpecsServiceList()));
        add(request, CartActionType.ADDNUM, Math.max(1, request.getBean().getCount()));
    }

    public void addOne(ShopGoodRequest request) {
        add(request, CartActionType.ADDNUM, 1);
    }

    /** Adds the bean's count of pieces. */
    public void addN(ShopGoodRequest request) {
        add(request, CartActionType.ADDNUM, Math.max(1, request.getBean().getCount()));
    }

    public void subOne(ShopGoodRequest request) {
        sub(request, 1);
    }

    /** Takes the bean's count of pieces away. */
    public void subN(ShopGoodRequest request) {
        sub(request, Math.max(1, request.getBean().getCount()));
    }

    /** Puts a list of goods (an earlier order's) in the cart, each with its count. */
    public void buyAgain(BatchGoodRequest request) {
        List<DmFruitGoodBean> goods = request.getList();
        if (goods == null || goods.isEmpty()) return;
        request.setCartActionType(CartActionType.BUY_AGAIN);
        request.addAfterExeRun(() -> {
            for (DmFruitGoodBean bean : goods) GoodFilter.NORMAL.addCondition(bean);
        });
        ShopCartCoreProvider.get().addGoodsList(goods, callback(CartActionType.BUY_AGAIN, request));
    }

    /** Adds and, once the server accepted it, flies the cover image to the cart icon. */
    public void addCartNewWithAnim(View view, ShopGoodRequest request, ImageView coverImage) {
        request.setBaseClickView(view);
        final View cartView = attachedCartViews.isEmpty() ? null : attachedCartViews.get(attachedCartViews.size() - 1);
        request.addAfterExeRun(() -> FruitCartAnim.startGoodsDetailAnim(request.getContext(), view, cartView, coverImage));
        addNew(request);
    }

    public void delete(Context context, DmFruitGoodBean goodBean) {
        if (goodBean == null) return;
        delete(context, Collections.singletonList(goodBean));
    }

    public void delete(Context context, List<? extends DmFruitGoodBean> goodList) {
        if (goodList == null || goodList.isEmpty()) return;
        ShopCartCoreProvider.get().deleteGoods(goodList, callback(CartActionType.DELETE, null));
    }

    public void deleteAll(Context context) {
        ShopCartCoreProvider.get().deleteAll(callback(CartActionType.DELETE, null));
    }

    public void clearInvalidGoods(Context context) {
        ShopCartCoreProvider.get().clearInvalidGoods(callback(CartActionType.CLEARINVALID, null));
    }

    /** Puts the spec/service chosen in the request in the place of the cart row oldBean. */
    public void replaceSpecService(DmFruitGoodBean oldBean, ShopGoodRequest request) {
        DmFruitGoodBean newBean = request.getBean().clone(); // oldBean may be the request's bean: it keeps its services
        newBean.setSelectSpecsServiceList(new ArrayList<>(request.getSelectSpecsServiceList())); // none when the service was unpicked
        newBean.setCount(Math.max(1, oldBean.getCount()));
        boolean wasSelected = GoodFilter.NORMAL.doFilter(oldBean);
        request.setCartActionType(CartActionType.REPLACE);
        request.addAfterExeRun(() -> {
            if (wasSelected) GoodFilter.NORMAL.addCondition(newBean);
        });
        ShopCartCoreProvider.get().replaceGoods(oldBean, newBean, callback(CartActionType.REPLACE, request));
    }

    /** Pieces of this goods card in the cart, over all its specs and services. */
    public int findCount(DmFruitGoodBean goodBean) {
        if (goodBean == null) return 0;
        int count = findCount(goodBean, false);
        List<DmFruitGoodBean> specs = goodBean.getSpecificationGoodsList();
        if (specs != null) {
            for (DmFruitGoodBean spec : specs) {
                if (spec != null && !TextUtils.equals(spec.getGoodsSn(), goodBean.getGoodsSn())) {
                    count += findCount(spec, false);
                }
            }
        }
        return count;
    }

    public int findCount(DmFruitGoodBean goodBean, boolean matchService) {
        return CartDataStore.getInstance().findCount(goodBean, matchService);
    }

    public int findCountSelected() {
        return CartDataStore.getInstance().findCountSelected();
    }

    public int getCartProCount() {
        return CartDataStore.getInstance().getCartCount();
    }

    public void onAttachedToShopCart(View cartView) {
        if (!attachedCartViews.contains(cartView)) {
            attachedCartViews.add(cartView);
        }
    }

    public void onDetachedFromShopCart(View cartView) {
        attachedCartViews.remove(cartView);
    }

    private void add(ShopGoodRequest request, CartActionType action, int count) {
        DmFruitGoodBean bean = withServices(request);
        if (request.getCartActionType() == null) request.setCartActionType(action);
        if (!FilterManager.getInstance().isEnable()) {
            // Added from outside the cart page: the goods is ticked for checkout.
            request.addAfterExeRun(() -> GoodFilter.NORMAL.addCondition(bean));
        }
        ShopCartCoreProvider.get().addGoods(bean, count, callback(action, request));
    }

    private void sub(ShopGoodRequest request, int count) {
        request.setCartActionType(CartActionType.SUBNUM);
        ShopCartCoreProvider.get().subGoods(withServices(request), count, callback(CartActionType.SUBNUM, request));
    }

    /** The request's bean with the service chosen in the request, if one was chosen. */
    private static DmFruitGoodBean withServices(ShopGoodRequest request) {
        DmFruitGoodBean bean = request.getBean();
        if (request.getSelectSpecsService() != null) {
            bean.setSelectSpecsServiceList(new ArrayList<>(request.getSelectSpecsServiceList()));
        }
        return bean;
    }

    private static HttpCallback<ShoppingCartListEntity> callback(CartActionType action, ShopGoodRequest request) {
        return new HttpCallback<ShoppingCartListEntity>() {
            @Override
            public void onSuccess(ShoppingCartListEntity data) {
                CartDataStore store = CartDataStore.getInstance();
                if (data != null && data.getTipCode() != 0) {
                    if (!TextUtils.isEmpty(data.getTip())) {
                        AppToast.I.shortToast(data.getTip());
                    }
                    if (data.isSkuLimitCode() || data.isSpecLimitCode() || data.isOnlyOneNumberCode()
                            || data.isSoldCode() || data.isGoodSaleOutCode() || data.isNewUserCode()
                            || data.isSpecBuyLimitCode()) {
                        // Nothing changed: keep the answered cart and report the refusal.
                        store.update(CartActionType.SYNCINFO, data);
                        store.notifyFail(action, data.getTipCode());
                        return;
                    }
                }
                if (request != null) {
                    request.getDefaultAfterExeRun().run();
                }
                store.update(action, data);
            }

            @Override
            public void onFail(int code, HttpError error) {
                if (action != CartActionType.SYNCINFO && error != null && !TextUtils.isEmpty(error.errorMessage)) {
                    AppToast.I.shortToast(error.errorMessage);
                }
                CartDataStore.getInstance().notifyFail(action, code);
            }
        };
    }
}
