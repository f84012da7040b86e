/*
 * Describes a combined activity parsed from JSON: identity, status, sharing settings, a list of
 * TogetherMoudle templates and a super-member flag. Most getters return fields as stored, while
 * the share-related ones pass values through getString or fall back between several image sources.
 * The status helpers compare activityStatus against fixed codes. The share picture chain reads the
 * first template's first activity picture before falling back to sharePic.
 */
package com.melrevan.buy.model.entity.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.good.api.bean.WxMiniProgram;
import com.melrevan.buy.portal.product.domain.PromotionBContent;

import java.util.List;

/**
 * Describe:组合活动详情实体
 */
public class CompositeActivityDetailEntity implements BaseSerializableEntity {
    private String activityID;//活动id
    private String cityID;
    private String name;//活动名称
    private String activityStatus;//活动状态
    public String isShareOpen;//是否开启分享
    public String cardSharePic;//微信卡片分享图片
    public String h5SharePic;//h5卡片分享图片
    private String shareLink;//分享链接
    private String shareMajor;//分享标题小
    private String shareSecondary;//分享副标题大
    private String sharePic;//头图
    /**
     * alternateNames lets fastjson fill this field from either the wxMiniProgram or the
     * shareWxMiniProgram key.
     */
    public @JSONField(alternateNames = {"wxMiniProgram", "shareWxMiniProgram"}) WxMiniProgram wxMiniProgram; //微信小程序信息
    private List<TogetherMoudle> togetherMoudleList;
    private String superVipShopSupport;//是否支持超级会员

    public String getActivityID() {
        return activityID;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public boolean isShareOpen() {
        // Converts the stored flag string with isValueTrue rather than exposing the raw value.
        return isValueTrue(isShareOpen);
    }

    public void setIsShareOpen(String isShareOpen) {
        this.isShareOpen = isShareOpen;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareMajor() {
        return getString(shareMajor);
    }

    public void setShareMajor(String shareMajor) {
        this.shareMajor = shareMajor;
    }

    public String getShareSecondary() {
        return getString(shareSecondary);
    }

    public void setShareSecondary(String shareSecondary) {
        this.shareSecondary = shareSecondary;
    }

    public List<TogetherMoudle> getTogetherMoudleList() {
        return togetherMoudleList;
    }

    public void setTogetherMoudleList(List<TogetherMoudle> togetherMoudleList) {
        this.togetherMoudleList = togetherMoudleList;
    }

    public String getSharePic() {
        return getString(sharePic);
    }

    public String getCardSharePic() {
        // An empty or null cardSharePic falls back to getHeadSharePic; otherwise it is returned
        // through getString.
        return TextUtils.isEmpty(cardSharePic) ? getHeadSharePic() : getString(cardSharePic);
    }

    //优先使用第一个模板的头部图片作为分享图，没有时使用sharePic字段。
    public String getHeadSharePic() {
        // There are three cases. No templates returns the raw sharePic field. A null first
        // template, or one without activity pictures, returns getSharePic. Otherwise the pic of
        // the first picture of the first template wins: a first template with pictures A and B
        // yields A's pic even when sharePic is set.
        if (CollectionUtils.isEmpty(togetherMoudleList)) {
            return sharePic;
        } else if (togetherMoudleList.get(0) == null || CollectionUtils.isEmpty(togetherMoudleList.get(0).getActivityPicList())) {
            return getSharePic();
        } else {
            return  togetherMoudleList.get(0).getActivityPicList().get(0).pic;
        }
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getSuperVipShopSupport() {
        return superVipShopSupport;
    }

    public void setSuperVipShopSupport(String superVipShopSupport) {
        this.superVipShopSupport = superVipShopSupport;
    }

    public boolean isSuperVipShopSupport() {
        // The comparison ignores case, so "y" also counts; null gives false.
        return "Y".equalsIgnoreCase(superVipShopSupport);
    }

    /**
     * 活动是否未开始
     */
    public boolean isActivityUnStart() {
        // TextUtils.equals accepts null, so a missing status returns false rather than failing.
        if (TextUtils.equals(this.activityStatus, "U")) {
            return true;
        }
        return false;
    }

    /**
     * 活动是否结束
     */
    public boolean isActivityFinish() {
        // Both "F" and "S" count as finished; a status outside "U", "F" and "S" leaves both this
        // and isActivityUnStart false.
        if (TextUtils.equals(this.activityStatus, "F") || TextUtils.equals(this.activityStatus, "S")) {
            return true;
        }
        return false;
    }
}
