/*
 * Maps an exam list answer, which fills rows for a page of exams, and the answer to an exam
 * request, which fills data with the sn. The same class is used for both, so a caller reads only
 * the part its request fills. Each row carries ids, names, source, scores, several int marks, a
 * signature picture URL and three long dates.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * A page of exams (to take or taken); data is the sn the server gives back after an exam is
 * applied for.
 */
public class DaikaoBean {
    /**
     * A boxed Integer, so it stays null when the answer has no data. Unboxing it into an int
     * without a null check throws a NullPointerException.
     */
    private Integer data;
    /**
     * Null for answers that carry only data, so check it before iterating.
     */
    private List<RowsBean> rows;

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One exam row. Its int marks default to 0 and its Strings to null when the answer leaves them
     * out.
     */
    public static class RowsBean {
        /**
         * sn and qpSn are separate int ids; the detail and question requests each need the right
         * one.
         */
        private int sn;
        private int qpSn;
        private String qpName;
        private String qptName;
        /**
         * Text passed through as received.
         */
        private String paperSource;
        /**
         * An int here, so a fractional result would not fit; DaiKaoSureBean holds the hand-in
         * score as a float.
         */
        private int score;
        /**
         * passMark, finishMark, checkMark and muMark are ints, not booleans, so each is compared
         * with numbers, and a missing value reads as 0.
         */
        private int passMark;
        private int finishMark;
        private int checkMark;
        private int muMark;
        /**
         * Can be null when no signature picture exists, so image loading should check it.
         */
        private String signPicUrl;
        /**
         * creationDate, testEndDate and aqpTestEndDate are raw longs, formatted by the reader.
         * Comparing them needs values from the same clock and unit.
         */
        private long creationDate;
        private long testEndDate;
        private long aqpTestEndDate;
        /**
         * A String, unlike the int ids beside it, so compare it with equals.
         */
        private String qptId;
        /**
         * totalScore and passScore are ints, so score against passScore, for example 75 against
         * 60, compares whole numbers.
         */
        private int totalScore;
        private int passScore;
        /**
         * An int mark, 0 when not sent, so a missing value reads the same as 0.
         */
        private int overdueMark;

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

        public String getPaperSource() {
            return paperSource;
        }

        public void setPaperSource(String paperSource) {
            this.paperSource = paperSource;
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

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }

        public int getCheckMark() {
            return checkMark;
        }

        public void setCheckMark(int checkMark) {
            this.checkMark = checkMark;
        }

        public int getMuMark() {
            return muMark;
        }

        public void setMuMark(int muMark) {
            this.muMark = muMark;
        }

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public long getTestEndDate() {
            return testEndDate;
        }

        public void setTestEndDate(long testEndDate) {
            this.testEndDate = testEndDate;
        }

        public long getAqpTestEndDate() {
            return aqpTestEndDate;
        }

        public void setAqpTestEndDate(long aqpTestEndDate) {
            this.aqpTestEndDate = aqpTestEndDate;
        }

        public String getQptId() {
            return qptId;
        }

        public void setQptId(String qptId) {
            this.qptId = qptId;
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

        public int getOverdueMark() {
            return overdueMark;
        }

        public void setOverdueMark(int overdueMark) {
            this.overdueMark = overdueMark;
        }
    }
}
