/*
 * Maps the result of handing in an exam, with a score, a pass mark and a test number under data.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * 交卷结果
 */
public class DaiKaoSureBean {

    /**
     * Null if the answer carries no result.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 本次考试的成绩
     */
    public static class DataBean {

        /**
         * A float, unlike the int scores in other beans, so a fractional result such as 87.5 stays
         * intact and should not be cast to int for display.
         */
        private float score;
        /**
         * An int mark rather than a boolean, 0 by default.
         */
        private int passMark;
        private int testNo;

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public int getPassMark() {
            return passMark;
        }

        public void setPassMark(int passMark) {
            this.passMark = passMark;
        }

        public int getTestNo() {
            return testNo;
        }

        public void setTestNo(int testNo) {
            this.testNo = testNo;
        }

    }

}
