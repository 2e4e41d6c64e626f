/*
 * Holds a list answer with a result flag, a code, a message and a total, plus RowsBean rows that
 * each carry a month value, a finished count, an unfinished count and a double per.
 */
package com.garsalix.drivertransportjs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 安全培训统计（course/orgStatT/findAdByCond）：每月完成数和未完成数
 */
public class StudystatisticsBean {
    private boolean result;
    private int code;
    private String msg;
    /**
     * total and rows are set apart and never compared here.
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

    /**
     * Only the rows are Serializable; their fields are primitives and a String, and with no
     * serialVersionUID declared, a change to the fields changes the computed one.
     */
    public static class RowsBean implements Serializable {
        private String statYm;
        private int finishNo;
        private int unfinishNo;
        /**
         * per is stored as given; nothing here derives it from finishNo and unfinishNo.
         */
        private double per;

        public String getStatYm() {
            return statYm;
        }

        public void setStatYm(String statYm) {
            this.statYm = statYm;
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

        public double getPer() {
            return per;
        }

        public void setPer(double per) {
            this.per = per;
        }
    }
}
