/*
 * Carries the summary figures for a goods item's comments, which arrive with the first page of a
 * list request; GoodsCommentListFragment passes the star score, praise rate and both totals to
 * GoodsCommentMainActivity.updateNavigator.
 */
package com.melrevan.android.fruit.biz.comment.bean;

import java.io.Serializable;

public class CommentTotalInfoEntity implements Serializable {

    /**
     * Kept as strings because they go straight into tab titles: an allTotal of "0" is shown
     * without a count, and an imageTotal of "0" hides that tab's text.
     */
    private String allTotal;
    private int deliciousStar;
    private String imageTotal;
    private int currentPage;
    private int praiseTotal;
    private String praiseRate;

    public void setAllTotal(String allTotal) {
        this.allTotal = allTotal;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDeliciousStar(int deliciousStar) {
        this.deliciousStar = deliciousStar;
    }

    public void setImageTotal(String imageTotal) {
        this.imageTotal = imageTotal;
    }

    public void setPraiseRate(String praiseRate) {
        this.praiseRate = praiseRate;
    }

    public void setPraiseTotal(int praiseTotal) {
        this.praiseTotal = praiseTotal;
    }

    public String getAllTotal() {
        return allTotal;
    }

    public int getDeliciousStar() {
        return deliciousStar;
    }

    public String getImageTotal() {
        return imageTotal;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPraiseTotal() {
        return praiseTotal;
    }

    public String getPraiseRate() {
        return praiseRate;
    }
}
