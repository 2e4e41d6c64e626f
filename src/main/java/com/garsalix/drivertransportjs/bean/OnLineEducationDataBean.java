/*
 * Wraps one data object of four whole-number counts, which is set whole and read back unchanged.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * 在线考试的月度统计
 */
public class OnLineEducationDataBean {

    /**
     * Null until set, so check it before reading the counts.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 已考、未考、及格、不及格人数
     */
    public static class DataBean {

        /**
         * The four counts are stored separately. No total or pass rate is computed here, so a rate
         * such as 18 passes out of 20 finished, 90%, is left to the caller.
         */
        private int finishNo;
        private int notfinishNo;
        private int passNo;
        private int notPassNo;

        public int getFinishNo() {
            return finishNo;
        }

        public void setFinishNo(int finishNo) {
            this.finishNo = finishNo;
        }

        public int getNotfinishNo() {
            return notfinishNo;
        }

        public void setNotfinishNo(int notfinishNo) {
            this.notfinishNo = notfinishNo;
        }

        public int getPassNo() {
            return passNo;
        }

        public void setPassNo(int passNo) {
            this.passNo = passNo;
        }

        public int getNotPassNo() {
            return notPassNo;
        }

        public void setNotPassNo(int notPassNo) {
            this.notPassNo = notPassNo;
        }

    }

}
