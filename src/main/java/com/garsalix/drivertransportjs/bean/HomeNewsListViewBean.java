/*
 * Wraps a page of notice rows. Each row has its own sn and a separate noticeSn, a title, the
 * sending organisation's name, a read mark, a send-object code and a creation time.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * A page of the user's notices of an organisation: title, sender, date, read mark (viewMark 1)
 * and the notice itself (noticeSn).
 */
public class HomeNewsListViewBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int sn;
        /**
         * sn and noticeSn are distinct ints, so the row's number and the notice's number can
         * differ and must not be swapped.
         */
        private int noticeSn;
        private String noticeTitle;
        private String orgName;
        /**
         * viewMark reads 0 when unset, so a row without a stored mark does not match the value 1
         * that marks a read notice.
         */
        private int viewMark;
        /**
         * sendObject is an int code stored as given; nothing here maps it to a label.
         */
        private int sendObject;
        /**
         * creationDate is a long and reads 0 until set.
         */
        private long creationDate;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getNoticeSn() {
            return noticeSn;
        }

        public void setNoticeSn(int noticeSn) {
            this.noticeSn = noticeSn;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public int getViewMark() {
            return viewMark;
        }

        public void setViewMark(int viewMark) {
            this.viewMark = viewMark;
        }

        public int getSendObject() {
            return sendObject;
        }

        public void setSendObject(int sendObject) {
            this.sendObject = sendObject;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }
    }
}
