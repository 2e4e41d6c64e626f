/*
 * Holds the answer as a result, code and msg envelope, a separate total and rows, each pairing the
 * item text loopholeItem with the int liNo.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 隐患报警/预警项（sys/statLoopholeWarning/findItemByCondForT）
 */
public class WarningDangerBean {
    /**
     * result and code are separate fields; nothing here keeps them consistent.
     */
    private boolean result;
    private int code;
    private String msg;
    /**
     * total is stored as sent and not derived from rows.size(), so the two may differ and display
     * code should say which one it shows.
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
     * liNo is a primitive int, so a row missing it reads 0.
     */
    public static class RowsBean {
        private String loopholeItem;
        private int liNo;

        public String getLoopholeItem() {
            return loopholeItem;
        }

        public void setLoopholeItem(String loopholeItem) {
            this.loopholeItem = loopholeItem;
        }

        public int getLiNo() {
            return liNo;
        }

        public void setLiNo(int liNo) {
            this.liNo = liNo;
        }
    }
}
