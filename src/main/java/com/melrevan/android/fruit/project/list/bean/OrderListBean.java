/*
 * Order list row bean that adds VIP card info to the shared order base fields and hands itself to
 * a proxy when get() is called.
 */
package com.melrevan.android.fruit.project.list.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.project.bean.OrderBaseBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.list.OrderBeanProxy;
import com.melrevan.android.fruit.project.orderdetail.bean.VipCardInfoBean;

public class OrderListBean extends OrderBaseBean<OrderListBean,OrderGoodsBean> implements BaseSerializableEntity {

    /**
     * Static, so every OrderListBean passes itself to this same proxy object from get().
     */
    private static OrderBeanProxy<OrderListBean> proxy = new OrderBeanProxy<>();

    private VipCardInfoBean vipCardInfo;

    public void setVipCardInfo(VipCardInfoBean vipCardInfo) {
        this.vipCardInfo = vipCardInfo;
    }

    public OrderBeanProxy<OrderListBean> get() {

        return proxy.setData(this);
    }

    public VipCardInfoBean getVipCardInfo() {
        return vipCardInfo;
    }

}
