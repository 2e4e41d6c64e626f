/*
 * Holds a list of trip rows. Each row has an id, two long times, a driver string, a passenger
 * count, two addresses and a driveLength int. Nothing is derived, so driveLength is not computed
 * from the two times here.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * GET sys/userLExamDRec/findByUleSn/{uleSn}: the trips of one driving log.
 */
public class LogBookRecordListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int sn;
        /**
         * startDate and stopDate are raw longs with no order enforced, so a stopDate smaller than
         * startDate is stored as given.
         */
        private long startDate;
        private long stopDate;
        /**
         * The field and its accessors all use the spelling dutyDrvier, so any name-based mapping
         * must use that same spelling.
         */
        private String dutyDrvier;
        private int passenger;
        private String fromAddr;
        private String toAddr;
        private int driveLength;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public long getStopDate() {
            return stopDate;
        }

        public void setStopDate(long stopDate) {
            this.stopDate = stopDate;
        }

        public String getDutyDrvier() {
            return dutyDrvier;
        }

        public void setDutyDrvier(String dutyDrvier) {
            this.dutyDrvier = dutyDrvier;
        }

        public int getPassenger() {
            return passenger;
        }

        public void setPassenger(int passenger) {
            this.passenger = passenger;
        }

        public String getFromAddr() {
            return fromAddr;
        }

        public void setFromAddr(String fromAddr) {
            this.fromAddr = fromAddr;
        }

        public String getToAddr() {
            return toAddr;
        }

        public void setToAddr(String toAddr) {
            this.toAddr = toAddr;
        }

        public int getDriveLength() {
            return driveLength;
        }

        public void setDriveLength(int driveLength) {
            this.driveLength = driveLength;
        }
    }
}
