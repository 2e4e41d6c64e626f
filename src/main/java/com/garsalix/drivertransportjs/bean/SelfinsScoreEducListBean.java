/*
 * Holds one answer listing penalty-point education records: a message plus RowsBean rows, each
 * with an id, a name, a credit year, a record time and a score.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/pracPersionInterface/queryScoreEducList: penalty-point education records.
 */
public class SelfinsScoreEducListBean {

    private String msg;
    /**
     * getRows hands out the stored list as is; a list that was never set stays null rather than
     * empty.
     */
    private List<RowsBean> rows;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String ScoreEducId;
        private String PracName;
        /**
         * CreditYear and RecordTime are kept as plain strings; no parsing or date check happens
         * here.
         */
        private String CreditYear;
        private String RecordTime;
        /**
         * Score is the only numeric field of a row and reads 0 when never set.
         */
        private int Score;

        public String getScoreEducId() {
            return ScoreEducId;
        }

        public void setScoreEducId(String ScoreEducId) {
            this.ScoreEducId = ScoreEducId;
        }

        public String getPracName() {
            return PracName;
        }

        public void setPracName(String PracName) {
            this.PracName = PracName;
        }

        public String getCreditYear() {
            return CreditYear;
        }

        public void setCreditYear(String CreditYear) {
            this.CreditYear = CreditYear;
        }

        public String getRecordTime() {
            return RecordTime;
        }

        public void setRecordTime(String RecordTime) {
            this.RecordTime = RecordTime;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }
    }
}
