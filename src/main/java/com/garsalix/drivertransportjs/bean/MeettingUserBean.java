/*
 * Stores the participant rows of one meeting, each a name and a mobile number as filled through
 * the setters; the list and both strings stay null until set.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * course/orgMeetingUser/findByOmSn: the participants of one meeting.
 */
public class MeettingUserBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * Both values are plain strings, so a mobile number keeps any leading zeros or plus sign.
         */
        private String userName;
        private String userMobile;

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
