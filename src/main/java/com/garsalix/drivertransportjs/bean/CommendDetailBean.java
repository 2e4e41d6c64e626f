/*
 * Maps a single-record answer whose data object holds one commendation's title, number, issuing
 * agency, content, issue date and a deleted mark. Callers read getData and then the fields on it.
 * The getters and setters do nothing but store and return values.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * sys/pracSelfCheckCommend/findById: one commendation record.
 */
public class CommendDetailBean {

    /**
     * Null when the answer carries no record, so getData must be checked before its fields are
     * read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String commendTitle;
        private String commendNo;
        private String issueAgency;
        private String content;
        /**
         * Stored as text just as received, unlike the long-number dates in other beans, so it can
         * be shown directly without conversion.
         */
        private String issueDate;
        /**
         * An int rather than a boolean, and 0 by default, so a missing value reads the same as 0.
         */
        private int isDeleted;

        public String getCommendTitle() {
            return commendTitle;
        }

        public void setCommendTitle(String commendTitle) {
            this.commendTitle = commendTitle;
        }

        public String getCommendNo() {
            return commendNo;
        }

        public void setCommendNo(String commendNo) {
            this.commendNo = commendNo;
        }

        public String getIssueAgency() {
            return issueAgency;
        }

        public void setIssueAgency(String issueAgency) {
            this.issueAgency = issueAgency;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }
    }
}
