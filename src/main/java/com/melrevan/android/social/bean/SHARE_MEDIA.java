package com.melrevan.android.social.bean;

/** Where a social share goes: WeChat friends or WeChat moments. */
public enum SHARE_MEDIA {
    WEIXIN("微信好友"),
    WEIXIN_CIRCLE("朋友圈");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    /** The name shown to the user. */
    public String getName() {
        return name;
    }
}
