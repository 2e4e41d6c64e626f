/*
 * Holds a reply with a result flag, a code, a message, a total count and a list of hazard rows.
 * total is stored apart from rows, so the two need not match: a total of 25 with 10 rows held is
 * allowed, and rows.size() counts only the entries actually present.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 隐患记录（sys/userLoophole/findByCondForApp）
 */
public class HoleCourseBean {
    private boolean result;
    private int code;
    private String msg;
    /**
     * total reads 0 until set, even when rows holds entries.
     */
    private int total;
    private List<RowsBean> rows;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * sn and relSn are two separate int numbers on each row, and both read 0 until set.
         */
        private int sn;
        private int relSn;
        /**
         * examItem and loopholeDesc stay null until set.
         */
        private String examItem;
        private String loopholeDesc;
        /**
         * loopholeLevel and lastRMark are ints here, while DangerBean keeps its level as a String,
         * so a level passed between the two needs a conversion.
         */
        private int loopholeLevel;
        private int lastRMark;
        /**
         * lSubmitDate is a long that reads 0 when unset; its getter is spelled getLSubmitDate with
         * an upper-case L.
         */
        private long lSubmitDate;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getRelSn() {
            return relSn;
        }

        public void setRelSn(int relSn) {
            this.relSn = relSn;
        }

        public String getExamItem() {
            return examItem;
        }

        public void setExamItem(String examItem) {
            this.examItem = examItem;
        }

        public String getLoopholeDesc() {
            return loopholeDesc;
        }

        public void setLoopholeDesc(String loopholeDesc) {
            this.loopholeDesc = loopholeDesc;
        }

        public int getLoopholeLevel() {
            return loopholeLevel;
        }

        public void setLoopholeLevel(int loopholeLevel) {
            this.loopholeLevel = loopholeLevel;
        }

        public int getLastRMark() {
            return lastRMark;
        }

        public void setLastRMark(int lastRMark) {
            this.lastRMark = lastRMark;
        }

        public long getLSubmitDate() {
            return lSubmitDate;
        }

        public void setLSubmitDate(long lSubmitDate) {
            this.lSubmitDate = lSubmitDate;
        }
    }
}
