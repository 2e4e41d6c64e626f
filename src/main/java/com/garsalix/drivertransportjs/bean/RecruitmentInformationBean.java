/*
 * Wraps one page of posts as a list of rows, each with an int serial number, two text fields and a
 * creation time.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/generalMessage/findByCond: one page of posts.
 */
public class RecruitmentInformationBean {

    /**
     * Null until set; the getter returns this same list instance.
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
         * sn is an int and reads 0 when unset.
         */
        private int sn;
        private String gmtName;
        private String gmTitle;
        /**
         * Kept as a raw long with no unit or time zone fixed here; any date formatting happens in
         * the caller, and an unset value reads 0.
         */
        private long creationDate;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getGmtName() {
            return gmtName;
        }

        public void setGmtName(String gmtName) {
            this.gmtName = gmtName;
        }

        public String getGmTitle() {
            return gmTitle;
        }

        public void setGmTitle(String gmTitle) {
            this.gmTitle = gmTitle;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }
    }
}
