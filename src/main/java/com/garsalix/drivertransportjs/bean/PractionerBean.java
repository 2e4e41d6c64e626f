/*
 * Wraps one page of people as a list of rows, each holding account, name, mobile, plate, id
 * number, an int mark and an organization id and name, with no logic beyond accessors.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/userAccount/findDriverUser, findAllDriver, findUser, findAllUser: one page of people.
 */
public class PractionerBean {

    /**
     * Null until set; the getter returns the held list itself, not a copy, so callers share it
     * with the bean.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Every field except mark is a String defaulting to null, so an unset row yields null for all
     * its text and 0 for mark.
     */
    public static class RowsBean {

        private String userId;
        private String userAccount;
        private String userName;
        private String userMobile;
        private String plateNo;
        private String idcNo;
        /**
         * A plain int that nothing here interprets; 0 is both a possible value and what an unset
         * row reads, so the two cannot be told apart.
         */
        private int mark;
        /**
         * orgId and orgName are set independently; nothing here keeps them matching each other.
         */
        private String orgId;
        private String orgName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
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

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getIdcNo() {
            return idcNo;
        }

        public void setIdcNo(String idcNo) {
            this.idcNo = idcNo;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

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
