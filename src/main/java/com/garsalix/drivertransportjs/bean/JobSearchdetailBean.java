/*
 * Wraps one post in a nested data object holding its gmtName, its content, its creation time and
 * up to three attachment urls.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * sys/generalMessage/find/{sn}: one post.
 */
public class JobSearchdetailBean {

    /**
     * data stays null until setData is called, so every read of the post goes through that null
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * gmtName and gmContent stay null until set.
         */
        private String gmtName;
        private String gmContent;
        /**
         * creationDate is a long and reads 0 when unset.
         */
        private long creationDate;
        /**
         * The three attachment urls are separate fields rather than a list, and the first has no 1
         * in its name; slots that are never set stay null, so each one is checked on its own.
         */
        private String attachmentUrl;
        private String attachmentUrl2;
        private String attachmentUrl3;

        public String getGmtName() {
            return gmtName;
        }

        public void setGmtName(String gmtName) {
            this.gmtName = gmtName;
        }

        public String getGmContent() {
            return gmContent;
        }

        public void setGmContent(String gmContent) {
            this.gmContent = gmContent;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public String getAttachmentUrl2() {
            return attachmentUrl2;
        }

        public void setAttachmentUrl2(String attachmentUrl2) {
            this.attachmentUrl2 = attachmentUrl2;
        }

        public String getAttachmentUrl3() {
            return attachmentUrl3;
        }

        public void setAttachmentUrl3(String attachmentUrl3) {
            this.attachmentUrl3 = attachmentUrl3;
        }
    }
}
