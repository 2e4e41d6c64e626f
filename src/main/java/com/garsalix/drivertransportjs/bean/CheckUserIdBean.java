/*
 * Wraps a check-record list answer: a result flag, a code and a message, plus rows that each hold
 * one check with its checker's id and name, a mark and a date. The rows keep whatever order
 * setRows receives, so the newest-first order comes only from the answer itself.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 整改审核记录（sys/userLReformCheck/findByUlrSn）：最新的一条在前
 */
public class CheckUserIdBean {
    /**
     * False by default, so an answer that never sets it reads as unsuccessful.
     */
    private boolean result;
    private int code;
    private String msg;
    /**
     * Null when the answer has no rows, so test for null before reading the first entry.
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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int sn;
        private String checkUserId;
        private String checkUserName;
        /**
         * Held as an int, so 0 is both the default and whatever value the answer sends as 0.
         */
        private int checkMark;
        /**
         * Held as a raw long number, not as formatted text, so turning it into a readable date is
         * left to the code that reads it.
         */
        private long checkDate;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getCheckUserId() {
            return checkUserId;
        }

        public void setCheckUserId(String checkUserId) {
            this.checkUserId = checkUserId;
        }

        public String getCheckUserName() {
            return checkUserName;
        }

        public void setCheckUserName(String checkUserName) {
            this.checkUserName = checkUserName;
        }

        public int getCheckMark() {
            return checkMark;
        }

        public void setCheckMark(int checkMark) {
            this.checkMark = checkMark;
        }

        public long getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(long checkDate) {
            this.checkDate = checkDate;
        }
    }
}
