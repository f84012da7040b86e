/*
 * Goods entity that adds delivery fields, multi-spec data, service lists and a list of
 * specification variants to the base goods bean. Most checks read inherited string fields and
 * parse them through PriceUtils, so stored values stay in text form. Two beans count as the same
 * goods when either their goodsSn or their eshopGoodsId match. The selected-service helpers total
 * or join whatever has been added to the lazily created selection list. The nested classes
 * describe the spec groups and their individual values.
 */
package com.melrevan.android.fruit.biz;

import android.text.TextUtils;

import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.tools.utils.PriceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品信息实体类
 */
public class DmFruitGoodBean extends DmGoodBaseBean  implements Serializable, Cloneable {

    private String b2cDeliveryType;

    private String b2cDeliveryDate;

    private String b2cDeliveryTime;

    // 是否是多规格商品，1 表示是
    private int isMultiSpec;

    private String multiSpecNo;

    // 多规格信息
    private List<MultiSpecValue> multiSpecValue;

    // 是否支持差价退
    private String isSupportDisparityRefund;

    private List<DmService> serviceList;

    /**
     * Variants of the same goods. isMoreSpecGoods needs at least two of them, and
     * isMoreServiceGoods looks up this goods' own entry among them.
     */
    private List<DmFruitGoodBean> specificationGoodsList;

    public void setB2cDeliveryDate(String b2cDeliveryDate) {
        this.b2cDeliveryDate = b2cDeliveryDate;
    }

    public void setB2cDeliveryTime(String b2cDeliveryTime) {
        this.b2cDeliveryTime = b2cDeliveryTime;
    }

    public void setB2cDeliveryType(String b2cDeliveryType) {
        this.b2cDeliveryType = b2cDeliveryType;
    }

    public void setIsMultiSpec(int isMultiSpec) {
        this.isMultiSpec = isMultiSpec;
    }

    public void setIsSupportDisparityRefund(String isSupportDisparityRefund) {
        this.isSupportDisparityRefund = isSupportDisparityRefund;
    }

    public void setMultiSpecNo(String multiSpecNo) {
        this.multiSpecNo = multiSpecNo;
    }

    public void setMultiSpecValue(List<MultiSpecValue> multiSpecValue) {
        this.multiSpecValue = multiSpecValue;
    }

    public void setServiceList(List<DmService> serviceList) {
        this.serviceList = serviceList;
    }

    public void setSpecificationGoodsList(List<DmFruitGoodBean> specificationGoodsList) {
        this.specificationGoodsList = specificationGoodsList;
    }

    public List<DmFruitGoodBean> getSpecificationGoodsList() {
        return specificationGoodsList;
    }

    public List<DmService> getServiceList() {
        return serviceList;
    }

    public String getB2cDeliveryType() {
        return b2cDeliveryType;
    }

    public String getB2cDeliveryDate() {
        return b2cDeliveryDate;
    }

    public String getB2cDeliveryTime() {
        return b2cDeliveryTime;
    }

    public int getIsMultiSpec() {
        return isMultiSpec;
    }

    public String getMultiSpecNo() {
        return multiSpecNo;
    }

    public List<MultiSpecValue> getMultiSpecValue() {
        return multiSpecValue;
    }

    public String getIsSupportDisparityRefund() {
        return isSupportDisparityRefund;
    }

