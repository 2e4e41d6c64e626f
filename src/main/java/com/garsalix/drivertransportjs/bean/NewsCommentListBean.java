/*
 * Stores one page of comment rows. Each row has its own sn, the newsSn, an ncSn, the writer's id
 * and name, the text, a cmtNo and a creation time, all kept exactly as set.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * A page of comments on a news item.
 */
public class NewsCommentListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * sn, newsSn and ncSn are three separate int ids. A row refers to its news item through
         * newsSn, and each id reads 0 when never set.
         */
        private int sn;
        private int newsSn;
        private int ncSn;
        /**
         * userId is a string while the other ids are ints, so it is compared as text.
         */
        private String userId;
        private String userName;
        private String comments;
        private int cmtNo;
        /**
         * The creation time is a long and reads 0 when never set.
         */
        private long creationDate;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getNewsSn() {
            return newsSn;
        }

        public void setNewsSn(int newsSn) {
            this.newsSn = newsSn;
        }

        public int getNcSn() {
            return ncSn;
        }

        public void setNcSn(int ncSn) {
            this.ncSn = ncSn;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public int getCmtNo() {
            return cmtNo;
        }

        public void setCmtNo(int cmtNo) {
            this.cmtNo = cmtNo;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }
    }
}
