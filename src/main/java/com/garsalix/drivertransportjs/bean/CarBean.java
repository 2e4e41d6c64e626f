/*
 * Holds the user's vehicles as a list of RowsBean. Each row has a vehicle id, a plate number, an
 * org id and a checked flag. The class has plain getters and setters and no logic.
 */
package com.garsalix.drivertransportjs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The vehicles bound to the user (sys/vehicleOrg/getVehicles), one row per plate.
 */
public class CarBean {
    /**
     * Stays null until setRows is called, so a reader must handle a null list as well as an empty
     * one.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Serializable, so a single row can be put into an Intent or Bundle; its fields are Strings
     * and a boolean, which serialize as they are. The outer CarBean doesn't implement
     * Serializable.
     */
    public static class RowsBean implements Serializable {
        private String vid;
        private String plateNo;
        private String orgId;
        /**
         * Defaults to false. Nothing in this class sets or clears it; it keeps whatever a caller
         * stores.
         */
        private boolean checked;

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
