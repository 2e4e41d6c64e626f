/*
 * Stores reply rows, each giving an organisation name, the user's name and mobile, and a creation
 * time; the list stays null until set.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/generalMessageOrgUser/findByGmSn: the replies to one post.
 */
public class MyjobBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * orgName is a display string, kept apart from the user's own name.
         */
        private String orgName;
        private String userName;
        private String userMobile;
        /**
         * The creation time is a long, so ordering replies by it is a plain numeric comparison. It
         * reads 0 when never set.
         */
        private long creationDate;

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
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

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }
    }
}
