/*
 * Models a goods record as mutable protected fields, nearly all Strings. Nested static
 * Serializable types cover association entries, service schemes and their materials, front
 * categories, media resources and labels. Nearly every member stores or returns a field as is;
 * only DmService turns its scheme price into numbers, and only GoodsLabel turns its color text
 * into an Android color int. The class extends DmGoodBaseBiz typed with itself.
 * @SuppressWarnings("serial") silences the missing serialVersionUID warning, so the JVM derives
 * one from the class shape, and adding or removing a field makes earlier serialized copies fail
 * with InvalidClassException.
 */
package com.melrevan.android.good.api.bean;

import android.graphics.Color;
import android.text.TextUtils;

import com.melrevan.android.framework.api.utils.FormatUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 商品基础信息
 */
@SuppressWarnings("serial")
public class DmGoodBaseBean extends DmGoodBaseBiz<DmGoodBaseBean> implements Serializable {
    //商品快照id
    protected String itemSnapshotId;
    //图片的相对/绝对地址
    protected String headPic;
    //商品类型0:非果蔬 1:果蔬
    protected String fruitType;
    //商品sn
    protected String goodsSn;
    // 商品id
    protected String goodsId;
    //规格
    protected String specDesc;
    /**
     * goodsLevel and the other uncommented fields get no parsing or defaults here. A String field
     * is null until its setter runs, and because it is protected a subclass can also assign it
     * directly.
     */
    protected String goodsLevel;
    //第一级分组号
    protected String groupNumber;
    //第二级分组号
    protected String spuNumber;
    //0为普通商品. 1是团购商品
    protected String groupSupport;
    //售价(分)
    protected String retailPrice;
    //会员价
    protected String memberPrice;
    //心动价
    protected String heartPrice;
    //商品名称前缀
    protected String namePrefix;
    //商品中包含的库存数
    protected String stockNum;
    //生产厂牌
    protected String brand;
    //商品名称
    protected String goodsName;
    //商品描述
    protected String goodsDescription;

    /**
     * 是否显示真实库存
     */
    protected String isStockShow;
    //优惠券相关 开始
    //1表示支持优惠券 0表示不支持优惠券
    protected String isSupportCoupon;
    /**
     * goodsRestrictions, purchaseRestrictions, residualEffectNum and purchaseLimit sit inside the
     * coupon block marked above and below. All stay raw Strings, so any limit check has to parse
     * them outside this class.
     */
    protected String goodsRestrictions;
    //购买限制
    protected String purchaseRestrictions;
    protected String residualEffectNum;

    protected String purchaseLimit;
    /*是否支持优惠叠加*/
    protected String couponStacking;
    //优惠券相关 结束
    //商品标签列表
    protected List<GoodsLabel> goodsLabelList;
    //商品图集
    protected List<Resource> resourceList;
    protected String abbreviation;
    /**
     * The list reference is stored and returned without copying, so a caller's changes to the list
     * it passed in or got back show up in this bean.
     */
    protected List<Association> associationList;
    protected String barcode;
    protected String channelId;
    protected String organizationCode;
    /**
     * createdAt, updatedAt and onSaleStatusAt are kept as Strings; nothing here parses them into
     * dates or compares them.
     */
    protected String createdAt;
    protected String eshopGoodsId;

    //套组组合ID
    protected String goodsCombinationAssociationGroupId;
    /**
     * isGift, isMention and isRecommended are is-named Strings with no boolean helpers, and their
     * accepted values are not checked here.
     */
    protected String isGift;
    protected String isMention;
    protected String isRecommended;
    /**
     * customRetailPrice, like retailPrice, memberPrice and heartPrice, stays a String with no
     * conversion in this class. The only fen-to-yuan helper is in DmService, and it covers
     * schemePrice alone.
     */
    protected String customRetailPrice;
    protected String nutritionalValue;

    protected String onSaleStatusAt;
    // 1服务器组织  2货位组织
    protected String organizationType;
    protected String outerPackageSn;
    protected String outputTaxRate;
    protected String placeOrigin;
    /**
     * saleStatus and saleType are plain Strings, and no allowed values are checked when they are
     * set.
     */
    protected String saleStatus;
    protected String saleType;
    protected String shareTitle;
    protected String shelfLife;
    /**
     * shelfLife and shelfLifeUnit are two independent Strings, and no link between them is
     * enforced.
     */
    protected String shelfLifeUnit;
    protected String shortId;
    protected String specWeight;
    protected String storageMethod;
    protected String storeRecommend;
    protected String subtitle;
    protected String takeawayAttr;
    protected String tips;
    protected String updatedAt;
    //结构:[{"categoryCode":"xxx","sortVal":x}]:排序越小 越靠前
    protected List<FrontCategory> frontCategoryList;
    //是否支持配送 1支持
    protected String isDeliveryOnly;
    //商品配送类型
    protected String eshopDeliveryType;
    //服务列表
    protected List<DmService> selectSpecsServiceList;
    /*活动价*/
    protected String activityPrice;
    /*活动编号*/
    protected String activityCode;
    /*活动来源*/
    protected String activitySource;
    /*活动结束时间*/
    protected String activityEndTime;

