/*
 * Holds a list of rows. Each row has an id, the acting user's id and name, a description, a float
 * cost, two long times, three photo addresses, a signature address and an int lastCMark. The bean
 * only stores these values.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * The reform rounds of a hazard: who reformed it, when, at what cost, with photos and signature.
 */
public class LoopholeReformBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int sn;
        /**
         * The r-prefixed fields use accessors such as getRUserId, so under JavaBeans naming the
         * accessor-derived property is RUserId while the field is rUserId.
         */
        private String rUserId;
        private String rUserName;
        private String reformDesc;
        /**
         * Stored as a float, so a cost with many digits loses precision. For example, 1234567.89
         * is held as 1234567.875.
         */
        private float reformCost;
        /**
         * reformDate and expirationDate are independent longs, and no order between them is
         * checked.
         */
        private long reformDate;
        private long expirationDate;
        /**
         * Three fixed photo fields; readers must null-check each one separately.
         */
        private String rPhotoUrl1;
        private String rPhotoUrl2;
        private String rPhotoUrl3;
        private String signPicUrl;
        /**
         * An int that defaults to 0 when unset, so an absent value and an explicit 0 look the
         * same.
         */
        private int lastCMark;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getRUserId() {
            return rUserId;
        }

        public void setRUserId(String rUserId) {
            this.rUserId = rUserId;
        }

        public String getRUserName() {
            return rUserName;
        }

        public void setRUserName(String rUserName) {
            this.rUserName = rUserName;
        }

        public String getReformDesc() {
            return reformDesc;
        }

        public void setReformDesc(String reformDesc) {
            this.reformDesc = reformDesc;
        }

        public float getReformCost() {
            return reformCost;
        }

        public void setReformCost(float reformCost) {
            this.reformCost = reformCost;
        }

        public long getReformDate() {
            return reformDate;
        }

        public void setReformDate(long reformDate) {
            this.reformDate = reformDate;
        }

        public long getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(long expirationDate) {
            this.expirationDate = expirationDate;
        }

        public String getRPhotoUrl1() {
            return rPhotoUrl1;
        }

        public void setRPhotoUrl1(String rPhotoUrl1) {
            this.rPhotoUrl1 = rPhotoUrl1;
        }

        public String getRPhotoUrl2() {
            return rPhotoUrl2;
        }

        public void setRPhotoUrl2(String rPhotoUrl2) {
            this.rPhotoUrl2 = rPhotoUrl2;
        }

        public String getRPhotoUrl3() {
            return rPhotoUrl3;
        }

        public void setRPhotoUrl3(String rPhotoUrl3) {
            this.rPhotoUrl3 = rPhotoUrl3;
        }

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public int getLastCMark() {
            return lastCMark;
        }

        public void setLastCMark(int lastCMark) {
            this.lastCMark = lastCMark;
        }
    }
}
