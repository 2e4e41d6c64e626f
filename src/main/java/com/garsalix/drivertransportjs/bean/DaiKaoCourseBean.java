/*
 * Maps one exam paper's details: its ids, name, type name, length, question count, total and pass
 * scores, and allowed make-up tries. The caller reads getData and uses these numbers before
 * starting the paper. All values are ints or Strings with plain accessors.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * One exam paper: its size, length, scores and allowed make-up tries.
 */
public class DaiKaoCourseBean {
    /**
     * Null if the answer has no paper, so check before reading.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * sn and qpSn are separate ints, so code passing an id on must choose the one the next
         * request needs.
         */
        private int sn;
        private int qpSn;
        private String qpName;
        private String qptName;
        /**
         * An int with no unit fixed here, and 0 when not sent.
         */
        private int qpLength;
        /**
         * The number of questions as an int. It is a count, not a list, so the questions
         * themselves come from another answer.
         */
        private int questionNo;
        /**
         * totalScore and passScore are both ints, so a pass check such as 60 out of 100 compares
         * whole numbers.
         */
        private int totalScore;
        private int passScore;
        /**
         * The number of make-up tries as an int, 0 by default, so a missing value reads as no
         * make-up tries allowed.
         */
        private int allowMuNo;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getQpSn() {
            return qpSn;
        }

        public void setQpSn(int qpSn) {
            this.qpSn = qpSn;
        }

        public String getQpName() {
            return qpName;
        }

        public void setQpName(String qpName) {
            this.qpName = qpName;
        }

        public String getQptName() {
            return qptName;
        }

        public void setQptName(String qptName) {
            this.qptName = qptName;
        }

        public int getQpLength() {
            return qpLength;
        }

        public void setQpLength(int qpLength) {
            this.qpLength = qpLength;
        }

        public int getQuestionNo() {
            return questionNo;
        }

        public void setQuestionNo(int questionNo) {
            this.questionNo = questionNo;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public int getPassScore() {
            return passScore;
        }

        public void setPassScore(int passScore) {
            this.passScore = passScore;
        }

        public int getAllowMuNo() {
            return allowMuNo;
        }

        public void setAllowMuNo(int allowMuNo) {
            this.allowMuNo = allowMuNo;
        }
    }
}
