/*
 * Adds a second comment list to a FirstCommentBean; GoodsCommentListFragment shows these hidden
 * comments ahead of the regular ones, and only on the first page.
 */
package com.melrevan.android.fruit.biz.comment.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.Collections;
import java.util.List;

public class ListCommentBean extends FirstCommentBean implements BaseSerializableEntity {

    private List<CommentBean> hiddenCommentList;

    public void setHiddenCommentList(List<CommentBean> hiddenCommentList) {
        this.hiddenCommentList = hiddenCommentList;
    }

    public List<CommentBean> getHiddenCommentList() {
        return hiddenCommentList == null ? Collections.emptyList() : hiddenCommentList;
    }

}
