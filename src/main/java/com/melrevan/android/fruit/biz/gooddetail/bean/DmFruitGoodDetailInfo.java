/*
 * Holds the detail-page data for a fruit good on top of the inherited base good fields: head
 * pictures and videos, price description, service entries, brand wall picture, detail pictures,
 * detection report files and activities. Most members are plain setters and getters that store and
 * return the given references unchanged. getDescList turns inherited text fields into ordered
 * label/value pairs and drops empty ones. getBannerList merges head videos and head pictures into
 * one banner list, videos first. The nested types are serializable value holders for list
 * elements, and GoodsDetailBannerBean exists only to carry getBannerList output.
 */
package com.melrevan.android.fruit.biz.gooddetail.bean;

import android.text.TextUtils;
import android.util.Pair;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.framework.http.ServerUrlMapper;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DmFruitGoodDetailInfo extends DmFruitGoodBean {

    /**
     * Head picture URLs. getBannerList adds them after all videos and stores each URL unmapped.
     */
    private List<String> detailHeadPicList;
    /**
     * Head videos. getBannerList places them at the front of the banner list.
     */
    private List<GoodsDetailHeadVideo> goodsDetailHeadVideoList;
    private String priceDescription;
    /**
     * Service entries. ServiceDescPopup can render such a list row by row.
     */
    private List<ServiceDesc> specialServiceList;
    // 品牌广告
    private String brandWallPic;
    // 详情图片
    private List<String> detailPicList;

    /**
     * Report files, each holding a file name and a URL.
     */
    private List<DetectionReport> detectionReportFileList;

    /**
     * Activity labels. getActivityList never returns null for this field.
     */
    private List<Activity> activityList;

    public void setActivityList(List<Activity> activityList) {
        this.activityList = activityList;
    }

    public void setBrandWallPic(String brandWallPic) {
        this.brandWallPic = brandWallPic;
    }

    public void setDetailHeadPicList(List<String> detailHeadPicList) {
        this.detailHeadPicList = detailHeadPicList;
    }

    public void setDetailPicList(List<String> detailPicList) {
        this.detailPicList = detailPicList;
    }

    public void setDetectionReportFileList(List<DetectionReport> detectionReportFileList) {
        this.detectionReportFileList = detectionReportFileList;
    }

    public void setGoodsDetailHeadVideoList(List<GoodsDetailHeadVideo> goodsDetailHeadVideoList) {
        this.goodsDetailHeadVideoList = goodsDetailHeadVideoList;
    }

    public void setPriceDescription(String priceDescription) {
        this.priceDescription = priceDescription;
    }

    public void setSpecialServiceList(List<ServiceDesc> specialServiceList) {
        this.specialServiceList = specialServiceList;
    }

    /**
     * Returns the stored list as is, so it may be null, unlike getActivityList.
     */
    public List<String> getDetailHeadPicList() {
        return detailHeadPicList;
    }

    public List<GoodsDetailHeadVideo> getGoodsDetailHeadVideoList() {
        return goodsDetailHeadVideoList;
    }

    public String getPriceDescription() {
        return priceDescription;
    }

    public List<ServiceDesc> getSpecialServiceList() {
        return specialServiceList;
    }

    public String getBrandWallPic() {
        return brandWallPic;
    }

    public List<String> getDetailPicList() {
        return detailPicList;
    }

    public List<DetectionReport> getDetectionReportFileList() {
        return detectionReportFileList;
    }

    public List<Activity> getActivityList() {
        // A null field yields Collections.emptyList(), which callers can iterate but cannot add
        // to, since that list is immutable.
        return activityList == null ? Collections.emptyList() : activityList;
    }

    /**
     * 获取详情描述列表
     */
    public List<Pair<String, String>> getDescList() {
        // The fields checked below are inherited, and their order is fixed: origin, spec, level,
        // storage, nutrition. TextUtils.isEmpty treats null and zero-length text alike, so a field
        // that is missing either way adds no pair. For example, with only placeOrigin and
        // goodsLevel set, the result has two pairs: origin first, then level.
        List<Pair<String, String>> list = new ArrayList<>();
        if (!TextUtils.isEmpty(placeOrigin)) {
            list.add(Pair.create("产地", placeOrigin));
        }
        if (!TextUtils.isEmpty(specDesc)) {
            list.add(Pair.create("规格", specDesc));
        }
        if (!TextUtils.isEmpty(goodsLevel)) {
            list.add(Pair.create("级别", goodsLevel));
        }
        if (!TextUtils.isEmpty(storageMethod)) {
            list.add(Pair.create("存储方式", storageMethod));
        }
        if (!TextUtils.isEmpty(nutritionalValue)) {
            list.add(Pair.create("营养价值", nutritionalValue));
        }
        return list;
    }

    // 详情banner
    public List<GoodsDetailBannerBean> getBannerList() {
        // Both loops dereference their lists directly, so goodsDetailHeadVideoList and
        // detailHeadPicList need to be set, even if empty, before this call. With 1 video and 2
        // pictures, the result has 3 entries, and index 0 is the video.
        List<GoodsDetailBannerBean> result = new ArrayList<>();
        for (GoodsDetailHeadVideo video : goodsDetailHeadVideoList) {
            GoodsDetailBannerBean bannerBean = new GoodsDetailBannerBean();
            // Video and cover URLs go through ServerUrlMapper.getResServerMap, while picture URLs
            // below are stored exactly as received.
            bannerBean.setUrl(ServerUrlMapper.getResServerMap(video.getVideoUrl()));
            bannerBean.setVideoCoverUrl(ServerUrlMapper.getResServerMap(video.getVideoCoverUrl()));
            // The entry type lets a banner view choose between video and image playback. The cover
            // URL is filled only for video entries.
            bannerBean.setUrlType(GoodsDetailBannerBean.TYPE_VIDEO);
            result.add(bannerBean);
        }
        for (String picUrl : detailHeadPicList) {
            GoodsDetailBannerBean bannerBean = new GoodsDetailBannerBean();
            bannerBean.setUrl(picUrl);
            bannerBean.setUrlType(GoodsDetailBannerBean.TYPE_IMAGE);
            result.add(bannerBean);
        }
        return result;
    }

    /**
     * One head video: its description, cover image URL and video URL. All three are raw values,
     * and mapping happens in getBannerList.
     */
    public static class GoodsDetailHeadVideo implements Serializable {
        private String description;
        private String videoCoverUrl;
        private String videoUrl;

        public void setDescription(String description) {
            this.description = description;
        }

        public void setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public String getDescription() {
            return description;
        }

    }

    /**
     * One service row. ServiceDescPopup shows label as the title, content as the description, and
     * uses httpUrl to pick the icon source.
     */
    public static class ServiceDesc implements Serializable {

        public static final int TYPE_PRE_SALE = 0;
        public static final int TYPE_AFTER_SALE = 1;
        private String content;
        private String httpUrl;
        private String icon;
        private String label;

        public void setContent(String content) {
            this.content = content;
        }

        public void setHttpUrl(String httpUrl) {
            this.httpUrl = httpUrl;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }

        public String getHttpUrl() {
            return httpUrl;
        }
    }

    /**
     * Adds a desc text to the inherited good label fields.
     */
    public static class Activity extends DmGoodBaseBean.GoodsLabel implements Serializable {
        private String desc;

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

    }

    // 详情banner视频/图片结构
    public static class GoodsDetailBannerBean implements Serializable {

        /**
         * Values for urlType. getBannerList assigns TYPE_VIDEO to video entries and TYPE_IMAGE to
         * picture entries.
         */
        public static final int TYPE_IMAGE = 0;
        public static final int TYPE_VIDEO = 1;

        private String url;
        private String videoCoverUrl;

        /**
         * An unset int defaults to 0, which equals TYPE_IMAGE, so a bean built without setUrlType
         * reads as an image.
         */
        private int urlType;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlType(int urlType) {
            this.urlType = urlType;
        }

        public void setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
        }

        public String getUrl() {
            return url;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public int getUrlType() {
            return urlType;
        }
    }

    /**
     * A detection report file entry. It implements BaseSerializableEntity instead of Serializable
     * directly.
     */
    public static class DetectionReport implements BaseSerializableEntity {

        private String fileName;
        private String fileUrl;

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

    }

}
