/*
 * Holds a list of maintenance record rows, each with a maintenance date, a next maintenance date,
 * the total mileage, an organization name and a qualification number, all kept as strings.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/vehMaintRec/list: the maintenance records of one vehicle and level.
 */
public class TwoMainCarBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String maintDate;
        private String nextMaintDate;
        /**
         * totalMile is a string, so the caller must parse it before doing any arithmetic on it;
         * nothing here compares maintDate with nextMaintDate.
         */
        private String totalMile;
        private String mOrgName;
        private String qualNo;

        public String getMaintDate() {
            return maintDate;
        }

        public void setMaintDate(String maintDate) {
            this.maintDate = maintDate;
        }

        public String getNextMaintDate() {
            return nextMaintDate;
        }

        public void setNextMaintDate(String nextMaintDate) {
            this.nextMaintDate = nextMaintDate;
        }

        public String getTotalMile() {
            return totalMile;
        }

        public void setTotalMile(String totalMile) {
            this.totalMile = totalMile;
        }

        /**
         * The getter and setter for mOrgName are spelled getMOrgName and setMOrgName.
         */
        public String getMOrgName() {
            return mOrgName;
        }

        public void setMOrgName(String mOrgName) {
            this.mOrgName = mOrgName;
        }

        public String getQualNo() {
            return qualNo;
        }

        public void setQualNo(String qualNo) {
            this.qualNo = qualNo;
        }
    }
}
