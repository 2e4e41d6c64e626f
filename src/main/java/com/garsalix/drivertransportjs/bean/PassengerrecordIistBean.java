/*
 * Stores passenger record rows. Each row has an sn and an orgId, the passenger's pname, pmobile
 * and pidcNo, and a trip's start time and place and end time and place. Values are kept as set,
 * and nothing is derived.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/userPassenger/findForT: a month of passenger records.
 */
public class PassengerrecordIistBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * sn is an int id while orgId is a string, so the first compares numerically and the
         * second as text.
         */
        private int sn;
        private String orgId;
        private String pname;
        /**
         * pmobile and pidcNo are strings, so leading zeros and letters survive.
         */
        private String pmobile;
        private String pidcNo;
        /**
         * Start and end are longs paired with text addresses. A trip's length is endDate minus
         * beginDate in the same unit; for example, 5000 minus 2000 gives 3000.
         */
        private long beginDate;
        private String fromAddress;
        private long endDate;
        /**
         * toAddress, like fromAddress, is free text and may be null when missing.
         */
        private String toAddress;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getPmobile() {
            return pmobile;
        }

        public void setPmobile(String pmobile) {
            this.pmobile = pmobile;
        }

        public String getPidcNo() {
            return pidcNo;
        }

        public void setPidcNo(String pidcNo) {
            this.pidcNo = pidcNo;
        }

        public long getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(long beginDate) {
            this.beginDate = beginDate;
        }

        public String getFromAddress() {
            return fromAddress;
        }

        public void setFromAddress(String fromAddress) {
            this.fromAddress = fromAddress;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public String getToAddress() {
            return toAddress;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
        }
    }
}
