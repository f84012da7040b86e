/*
 * Confirm-order goods data. It extends DmFruitGoodBean with the chosen services, activity
 * quantity, validity flag, shown price, label image and the two gift markers. Its derived answers
 * come from a DmFruitConfirmOrderGoodBaseProxy obtained through get().
 */
package com.melrevan.android.fruit.project.confirm.order.bean;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;

import java.util.List;

/**
 * 确认订单页面使用的商品数据
 */
public class DmFruitConfirmOrderGoodsBean extends DmFruitGoodBean {

    //已选服务列表
    private List<DmSelectService> mgSelectSpecsServiceList;
    /**
     * Kept as text, and no count parsing happens in this class.
     */
    private String activityQuantity;
    //是否可用 Y-是；N-否
    private String isGoodsValid;
    // 商品实际价格
    private String actualShowPrice;
    //商品标签样式
    private String labelStylePic;
    /**
     *  status = G  代表商品为赠品，选中服务后商品正常结算
     */
    private String status;
    /**
     *  goodsTradeType = G  代表商品为赠品
     */
    private String goodsTradeType;

    public void setActivityQuantity(String activityQuantity) {
        this.activityQuantity = activityQuantity;
    }

    public void setActualShowPrice(String actualShowPrice) {
        this.actualShowPrice = actualShowPrice;
    }

    public void setGoodsTradeType(String goodsTradeType) {
        this.goodsTradeType = goodsTradeType;
    }
    public void setIsGoodsValid(String isGoodsValid) {
        this.isGoodsValid = isGoodsValid;
    }

    public void setLabelStylePic(String labelStylePic) {
        this.labelStylePic = labelStylePic;
    }

    public void setMgSelectSpecsServiceList(List<DmSelectService> mgSelectSpecsServiceList) {
        this.mgSelectSpecsServiceList = mgSelectSpecsServiceList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One proxy instance is shared by every bean of this class. Each get() points it at the
     * calling bean, so a proxy obtained earlier answers for whichever bean called get() last.
     */
    private static DmFruitConfirmOrderGoodBaseProxy<DmFruitConfirmOrderGoodsBean> proxy = new DmFruitConfirmOrderGoodBaseProxy<>();

    /**
     * Use the returned proxy right away, before get() is called on another bean, since both calls
     * return the same object.
     */
    public DmFruitConfirmOrderGoodBaseProxy<DmFruitConfirmOrderGoodsBean> get() {
        return proxy.setData(this);
    }

    public List<DmSelectService> getMgSelectSpecsServiceList() {
        return mgSelectSpecsServiceList;
    }

    public String getActivityQuantity() {
        return activityQuantity;
    }

    public String getIsGoodsValid() {
        return isGoodsValid;
    }

    public String getActualShowPrice() {
        return actualShowPrice;
    }

    public String getLabelStylePic() {
        return labelStylePic;
    }

    public String getStatus() {
        return status;
    }

    public String getGoodsTradeType() {
        return goodsTradeType;
    }

    /**
     * Service entry used in mgSelectSpecsServiceList. It adds only the actual amount, kept as
     * text, to the base service fields.
     */
    public static class DmSelectService extends DmGoodBaseBean.DmService {
        private String serviceActualAmount; //实际金额

        public void setServiceActualAmount(String serviceActualAmount) {
            this.serviceActualAmount = serviceActualAmount;
        }

        public String getServiceActualAmount() {
            return serviceActualAmount;
        }
    }
}
