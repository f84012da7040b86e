/*
 * Holds a formatted text together with a list of PositionData spans, each marking a start–end
 * range in it and the kind of link it is. The two PositionData constructors fill different fields:
 * one stores the target in url, the other in selfAim with selfContent. Which fields are set
 * therefore depends on how the span was built.
 */
package com.melrevan.android.basic.widget.text.model;

import java.util.List;

public class FormatData {
    private String formatedContent;
    /**
     * The setter and getter store and return the same list object, so changes made through either
     * are shared.
     */
    private List<PositionData> positionDatas;

    public String getFormatedContent() {
        return formatedContent;
    }

    public void setFormatedContent(String formatedContent) {
        this.formatedContent = formatedContent;
    }

    public List<PositionData> getPositionDatas() {
        return positionDatas;
    }

    public void setPositionDatas(List<PositionData> positionDatas) {
        this.positionDatas = positionDatas;
    }

    public static class PositionData {

        private int start;    // 起始位置
        private int end;  // 结束位置
        /**
         * Filled only by the four-argument constructor or setUrl.
         */
        private String url;     // 链接类型情况
        private LinkType type;
        /**
         * Filled only by the five-argument constructor or setSelfAim.
         */
        private String selfAim;
        private String selfContent;

        public String getSelfAim() {
            return selfAim;
        }

        public void setSelfAim(String selfAim) {
            this.selfAim = selfAim;
        }

        public String getSelfContent() {
            return selfContent;
        }

        public void setSelfContent(String selfContent) {
            this.selfContent = selfContent;
        }

        public LinkType getType() {
            return type;
        }

        public void setType(LinkType type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Leaves selfAim and selfContent null.
         */
        public PositionData(int start, int end, String url, LinkType type) {
            this.start = start;
            this.end = end;
            this.url = url;
            this.type = type;
        }

        /**
         * The url argument is stored in selfAim, not url, which stays null.
         */
        public PositionData(int start, int end, String url, String content, LinkType type) {
            this.start = start;
            this.end = end;
            this.selfAim = url;
            this.selfContent = content;
            this.type = type;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }
    }

}
