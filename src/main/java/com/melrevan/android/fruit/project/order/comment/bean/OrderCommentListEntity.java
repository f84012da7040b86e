/*
 * Wraps one DmCommentEntity as a row for a multi-type adapter of the BaseRecyclerViewAdapterHelper
 * library, with delivery and express flags. getItemType passes viewType to the adapter to pick the
 * row's view type.
 */
package com.melrevan.android.fruit.project.order.comment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class OrderCommentListEntity implements MultiItemEntity, BaseSerializableEntity {
    public static final int VIEW_TYPE_GOODS = 1;
    public static final int VIEW_TYPE_SERVER = 2;
    /**
     * Matches VIEW_TYPE_GOODS or VIEW_TYPE_SERVER only after setViewType is called; the default 0
     * is neither.
     */
    private int viewType;
    private boolean isDelivery;
    private boolean isExpress;
    private DmCommentEntity orderComment;

    public void setDelivery(boolean delivery) {
        isDelivery = delivery;
    }

    public void setExpress(boolean express) {
        isExpress = express;
    }

    public void setOrderComment(DmCommentEntity orderComment) {
        this.orderComment = orderComment;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isDelivery() {
        return isDelivery;
    }

    public boolean isExpress() {
        return isExpress;
    }

    public DmCommentEntity getOrderComment() {
        // A null comment yields a new empty DmCommentEntity, so callers may read fields without a
        // null check, but changes to it are not kept.
        return orderComment == null ? new DmCommentEntity() : orderComment;
    }

    @Override
    public int getItemType() {
        return viewType;
    }
}
