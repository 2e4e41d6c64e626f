/*
 * Holds one page of companies as RowsBean entries, each with an id and a name. The class has plain
 * getters and setters and no logic.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/organization/findFirmByFilter: one page of companies.
 */
public class BussinessListBean {

    /**
     * Stays null until setRows is called, so callers must handle null as well as an empty list.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * The id is a String, not a number, so it is kept exactly as given.
         */
        private String orgId;
        private String orgName;

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
    }
}
