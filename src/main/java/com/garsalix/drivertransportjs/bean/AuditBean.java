/*
 * Holds a list of study records for company review. Each RowsBean carries the trainee, the
 * chapter, two timestamps, a photo and a signature URL, and the check and spot-check outcomes with
 * the reviewer and a note. The class has plain getters and setters and no logic.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 学员学习记录审核列表（企业审核）
 */
public class AuditBean {

    /**
     * Stays null until setRows is called, so a reader must handle a null list as well as an empty
     * one.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 一条学习记录
     */
    public static class RowsBean {

        private int sn;
        private String userName;
        private String chName;
        /**
         * An int that defaults to 0 when never set.
         */
        private int chNo;
        /**
         * creationDate and updateDate are longs, so they hold values beyond the int range; a value
         * that was never set reads as 0.
         */
        private long creationDate;
        private long updateDate;
        /**
         * photoUrl and signPicUrl are plain strings; nothing here loads or checks them, and they
         * stay null when not set.
         */
        private String photoUrl;
        /**
         * An int that defaults to 0 when not set, so a missing mark reads the same as a mark of 0.
         */
        private int checkMark;
        /**
         * checkUserName and checkDesc stay null when not set.
         */
        private String checkUserName;
        private String checkDesc;
        /**
         * Kept apart from checkMark; it is also an int that reads 0 when never set.
         */
        private int spotCheckMark;
        private String signPicUrl;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getChName() {
            return chName;
        }

        public void setChName(String chName) {
            this.chName = chName;
        }

        public int getChNo() {
            return chNo;
        }

        public void setChNo(int chNo) {
            this.chNo = chNo;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getCheckMark() {
            return checkMark;
        }

        public void setCheckMark(int checkMark) {
            this.checkMark = checkMark;
        }

        public String getCheckUserName() {
            return checkUserName;
        }

        public void setCheckUserName(String checkUserName) {
            this.checkUserName = checkUserName;
        }

        public String getCheckDesc() {
            return checkDesc;
        }

        public void setCheckDesc(String checkDesc) {
            this.checkDesc = checkDesc;
        }

        public int getSpotCheckMark() {
            return spotCheckMark;
        }

        public void setSpotCheckMark(int spotCheckMark) {
            this.spotCheckMark = spotCheckMark;
        }

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

    }

}
