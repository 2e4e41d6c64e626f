/*
 * Holds a single self-inspection record as one nested DataBean of six text fields, read and
 * written only through plain getters and setters.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * sys/pracSelfCheck/findById: the basic record of one self-inspection; data is null when none.
 */
public class PracSelfFindByIdBean {

    /**
     * Stays null until setData is called, and getData hands back this same reference, so callers
     * must check it before reading any nested field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All six fields are Strings, so the year and the certificate and code numbers keep whatever
     * text is set, leading zeros or letters included, and each reads null when never set.
     */
    public static class DataBean {

        private String creditYear;
        private String pracName;
        private String idCertNum;
        private String mobile;
        private String ownerName;
        private String socialCreditCode;

        public String getCreditYear() {
            return creditYear;
        }

        public void setCreditYear(String creditYear) {
            this.creditYear = creditYear;
        }

        public String getPracName() {
            return pracName;
        }

        public void setPracName(String pracName) {
            this.pracName = pracName;
        }

        public String getIdCertNum() {
            return idCertNum;
        }

        public void setIdCertNum(String idCertNum) {
            this.idCertNum = idCertNum;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getSocialCreditCode() {
            return socialCreditCode;
        }

        public void setSocialCreditCode(String socialCreditCode) {
            this.socialCreditCode = socialCreditCode;
        }
    }
}
