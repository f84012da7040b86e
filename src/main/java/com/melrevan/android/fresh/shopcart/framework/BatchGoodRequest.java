/*
 * Carries a list of goods beans in one request. It takes its context handling and callback list
 * from the single-goods request type and is built through a small builder.
 */
package com.melrevan.android.fresh.shopcart.framework;

import android.content.Context;

import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.List;

/**
 * <pre>
 *     desc   : 批量商品请求
 * </pre>
 */

public class BatchGoodRequest extends ShopGoodRequest {

    private List<DmFreshGoodBean> list;

    public List<DmFreshGoodBean> getList() {
        return list;
    }

    public BatchGoodRequest(Context context, List<DmFreshGoodBean> list) {
        super(context);
        // The list is stored as given, unlike the single-goods constructor, which clones its bean.
        this.list = list;
    }

    public static BatchGoodRequestBuilder batchBuilder() {
        return new BatchGoodRequestBuilder();
    }

    public static class BatchGoodRequestBuilder {
        private Context context;
        private List<DmFreshGoodBean> beanList;

        /**
         * Package-private, so callers outside the package must go through batchBuilder().
         */
        BatchGoodRequestBuilder() {
        }

        public BatchGoodRequestBuilder dmFreshGoodBeanList(List<DmFreshGoodBean> beanList) {
            this.beanList = beanList;
            return this;
        }

        public BatchGoodRequestBuilder context(Context context) {
            this.context = context;
            return this;
        }

        public BatchGoodRequest build() {
            // Does no null checks, so a null context or list reaches the request unchanged.
            return new BatchGoodRequest(context, beanList);
        }
    }
}
