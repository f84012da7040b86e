/*
 * Holds the payload of one push message: the title and content text, an openType/openValue pair
 * for the tap target, a source, and an mgOrderType with two untyped detail objects. It is a plain
 * bean of getters and setters with no logic, and it implements Serializable so Java serialization
 * can write and read it.
 */
package com.melrevan.android.message.center.bean;

import java.io.Serializable;

/** What a push message shows and where a tap on it leads (openType/openValue). */
public class MessageContent implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable after fields change; a new
     * value makes those old forms fail to deserialize.
     */
    private static final long serialVersionUID = 3385417652114310771L;
    private String title;
    private String content;
    private String openType;
    private String openValue;
    private String source;
    private String mgOrderType;
    /**
     * Typed Object, so readers must check the runtime type before casting; when the bean is
     * serialized, whatever is held here must itself be serializable or writing fails.
     */
    private Object orderDetail;
    private Object mgOrderDetail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getOpenValue() {
        return openValue;
    }

    public void setOpenValue(String openValue) {
        this.openValue = openValue;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMgOrderType() {
        return mgOrderType;
    }

    public void setMgOrderType(String mgOrderType) {
        this.mgOrderType = mgOrderType;
    }

    public Object getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(Object orderDetail) {
        this.orderDetail = orderDetail;
    }

    public Object getMgOrderDetail() {
        return mgOrderDetail;
    }

    public void setMgOrderDetail(Object mgOrderDetail) {
        this.mgOrderDetail = mgOrderDetail;
    }
}
