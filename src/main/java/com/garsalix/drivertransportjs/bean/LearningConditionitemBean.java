/*
 * Holds a list of rows. Each row pairs an organisation's id and name with a text period, a long
 * creationDate, two int counts and a double, and the bean neither computes nor checks any of them.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 企业月度学习情况统计
 */
public class LearningConditionitemBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 一个企业一个月的统计
     */
    public static class RowsBean {

        private int sn;
        private String orgId;
        private String orgName;
        /**
         * statYm is kept as text, so any ordering by period compares strings unless the reader
         * parses them first.
         */
        private String statYm;
        private long creationDate;
        /**
         * finishNo and unfinishNo are stored separately. The bean derives no total and does not
         * compute tper from them, so the three values can disagree if the source sends
         * inconsistent numbers.
         */
        private int finishNo;
        private int unfinishNo;
        /**
         * The only floating-point field in this file. The double read from the source is kept as
         * is, with no rounding.
         */
        private double tper;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getStatYm() {
            return statYm;
        }

        public void setStatYm(String statYm) {
            this.statYm = statYm;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public int getFinishNo() {
            return finishNo;
        }

        public void setFinishNo(int finishNo) {
            this.finishNo = finishNo;
        }

        public int getUnfinishNo() {
            return unfinishNo;
        }

        public void setUnfinishNo(int unfinishNo) {
            this.unfinishNo = unfinishNo;
        }

        public double getTper() {
            return tper;
        }

        public void setTper(double tper) {
            this.tper = tper;
        }

    }

}
