/*
 * Extends the base goods bean with the extra data of a goods detail: a share image and
 * mini-program card, three brand wall image links, gift activity labels, special services, and the
 * head and detail media. The outer fields have hand-written accessors, while the two nested beans
 * get theirs from Lombok. Setters store and getters return the same list and object references, so
 * a caller that changes a returned list also changes this bean.
 */
package com.melrevan.android.fresh.detail.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.good.api.bean.WxMiniProgram;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 商品详情
 */
public class DmFreshGoodsDetailBean extends DmFreshGoodBean {
    //分享卡片图片
    private String shareWeCatPic;
    //品牌墙图片链接
    private String brandWallPic1;
    //品牌墙图片链接
    private String brandWallPic2;
    //品牌墙图片链接
    private String brandWallPic3;
    /**
     * 满赠活动标签列表
     */
    private List<FreshGiftActivityLabel> buyGiftActivityLabelList;
    //小程序分享卡片
    private WxMiniProgram shareWxMiniProgram;
    /**
     * 特色服务
     */
    private List<ServiceDesc> specialServiceList;

    /**
     * Null until set, so callers must check it before reading any of its four lists.
     */
    private SpuDefaultPicListBean spuDefaultPicList;//视频图片

    public SpuDefaultPicListBean getSpuDefaultPicList() {
        return spuDefaultPicList;
    }

    public void setSpuDefaultPicList(SpuDefaultPicListBean spuDefaultPicList) {
        this.spuDefaultPicList = spuDefaultPicList;
    }

    /**
     * The brand wall uses three fixed slots rather than a list, and any slot may be null on its
     * own.
     */
    public void setBrandWallPic1(String brandWallPic1) {
        this.brandWallPic1 = brandWallPic1;
    }

    public void setBrandWallPic2(String brandWallPic2) {
        this.brandWallPic2 = brandWallPic2;
    }

    public void setBrandWallPic3(String brandWallPic3) {
        this.brandWallPic3 = brandWallPic3;
    }

    public void setBuyGiftActivityLabelList(List<FreshGiftActivityLabel> buyGiftActivityLabelList) {
        this.buyGiftActivityLabelList = buyGiftActivityLabelList;
    }

    public void setShareWeCatPic(String shareWeCatPic) {
        this.shareWeCatPic = shareWeCatPic;
    }

    public void setShareWxMiniProgram(WxMiniProgram shareWxMiniProgram) {
        this.shareWxMiniProgram = shareWxMiniProgram;
    }

    public void setSpecialServiceList(List<ServiceDesc> specialServiceList) {
        this.specialServiceList = specialServiceList;
    }

    public String getShareWeCatPic() {
        return shareWeCatPic;
    }

    public String getBrandWallPic1() {
        return brandWallPic1;
    }

    public String getBrandWallPic2() {
        return brandWallPic2;
    }

    public String getBrandWallPic3() {
        return brandWallPic3;
    }

    public List<FreshGiftActivityLabel> getBuyGiftActivityLabelList() {
        return buyGiftActivityLabelList;
    }

    public WxMiniProgram getShareWxMiniProgram() {
        return shareWxMiniProgram;
    }

    public List<ServiceDesc> getSpecialServiceList() {
        return specialServiceList;
    }

    /**
     * Keeps head media apart from detail media, and splits each into pictures and videos. Lombok
     * generates accessors such as getDetailHeadPicList() and setDetailVideoList().
     */
    @Setter
    @Getter
    public static class SpuDefaultPicListBean implements BaseSerializableEntity {
        private List<String> detailHeadPicList;//头图
        private List<String> detailHeadVideoList;
        private List<String> detailPics;//图片
        private List<String> detailVideoList; //视频

    }


    /**
     * Lombok accessors follow the field names, giving getContent(), getIcon(), getLabel() and
     * getHttpUrl() with matching setters.
     */
    @Getter
    @Setter
    public static class ServiceDesc implements BaseSerializableEntity {
        //服务描述
        private String content;
        //服务图标
        private String icon;
        //服务名称
        private String label;
        //跳转链接
        private String httpUrl;
    }
}
