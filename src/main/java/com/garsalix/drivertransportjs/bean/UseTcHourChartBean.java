/*
 * Holds one answer with a result flag, a code and a message plus a DataBean that has five counts
 * and a statList of StatListBean entries, each a month value with a tcHour number. The counts and
 * the list are filled separately; nothing here derives the counts from statList or the other way
 * round.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 学时统计（course/useTcHour/monthStat）：审核学时、补学学时和每月学时
 */
public class UseTcHourChartBean {
    private boolean result;
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * passCheckNo, notPassCheckNo and notCheckNo are three separate counts; any total, for
         * example 4 + 1 + 2 = 7, is left to the caller.
         */
        private int passCheckNo;
        private int notPassCheckNo;
        private int notCheckNo;
        /**
         * muNo and notMuNo likewise form a pair with no stored total.
         */
        private int muNo;
        private int notMuNo;
        /**
         * Null when no monthly entries were set; getStatList returns this same list.
         */
        private List<StatListBean> statList;

        public int getPassCheckNo() {
            return passCheckNo;
        }

        public void setPassCheckNo(int passCheckNo) {
            this.passCheckNo = passCheckNo;
        }

        public int getNotPassCheckNo() {
            return notPassCheckNo;
        }

        public void setNotPassCheckNo(int notPassCheckNo) {
            this.notPassCheckNo = notPassCheckNo;
        }

        public int getNotCheckNo() {
            return notCheckNo;
        }

        public void setNotCheckNo(int notCheckNo) {
            this.notCheckNo = notCheckNo;
        }

        public int getMuNo() {
            return muNo;
        }

        public void setMuNo(int muNo) {
            this.muNo = muNo;
        }

        public int getNotMuNo() {
            return notMuNo;
        }

        public void setNotMuNo(int notMuNo) {
            this.notMuNo = notMuNo;
        }

        public List<StatListBean> getStatList() {
            return statList;
        }

        public void setStatList(List<StatListBean> statList) {
            this.statList = statList;
        }

        public static class StatListBean {
            private String statYm;
            /**
             * tcHour is an int, so it cannot hold a fractional value.
             */
            private int tcHour;

            public String getStatYm() {
                return statYm;
            }

            public void setStatYm(String statYm) {
                this.statYm = statYm;
            }

            public int getTcHour() {
                return tcHour;
            }

            public void setTcHour(int tcHour) {
                this.tcHour = tcHour;
            }
        }
    }
}
