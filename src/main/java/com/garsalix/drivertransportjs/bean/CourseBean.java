/*
 * Maps one page of news rows, each with an int sn, a title, a creation date, a top mark and a
 * picture URL. The outer object holds only the list for one page, so each new page is a fresh
 * instance.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * A page of news items (title, top picture, date) of the news list.
 */
public class CourseBean {
    /**
     * Null until set; a page with no items may leave it null.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int sn;
        private String newsTitle;
        /**
         * A raw long, so formatting for display is done by the reader.
         */
        private long creationDate;
        /**
         * An int flag, not a boolean, and 0 when not sent.
         */
        private int topMark;
        /**
         * Can be null when a row has no picture, so image loading should allow for that.
         */
        private String topPicUrl;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public int getTopMark() {
            return topMark;
        }

        public void setTopMark(int topMark) {
            this.topMark = topMark;
        }

        public String getTopPicUrl() {
            return topPicUrl;
        }

        public void setTopPicUrl(String topPicUrl) {
            this.topPicUrl = topPicUrl;
        }
    }
}
