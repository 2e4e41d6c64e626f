/*
 * Holds a message and a list of dishonesty rows; each row carries an id, a score date, location,
 * content, penalties, disposition, organization name and reason as text, plus four int fields:
 * score, level, repair state and repairable.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/pracPersionInterface/queryPenalDishInfo and queryOtherDishInfo: dishonesty records.
 */
public class SelfinsDishInfoBean {

    /**
     * msg sits beside rows; nothing here links the two.
     */
    private String msg;
    /**
     * Null until set; getRows returns the held list, so callers share it with the bean.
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

    /**
     * Same leading-capital field naming as the other Selfins beans: field DiscreditId, accessor
     * getDiscreditId.
     */
    public static class RowsBean {

        private String DiscreditId;
        /**
         * ScoreDate is a String, so no date parsing or ordering happens here.
         */
        private String ScoreDate;
        private String Location;
        private String Content;
        private String Penalties;
        private String Disposition;
        private String OrgName;
        /**
         * Score is an int, so a fractional score cannot be held, and 0 reads the same whether set
         * or not.
         */
        private int Score;
        /**
         * DiscreditLevel and RepairState are ints with no range check; each reads 0 when unset.
         */
        private int DiscreditLevel;
        private int RepairState;
        /**
         * IsRepairable is an int, not a boolean, so any int value fits; 0 is also the unset value.
         */
        private int IsRepairable;
        /**
         * Reason is a String and reads null for a row where it was never set.
         */
        private String Reason;

        public String getDiscreditId() {
            return DiscreditId;
        }

        public void setDiscreditId(String DiscreditId) {
            this.DiscreditId = DiscreditId;
        }

        public String getScoreDate() {
            return ScoreDate;
        }

        public void setScoreDate(String ScoreDate) {
            this.ScoreDate = ScoreDate;
        }

        public String getLocation() {
            return Location;
        }

        public void setLocation(String Location) {
            this.Location = Location;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getPenalties() {
            return Penalties;
        }

        public void setPenalties(String Penalties) {
            this.Penalties = Penalties;
        }

        public String getDisposition() {
            return Disposition;
        }

        public void setDisposition(String Disposition) {
            this.Disposition = Disposition;
        }

        public String getOrgName() {
            return OrgName;
        }

        public void setOrgName(String OrgName) {
            this.OrgName = OrgName;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public int getDiscreditLevel() {
            return DiscreditLevel;
        }

        public void setDiscreditLevel(int DiscreditLevel) {
            this.DiscreditLevel = DiscreditLevel;
        }

        public int getRepairState() {
            return RepairState;
        }

        public void setRepairState(int RepairState) {
            this.RepairState = RepairState;
        }

        public int getIsRepairable() {
            return IsRepairable;
        }

        public void setIsRepairable(int IsRepairable) {
            this.IsRepairable = IsRepairable;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }
    }
}
