/*
 * Wraps a page of finished exam rows. Each row carries its numbers, the paper names and source, a
 * signature picture url, score fields, two marks and two time stamps. Every field is a plain
 * stored value, so nothing here works out pass or fail from score and passScore.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * A page of finished exams with their scores.
 */
public class HaveTestBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * sn and qpSn are kept as separate ints, and both read 0 until set.
         */
        private int sn;
        private int qpSn;
        private String signPicUrl;
        /**
         * testEndDate and creationDate are both longs and read 0 when unset.
         */
        private long testEndDate;
        private String qpName;
        /**
         * qptName differs from qpName by a single letter, so their getters are easy to mix up.
         */
        private String qptName;
        private String paperSource;
        /**
         * totalScore, passScore and score are ints and cannot hold a fraction. For example, a
         * total of 100, a pass score of 60 and a score of 59 shows as below the pass score only
         * once a caller compares score with passScore.
         */
        private int totalScore;
        private int passScore;
        private int score;
        /**
         * passMark and muMark are stored apart from the score fields, and nothing here keeps them
         * in step with score or passScore.
         */
        private int passMark;
        private int muMark;
        private long creationDate;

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

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public long getTestEndDate() {
            return testEndDate;
        }

        public void setTestEndDate(long testEndDate) {
            this.testEndDate = testEndDate;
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

        public String getPaperSource() {
            return paperSource;
        }

        public void setPaperSource(String paperSource) {
            this.paperSource = paperSource;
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

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getPassMark() {
            return passMark;
        }

        public void setPassMark(int passMark) {
            this.passMark = passMark;
        }

        public int getMuMark() {
            return muMark;
        }

        public void setMuMark(int muMark) {
            this.muMark = muMark;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }
    }
}
