/*
 * One DataBean type serves two different answers, so on any one answer only some fields are
 * filled. The fields of the other answer stay at their defaults: 0 for the ints, null for the
 * strings. The class has plain getters and setters and no logic.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * Answer of the exam-time check (allowMark 0 with min minutes still to wait, or 1) and of the
 * certificate-profile reads (orgName, userName, idcNo, address, userPost of the trainee).
 */
public class CheckExamtimeBean {
    /**
     * Stays null until setData is called, so callers must check it before reading a field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int that defaults to 0 when absent, which is the same value as the wait case, so a
         * profile answer read here also reports 0.
         */
        private int allowMark;
        /**
         * Minutes are an int, and they read 0 when the answer doesn't set them, as in the allowed
         * case or the profile reads.
         */
        private int min;
        /**
         * These profile strings stay null on an exam-time answer, where they are not set.
         */
        private String orgName;
        private String userName;
        private String idcNo;
        private String address;
        private String userPost;

        public int getAllowMark() {
            return allowMark;
        }

        public void setAllowMark(int allowMark) {
            this.allowMark = allowMark;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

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

        public String getIdcNo() {
            return idcNo;
        }

        public void setIdcNo(String idcNo) {
            this.idcNo = idcNo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getUserPost() {
            return userPost;
        }

        public void setUserPost(String userPost) {
            this.userPost = userPost;
        }
    }
}
