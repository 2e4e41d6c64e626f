/*
 * Holds a reply with a success flag, code, message, total and a flat list of RowsBean records that
 * carry score, level and repair values. It is a plain holder: setters assign their argument
 * unchanged and getters return the stored references, so the list from getRows is the bean's own
 * list. Nothing here computes, validates or checks that total matches the number of rows.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

public class SelfinsOtherDishInfoBean {

    private boolean result;
    private Object data;
    /**
     * msg is typed Object here, unlike the String msg of the sibling beans, so code must cast or
     * convert it before using it as text.
     */
    private Object msg;
    /**
     * total is a primitive int, so an absent value reads as 0 rather than null; nothing ties it to
     * rows.size(), so a reply may report 5 while holding 3 rows.
     */
    private int total;
    private int code;
    /**
     * A single flat list, unlike the nested list of the honor list bean, so a record is reached
     * with getRows().get(i).
     */
    private List<RowsBean> rows;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One record; IsRepairable, Score, DiscreditLevel and RepairState are ints whose codes are not
     * interpreted anywhere in this class, and each reads 0 when never set.
     */
    public static class RowsBean {

        private String Content;
        private String Disposition;
        private String OrgName;
        private int IsRepairable;
        private int Score;
        /**
         * ScoreDate is held as a String, so no date parsing, format check or ordering happens
         * here.
         */
        private String ScoreDate;
        private String Location;
        private String DiscreditId;
        private String OwnerName;
        private int DiscreditLevel;
        private int RepairState;

        public String getScoreDate() {
            return ScoreDate;
        }

        public void setScoreDate(String ScoreDate) {
            this.ScoreDate = ScoreDate;
        }

        public String getDiscreditId() {
            return DiscreditId;
        }

        public void setDiscreditId(String DiscreditId) {
            this.DiscreditId = DiscreditId;
        }

        public String getOwnerName() {
            return OwnerName;
        }

        public void setOwnerName(String OwnerName) {
            this.OwnerName = OwnerName;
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

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getDisposition() {
            return Disposition;
        }

        public void setDisposition(String Disposition) {
            this.Disposition = Disposition;
        }

        public int getRepairState() {
            return RepairState;
        }

        public void setRepairState(int RepairState) {
            this.RepairState = RepairState;
        }

        public String getOrgName() {
            return OrgName;
        }

        public void setOrgName(String OrgName) {
            this.OrgName = OrgName;
        }

        /**
         * Returns an int despite the is-style name; it is a plain accessor, and callers must
         * compare the value themselves rather than use it as a boolean.
         */
        public int getIsRepairable() {
            return IsRepairable;
        }

        public void setIsRepairable(int IsRepairable) {
            this.IsRepairable = IsRepairable;
        }

        public String getLocation() {
            return Location;
        }

        public void setLocation(String Location) {
            this.Location = Location;
        }
    }
}