    /**
     * These four effect-order Strings have accessors only and are never parsed here; a missing
     * value reads as null, not zero.
     */
    protected String effectOrderGoodsNumber;
    protected String dayEffectOrderNumber;
    protected String effectOrderNumber;
    protected String effectOrderNo;
    /*是否新人可用*/
    protected boolean newCustomerAvailable;

    /**
     * Static, so an instance holds no reference to an enclosing DmGoodBaseBean. It must be
     * Serializable because associationList is serialized with the bean, and a non-serializable
     * element would throw NotSerializableException. Its four Strings are plain accessor pairs.
     */
    public static class Association implements Serializable {
        protected String associationGroupId;
        protected String basicGoodsSn;
        protected String dosage;
        protected String erpCoefficient;


        public void setAssociationGroupId(String associationGroupId) {
            this.associationGroupId = associationGroupId;
        }

        public void setBasicGoodsSn(String basicGoodsSn) {
            this.basicGoodsSn = basicGoodsSn;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public void setErpCoefficient(String erpCoefficient) {
            this.erpCoefficient = erpCoefficient;
        }

        public String getAssociationGroupId() {
            return associationGroupId;
        }

        public String getBasicGoodsSn() {
            return basicGoodsSn;
        }

        public String getDosage() {
            return dosage;
        }

        public String getErpCoefficient() {
            return erpCoefficient;
        }
    }

    /**
     * One selectable service entry: scheme and service identifiers plus a material list.
     * schemePrice is the only field that gets a numeric view, through the two price getters below.
     */
    public static class DmService implements Serializable {
        protected String isNeedMaterial;
        /**
         * Elements are SchemeAssociation, which is Serializable, so a DmService inside
         * selectSpecsServiceList can be serialized along with the goods bean.
         */
        protected List<SchemeAssociation> schemeAssociationList;
        protected String schemeName;
        /**
         * Stored as text in fen, as the conversion method's comment states. setSchemePrice does no
         * parsing; the text is parsed afresh on each price getter call.
         */
        protected String schemePrice;
        protected String schemeSn;
        protected String serviceName;
        protected String serviceSn;

        public void setIsNeedMaterial(String isNeedMaterial) {
            this.isNeedMaterial = isNeedMaterial;
        }

        public void setSchemeAssociationList(List<SchemeAssociation> schemeAssociationList) {
            this.schemeAssociationList = schemeAssociationList;
        }

        public void setSchemeName(String schemeName) {
            this.schemeName = schemeName;
        }

        public void setSchemePrice(String schemePrice) {
            this.schemePrice = schemePrice;
        }

