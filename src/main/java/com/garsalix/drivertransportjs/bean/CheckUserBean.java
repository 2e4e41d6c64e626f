/*
 * Holds a list of people rows for a picker, each row with an id, name, mobile, department, qcNo
 * and a local checked flag. The outer object only carries the list, and the rows only store values
 * through get and set with no other logic.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * People to pick as checker, driver or superior; checked marks the one picked in the list.
 */
public class CheckUserBean {
    /**
     * Null until setRows is called or a deserializer fills it, so a caller should check for null
     * before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String userId;
        private String userName;
        private String userMobile;
        private String deptName;
        private String qcNo;
        /**
         * False by default. Nothing in this class keeps just one row checked, so a caller that
         * marks one row must clear the flag on the others itself.
         */
        private boolean checked;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getQcNo() {
            return qcNo;
        }

        public void setQcNo(String qcNo) {
            this.qcNo = qcNo;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
