/*
 * Keeps the next-day cart, which lives on the server. Each action is one server call through
 * CartApi, named by a method string with name/value parameters. Every answer goes through
 * callback(action), which keeps a non-null cart in cartEntity and then tells all CartListenerHub
 * listeners. Add and subtract actions first go through change(), which tags and wraps the request
 * and lets a ConditionHandler decide before sending. The singleton registers with EventBus when
 * created, so login and logout reach it from then on.
 */
package com.melrevan.android.fresh.shopcart.framework;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.event.UserState;
import com.melrevan.android.basic.event.UserStateEvent;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.fresh.shopcart.framework.core.FrameworkBase;
import com.melrevan.android.fresh.shopcart.framework.listeners.CartActionEnum;
import com.melrevan.android.okretrofit.request.ApiService;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The fresh (next-day) cart. The cart lives on the server: every action is sent there, and the cart
 * it answers with is kept here and handed to the CartListenerHub listeners.
 */
public class CartManager extends FrameworkBase {

    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile CartManager instance;

    private final CartApi api = new CartApi();
    /**
     * Views that said they belong to the cart; each view is held at most once.
     */
    private final List<View> attachedViews = new ArrayList<>();
    /**
     * Replaced only by non-null server answers. Null before the first answer and after logout.
     */
    private ShoppingCartEntity cartEntity;

    /**
     * The first call creates the manager and so registers it with EventBus. It is never released,
     * so the registration lasts as long as the process.
     */
    public static CartManager getInstance() {
        if (instance == null) {
            synchronized (CartManager.class) {
                if (instance == null) {
                    instance = new CartManager();
                }
            }
        }
        return instance;
    }

    private CartManager() {
        EventBus.getDefault().register(this);
    }

    /** Logging out leaves the guest's cart, empty until fetched; logging in fetches the member's (the guest's merged in). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateChangedEvent(UserStateEvent event) {
        // On logout the cart is dropped and listeners get SYNCINFO with a null cart. On login the
        // cart is fetched again, and other states are ignored.
        if (event.userState == UserState.OFFLINE) {
            cartEntity = null;
            CartListenerHub.notifyChange(CartActionEnum.SYNCINFO, null);
        } else if (event.userState == UserState.ONLINE) {
            getCartInfo();
        }
    }

    /** The cart as last returned by the server, null before the first answer. */
    public ShoppingCartEntity getCartEntity() {
        return cartEntity;
    }

    public void getCartInfo() {
        // Sent as SYNCINFO, whose failures show no toast.
        api.call("getCartInfo", callback(CartActionEnum.SYNCINFO));
    }

    /** Adds a goods not yet in the cart, one piece. */
    public void addNew(ShopGoodRequest request) {
        // addNew and addOne send the same "addGoods" call with count 1 and differ only in the
        // action type listeners receive.
        change(request, CartActionEnum.ADDGOODS, "addGoods", 1, null);
    }

    public void addOne(ShopGoodRequest request) {
        change(request, CartActionEnum.ADDNUMBER, "addGoods", 1, null);
    }

    public void subOne(ShopGoodRequest request) {
        change(request, CartActionEnum.SUBNUMBER, "subGoods", 1, null);
    }

    /** Adds the request bean's count of pieces. */
    public void addN(ShopGoodRequest request) {
        addN(request, null);
    }

    /** Adds the request bean's count of pieces; answered, when given, runs once the server answered, whatever it said. */
    public void addN(ShopGoodRequest request, Runnable answered) {
        // The count is at least 1: a bean count of 0 or -2 sends 1, and a count of 3 sends 3.
        change(request, CartActionEnum.ADDNUMBER, "addGoods", Math.max(1, request.getBean().getCount()), answered);
    }

    /** Takes away the request bean's count of pieces. */
    public void subN(ShopGoodRequest request) {
        // The same floor of 1 as addN, sent as "subGoods".
        change(request, CartActionEnum.SUBNUMBER, "subGoods", Math.max(1, request.getBean().getCount()), null);
    }

    /** Adds one piece and, once the server accepted it, flies the cover image to the cart. */
    public void addCartNewWithAnim(View view, ShopGoodRequest request, ImageView coverImage) {
        // The clicked view is stored on the request before the animation is queued. No cart view
        // is passed, so the picture flies upwards.
        request.setBaseClickView(view);
        request.addAfterExeRun(() -> CartAnimator.startGoodsDetailCartAnim(view, null, coverImage));
        addNew(request);
    }

    public void delete(Context context, DmFreshGoodBean goodBean) {
        if (goodBean == null) {
            return;
        }
        // One goods is sent as a one-element list, the same shape the list version sends.
        api.call("deleteGoods", callback(CartActionEnum.DELETE), "goodsSnList",
                Collections.singletonList(goodBean.getGoodsSn()));
    }

