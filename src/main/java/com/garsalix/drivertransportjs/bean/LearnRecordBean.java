/*
 * Holds one response as a tree of plain mutable objects. The outer object owns a list of records,
 * and each record owns two lists: one of courses and one of photos. Nothing here validates, copies
 * or computes. Each setter stores the reference it is given, and each getter returns that same
 * reference, so a list changed by a caller is also changed inside the bean. Fields that are never
 * set keep Java defaults, 0 for the int and long fields and null for strings and lists, so readers
 * must handle null lists and cannot tell a zero from an absent value.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 用户的学习记录（学时及其课程、照片）
 */
public class LearnRecordBean {

    /**
     * Stays null until setRows is called, so code that loops over getRows() needs a null check.
     * Here an empty list and a missing list are different states.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 一条学时记录
     */
    public static class RowsBean {

        /**
         * Every numeric field in a record is a primitive, so a value the source never set reads
         * back as 0 rather than null.
         */
        private int sn;
        private String chName;
        private int chNo;
        private int chType;
        private int pjtMark;
        /**
         * Kept as a raw long with no unit or conversion applied here. The photo time in
         * PhotoListBean is a String instead, so the two kinds of time need different handling when
         * shown side by side.
         */
        private long creationDate;
        /**
         * actualChLength and setChLength are two independent ints, and the bean keeps no rule
         * between them. Any comparison, such as 40 against 45, is left to whoever reads the bean.
         */
        private int actualChLength;
        private int setChLength;
        private int finishMark;
        private int checkMark;
        private String checkDesc;
        private int spotCheckMark;
        private String signPicUrl;
        /**
         * Both nested lists belong to this record and default to null. The course and photo types
         * are static nested classes, so they can be built without a RowsBean instance.
         */
        private List<ListCourseBean> listCourse;
        private List<PhotoListBean> photoList;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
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

        public int getChType() {
            return chType;
        }

        public void setChType(int chType) {
            this.chType = chType;
        }

        public int getPjtMark() {
            return pjtMark;
        }

        public void setPjtMark(int pjtMark) {
            this.pjtMark = pjtMark;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public int getActualChLength() {
            return actualChLength;
        }

        public void setActualChLength(int actualChLength) {
            this.actualChLength = actualChLength;
        }

        public int getSetChLength() {
            return setChLength;
        }

        public void setSetChLength(int setChLength) {
            this.setChLength = setChLength;
        }

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }

        public int getCheckMark() {
            return checkMark;
        }

        public void setCheckMark(int checkMark) {
            this.checkMark = checkMark;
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

        public List<ListCourseBean> getListCourse() {
            return listCourse;
        }

        /**
         * Stores the given list itself, not a copy, so later changes made by the caller show
         * through getListCourse.
         */
        public void setListCourse(List<ListCourseBean> listCourse) {
            this.listCourse = listCourse;
        }

        public List<PhotoListBean> getPhotoList() {
            return photoList;
        }

        public void setPhotoList(List<PhotoListBean> photoList) {
            this.photoList = photoList;
        }

        /**
         * 学时下的一门课程
         */
        public static class ListCourseBean {

            /**
             * A course keeps its own sn and creationDate, separate from the record's fields of the
             * same names; tcSn is a further, separate int.
             */
            private int sn;
            private int tcSn;
            private String courseName;
            private long creationDate;
            private int muMark;

            public int getSn() {
                return sn;
            }

            public void setSn(int sn) {
                this.sn = sn;
            }

            public int getTcSn() {
                return tcSn;
            }

            public void setTcSn(int tcSn) {
                this.tcSn = tcSn;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public long getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(long creationDate) {
                this.creationDate = creationDate;
            }

            public int getMuMark() {
                return muMark;
            }

            public void setMuMark(int muMark) {
                this.muMark = muMark;
            }

        }

        /**
         * 学习时拍的一张照片
         */
        public static class PhotoListBean {

            private String url;
            /**
             * Held as a String, unlike the long creationDate fields above, so whoever reads it
             * must show or parse it as text.
             */
            private String snapTime;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getSnapTime() {
                return snapTime;
            }

            public void setSnapTime(String snapTime) {
                this.snapTime = snapTime;
            }

        }

    }

}
