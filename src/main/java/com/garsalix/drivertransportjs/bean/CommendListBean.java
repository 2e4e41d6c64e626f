/*
 * Maps a list answer whose rows each hold a commendation's id, title, issuing agency and issue
 * date. These are enough to fill a list row, and the id lets a caller ask for the full record.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/pracSelfCheckCommend/listForT: commendation rows of one self-inspection.
 */
public class CommendListBean {

    /**
     * Null until set, so an empty answer can leave it null rather than empty.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * A String id, so it must be compared with equals, not ==.
         */
        private String commendId;
        private String commendTitle;
        private String issueAgency;
        /**
         * Kept as text, shown exactly as the answer gives it.
         */
        private String issueDate;

        public String getCommendId() {
            return commendId;
        }

        public void setCommendId(String commendId) {
            this.commendId = commendId;
        }

        public String getCommendTitle() {
            return commendTitle;
        }

        public void setCommendTitle(String commendTitle) {
            this.commendTitle = commendTitle;
        }

        public String getIssueAgency() {
            return issueAgency;
        }

        public void setIssueAgency(String issueAgency) {
            this.issueAgency = issueAgency;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }
    }
}
