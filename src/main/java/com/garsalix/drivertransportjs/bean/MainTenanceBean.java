/*
 * Holds a list of repair rows whose four fields are all strings, including the date and the
 * mileage. Any sorting or arithmetic on them must parse the values first.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/vehRepairRec/list: the repair records of one vehicle.
 */
public class MainTenanceBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String repairDate;
        /**
         * totalMile is text, so comparing two values as strings puts "900" after "1200"; convert
         * them to numbers before comparing.
         */
        private String totalMile;
        /**
         * The accessors are getROrgName and setROrgName, which give the JavaBeans property
         * ROrgName for the field rOrgName.
         */
        private String rOrgName;
        private String qualNo;

        public String getRepairDate() {
            return repairDate;
        }

        public void setRepairDate(String repairDate) {
            this.repairDate = repairDate;
        }

        public String getTotalMile() {
            return totalMile;
        }

        public void setTotalMile(String totalMile) {
            this.totalMile = totalMile;
        }

        public String getROrgName() {
            return rOrgName;
        }

        public void setROrgName(String rOrgName) {
            this.rOrgName = rOrgName;
        }

        public String getQualNo() {
            return qualNo;
        }

        public void setQualNo(String qualNo) {
            this.qualNo = qualNo;
        }
    }
}
