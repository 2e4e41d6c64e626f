/*
 * Carries a list of yearly self-inspection rows, each with an id, a year and an owner name, with
 * no logic beyond plain accessors.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/pracSelfCheck/listForT: the user's yearly self-inspection records.
 */
public class PracSelfListForTBean {

    /**
     * Null until set; getRows returns this same list, so edits made through it change the bean.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * creditYear is a String, so no numeric check or ordering by year happens here, and every
     * field reads null when unset.
     */
    public static class RowsBean {

        private String selfCheckId;
        private String creditYear;
        private String ownerName;

        public String getSelfCheckId() {
            return selfCheckId;
        }

        public void setSelfCheckId(String selfCheckId) {
            this.selfCheckId = selfCheckId;
        }

        public String getCreditYear() {
            return creditYear;
        }

        public void setCreditYear(String creditYear) {
            this.creditYear = creditYear;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }
    }
}
