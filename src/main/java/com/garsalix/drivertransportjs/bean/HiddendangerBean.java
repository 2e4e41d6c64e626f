/*
 * Holds a reply with a result flag, a code, a message and a data object of statistics. data keeps
 * nine last-day counts for firm, driver and vehicle, plus one list of per-day records for each of
 * the LW1 and LW2 kinds. The two record classes have the same five fields but are separate types,
 * so a loop over both lists cannot share one typed element. Every count is an int that reads 0
 * until set, while the lists and strings stay null.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 隐患预警统计（sys/statLoopholeWarning/findByCond）：最后一天的预警/报警数和每天的记录
 */
public class HiddendangerBean {
    /**
     * result, code and msg sit beside data at the top level and read false, 0 and null when unset.
     */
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
         * The six LW fields form a grid of firm, driver and vehicle by kind 1 and 2. For example,
         * the firm's kind 2 count for the last day is lastFirmLW2, held apart from the record
         * lists.
         */
        private int lastFirmLW1;
        private int lastFirmLW2;
        private int lastDriverLW1;
        private int lastDriverLW2;
        private int lastVehLW1;
        private int lastVehLW2;
        /**
         * The three StatNo fields give one count per subject without the 1/2 split and are kept
         * apart from the LW counts.
         */
        private int lastFirmStatNo;
        private int lastDriverStatNo;
        private int lastVehStatNo;
        /**
         * Both lists are null until set, and an empty list differs from null, so a caller checks
         * for both before reading entries.
         */
        private List<InfoStatLW2RecBean> infoStatLW2Rec;
        private List<InfoStatLW1RecBean> infoStatLW1Rec;

        public int getLastFirmLW1() {
            return lastFirmLW1;
        }

        public void setLastFirmLW1(int lastFirmLW1) {
            this.lastFirmLW1 = lastFirmLW1;
        }

        public int getLastFirmLW2() {
            return lastFirmLW2;
        }

        public void setLastFirmLW2(int lastFirmLW2) {
            this.lastFirmLW2 = lastFirmLW2;
        }

        public int getLastDriverLW1() {
            return lastDriverLW1;
        }

        public void setLastDriverLW1(int lastDriverLW1) {
            this.lastDriverLW1 = lastDriverLW1;
        }

        public int getLastDriverLW2() {
            return lastDriverLW2;
        }

        public void setLastDriverLW2(int lastDriverLW2) {
            this.lastDriverLW2 = lastDriverLW2;
        }

        public int getLastVehLW1() {
            return lastVehLW1;
        }

        public void setLastVehLW1(int lastVehLW1) {
            this.lastVehLW1 = lastVehLW1;
        }

        public int getLastVehLW2() {
            return lastVehLW2;
        }

        public void setLastVehLW2(int lastVehLW2) {
            this.lastVehLW2 = lastVehLW2;
        }

        public int getLastFirmStatNo() {
            return lastFirmStatNo;
        }

        public void setLastFirmStatNo(int lastFirmStatNo) {
            this.lastFirmStatNo = lastFirmStatNo;
        }

        public int getLastDriverStatNo() {
            return lastDriverStatNo;
        }

        public void setLastDriverStatNo(int lastDriverStatNo) {
            this.lastDriverStatNo = lastDriverStatNo;
        }

        public int getLastVehStatNo() {
            return lastVehStatNo;
        }

        public void setLastVehStatNo(int lastVehStatNo) {
            this.lastVehStatNo = lastVehStatNo;
        }

        public List<InfoStatLW2RecBean> getInfoStatLW2Rec() {
            return infoStatLW2Rec;
        }

        public void setInfoStatLW2Rec(List<InfoStatLW2RecBean> infoStatLW2Rec) {
            this.infoStatLW2Rec = infoStatLW2Rec;
        }

        public List<InfoStatLW1RecBean> getInfoStatLW1Rec() {
            return infoStatLW1Rec;
        }

        public void setInfoStatLW1Rec(List<InfoStatLW1RecBean> infoStatLW1Rec) {
            this.infoStatLW1Rec = infoStatLW1Rec;
        }

        public static class InfoStatLW2RecBean {
            /**
             * statYmd is a String, so any date parsing or ordering is left to the caller; the
             * getter returns it as stored.
             */
            private String statYmd;
            /**
             * lwNo is stored beside the three subject counts, and nothing here ties lwNo to their
             * sum. For example, firm 2, driver 3 and vehicle 1 leave lwNo at whatever was set,
             * with no 6 computed here.
             */
            private int lwNo;
            private int firmStatNo;
            private int driverStatNo;
            private int vehStatNo;

            public String getStatYmd() {
                return statYmd;
            }

            public void setStatYmd(String statYmd) {
                this.statYmd = statYmd;
            }

            public int getLwNo() {
                return lwNo;
            }

            public void setLwNo(int lwNo) {
                this.lwNo = lwNo;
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

        /**
         * This class repeats the five fields of InfoStatLW2RecBean, and a change to one class is
         * not carried to the other, so both need the same edit to stay alike.
         */
        public static class InfoStatLW1RecBean {
            private String statYmd;
            private int lwNo;
            private int firmStatNo;
            private int driverStatNo;
            private int vehStatNo;

            public String getStatYmd() {
                return statYmd;
            }

            public void setStatYmd(String statYmd) {
                this.statYmd = statYmd;
            }

            public int getLwNo() {
                return lwNo;
            }

            public void setLwNo(int lwNo) {
                this.lwNo = lwNo;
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
}
