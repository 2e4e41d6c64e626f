/*
 * Holds one certificate as a single DataBean. It carries text fields for the area, company,
 * trainee and certificate, URLs for a photo and a signature, and numbers for the hours and score.
 * The class has plain getters and setters and no logic.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * A topic certificate (course/userPaper/specTCert): the trainee, the company, the study hours and
 * the exam score, the study period (epoch ms) and the certificate number.
 */
public class CertificateCompletionBean {
    /**
     * Stays null until setData is called, so readers must check it before reading any field.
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
         * adName, orgName and ftName are plain strings kept as given; each stays null when not
         * set.
         */
        private String adName;
        private String orgName;
        private String ftName;
        private String userName;
        private String userMobile;
        /**
         * The ID number is a String, so any letters or leading zeros stay exactly as given.
         */
        private String idcNo;
        private String photoUrl;
        /**
         * photoUrl and signPicUrl are stored as text only; nothing here loads the images.
         */
        private String signPicUrl;
        /**
         * An int, so hours that were never set read as 0.
         */
        private int chNo;
        /**
         * Longs are needed because epoch milliseconds are far past the int limit of 2147483647;
         * for example 1,700,000,000,000 ms fits only in a long.
         */
        private long beginDate;
        private long endDate;
        /**
         * An int that reads 0 when not set, so a missing score looks like a real score of 0.
         */
        private int score;
        /**
         * Stays null when not set; it is kept as given, not parsed.
         */
        private String certNo;

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getFtName() {
            return ftName;
        }

        public void setFtName(String ftName) {
            this.ftName = ftName;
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

        public String getIdcNo() {
            return idcNo;
        }

        public void setIdcNo(String idcNo) {
            this.idcNo = idcNo;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public int getChNo() {
            return chNo;
        }

        public void setChNo(int chNo) {
            this.chNo = chNo;
        }

        public long getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(long beginDate) {
            this.beginDate = beginDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getCertNo() {
            return certNo;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }
    }
}
