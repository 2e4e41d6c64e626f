/*
 * Wraps a list of violation-study rows, each with an sn, a creation time, three status marks, a
 * signature picture url and a violation description.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 违章学习记录列表
 */
public class IllegalLearningitemBean {

    /**
     * rows is null until setRows stores the given list without copying it.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 一条违章学习记录
     */
    public static class RowsBean {

        private int sn;
        /**
         * creationDate is a long and reads 0 until set.
         */
        private long creationDate;
        /**
         * checkMark, finishMark and spotCheckMark are independent ints with no order kept among
         * them, so a row can hold any combination, for example finishMark 1 with checkMark 0.
         */
        private int checkMark;
        private int finishMark;
        private int spotCheckMark;
        /**
         * signPicUrl stays null until set, so a caller checks it before loading a picture.
         */
        private String signPicUrl;
        private String violationDesc;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public int getCheckMark() {
            return checkMark;
        }

        public void setCheckMark(int checkMark) {
            this.checkMark = checkMark;
        }

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }

        public int getSpotCheckMark() {
            return spotCheckMark;
        }

        public void setSpotCheckMark(int spotCheckMark) {
            this.spotCheckMark = spotCheckMark;
        }

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public String getViolationDesc() {
            return violationDesc;
        }

        public void setViolationDesc(String violationDesc) {
            this.violationDesc = violationDesc;
        }

    }

}
