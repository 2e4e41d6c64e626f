/*
 * Wraps one notice's data object, which is set whole and read back field by field; nothing is
 * derived here.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * 公告详情
 */
public class NoticeDetaingBean {

    /**
     * Null until set, so callers must check it before reading the title or content.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 公告的标题、内容(html)和发布时间
     */
    public static class DataBean {

        private String noticeTitle;
        /**
         * The content is held as one string, and rendering it is left to the caller.
         */
        private String noticeContent;
        /**
         * The creation time is a long and reads 0 when never set.
         */
        private long creationDate;

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

    }

}
