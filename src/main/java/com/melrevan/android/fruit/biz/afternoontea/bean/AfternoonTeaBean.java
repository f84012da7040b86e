/*
 * Serializable holder for the afternoon-tea response: a title, a subtitle, the goods list and an
 * activity whose openType and openValue AfternoonTeaGoodLayout uses to route a tap. It has plain
 * getters and setters with no validation, so null fields reach callers unchanged, and the layout
 * does its own null and size checks.
 */
package com.melrevan.android.fruit.biz.afternoontea.bean;

import java.io.Serializable;
import java.util.List;

public class AfternoonTeaBean implements Serializable {

    private ActivityBean activity;
    private List<AfternoonTeaGoodBean> goodsList;
    private String subtitle;
    private String title;

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public void setGoodsList(List<AfternoonTeaGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<AfternoonTeaGoodBean> getGoodsList() {
        return goodsList;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing
     * AfternoonTeaBean; the layout navigates only when both fields are non-empty.
     */
    public class ActivityBean implements Serializable {

        private String openType;
        private String openValue;

        public void setOpenType(String openType) {
            this.openType = openType;
        }

        public void setOpenValue(String openValue) {
            this.openValue = openValue;
        }

        public String getOpenType() {
            return openType;
        }

        public String getOpenValue() {
            return openValue;
        }
    }
}
