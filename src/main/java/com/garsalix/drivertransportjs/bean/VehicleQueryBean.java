/*
 * Holds one stage of a check record as a single data object, not a list: the record's sn, its
 * creation time as a raw long, the place of the check, up to five photo URLs, two signature image
 * URLs and free comments. Everything arrives through setters and is returned unchanged; no URL is
 * fetched or checked here.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * sys/userVehTeExam/query: one stage (eTimeMark) of a three-check record.
 */
public class VehicleQueryBean {
    /**
     * Null when the answer carries no data object, so callers must check it before reading a
     * stage.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int sn;
        private long creationDate;
        private String examAddress;
        /**
         * The five photos are five separate fields rather than a list, so a stage holds at most
         * five; a photo absent from the answer leaves its field null, and code showing them must
         * skip nulls one field at a time.
         */
        private String photoUrl1;
        private String photoUrl2;
        private String photoUrl3;
        private String photoUrl4;
        private String photoUrl5;
        /**
         * Two signature images are kept apart, signPicUrl and examerSignPicUrl, each null if the
         * answer omits it.
         */
        private String signPicUrl;
        private String examerSignPicUrl;
        private String comments;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public String getExamAddress() {
            return examAddress;
        }

        public void setExamAddress(String examAddress) {
            this.examAddress = examAddress;
        }

        public String getPhotoUrl1() {
            return photoUrl1;
        }

        public void setPhotoUrl1(String photoUrl1) {
            this.photoUrl1 = photoUrl1;
        }

        public String getPhotoUrl2() {
            return photoUrl2;
        }

        public void setPhotoUrl2(String photoUrl2) {
            this.photoUrl2 = photoUrl2;
        }

        public String getPhotoUrl3() {
            return photoUrl3;
        }

        public void setPhotoUrl3(String photoUrl3) {
            this.photoUrl3 = photoUrl3;
        }

        public String getPhotoUrl4() {
            return photoUrl4;
        }

        public void setPhotoUrl4(String photoUrl4) {
            this.photoUrl4 = photoUrl4;
        }

        public String getPhotoUrl5() {
            return photoUrl5;
        }

        public void setPhotoUrl5(String photoUrl5) {
            this.photoUrl5 = photoUrl5;
        }

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public String getExamerSignPicUrl() {
            return examerSignPicUrl;
        }

        public void setExamerSignPicUrl(String examerSignPicUrl) {
            this.examerSignPicUrl = examerSignPicUrl;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }
    }
}
