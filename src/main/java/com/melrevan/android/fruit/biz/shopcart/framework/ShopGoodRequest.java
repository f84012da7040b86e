/*
 * Request for one fruit good, with an optional selected spec service, a cart action type and a
 * page value for sensors. The builder takes the good, service and context and passes a clone of
 * the good to the superclass, so the caller's bean is not handed over as is. Action type and page
 * value are not in the builder and must be set with setters after build().
 * getSelectSpecsServiceList adapts the single optional service to a list for code that wants one.
 */
package com.melrevan.android.fruit.biz.shopcart.framework;

import android.content.Context;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.shopcart.framework.listeners.ShopCartChangeListener;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShopGoodRequest extends BaseGoodRequest<DmFruitGoodBean> {

    private DmGoodBaseBean.DmService selectSpecsService;
    private ShopCartChangeListener.CartActionType cartActionType;
    private SensorPageValue sensorPageValue;

    public void setCartActionType(ShopCartChangeListener.CartActionType cartActionType) {
        this.cartActionType = cartActionType;
    }

    public void setSelectSpecsService(DmGoodBaseBean.DmService selectSpecsService) {
        this.selectSpecsService = selectSpecsService;
    }

    public void setSensorPageValue(SensorPageValue sensorPageValue) {
        this.sensorPageValue = sensorPageValue;
    }

    public DmGoodBaseBean.DmService getSelectSpecsService() {
        return selectSpecsService;
    }

    public ShopCartChangeListener.CartActionType getCartActionType() {
        return cartActionType;
    }

    public SensorPageValue getSensorPageValue() {
        return sensorPageValue;
    }

    /**
     * Returns an empty list when no service is set, else a fixed-size list holding just that one
     * service; neither can be added to.
     */
    public List<DmGoodBaseBean.DmService> getSelectSpecsServiceList(){
        if(selectSpecsService == null){
            return Collections.emptyList();
        }

        return Arrays.asList(selectSpecsService);
    }

    /**
     * Leaves the good unset; BatchGoodRequest uses this path since it carries a list instead.
     */
    public ShopGoodRequest(Context context) {
        super(context);
    }

    private ShopGoodRequest(DmGoodBaseBean.DmService selectSpecsService, DmFruitGoodBean dmFruitGoodBean, Context context) {
        // The bean is cloned here, so a null bean would fail here; build() checks first to give a
        // clear message.
        super(dmFruitGoodBean.clone(), context);
        this.selectSpecsService = selectSpecsService;
    }

    public static ShopGoodRequestBuilder builder() {
        return new ShopGoodRequestBuilder();
    }

    public static class ShopGoodRequestBuilder {
        private DmGoodBaseBean.DmService selectSpecsService;
        private DmFruitGoodBean dmFruitGoodBean;
        private Context context;

        public ShopGoodRequestBuilder selectSpecsService(DmGoodBaseBean.DmService selectSpecsService) {
            this.selectSpecsService = selectSpecsService;
            return this;
        }

        public ShopGoodRequestBuilder dmFruitGoodBean(DmFruitGoodBean dmFruitGoodBean) {
            this.dmFruitGoodBean = dmFruitGoodBean;
            return this;
        }

        public ShopGoodRequestBuilder context(Context context) {
            this.context = context;
            return this;
        }

        /**
         * The good is the only required field: a missing one throws NullPointerException, while a
         * null service or context is allowed.
         */
        public ShopGoodRequest build() {
            if(dmFruitGoodBean == null){
                throw new NullPointerException("dmFruitGoodBean must not be null!!!");
            }
            return new ShopGoodRequest(selectSpecsService, dmFruitGoodBean, context);
        }
    }
}
