/*
 * Answers display and pricing questions about the confirm-order goods bean it wraps. It joins
 * service names into one string, reports whether the good is self-pickup, a gift, valid, or needs
 * a spec or service choice, and totals the price of chosen services. Each method reads the wrapped
 * bean through its getters, so setData must run first. Until then data is null and any call
 * throws.
 */
package com.melrevan.android.fruit.project.confirm.order.bean;

import android.text.TextUtils;

import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.tools.utils.PriceUtils;

public class DmFruitConfirmOrderGoodBaseProxy<T extends DmFruitConfirmOrderGoodsBean> implements BaseSerializableEntity {
    private T data;

    /**
     * Replaces the wrapped bean and returns this proxy, so calls can be chained, as in
     * proxy.setData(bean).isGift().
     */
    public DmFruitConfirmOrderGoodBaseProxy<T> setData(T data) {
        this.data = data;
        return this;
    }

    /**
     * 选择规格服务列表名称
     */
    public String getSelectSpecsServiceList(String spec) {
        // A null or empty list gives an empty string, and so does a list whose entries all lack
        // names.
        if (!CollectionUtils.isEmpty(data.getMgSelectSpecsServiceList())) {
            StringBuilder builder = new StringBuilder();
            // Null entries and entries without a name are skipped. The separator is added between
            // the names that are kept, so names A and B with spec "," give
            // "A,B".
            for (int i = 0; i < data.getMgSelectSpecsServiceList().size(); i++) {
                DmGoodBaseBean.DmService service = data.getMgSelectSpecsServiceList().get(i);
                if (service != null && !TextUtils.isEmpty(service.getServiceName())) {
                    if (builder.length() > 0) {
                        builder.append(spec);
                    }
                    builder.append(service.getServiceName());
                }
            }
            return builder.toString();
        } else {
            return "";
        }
    }

    /**
     * 是否是自提商品：
     *
     * eshopDeliveryType:'1——门店自提；2——门店配送; 当前只有门店自提'
     */
    public boolean isTakeInStoreGood() {
        // Only the exact string "1" counts. Null, "2" or any other value gives false.
        return "1".equals(data.getEshopDeliveryType());
    }

    /**
     * 是否有多规格或多服务需要选择
     */
    public boolean isNeedChoice() {
        return isMoreSpecGoods() || isMoreServiceGoods();
    }

    /**
     * 是否有多规格
     */
    public boolean isMoreSpecGoods() {
        // True only from two entries up. A list with one spec offers no choice, so one entry gives
        // false.
        return !CollectionUtils.isEmpty(data.getSpecificationGoodsList()) && data.getSpecificationGoodsList().size() >= 2;
    }

    /**
     * 多服务的条件 指定规格服务列表不为空或者 规格列表中当前商品sn下的服务列表不为空
     * 算多服务
     */
    public boolean isMoreServiceGoods() {
        //指定规格服务列表不为空
        if (!CollectionUtils.isEmpty(data.getServiceList())) {
            return true;
        }

        // 规格列表中当前商品sn下的服务列表不为空
        if (!CollectionUtils.isEmpty(data.getSpecificationGoodsList())) {
            // Falls back to the wrapped bean itself when no spec entry has the same goods sn. Its
            // own service list was already found empty above, so that case returns false.
            DmFruitGoodBean bean = data;
            for (DmFruitGoodBean item : data.getSpecificationGoodsList()) {
                if (item == null) {
                    continue;
                }
                // Example: goods sn "A" with spec entries "A" and "B" takes the services of entry
                // "A". The loop stops at the first match.
                if (TextUtils.equals(data.getGoodsSn(), item.getGoodsSn())) {
                    bean = item;
                    break;
                }
            }
            return !CollectionUtils.isEmpty(bean.getServiceList());
        }
        return false;
    }

    /**
     * 是否是赠品
     */
    public boolean isGift() {
        // status = G  代表商品为赠品，选中服务后商品正常结算
//        goodsTradeType = G  代表商品为赠品，不可选
        return TextUtils.equals("G", data.getStatus()) || "G".equals(data.getGoodsTradeType());
    }

    /**
     * 商品是否可用
     */
    public boolean isGoodIsValid(){
        // isGoodsValid = Y  代表商品正常可用，可选
//        isGoodsValid = N  代表商品不可用，置灰不可选
        return "Y".equals(data.getIsGoodsValid());
    }

    /**
     * 获取选中的服务名
     */
    public String getSelectSpecsServiceName() {
        // Reads the selection list from the superclass getter, not the list used by
        // getSelectSpecsServiceList, and looks only at its first entry. A null first entry gives
        // an empty string, but a present entry may still return a null name.
        if (!CollectionUtils.isEmpty(data.getSelectSpecsServiceList())) {
            if (data.getSelectSpecsServiceList().get(0) != null) {
                return data.getSelectSpecsServiceList().get(0).getServiceName();
            }
        }
        return "";
    }

    /**
     * 所选服务总价
     *
     * @return 所选服务总价
     */
    public double getSelectSpecsServiceListTotalPrice() {
        double servicePrice = 0;
        if (data.getSelectSpecsServiceList() != null && !data.getSelectSpecsServiceList().isEmpty()) {
            for (DmGoodBaseBean.DmService item : data.getSelectSpecsServiceList()) {
                if (item != null && !TextUtils.isEmpty(item.getSchemePrice())) {
                    // Entries with a null or empty scheme price are skipped, and 0.0 is passed as
                    // the fallback to PriceUtils.parseDouble.
                    servicePrice = servicePrice + PriceUtils.parseDouble(item.getSchemePrice(), 0.0D);
                }
            }
            // The per-unit service sum is multiplied by the good's count. For scheme prices "3.5"
            // and "2" with count 2, the result is 11.0.
            servicePrice = servicePrice * data.getCount();
        } else {
            servicePrice = 0D;
        }
        return servicePrice;
    }
}
