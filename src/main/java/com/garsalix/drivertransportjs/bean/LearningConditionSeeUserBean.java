/*
 * Carries a list of per-person rows, each with three text fields (name, mobile, plate) and three
 * int counters. It only stores and returns values and has no checks or derived fields.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 企业某月学员的学习情况
 */
public class LearningConditionSeeUserBean {

    /**
     * Null until set. getRows returns the stored list itself, so callers share it and can change
     * it.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 一名学员
     */
    public static class RowsBean {

        private String userName;
        private String userMobile;
        private String plateNo;
        /**
         * setChLength, actualChLength and finishMark are primitives that read 0 when never set,
         * and no relation between them is enforced here.
         */
        private int setChLength;
        private int actualChLength;
        private int finishMark;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public int getSetChLength() {
            return setChLength;
        }

        public void setSetChLength(int setChLength) {
            this.setChLength = setChLength;
        }

        public int getActualChLength() {
            return actualChLength;
        }

        public void setActualChLength(int actualChLength) {
            this.actualChLength = actualChLength;
        }

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }

    }

}
