/*
 * Holds the title, text, URLs and link of one share and classifies it by which fields are filled.
 * Static factories fill only the fields a kind of share needs and pass null for the rest. The
 * is...Type checks and getShareTextContent then use TextUtils.isEmpty, which treats null and empty
 * strings alike. copy returns a field-by-field duplicate.
 */
package com.melrevan.android.tools.share;

import android.text.TextUtils;

import java.io.Serializable;

/**
 *
 *  文本分享实体，图片地址/视频地址，分享链接至少要有一个不为空才可分享
 *
 */
@Deprecated
public class ShareEntity implements Serializable, Cloneable {
    private static final long serialVersionUID = 4306144581150960165L;

    /**
     * Fields start empty, but every constructor overwrites title, content, webUrl, imageUri and
     * shareLink, often with null from the factories.
     */
    public String title = "";
    public String content = "";
    public String webUrl = "";
    public String imageUri = "";
    public String videoUri = "";
    public String shareLink = "";
    public String subject = "";

    @Deprecated
    public ShareEntity(String title, String content, String webUrl, String imageUrl, String link) {
        this.title = title;
        this.content = content;
        this.webUrl = webUrl;
        this.imageUri = imageUrl;
        this.shareLink = link;
    }

    public ShareEntity(String title, String content, String webUrl, String imageUri, String videoUri, String link) {
        this.title = title;
        this.content = content;
        this.webUrl = webUrl;
        this.imageUri = imageUri;
        this.videoUri = videoUri;
        this.shareLink = link;
    }

    /**
     * 创建图片
     */
    public static ShareEntity createImage(String imageUri) {
        return new ShareEntity(null, null, null, imageUri, null);
    }

    /**
     * 创建图文 图文的跳转链接为传入的webUrl
     * @param title      标题
     * @param content    内容
     * @param webUrl     跳转链接
     * @param imageUri   图片信息
     */
    public static ShareEntity createImageText(String title, String content, String webUrl, String imageUri) {
        return new ShareEntity(title, content, webUrl, imageUri, webUrl);
    }

    /**
     * 创建图文卡片，点击跳转链接为传入的shareLink
     */
    public static ShareEntity createImageTextCard(String title, String content, String shareLink, String imageUri) {
        return new ShareEntity(title, content, null, imageUri, shareLink);
    }

    /**
     * 创建视频
     */
    public static ShareEntity createVideo(String videoUri) {
        return new ShareEntity(null, null, null, null, videoUri, null);
    }

    /**
     * 仅仅分享文本，不附带链接
     */
    public static ShareEntity createText(String title, String content, String webUrl) {
        return new ShareEntity(title, content, webUrl, null, null, null);
    }

    /**
     * 分享跳转链接
     */
    public static ShareEntity createLink(String shareLink) {
        // The same URL fills both webUrl and shareLink, so the entity counts as both a text type
        // and a link type.
        return new ShareEntity(null, null, shareLink, null, null, shareLink);
    }

    /**
     * 创建小程序
     * @param miniProgramPath 小程序路径
     */
    public static ShareEntity createMiniApp(String title, String webUrl, String miniProgramPath) {
        // Arguments are positional: webUrl is stored in imageUri and miniProgramPath in shareLink.
        return new ShareEntity(title, "", null, webUrl, null, miniProgramPath);
    }

    /**
     * 设置标题
     * @param subject 标题
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * 获取标题
     */
    public String getSubject() {
        return this.subject;
    }

    /**
     * 仅有分享文本的会用到次方法
     */
    public String getShareTextContent() {
        // Joins the non-empty text fields. Example: title "A", empty content and webUrl "u" fail
        // the first three tests and return "A\nu"; with content "B" as well, the result is "A\nB
        // u". In each of the first three branches the other two fields are empty, so isTextType
        // guarantees the returned field is non-empty.
        if (!isTextType()) return "";
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(webUrl)) {
            return title;
        } else if (TextUtils.isEmpty(title) && TextUtils.isEmpty(webUrl)) {
            return content;
        } else if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            return webUrl;
        } else {
            if (TextUtils.isEmpty(title)) {
                return content + "\n" + webUrl;
            } else if (TextUtils.isEmpty(content)) {
                return title + "\n" + webUrl;
            } else {
                return title + "\n" + content + (TextUtils.isEmpty(webUrl) ? "" : " " + webUrl);
            }
        }
    }

    public boolean isTextType() {
        return !TextUtils.isEmpty(webUrl) || !TextUtils.isEmpty(content) || !TextUtils.isEmpty(title);
    }

    public boolean isLinkType() {
        return !TextUtils.isEmpty(shareLink);
    }
    public boolean isEmptyWebUrl() {
        return TextUtils.isEmpty(webUrl);
    }
    /**
     * 是否是图文，图文需有shareLink、标题、内容和本地图片
     */
    public boolean isImageTextType() {
        // Requires a local image, so an imageUri starting with "http" never qualifies.
        return !TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(title) && isLocalImageType();
    }

    public boolean isLocalImageType() {
        if (!TextUtils.isEmpty(imageUri)) {
            // Any non-empty value that does not start with "http" counts as local; "https" URLs
            // count as web because they also start with "http".
            return !imageUri.startsWith("http");
        }
        return false;
    }

    public boolean isWebImageType() {
        return !TextUtils.isEmpty(imageUri) && imageUri.startsWith("http");
    }

    public boolean isVideoType() {
        return !TextUtils.isEmpty(videoUri);
    }

    public boolean isImageType() {
        return !TextUtils.isEmpty(imageUri);
    }

    public boolean isImageVideoType() {
        return isVideoType() || isImageType();
    }

    @Override
    public String toString() {
        return "ShareEntity{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", imageUri='" + imageUri + '\'' +
                ", videoUri='" + videoUri + '\'' +
                ", shareLink='" + shareLink + '\'' +
                '}';
    }

    public ShareEntity copy() {
        ShareEntity anotherShareEntity = null;
        try {
            // The class implements Cloneable, so super.clone normally returns a shallow copy that
            // shares the same String objects; the catch instead builds one with the six-argument
            // constructor.
            anotherShareEntity = (ShareEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            anotherShareEntity = new ShareEntity(title, content, webUrl, imageUri, videoUri, shareLink);
        }

        return anotherShareEntity;
    }
}