    @Override
    public DmFruitGoodBean clone() {
        // Object.clone copies fields shallowly, so the clone shares every list with the original.
        // If cloning throws, the trace goes to standard output and null is returned.
        DmFruitGoodBean bean = null;
        try {
            bean = (DmFruitGoodBean) super.clone();
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
        return bean;
    }
    
    /**
     * Every bean lands in the same hash bucket, so hashed collections fall back to calling equals
     * on each entry.
     */
    @Override
    public int hashCode() {
        // Equality can match on either goodsSn or eshopGoodsId, so every bean gives 17 * 31 = 527.
        return 17 * 31;
    }
    
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof DmFruitGoodBean)){return false; }
        DmFruitGoodBean goodBean = (DmFruitGoodBean) obj;
        // True when both goodsSn values are non-empty and equal, or both eshopGoodsId values are.
        // For example, {sn "1", id ""} equals {sn "1", id "9"}, but two beans whose ids are all
        // empty never match.
        if((!TextUtils.isEmpty(this.goodsSn)
                && !TextUtils.isEmpty(goodBean.goodsSn)
                && TextUtils.equals(this.goodsSn, goodBean.goodsSn)) ||
                (!TextUtils.isEmpty(this.eshopGoodsId)
                        && !TextUtils.isEmpty(goodBean.eshopGoodsId)
                        && TextUtils.equals(this.eshopGoodsId, goodBean.eshopGoodsId))) {
            return true;
        }
        return false;
    }
    
    public boolean isActivityPriceNull(){
        // Any parsed price of zero or below counts as having no activity price.
        return PriceUtils.parseDouble(activityPrice) <= 0;
    }


    /**
     * 是否需要使用将要打开规格的商品
     */
    public boolean isNeedChoiceForSensor() {
        // Same test as isNeedChoice: either several variants or some service to choose from.
        return isMoreSpecGoods() || isMoreServiceGoods();
    }

    /**
     * 是否需要使用将要打开规格的商品
     */
    public boolean isNeedChoice() {
       return isMoreSpecGoods() || isMoreServiceGoods();
    }

    /**
     * 判断是否是多选一货品
     */
    public boolean isMoreSpecGoods() {
        // The emptiness check guards against null before size is read. A single variant does not
        // count as a choice.
        return !CollectionUtils.isEmpty(specificationGoodsList) && specificationGoodsList.size() >= 2;
    }

    /**
     * 是否是多规格商品
     */
    public boolean isMultiSpecGoods() {
        return 1 == isMultiSpec;
    }

    public boolean isMoreServiceGoods() {
        // This bean's own services win. Otherwise the variant with the same goodsSn is used
        // (TextUtils.equals also matches two nulls). If none matches, tempBean stays this bean,
        // whose service list is already known to be empty, so the result is false.
        if (!CollectionUtils.isEmpty(serviceList)) {
            return true;
        }
        if (!CollectionUtils.isEmpty(specificationGoodsList)) {
            DmFruitGoodBean tempBean = this;
            for (DmFruitGoodBean goodsBean : specificationGoodsList) {
                if (goodsBean != null && TextUtils.equals(getGoodsSn(), goodsBean.getGoodsSn())) {
                    tempBean = goodsBean;
                    break;
                }
            }
            return !(CollectionUtils.isEmpty(tempBean.getServiceList()));
        }
        return false;
    }


    /**
     * 获取有效购物车中的商品数量
     */
    public int getEffectGoodsNumberInteger() {
        // Parses the inherited text count of goods in the valid cart.
        return PriceUtils.parseInt(effectOrderGoodsNumber);
    }

    @Override
    public List<DmService> getSelectSpecsServiceList() {
        // Created on first use, so this getter never returns null and callers can add to the list
        // directly.
        if (selectSpecsServiceList == null) {
            selectSpecsServiceList = new ArrayList<>();
        }
        return selectSpecsServiceList;
    }

    /**
     * 获取已选服务的服务名称，以 split 分隔
     */
    public String getSelectSpecsServiceList(String split) {
        // Reads the field rather than the getter, so no list is created here. Null entries and
        // empty names are skipped, and the separator goes only before a name that follows another
        // name: ["A", null, "", "B"] with "/" gives "A/B".
        if (!CollectionUtils.isEmpty(selectSpecsServiceList)) {
            StringBuffer serviceBuffer = new StringBuffer();
            for (int i = 0; i < selectSpecsServiceList.size(); i++) {
                DmService paramBean = selectSpecsServiceList.get(i);
                if (paramBean != null && !TextUtils.isEmpty(paramBean.getServiceName())) {
                    if (serviceBuffer.length() > 0) {
                        serviceBuffer.append(split);
                    }
                    serviceBuffer.append(paramBean.getServiceName());
                }
            }
            return serviceBuffer.toString();
        } else {
            return "";
        }
    }

    /**
     * 获取已选服务的服务名称
     */
    public String getSelectSpecsServiceName() {
        // Only the first entry's name is returned. A null first entry gives "", even when later
        // entries exist.
        if (!(CollectionUtils.isEmpty(selectSpecsServiceList)) && selectSpecsServiceList.get(0) != null) {
            return selectSpecsServiceList.get(0).getServiceName();
        } else {
            return "";
        }
    }

    /**
     * 获取已选服务列表的总价
     */
    public double getSelectSpecsServiceListTotalPrice() {
        if (selectSpecsServiceList == null || selectSpecsServiceList.isEmpty()) {
            return 0d;
        } else {
            // Adds up the scheme prices of non-null entries, with an unparseable price counting as
            // 0, then multiplies by the inherited count. For example, prices 5.5 and 3 with count
            // 2 give 17.0.
            double servicePrice = 0;
            for (int i = 0; i < selectSpecsServiceList.size(); i++) {
                DmService paramBean = selectSpecsServiceList.get(i);
                if (paramBean != null) {
                    String schemePriceStr = paramBean.getSchemePrice();
                    if(!TextUtils.isEmpty(schemePriceStr)) {
                        servicePrice += PriceUtils.parseDouble(schemePriceStr,0d);
                    }
                }
            }
            return servicePrice * count;
        }
    }

    /**
     * 限购数是否已用完
     */
    public boolean isOverRestrictedNum() {
        // An empty limit means no limit applies. A parsed limit of zero or below means it has been
        // used up.
        if (TextUtils.isEmpty(purchaseLimit)) {
            return false;
        }
        return (PriceUtils.parseInt(purchaseLimit) <= 0);
    }


    /**
     * 判断是否已经达到限购标准
     */
    public boolean isCurrentCountResidualEffect() {
        // The check only runs when a limit is set and either stockNum is empty or the limit parses
        // to a non-zero value. It is then true if count exceeds the limit or the limit is used up;
        // for example, limit "3" with count 4 gives true.
        if (!isPurchaseLimitEmpty() && (TextUtils.isEmpty(stockNum) || getPurchaseLimitInteger() != 0)) {
            return count > getPurchaseLimitInteger() || isOverRestrictedNum();
        }
        return false;
    }

    /**
     * 是不是活动商品
     */
    public boolean isActivityGoods() {
        return !TextUtils.isEmpty(activityCode);
    }

    /**
     * 是否支持差价退
     */
    public boolean isSupportDisparityRefund(){
        // Only the exact string "1" counts as supported.
        return "1".equals(isSupportDisparityRefund);
    }

    /**
     * 商品是否售罄或者下架
     */
    @Override
    public boolean isSellOutOrDownShelves() {
        return isSellOut() || isDownShelves();
    }

    /**
     * One spec group: its id, its name and its list of values.
     */
    public static class MultiSpecValue implements BaseSerializableEntity {

        private int specId;
        private String specName;
        private List<SpecValue> specValueList;

        public void setSpecId(int specId) {
            this.specId = specId;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public void setSpecValueList(List<SpecValue> specValueList) {
            this.specValueList = specValueList;
        }

        public int getSpecId() {
            return specId;
        }

        public String getSpecName() {
            return specName;
        }

        public List<SpecValue> getSpecValueList() {
            return specValueList;
        }

    }

    /**
     * One selectable spec value, with its spec number, its label and its stock as text.
     */
    public static class SpecValue implements BaseSerializableEntity {

        private String specNo;
        private String specValue;
        private String stockNum;

        public void setSpecNo(String specNo) {
            this.specNo = specNo;
        }

        public void setSpecValue(String specValue) {
            this.specValue = specValue;
        }

        public void setStockNum(String stockNum) {
            this.stockNum = stockNum;
        }

        public String getSpecNo() {
            return specNo;
        }

        public String getSpecValue() {
            return specValue;
        }

        public String getStockNum() {
            return stockNum;
        }
    }
}