        public void setSchemeSn(String schemeSn) {
            this.schemeSn = schemeSn;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceSn(String serviceSn) {
            this.serviceSn = serviceSn;
        }

        public String getIsNeedMaterial() {
            return isNeedMaterial;
        }

        public List<SchemeAssociation> getSchemeAssociationList() {
            return schemeAssociationList;
        }

        public String getSchemeName() {
            return schemeName;
        }

        public String getSchemePrice() {
            return schemePrice;
        }

        public String getSchemeSn() {
            return schemeSn;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceSn() {
            return serviceSn;
        }

        /**
         * Returns schemePrice parsed in its stored unit, passing 0d to
         * FormatUtils.stringFormatDouble as the second argument. Nothing is cached, so the next
         * call sees a later setSchemePrice.
         */
        public double getServicePriceDouble() {
            return FormatUtils.stringFormatDouble(schemePrice, 0d);

        }

        // 价格单位由分转为元
        public double getServicePriceDoubleYuan() {
            // Parses schemePrice once to test against 0.0 and again to divide. A value that parses
            // to 1250.0 returns 12.5, and one that parses to 0.0 returns 0d without dividing.
            return FormatUtils.stringFormatDouble(schemePrice, 0d) != 0.0 ? FormatUtils.stringFormatDouble(schemePrice, 0d) / 100 : 0d;
        }

    }

    /**
     * One material line in a service scheme, held only as Strings. It is static and Serializable
     * for the same reason as Association, since DmService serializes its schemeAssociationList.
     */
    public static class SchemeAssociation implements Serializable {
        protected String materialDosage;
        protected String materialGoodsName;
        protected String materialGoodsSn;
        /**
         * materialPrice has no numeric getter, unlike DmService.schemePrice, so any unit
         * conversion is left to the caller.
         */
        protected String materialPrice;


        public void setMaterialDosage(String materialDosage) {
            this.materialDosage = materialDosage;
        }

        public void setMaterialGoodsName(String materialGoodsName) {
            this.materialGoodsName = materialGoodsName;
        }

        public void setMaterialGoodsSn(String materialGoodsSn) {
            this.materialGoodsSn = materialGoodsSn;
        }

        public void setMaterialPrice(String materialPrice) {
            this.materialPrice = materialPrice;
        }

        public String getMaterialDosage() {
            return materialDosage;
        }

        public String getMaterialGoodsName() {
            return materialGoodsName;
        }

        public String getMaterialGoodsSn() {
            return materialGoodsSn;
        }

        public String getMaterialPrice() {
            return materialPrice;
        }
    }

    /**
     * One category entry of frontCategoryList, matching the structure described on that field.
     */
    public static class FrontCategory implements Serializable {

        protected String categoryCode;
        /**
         * sortVal is a String even though the field comment shows a number, so comparing two
         * values as text puts "10" before "9"; numeric ordering needs parsing first.
         */
        protected String sortVal;


        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setSortVal(String sortVal) {
            this.sortVal = sortVal;
        }


        public String getCategoryCode() {
            return categoryCode;
        }

        public String getSortVal() {
            return sortVal;
        }
    }

    /**
     * One media entry of resourceList; all five fields are Strings with plain accessors.
     */
    public static class Resource implements Serializable {
        /*文件类型*/
        protected String type;
        /*资源地址*/
        protected String url;
        /*长宽比例 格式为:长:宽*/
        protected String proportion;
        /*排序号*/
        protected String sort;

        protected String resourceGroupId;


        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setResourceGroupId(String resourceGroupId) {
            this.resourceGroupId = resourceGroupId;
        }


        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getProportion() {
            return proportion;
        }

        public String getSort() {
            // Returns sort as text. It is not parsed here, so text order and numeric order can
            // differ.
            return sort;
        }

        public String getResourceGroupId() {
            return resourceGroupId;
        }
    }

    //装饰字段 开始
    //商品数量
    protected int count;
    /**
     * count and originCount are ints, so unlike the String fields they read 0, not null, before
     * their setters run.
     */
    protected int originCount;

    /**
     * A label with a name, a numeric id and a color string. getColor returns an Android color int
     * rather than the stored text, so the color getter and setter have different types.
     */
    public static class GoodsLabel implements Serializable {
        protected String name;
        /**
         * An int, so a label without an id reads 0.
         */
        protected int labelId;
        protected String color;

        @Override
        public String toString() {
            // Reads through the getters, so the color printed is the parsed int; an empty color
            // prints -6710887, which is 0xFF999999 as a signed int.
            return "DmGoodBaseBean.GoodsLabel(name=" + this.getName() + ", color=" + this.getColor() + ", labelId=" + this.getLabelId() + ")";
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setLabelId(int labelId) {
            this.labelId = labelId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getLabelId() {
            return labelId;
        }

        /**
         * Turns the stored text into a color int with fallbacks. Empty or null text gives grey
         * #999999, and text that Color.parseColor rejects gives white #FFFFFF.
         */
        public int getColor() {
            if (TextUtils.isEmpty(color)) {
                return Color.parseColor("#999999");
            }
            try {
                // A # is added only when the text contains none anywhere. "FF0000" becomes
                // "#FF0000" (opaque red), "#80FF0000" passes unchanged, and text with # in the
                // middle passes as is and fails to parse.
                return Color.parseColor(color.contains("#") ? color : "#" + color);
            } catch (IllegalArgumentException e) {
                return Color.parseColor("#FFFFFF");
            }
        }
    }

    //装饰字段 结束


    //getter starts
    public String getItemSnapshotId() {
        return itemSnapshotId;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public List<Association> getAssociationList() {
        return associationList;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getBrand() {
        return brand;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEshopGoodsId() {
        return eshopGoodsId;
    }

    public String getFruitType() {
        return fruitType;
    }


    public String getGoodsCombinationAssociationGroupId() {
        return goodsCombinationAssociationGroupId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsLevel() {
        return goodsLevel;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public String getGroupSupport() {
        return groupSupport;
    }

    public String getIsDeliveryOnly() {
        return isDeliveryOnly;
    }

    public String getEshopDeliveryType() {
        return eshopDeliveryType;
    }

    public String getIsMention() {
        return isMention;
    }

    public String getIsRecommended() {
        return isRecommended;
    }

    /**
     * Returns the stored fen value as text. Unlike DmService, this class has no numeric helper, so
     * callers must parse it.
     */
    public String getRetailPrice() {
        return retailPrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getHeartPrice() {
        return heartPrice;
    }

    public String getCustomRetailPrice() {
        return customRetailPrice;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public String getNutritionalValue() {
        return nutritionalValue;
    }

    public String getOnSaleStatusAt() {
        return onSaleStatusAt;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public String getOrganizationType() {
        return organizationType;
    }

    public String getOuterPackageSn() {
        return outerPackageSn;
    }

    public String getOutputTaxRate() {
        return outputTaxRate;
    }

    public String getPlaceOrigin() {
        return placeOrigin;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShelfLife() {
        return shelfLife;
    }

    public String getShelfLifeUnit() {
        return shelfLifeUnit;
    }

    public String getShortId() {
        return shortId;
    }

    public String getSpecDesc() {
        return specDesc;
    }

    public String getSpecWeight() {
        return specWeight;
    }

    public String getStorageMethod() {
        return storageMethod;
    }

    public String getStoreRecommend() {
        return storeRecommend;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTakeawayAttr() {
        return takeawayAttr;
    }

    public String getTips() {
        return tips;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getSpuNumber() {
        return spuNumber;
    }

    public String getStockNum() {
        return stockNum;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getIsStockShow() {
        return isStockShow;
    }

    /**
     * Returns the same list instance the setter stored, or null if none was set; editing it edits
     * this bean's labels.
     */
    public List<GoodsLabel> getGoodsLabelList() {
        return goodsLabelList;
    }

    public String getPurchaseLimit() {
        return purchaseLimit;
    }


    /**
     * activityPrice is also raw text, and nothing here compares it with retailPrice or the other
     * prices.
     */
    public String getActivityPrice() {
        return activityPrice;
    }

    public String getActivitySource() {
        return activitySource;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public String getEffectOrderGoodsNumber() {
        return effectOrderGoodsNumber;
    }

    public String getDayEffectOrderNumber() {
        return dayEffectOrderNumber;
    }

    public String getEffectOrderNumber() {
        return effectOrderNumber;
    }

    public String getPurchaseRestrictions() {
        return purchaseRestrictions;
    }

    public String getGoodsRestrictions() {
        return goodsRestrictions;
    }

    public String getResidualEffectNum() {
        return residualEffectNum;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public List<Resource> getResourceList() {
        return resourceList;
    }

    public List<FrontCategory> getFrontCategoryList() {
        return frontCategoryList;
    }

    public String getEffectOrderNo() {
        return effectOrderNo;
    }

    /**
     * Returns the primitive flag, which is false until setNewCustomerAvailable(true) is called;
     * unlike the String flags it can never be null.
     */
    public boolean isNewCustomerAvailable() {
        return newCustomerAvailable;
    }

    /**
     * Returns the raw flag (1 or 0 per the field comment); unlike BaseShareBean.isShareOpen, there
     * is no boolean helper for it.
     */
    public String getIsSupportCoupon() {
        return isSupportCoupon;
    }

    public String getCouponStacking() {
        return couponStacking;
    }

    public int getCount() {
        return count;
    }

    public int getOriginCount() {
        return originCount;
    }

    public String getIsGift() {
        return isGift;
    }

    public List<DmService> getSelectSpecsServiceList() {
        return selectSpecsServiceList;
    }

    //getter ends

    //setter starts


    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setActivitySource(String activitySource) {
        this.activitySource = activitySource;
    }

    public void setAssociationList(List<Association> associationList) {
        this.associationList = associationList;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Stores any int, including zero or negatives; no bound or relation to originCount is enforced
     * here.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setCouponStacking(String couponStacking) {
        this.couponStacking = couponStacking;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomRetailPrice(String customRetailPrice) {
        this.customRetailPrice = customRetailPrice;
    }

    public void setDayEffectOrderNumber(String dayEffectOrderNumber) {
        this.dayEffectOrderNumber = dayEffectOrderNumber;
    }

    public void setEffectOrderGoodsNumber(String effectOrderGoodsNumber) {
        this.effectOrderGoodsNumber = effectOrderGoodsNumber;
    }

    public void setEffectOrderNo(String effectOrderNo) {
        this.effectOrderNo = effectOrderNo;
    }

    public void setEffectOrderNumber(String effectOrderNumber) {
        this.effectOrderNumber = effectOrderNumber;
    }

    public void setEshopDeliveryType(String eshopDeliveryType) {
        this.eshopDeliveryType = eshopDeliveryType;
    }

    public void setEshopGoodsId(String eshopGoodsId) {
        this.eshopGoodsId = eshopGoodsId;
    }

    public void setFrontCategoryList(List<FrontCategory> frontCategoryList) {
        this.frontCategoryList = frontCategoryList;
    }

    public void setFruitType(String fruitType) {
        this.fruitType = fruitType;
    }

    public void setGoodsCombinationAssociationGroupId(String goodsCombinationAssociationGroupId) {
        this.goodsCombinationAssociationGroupId = goodsCombinationAssociationGroupId;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsLabelList(List<GoodsLabel> goodsLabelList) {
        this.goodsLabelList = goodsLabelList;
    }

    public void setGoodsLevel(String goodsLevel) {
        this.goodsLevel = goodsLevel;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsRestrictions(String goodsRestrictions) {
        this.goodsRestrictions = goodsRestrictions;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public void setGroupSupport(String groupSupport) {
        this.groupSupport = groupSupport;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setHeartPrice(String heartPrice) {
        this.heartPrice = heartPrice;
    }

    public void setIsDeliveryOnly(String isDeliveryOnly) {
        this.isDeliveryOnly = isDeliveryOnly;
    }

    public void setIsGift(String isGift) {
        this.isGift = isGift;
    }

    public void setIsMention(String isMention) {
        this.isMention = isMention;
    }

    public void setIsRecommended(String isRecommended) {
        this.isRecommended = isRecommended;
    }

    public void setIsStockShow(String isStockShow) {
        this.isStockShow = isStockShow;
    }

    public void setIsSupportCoupon(String isSupportCoupon) {
        this.isSupportCoupon = isSupportCoupon;
    }

    public void setItemSnapshotId(String itemSnapshotId) {
        this.itemSnapshotId = itemSnapshotId;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public void setNewCustomerAvailable(boolean newCustomerAvailable) {
        this.newCustomerAvailable = newCustomerAvailable;
    }

    public void setNutritionalValue(String nutritionalValue) {
        this.nutritionalValue = nutritionalValue;
    }

    public void setOnSaleStatusAt(String onSaleStatusAt) {
        this.onSaleStatusAt = onSaleStatusAt;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    /**
     * originCount is set independently of count, and nothing here copies one into the other.
     */
    public void setOriginCount(int originCount) {
        this.originCount = originCount;
    }

    public void setOuterPackageSn(String outerPackageSn) {
        this.outerPackageSn = outerPackageSn;
    }

    public void setOutputTaxRate(String outputTaxRate) {
        this.outputTaxRate = outputTaxRate;
    }

    public void setPlaceOrigin(String placeOrigin) {
        this.placeOrigin = placeOrigin;
    }

    public void setPurchaseLimit(String purchaseLimit) {
        this.purchaseLimit = purchaseLimit;
    }

    public void setPurchaseRestrictions(String purchaseRestrictions) {
        this.purchaseRestrictions = purchaseRestrictions;
    }

    public void setResidualEffectNum(String residualEffectNum) {
        this.residualEffectNum = residualEffectNum;
    }

    public void setResourceList(List<Resource> resourceList) {
        this.resourceList = resourceList;
    }

    /**
     * Stores the text unchanged. retailPrice is documented in fen, and nothing here checks that it
     * is numeric.
     */
    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    /**
     * Stores the caller's list reference. Its DmService elements parse schemePrice only later,
     * when their price getters are called.
     */
    public void setSelectSpecsServiceList(List<DmService> selectSpecsServiceList) {
        this.selectSpecsServiceList = selectSpecsServiceList;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShelfLife(String shelfLife) {
        this.shelfLife = shelfLife;
    }

    public void setShelfLifeUnit(String shelfLifeUnit) {
        this.shelfLifeUnit = shelfLifeUnit;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    public void setSpecDesc(String specDesc) {
        this.specDesc = specDesc;
    }

    public void setSpecWeight(String specWeight) {
        this.specWeight = specWeight;
    }

    public void setSpuNumber(String spuNumber) {
        this.spuNumber = spuNumber;
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }

    public void setStorageMethod(String storageMethod) {
        this.storageMethod = storageMethod;
    }

    public void setStoreRecommend(String storeRecommend) {
        this.storeRecommend = storeRecommend;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTakeawayAttr(String takeawayAttr) {
        this.takeawayAttr = takeawayAttr;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Like every setter in this class, it assigns the value without validation or copying.
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    //setter ends


}
