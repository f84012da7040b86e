/*
 * Models the fruit home page header: two background image URLs, a brand banner list and a focus
 * area config. FocusConfig groups the focus template, focus type, a picture banner and a goods
 * list. Its getters return empty defaults for an unset config, picture or goods list, so callers
 * can chain through them without null checks.
 */
package com.melrevan.android.fruit.biz.bean;

import android.text.TextUtils;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.good.api.bean.BannerContent;

import java.util.Collections;
import java.util.List;

public class FruitHomePage implements BaseSerializableEntity {

    private String backgroundTopUrl;// 头部区背景图片地址

    private String backgroundBelowUrl;// 焦点区背景图片地址

    private List<BannerContent> brandList;

    private FocusConfig focusConfig;// focusConfig  焦点图配置信息

    public void setBackgroundBelowUrl(String backgroundBelowUrl) {
        this.backgroundBelowUrl = backgroundBelowUrl;
    }

    public void setBackgroundTopUrl(String backgroundTopUrl) {
        this.backgroundTopUrl = backgroundTopUrl;
    }

    public void setBrandList(List<BannerContent> brandList) {
        this.brandList = brandList;
    }

    public void setFocusConfig(FocusConfig focusConfig) {
        this.focusConfig = focusConfig;
    }

    public String getBackgroundTopUrl() {
        return backgroundTopUrl;
    }

    public String getBackgroundBelowUrl() {
        return backgroundBelowUrl;
    }

    public List<BannerContent> getBrandList() {
        // Unlike the focus getter, this returns null when no brand list was set, so callers must
        // check it.
        return brandList;
    }

    public FocusConfig getFocusConfig() {
        // A missing config yields a new FocusConfig that is not stored and has every value unset,
        // so its isDefaultShow is true. Setters called on it are lost.
        return focusConfig == null ? new FocusConfig() : focusConfig;
    }

    public static class FocusConfig implements BaseSerializableEntity {

        public static final String FOCUSTEMPLATE1 = "1";
        public static final String FOCUSTEMPLATE2 = "2";
        public static final String FOCUSTEMPLATE3 = "3";

        private BannerContent focusPic;//focusPic    广告图片信息对象

        private String focusTemplate;//focusTemplate    焦点图模板类型

        private String focusType;//focusType    焦点图类型

        private List<DmFruitGoodBean> goodsList;//goodsList    商品列表

        public void setFocusPic(BannerContent focusPic) {
            this.focusPic = focusPic;
        }

        public void setFocusTemplate(String focusTemplate) {
            this.focusTemplate = focusTemplate;
        }

        public void setFocusType(String focusType) {
            this.focusType = focusType;
        }

        public void setGoodsList(List<DmFruitGoodBean> goodsList) {
            this.goodsList = goodsList;
        }

        public String getFocusType() {
            return focusType;
        }

        public String getFocusTemplate() {
            return focusTemplate;
        }

        //默认显示：模板和类型都未配置
        public boolean isDefaultShow() {
            // TextUtils.isEmpty counts both null and "" as empty, so setting either value alone
            // makes this false.
            return TextUtils.isEmpty(focusTemplate) && TextUtils.isEmpty(focusType);
        }

        public boolean isGoodFocusType() {
            // Checks focusType, not focusTemplate, against "2"; a null type gives false.
            return "2".equals(focusType);
        }

        public BannerContent getFocusPic() {
            // When unset, a new empty BannerContent is returned on each call and is not stored.
            return focusPic == null ? new BannerContent() : focusPic;
        }

        public List<DmFruitGoodBean> getGoodsList() {
            // Collections.emptyList is immutable, so adding to the result when nothing was set
            // throws UnsupportedOperationException.
            return goodsList == null ? Collections.emptyList() : goodsList;
        }
    }
}
