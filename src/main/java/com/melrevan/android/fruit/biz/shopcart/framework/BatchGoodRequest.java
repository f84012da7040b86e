/*
 * Request for a batch of fruit goods, built through BatchGoodRequestBuilder, which stores the list
 * and context and passes them to the constructor. No single good is set on this request; the list
 * is the payload.
 */
package com.melrevan.android.fruit.biz.shopcart.framework;

import android.content.Context;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;

import java.util.List;

/**
 * 批量商品请求实体
 */
public class BatchGoodRequest extends ShopGoodRequest {

    private List<DmFruitGoodBean> list;

    public List<DmFruitGoodBean> getList() {
        return list;
    }

    public BatchGoodRequest(Context context, List<DmFruitGoodBean> list) {
        super(context);
        // Keeps the caller's list reference, so later changes to that list show through getList.
        this.list = list;
    }

    public static BatchGoodRequestBuilder batchBuilder() {
        return new BatchGoodRequestBuilder();
    }

    public static class BatchGoodRequestBuilder {
        private List<DmFruitGoodBean> goodBeanList;
        private Context context;

        /**
         * Package-private, so code outside this package must go through batchBuilder().
         */
        BatchGoodRequestBuilder() {
        }

        public BatchGoodRequestBuilder dmFruitGoodBeanList(List<DmFruitGoodBean> goodBeanList) {
            this.goodBeanList = goodBeanList;
            return this;
        }

        public BatchGoodRequestBuilder context(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Does no checks, unlike ShopGoodRequest's builder: a missing list or context is passed on
         * as null.
         */
        public BatchGoodRequest build() {
            return new BatchGoodRequest(this.context, this.goodBeanList);
        }
    }

}
