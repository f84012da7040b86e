/*
 * Holds the reply to a comment submission: an integral value as a string, a list of goods entries
 * flagged for sensitive content, and a string-to-string map of flagged order-wide details.
 * Null-tolerant getters substitute empty collections. getGoodSensitiveMap builds on
 * getGoodsCommentSensitive to index the flagged goods by their index field.
 */
package com.melrevan.android.fruit.project.order.comment.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentSubmitResultEntity implements BaseSerializableEntity {
    private String integral;
    private List<GoodsCommentSensitive> goodsCommentSensitiveList;
    private Map<String, String> commentDetailSensitiveMap;

    public void setCommentDetailSensitiveMap(Map<String, String> commentDetailSensitiveMap) {
        this.commentDetailSensitiveMap = commentDetailSensitiveMap;
    }

    public void setGoodsCommentSensitiveList(List<GoodsCommentSensitive> goodsCommentSensitiveList) {
        this.goodsCommentSensitiveList = goodsCommentSensitiveList;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIntegral() {
        return integral;
    }

    /**
     * Returns the raw field, which may be null; getGoodsCommentSensitive below is the
     * null-tolerant variant.
     */
    public List<GoodsCommentSensitive> getGoodsCommentSensitiveList() {
        return goodsCommentSensitiveList;
    }

    public Map<String, String> getCommentDetailSensitiveMap() {
        // A fresh empty map is returned on each call while the field is null, so entries put into
        // it are not kept.
        return commentDetailSensitiveMap == null ? new HashMap<>() : commentDetailSensitiveMap;
    }

    public List<GoodsCommentSensitive> getGoodsCommentSensitive() {
        return goodsCommentSensitiveList == null ? new ArrayList<>() : goodsCommentSensitiveList;
    }

    /**
     * Keys each entry by getIndex. With duplicate indexes the later list entry replaces the
     * earlier one: entries with indexes 0, 2, 2 give a map of two keys, with 2 mapped to the third
     * entry.
     */
    public Map<Integer, GoodsCommentSensitive> getGoodSensitiveMap() {
        Map<Integer, GoodsCommentSensitive> list = new HashMap<>();
        for (GoodsCommentSensitive goodsCommentSensitive : getGoodsCommentSensitive()) {
            list.put(goodsCommentSensitive.getIndex(), goodsCommentSensitive);
        }
        return list;
    }

    public static class GoodsCommentSensitive implements BaseSerializableEntity {
        private int index;
        private String goodsName;
        private String sensitiveContent;

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setSensitiveContent(String sensitiveContent) {
            this.sensitiveContent = sensitiveContent;
        }

        public int getIndex() {
            return index;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSensitiveContent() {
            return sensitiveContent;
        }
    }
}