    /** Deletes the goods in one request. */
    public void delete(Context context, List<DmFreshGoodBean> goods) {
        if (goods == null || goods.isEmpty()) {
            return;
        }
        // Every goods in the list must be non-null; its goods number is read without a check.
        List<String> goodsSnList = new ArrayList<>();
        for (DmFreshGoodBean goodBean : goods) {
            goodsSnList.add(goodBean.getGoodsSn());
        }
        api.call("deleteGoods", callback(CartActionEnum.DELETE), "goodsSnList", goodsSnList);
    }

    public void clearInvalidGoods(Context context) {
        api.call("clearInvalidGoods", callback(CartActionEnum.DELETE));
    }

    /** Flips the tick of one goods. */
    public void setShopCartGoodsSelected(DmFreshGoodBean goodBean) {
        if (goodBean == null) {
            return;
        }
        // Only a ShopCartGoodBean carries a tick. Any other bean counts as unticked, so flipping
        // it always ticks.
        boolean selected = goodBean instanceof com.melrevan.android.fresh.shopcart.framework.bean.ShopCartGoodBean
                && ((com.melrevan.android.fresh.shopcart.framework.bean.ShopCartGoodBean) goodBean).isSelected();
        setShopCartGoodsSelected(!selected, Collections.singletonList(goodBean));
    }

    /** Ticks or unticks all the given goods. */
    public void setShopCartGoodsSelected(boolean selected, List<? extends DmFreshGoodBean> goodsList) {
        // A null list sends an empty goodsSnList. The selection is sent as the string "1" or "0".
        List<String> snList = new ArrayList<>();
        if (goodsList != null) {
            for (DmFreshGoodBean bean : goodsList) {
                snList.add(bean.getGoodsSn());
            }
        }
        api.call("selectGoods", callback(CartActionEnum.CART_ACTION_GOOD_SELECT), "goodsSnList", snList,
                "isSelected", selected ? "1" : "0");
    }

    /** Chooses which buy-gift activity the given goods take part in. */
    public void setCartBuyGiftCode(String buyGiftActivityCode, List<String> goodsSnList) {
        // A null goods list is sent as an empty list, never as null.
        api.call("setBuyGiftActivity", callback(CartActionEnum.SWITCH_CART_ACTIVITY), "buyGiftActivityCode",
                buyGiftActivityCode, "goodsSnList", goodsSnList == null ? Collections.emptyList() : goodsSnList);
    }

    public void onAttachedToShopCart(View view) {
        // A view already attached is not added again.
        if (!attachedViews.contains(view)) {
            attachedViews.add(view);
        }
    }

    public void onDetachedFromShopCart(View view) {
        attachedViews.remove(view);
    }

    private void change(ShopGoodRequest request, CartActionEnum action, String method, int count, Runnable answered) {
        // The action type is put on the request before it is wrapped and executed.
        request.setCartActionType(action);
        HttpCallback<ShoppingCartEntity> wrapped = wrapCallback(request, callback(action));
        // The server call is made only inside next(); whether and when next() runs is up to
        // ConditionHandler.executor.
        new ConditionHandler() {
            @Override
            protected void next() {
                DmFreshGoodBean bean = request.getBean();
                // When answered is given, it runs after the wrapped callback on success and on
                // failure alike. The goods number, id and computed count are sent.
                api.call(method, answered == null ? wrapped : new HttpCallback<ShoppingCartEntity>() {
                    @Override
                    public void onSuccess(ShoppingCartEntity data) {
                        wrapped.onSuccess(data);
                        answered.run();
                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                        wrapped.onFail(code, error);
                        answered.run();
                    }
                }, "goodsSn", bean.getGoodsSn(), "goodsId", bean.getGoodsId(), "count", count);
            }
        }.executor(request);
    }

    private HttpCallback<ShoppingCartEntity> callback(CartActionEnum action) {
        return new HttpCallback<ShoppingCartEntity>() {
            @Override
            public void onSuccess(ShoppingCartEntity data) {
                // A null answer keeps the previous cart, yet listeners are still told, with that
                // previous cart.
                if (data != null) {
                    cartEntity = data;
                }
                CartListenerHub.notifyChange(action, cartEntity);
            }

            @Override
            public void onFail(int code, HttpError error) {
                // A toast needs an error message and is never shown for SYNCINFO, so background
                // sync failures stay silent.
                if (error != null && error.errorMessage != null && action != CartActionEnum.SYNCINFO) {
                    AppToast.I.shortToast(error.errorMessage);
                }
            }
        };
    }

    /** The cart requests of the server. */
    private static class CartApi extends BaseModel<ApiService> {
        /**
         * Every cart method's answer is parsed as a ShoppingCartEntity.
         */
        void call(String method, HttpCallback<ShoppingCartEntity> callback, Object... keyValues) {
            call(method, ShoppingCartEntity.class, callback, keyValues);
        }
    }
}
