/*
 * Carries a statistics response: the envelope fields result, code and msg, then a data object with
 * nine overall counts and a list of per-day records. The counts come in three groups, firm, driver
 * and vehicle, and each group has a StatNo, a Wt1No and a Wt2No. Every day record repeats those
 * nine counts and adds six doubles whose names end in per. Nothing is summed or derived in this
 * class, so the overall counts and the per-day values are exactly what was set.
 */
package com.garsalix.drivertransportjs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 隐患统计（sys/lwstatNo/findByCond）：统计数、预警数、报警数和每天的记录
 */
public class NewHolehotelBean {
    /**
     * The envelope is kept here: result is a boolean, code an int and msg text, so a caller can
     * check result or code before reading data.
     */
    private boolean result;
    private int code;
    private String msg;
    /**
     * Null until set, and it stays null if the response has no data object, so check it before
     * reading any count.
     */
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
         * These are the overall counts for the three groups. They are ints that read 0 when
         * missing, so an absent count and a true zero look the same.
         */
        private int firmStatNo;
        private int driverStatNo;
        private int vehStatNo;
        /**
         * The Wt1 counts per group follow, then the Wt2 counts below. The names follow one
         * pattern, so the nine fields form a 3-by-3 grid of group by kind.
         */
        private int firmWt1No;
        private int driverWt1No;
        private int vehWt1No;
        private int firmWt2No;
        private int driverWt2No;
        private int vehWt2No;
        /**
         * These are the per-day records, kept in the order received. Nothing here sorts them by
         * statYmd or checks them against the overall counts.
         */
        private List<InfoLwStatNoBean> infoLwStatNo;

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

        public int getFirmWt1No() {
            return firmWt1No;
        }

        public void setFirmWt1No(int firmWt1No) {
            this.firmWt1No = firmWt1No;
        }

        public int getDriverWt1No() {
            return driverWt1No;
        }

        public void setDriverWt1No(int driverWt1No) {
            this.driverWt1No = driverWt1No;
        }

        public int getVehWt1No() {
            return vehWt1No;
        }

        public void setVehWt1No(int vehWt1No) {
            this.vehWt1No = vehWt1No;
        }

        public int getFirmWt2No() {
            return firmWt2No;
        }

        public void setFirmWt2No(int firmWt2No) {
            this.firmWt2No = firmWt2No;
        }

        public int getDriverWt2No() {
            return driverWt2No;
        }

        public void setDriverWt2No(int driverWt2No) {
            this.driverWt2No = driverWt2No;
        }

        public int getVehWt2No() {
            return vehWt2No;
        }

        public void setVehWt2No(int vehWt2No) {
            this.vehWt2No = vehWt2No;
        }

        public List<InfoLwStatNoBean> getInfoLwStatNo() {
            return infoLwStatNo;
        }

        public void setInfoLwStatNo(List<InfoLwStatNoBean> infoLwStatNo) {
            this.infoLwStatNo = infoLwStatNo;
        }

        /**
         * Serializable, so a day record can be written through Java serialization and handed on as
         * one object. The enclosing DataBean and outer class are not Serializable, so only these
         * records travel that way.
         */
        public static class InfoLwStatNoBean implements Serializable {
            /**
             * The day key is kept as the text received. Nothing parses it into a date, so any
             * comparison on it is a string comparison.
             */
            private String statYmd;
            /**
             * These are the same nine counts as the overall ones, but for this day only.
             */
            private int firmStatNo;
            private int driverStatNo;
            private int vehStatNo;
            private int firmWt1No;
            private int driverWt1No;
            private int vehWt1No;
            private int firmWt2No;
            private int driverWt2No;
            private int vehWt2No;
            /**
             * Six doubles, one pair per group, read back exactly as set. No percentage is computed
             * from the counts here, so a value such as 12.5 is shown as received, whatever the
             * day's counts are.
             */
            private double firmStat1per;
            private double firmStat2per;
            private double driverStat1per;
            private double driverStat2per;
            private double vehStat1per;
            private double vehStat2per;

            /**
             * Returns the day key as set, or null if it was never set.
             */
            public String getStatYmd() {
                return statYmd;
            }

            public void setStatYmd(String statYmd) {
                this.statYmd = statYmd;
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

            public int getFirmWt1No() {
                return firmWt1No;
            }

            public void setFirmWt1No(int firmWt1No) {
                this.firmWt1No = firmWt1No;
            }

            public int getDriverWt1No() {
                return driverWt1No;
            }

            public void setDriverWt1No(int driverWt1No) {
                this.driverWt1No = driverWt1No;
            }

            public int getVehWt1No() {
                return vehWt1No;
            }

            public void setVehWt1No(int vehWt1No) {
                this.vehWt1No = vehWt1No;
            }

            public int getFirmWt2No() {
                return firmWt2No;
            }

            public void setFirmWt2No(int firmWt2No) {
                this.firmWt2No = firmWt2No;
            }

            public int getDriverWt2No() {
                return driverWt2No;
            }

            public void setDriverWt2No(int driverWt2No) {
                this.driverWt2No = driverWt2No;
            }

            public int getVehWt2No() {
                return vehWt2No;
            }

            public void setVehWt2No(int vehWt2No) {
                this.vehWt2No = vehWt2No;
            }

            /**
             * Each per getter returns the stored double, and an unset value reads 0.0.
             */
            public double getFirmStat1per() {
                return firmStat1per;
            }

            public void setFirmStat1per(double firmStat1per) {
                this.firmStat1per = firmStat1per;
            }

            public double getFirmStat2per() {
                return firmStat2per;
            }

            public void setFirmStat2per(double firmStat2per) {
                this.firmStat2per = firmStat2per;
            }

            public double getDriverStat1per() {
                return driverStat1per;
            }

            public void setDriverStat1per(double driverStat1per) {
                this.driverStat1per = driverStat1per;
            }

            public double getDriverStat2per() {
                return driverStat2per;
            }

            public void setDriverStat2per(double driverStat2per) {
                this.driverStat2per = driverStat2per;
            }

            public double getVehStat1per() {
                return vehStat1per;
            }

            public void setVehStat1per(double vehStat1per) {
                this.vehStat1per = vehStat1per;
            }

            public double getVehStat2per() {
                return vehStat2per;
            }

            public void setVehStat2per(double vehStat2per) {
                this.vehStat2per = vehStat2per;
            }
        }
    }
}
