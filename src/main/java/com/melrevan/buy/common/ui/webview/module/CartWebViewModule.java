/*
 * Bridges a web page's cart requests to the native shopping cart and reports cart state back to
 * the page through JavaScript callbacks. A request URI whose host names a cart action passes
 * through dispatch, accept and handle. Every host except sync_cart first fetches the goods detail
 * for the goodsID parameter, then calls the matching ShopCartManager operation. Cart changes come
 * back through the listener methods, which answer add requests with 1 or 0 and push the
 * valid-goods list to the callback stored by the last sync_cart request. The module registers as a
 * cart listener on construction and unregisters in onDestroy.
 */
package com.melrevan.buy.common.ui.webview.module;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.api.ApolloTipsRequest;
import com.melrevan.android.fruit.biz.gooddetail.bean.DmFruitGoodDetailInfo;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fruit.biz.shopcart.framework.store.CartValidGoodsStore;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShoppingCartListEntity;
import com.melrevan.android.fruit.biz.shopcart.framework.core.CartDataStore;
import com.melrevan.android.fruit.biz.shopcart.framework.listeners.ShopCartChangeListener;
import com.melrevan.android.good.api.TakeawayAttr;
import com.melrevan.android.tools.uri.WebUri;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.common.ui.webview.module.base.BaseWebViewModule;
import com.melrevan.buy.utils.StockParamUtils;

import java.util.List;

public class CartWebViewModule extends BaseWebViewModule implements ShopCartChangeListener {

    /**
     * Callback name taken from the most recent sync_cart request. It is null until then, so every
     * cart sync push is skipped before the page has asked for one.
     */
    private String callbackName;

    public CartWebViewModule(WebViewActivity activity) {
        super(activity);
        // Paired with removeListener in onDestroy, which must run to stop cart callbacks into this
        // module.
        ShopCartManager.addListener(this);
    }

    @Override
    public void onShopCartChange(CartActionType cartActionType, ShoppingCartListEntity shoppingCartListEntity) {
        // A null list means the change did not go through. Only add actions are answered, with 0
        // to the add_goods callback followed by a cart sync push; other actions report nothing.
        if (shoppingCartListEntity == null) {
            if (CartActionType.ADDGOOD == cartActionType || CartActionType.ADDNUM == cartActionType) {
                sendCartResult("add_goods", false);
            }
            return;
        }

        if (CartActionType.ADDGOOD == cartActionType || CartActionType.ADDNUM == cartActionType) {
            sendCartResult("add_goods", true);
        }

        // Decrements and deletes only push the cart list to the stored sync callback and send no
        // success result.
        if (CartActionType.SUBNUM == cartActionType || CartActionType.DELETE == cartActionType) {
            notifyH5SyncCartInfo(callbackName);
        }

        if (CartActionType.SYNCINFO == cartActionType) {
            notifyH5SyncCartInfo();
        }
    }

    @Override
    public void onShopCartFail(CartActionType cartActionType, int error) {
        // the cart reports a refused change here; the page hears it as the empty-list case above
        onShopCartChange(cartActionType, null);
    }

    @Override
    protected boolean accept(WebUri webUri) {
        // Only these five hosts are claimed here; anything else goes to the base class, which
        // refuses it.
        switch (webUri.host) {
            case "sync_cart":
            case "reduce_goods":
            case "add_goods":
            case "set_goods_count":
            case "delete_goods":
                return true;
            default:
                return super.accept(webUri);
        }
    }

