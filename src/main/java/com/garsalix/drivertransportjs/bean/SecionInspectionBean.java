/*
 * Wraps a page of vehicle check records as a list of rows, each with plate, a person's name, a
 * serial number, an int passMark and a creation time.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * A page of vehicle three-check records.
 */
public class SecionInspectionBean {
    /**
     * Null until set; getRows returns the list itself, not a copy.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String plateNo;
        private String beeUserName;
        private int sn;
        /**
         * passMark is an int with no range check, and an unset row reads 0.
         */
        private int passMark;
        /**
         * A raw long with no unit fixed here; any date formatting is left to the caller.
         */
        private long creationDate;

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getBeeUserName() {
            return beeUserName;
        }

        public void setBeeUserName(String beeUserName) {
            this.beeUserName = beeUserName;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getPassMark() {
            return passMark;
        }

        public void setPassMark(int passMark) {
            this.passMark = passMark;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }
    }
}
