/*
 * Describes one home tab: titles, normal and selected title pictures, ID, size and type, plus a
 * wall-fall position set locally. The picture getters return an empty TitlePic when none was set,
 * so callers can read its URLs directly.
 */
package com.melrevan.android.fruit.biz.bean;

import java.io.Serializable;

public class HomeTabBean implements Serializable {


    private String ancillaryTitle;  // =副标题,

    private String mainTitle; // =主标题,

    private TitlePic mainTitleSelectedPicUrl;

    private TitlePic mainTitlePicUrl;

    private String tabID;

    private String tabSize;

    /**
     * Boxed type, so it is null when unset; unboxing getTabType into an int then throws
     * NullPointerException.
     */
    private Integer tabType; // =类型

    /**
     * transient, so Java serialization skips it and a deserialized tab reads 0 until
     * setWallFallIndex is called again.
     */
    private transient int wallFallIndex; //瀑布流的位置

    public void setAncillaryTitle(String ancillaryTitle) {
        this.ancillaryTitle = ancillaryTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setMainTitlePicUrl(TitlePic mainTitlePicUrl) {
        this.mainTitlePicUrl = mainTitlePicUrl;
    }

    public void setMainTitleSelectedPicUrl(TitlePic mainTitleSelectedPicUrl) {
        this.mainTitleSelectedPicUrl = mainTitleSelectedPicUrl;
    }

    public void setTabID(String tabID) {
        this.tabID = tabID;
    }

    public void setTabSize(String tabSize) {
        this.tabSize = tabSize;
    }

    public void setTabType(Integer tabType) {
        this.tabType = tabType;
    }

    public void setWallFallIndex(int wallFallIndex) {
        this.wallFallIndex = wallFallIndex;
    }

    public Integer getTabType() {
        return tabType;
    }

    public String getTabID() {
        return tabID;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getAncillaryTitle() {
        return ancillaryTitle;
    }

    public String getTabSize() {
        return tabSize;
    }

    public int getWallFallIndex() {
        return wallFallIndex;
    }

    public TitlePic getMainTitleSelectedPicUrl() {
        // When unset, a new TitlePic is made on each call and not stored; both of its URLs are
        // null.
        return mainTitleSelectedPicUrl == null ? new TitlePic() : mainTitleSelectedPicUrl;
    }

    public TitlePic getMainTitlePicUrl() {
        return mainTitlePicUrl == null ? new TitlePic() : mainTitlePicUrl;
    }


    /**
     * Holds two picture addresses, fileUrl and url; url is declared after its accessors.
     */
    public static class TitlePic implements Serializable {
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        private String url;
    }
}
