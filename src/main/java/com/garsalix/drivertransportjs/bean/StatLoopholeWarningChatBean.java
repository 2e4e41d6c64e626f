/*
 * Holds a list answer with a result flag, a code, a message and a total, plus RowsBean rows that
 * each give a day value and four counts. Each row is read on its own; nothing here sums counts
 * across rows or checks them against total.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 单位每天的隐患报警/预警记录（sys/statLoopholeWarning/findOrgLiNoRecByCondForT）
 */
public class StatLoopholeWarningChatBean {
    /**
     * result defaults to false and code to 0 if the answer never sets them.
     */
    private boolean result;
    private int code;
    private String msg;
    /**
     * total is a separate number from rows.size(); the two are never compared here, so a page may
     * hold fewer rows than total.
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
         * statYmd is kept as a string and is not parsed, so rows come out in the order the list
         * holds them.
         */
        private String statYmd;
        private int liNo;
        private int firmStatNo;
        private int driverStatNo;
        private int vehStatNo;

        public String getStatYmd() {
            return statYmd;
        }

        public void setStatYmd(String statYmd) {
            this.statYmd = statYmd;
        }

        public int getLiNo() {
            return liNo;
        }

        public void setLiNo(int liNo) {
            this.liNo = liNo;
        }

        public int getFirmStatNo() {
            return firmStatNo;
        }

        public void setFirmStatNo(int firmStatNo) {
            this.firmStatNo = firmStatNo;
        }

        public int getDriverStatNo() {
            return driverStatNo;
        }

        public void setDriverStatNo(int driverStatNo) {
            this.driverStatNo = driverStatNo;
        }

        public int getVehStatNo() {
            return vehStatNo;
        }

        public void setVehStatNo(int vehStatNo) {
            this.vehStatNo = vehStatNo;
        }
    }
}