    @Override
    protected void handle(final WebUri webUri) {
        super.handle(webUri);
        // sync_cart needs no network call: it remembers the page's callback and immediately sends
        // the current cart list to it.
        if ("sync_cart".equalsIgnoreCase(webUri.host)) {
            callbackName = webUri.getQueryParameter("callback");
            notifyH5SyncCartInfo();
            return;
        }
        // Every other accepted host works on one goods item, so its detail is fetched first and
        // the cart operation runs only once that request succeeds.
        String good_id = webUri.getQueryParameter("goodsID");
        ApolloTipsRequest request = new ApolloTipsRequest(getContext());
        request.getGoodDetailInfo(good_id, "", TakeawayAttr.FRUIT.toString(), new HttpCallback<DmFruitGoodDetailInfo>() {
            @Override
            public void onSuccess(DmFruitGoodDetailInfo dmFruitGoodDetailInfo) {
                if ("set_goods_count".equalsIgnoreCase(webUri.host)) {
                    setGoodCount(webUri, dmFruitGoodDetailInfo);
                } else if ("reduce_goods".equalsIgnoreCase(webUri.host)) {
                    ShopCartManager.getInstance().subOne(ShopGoodRequest.builder()
                            .dmFruitGoodBean(dmFruitGoodDetailInfo)
                            .context(getContext()).build());
                } else if ("delete_goods".equalsIgnoreCase(webUri.host)) {
                    ShopCartManager.getInstance().delete(getContext(), dmFruitGoodDetailInfo);
                } else if ("add_goods".equalsIgnoreCase(webUri.host)) {
                    ShopCartManager.getInstance().addNew(ShopGoodRequest.builder()
                            .dmFruitGoodBean(dmFruitGoodDetailInfo)
                            .context(getContext()).build());
                }
            }

            @Override
            public void onFail(int i, HttpError httpError) {
                FLogger.I.debug("CartWebViewModule", httpError.getErrorMessage());
                // A failed detail fetch answers the page's callback for this host with 0 and
                // leaves the cart unchanged.
                sendCartResult(webUri.host, false);
            }
        });
    }

    /**
     * Brings this item's cart quantity to the count parameter by adding or removing only the
     * difference. Only the unchanged case answers set_goods_count directly.
     */
    private void setGoodCount(WebUri webUri, DmFruitGoodDetailInfo dmFruitGoodDetailInfo) {
        int count = PriceUtils.parseInt(webUri.getQueryParameter("count"));
        int dbCount = ShopCartManager.getInstance().findCount(dmFruitGoodDetailInfo, false);
        if (dbCount == count) {
            sendCartResult("set_goods_count", true);
            return;
        }
        if (dbCount > count) {
            // The goods can sit in several cart entries. The loop deletes whole entries until it
            // reaches one that holds more than what is left to remove; an entry holding exactly
            // that amount is deleted, not reduced. Example: cart total 5 and count 2 give subCount
            // 3; if the first entry holds 4, its count is set to 3 and it is passed to subN.
            List<DmFruitGoodBean> dmFruitGoodBeans = CartDataStore.getInstance().queryBySn(dmFruitGoodDetailInfo);
            int subCount = dbCount - count;
            for(DmFruitGoodBean dmFruitGoodBean : dmFruitGoodBeans) {
                if (dmFruitGoodBean.getCount() > subCount) {
                    dmFruitGoodBean.setCount(subCount);
                    ShopCartManager.getInstance().subN(ShopGoodRequest.builder().dmFruitGoodBean(dmFruitGoodBean).context(getContext()).build());
                    return;
                } else {
                    ShopCartManager.getInstance().delete(getContext(),dmFruitGoodBean);
                    subCount = subCount - dmFruitGoodBean.getCount();
                }
            }
        } else {
            // Example: cart total 2 and count 5 set the detail's count to 3 before it is handed to
            // addNew.
            dmFruitGoodDetailInfo.setCount(count-dbCount);
            ShopGoodRequest request = ShopGoodRequest.builder().dmFruitGoodBean(dmFruitGoodDetailInfo).context(getContext()).build();
            ShopCartManager.getInstance().addNew(request);
        }
    }

    public void notifyH5SyncCartInfo() {
        notifyH5SyncCartInfo(this.callbackName);
    }

    /**
     * Sends the cart's valid goods, converted by StockParamUtils and serialized with fastjson, to
     * the named page function. An empty or null name sends nothing.
     */
    public void notifyH5SyncCartInfo(String callbackName) {
        if (TextUtils.isEmpty(callbackName)) {
            return;
        }
        String s = JSON.toJSONString(StockParamUtils.getCheckGoodStockParams2(CartValidGoodsStore.getInstance().queryValidGoodList()));
        evaluateCallbackFunction(callbackName, s);
    }

    /**
     * Looks up the page callback registered for the host and sends it 1 or 0 if one exists, then
     * always follows with a cart sync push to the stored sync callback.
     */
    private void sendCartResult(String host, boolean result) {
        String callbackName = getCallbackFunctionFromHost(host);
        if (!TextUtils.isEmpty(callbackName)) {
            String resultValue = result ? "1" : "0";
            getTheActivity().evaluateCallbackFunction(callbackName, resultValue);
        }
        notifyH5SyncCartInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShopCartManager.removeListener(this);
    }
}
