/*
 * Holds a ranking response: a result flag, an int code, a message, a total count and a list of
 * per-organization rows of counts and two doubles. The total is a separate field from rows, so
 * nothing makes it equal the list's size, as when rows hold only one page.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 企业排名（course/orgStatT/findOrgRankByCond、sys/lwstatNo/findOrgRankByCond）
 */
public class SafetyrankingBean {
    /**
     * result is a primitive boolean, so a never-set value reads false; code and total likewise
     * read 0, and msg reads null.
     */
    private boolean result;
    private int code;
    private String msg;
    private int total;
    /**
     * Null until set; the getter returns this same list.
     */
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

    /**
     * Each row pairs an organization name with four int counts, finishNo, unfinishNo, statNo and
     * wtNo, and two doubles, tper and wtPer.
     */
    public static class RowsBean {
        private String orgName;
        private int finishNo;
        private int unfinishNo;
        /**
         * tper and wtPer are doubles with no rounding or range check here; a caller showing them
         * has to format them, since for example String.valueOf(0.5) gives "0.5".
         */
        private double tper;
        private int statNo;
        private int wtNo;
        private double wtPer;

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public int getFinishNo() {
            return finishNo;
        }

        public void setFinishNo(int finishNo) {
            this.finishNo = finishNo;
        }

        public int getUnfinishNo() {
            return unfinishNo;
        }

        public void setUnfinishNo(int unfinishNo) {
            this.unfinishNo = unfinishNo;
        }

        public double getTper() {
            return tper;
        }

        public void setTper(double tper) {
            this.tper = tper;
        }

        public int getStatNo() {
            return statNo;
        }

        public void setStatNo(int statNo) {
            this.statNo = statNo;
        }

        public int getWtNo() {
            return wtNo;
        }

        public void setWtNo(int wtNo) {
            this.wtNo = wtNo;
        }

        public double getWtPer() {
            return wtPer;
        }

        public void setWtPer(double wtPer) {
            this.wtPer = wtPer;
        }
    }
}
