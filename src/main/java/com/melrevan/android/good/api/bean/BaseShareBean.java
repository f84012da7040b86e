/*
 * Holds share settings as Strings, each with a plain setter and getter, and adds one derived
 * check. isShareOpen() turns the raw isShareOpen text into a boolean through isValueTrue. No other
 * field is read or validated inside the class.
 */
package com.melrevan.android.good.api.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class BaseShareBean implements BaseSerializableEntity {
    private String cardSharePic;
    private String h5SharePic;
    /**
     * Kept as raw text, so getIsShareOpen returns it unchanged while isShareOpen() gives the
     * interpreted boolean; both read this one field.
     */
    private String isShareOpen;
    private String path;
    private String shareLink;
    private String shareMajor;
    private String sharePic;
    private String shareSecondary;

    public void setCardSharePic(String cardSharePic) {
        this.cardSharePic = cardSharePic;
    }

    public void setH5SharePic(String h5SharePic) {
        this.h5SharePic = h5SharePic;
    }

    public void setIsShareOpen(String isShareOpen) {
        this.isShareOpen = isShareOpen;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setShareMajor(String shareMajor) {
        this.shareMajor = shareMajor;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setShareSecondary(String shareSecondary) {
        this.shareSecondary = shareSecondary;
    }

    public String getCardSharePic() {
        return cardSharePic;
    }

    public String getIsShareOpen() {
        return isShareOpen;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getH5SharePic() {
        return h5SharePic;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareMajor() {
        return shareMajor;
    }

    public String getShareSecondary() {
        return shareSecondary;
    }

    public String getPath() {
        return path;
    }

    /**
     * isValueTrue is not declared in this class, so it is inherited from BaseSerializableEntity as
     * a default method. Which strings count as true is decided there, not in this bean.
     */
    public boolean isShareOpen() {
        return isValueTrue(isShareOpen);
    }
}
