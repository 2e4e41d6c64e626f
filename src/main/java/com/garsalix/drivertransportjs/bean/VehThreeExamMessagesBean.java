/*
 * Holds the month's check records as one flat list; each row gives the record's sn, plate number,
 * begin and end dates as raw long values, a vehicle type id, and one flag per check stage. The
 * three stage flags are independent ints, so a row may show any mix of finished stages; nothing
 * here orders or validates them.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/userVehThreeExam/query: a month of three-check records, one row per record.
 */
public class VehThreeExamMessagesBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int sn;
        private String plateNo;
        /**
         * beginDate and endDate are kept as the long values received; nothing here converts or
         * compares them.
         */
        private long beginDate;
        private long endDate;
        /** the vehicle type the check was made for */
        private int ftId;
        /** 1 once the departure check is done */
        private int eTimeMark1;
        /** 1 once the on-road check is done */
        private int eTimeMark2;
        /** 1 once the return check is done */
        private int eTimeMark3;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public long getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(long beginDate) {
            this.beginDate = beginDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        /**
         * Same field name as VehicleOrgTypeBean.RowsBean.ftId, whose rows pair each id with its
         * ftName.
         */
        public int getFtId() {
            return ftId;
        }

        public void setFtId(int ftId) {
            this.ftId = ftId;
        }

        /**
         * Each stage flag is a primitive int, so one absent from the answer reads 0, the same as a
         * stage not yet done.
         */
        public int getETimeMark1() {
            return eTimeMark1;
        }

        public void setETimeMark1(int eTimeMark1) {
            this.eTimeMark1 = eTimeMark1;
        }

        public int getETimeMark2() {
            return eTimeMark2;
        }

        public void setETimeMark2(int eTimeMark2) {
            this.eTimeMark2 = eTimeMark2;
        }

        public int getETimeMark3() {
            return eTimeMark3;
        }

        public void setETimeMark3(int eTimeMark3) {
            this.eTimeMark3 = eTimeMark3;
        }
    }
}
