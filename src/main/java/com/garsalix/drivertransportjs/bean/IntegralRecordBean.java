/*
 * Wraps a list of point changes, each holding a description, a signed point count and its time.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 积分记录
 */
public class IntegralRecordBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 一条积分变动：说明、变动的积分(获取为正,兑换为负)和时间
     */
    public static class RowsBean {

        private String pointDesc;
        /**
         * The class keeps no running balance, so a total is summed by the caller: entries of 10
         * and -3 give 7.
         */
        private int pointNo;
        /**
         * creationDate is a long and reads 0 until set.
         */
        private long creationDate;

        public String getPointDesc() {
            return pointDesc;
        }

        public void setPointDesc(String pointDesc) {
            this.pointDesc = pointDesc;
        }

        public int getPointNo() {
            return pointNo;
        }

        public void setPointNo(int pointNo) {
            this.pointNo = pointNo;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

    }

}
