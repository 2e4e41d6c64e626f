/*
 * Holds a list of learner rows, each with an id, a name and a mobile number as strings.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 本月未完成学习的学员
 */
public class UnUserLearnBean {

    /**
     * getRows returns this stored list itself, or null when nothing was set.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 一名学员
     */
    public static class RowsBean {

        private String userId;
        private String userName;
        /**
         * No format check is made on userMobile; it is whatever string was set.
         */
        private String userMobile;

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

    }

}
