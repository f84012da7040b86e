/*
 * Holds one order row for the evaluated-orders list. It carries the order's goods, a total
 * quantity and a total price on top of the fields it inherits from BaseOrderBean. Quantity and
 * price are kept as strings. HaveEvaluationCell.setData reads the goods list and total price from
 * it.
 */
package com.melrevan.android.fruit.project.evaluation.comments.bean;

import com.melrevan.android.fruit.project.evaluation.BaseOrderBean;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;

import java.util.List;

public class OrderListBean extends BaseOrderBean {
    /**
     * May be null; HaveEvaluationCell hands it to its thumbnail adapter without checking.
     */
    private List<DmGoodBaseBean> goodsList;
    private String goodsTotalQuantity;
    private String totalPrice;

    public void setGoodsList(List<DmGoodBaseBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setGoodsTotalQuantity(String goodsTotalQuantity) {
        this.goodsTotalQuantity = goodsTotalQuantity;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPrice() {
        return this.totalPrice;
    }

    public String getGoodsTotalQuantity() {
        return this.goodsTotalQuantity;
    }

    public List<DmGoodBaseBean> getGoodsList() {
        return this.goodsList;
    }
}
