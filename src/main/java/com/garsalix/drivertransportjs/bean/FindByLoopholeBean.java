/*
 * Wraps one hazard record in a nested data object: its sn, level, description, up to three photo
 * urls, submit time and last reform mark. Photo slots that were never set stay null, and the
 * numeric fields read 0 until set.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * One reported hazard with its photos and its last reform mark.
 */
public class FindByLoopholeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * sn, loopholeLevel and lastRMark are ints, so an unset value reads 0 rather than null.
         */
        private int sn;
        private int loopholeLevel;
        private String loopholeDesc;
        /**
         * The three photo urls are separate fields rather than a list, so a fourth photo has
         * nowhere to go and each slot is checked for null on its own.
         */
        private String lPhotoUrl1;
        private String lPhotoUrl2;
        private String lPhotoUrl3;
        /**
         * lSubmitDate is a long and reads 0 until set; an int would overflow past 2,147,483,647.
         */
        private long lSubmitDate;
        private int lastRMark;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getLoopholeLevel() {
            return loopholeLevel;
        }

        public void setLoopholeLevel(int loopholeLevel) {
            this.loopholeLevel = loopholeLevel;
        }

        public String getLoopholeDesc() {
            return loopholeDesc;
        }

        public void setLoopholeDesc(String loopholeDesc) {
            this.loopholeDesc = loopholeDesc;
        }

        /**
         * The accessors use an upper-case L after get/set, as in getLPhotoUrl1, while the field
         * itself starts with a lower-case l.
         */
        public String getLPhotoUrl1() {
            return lPhotoUrl1;
        }

        public void setLPhotoUrl1(String lPhotoUrl1) {
            this.lPhotoUrl1 = lPhotoUrl1;
        }

        public String getLPhotoUrl2() {
            return lPhotoUrl2;
        }

        public void setLPhotoUrl2(String lPhotoUrl2) {
            this.lPhotoUrl2 = lPhotoUrl2;
        }

        public String getLPhotoUrl3() {
            return lPhotoUrl3;
        }

        public void setLPhotoUrl3(String lPhotoUrl3) {
            this.lPhotoUrl3 = lPhotoUrl3;
        }

        public long getLSubmitDate() {
            return lSubmitDate;
        }

        public void setLSubmitDate(long lSubmitDate) {
            this.lSubmitDate = lSubmitDate;
        }

        public int getLastRMark() {
            return lastRMark;
        }

        public void setLastRMark(int lastRMark) {
            this.lastRMark = lastRMark;
        }
    }
}
