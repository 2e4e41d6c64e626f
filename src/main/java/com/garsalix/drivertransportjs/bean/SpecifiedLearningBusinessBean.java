/*
 * Holds a page of business training plans as RowsBean rows. Each row carries plan numbers, the
 * plan name, a begin and an end value, several int marks, a signature picture URL and its own list
 * of CourseListBean courses. Data runs from the page to a plan and then to that plan's courseList;
 * nothing here filters, sorts or links entries by number.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * A page of business training plans, each with its courses.
 */
public class SpecifiedLearningBusinessBean {
    /**
     * Null until setRows is called; getRows returns this very list, so callers share it.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * sn and utchSn are two separate numbers kept side by side; nothing in this class ties one
         * to the other.
         */
        private int sn;
        private int utchSn;
        private String planName;
        private int chNo;
        /**
         * beginDate and endDate are longs, not strings; this class neither formats them nor checks
         * that the end comes after the begin.
         */
        private long beginDate;
        private long endDate;
        /**
         * finishMark, faceRecgMark and tPhotoMark are plain ints; any meaning given to their
         * values lives outside this class, and unset ones read 0.
         */
        private int finishMark;
        private int faceRecgMark;
        private int tPhotoMark;
        /**
         * Stays null when no signature picture URL has been set.
         */
        private String signPicUrl;
        /**
         * Each plan owns its course list; a plan without one has null here, not an empty list.
         */
        private List<CourseListBean> courseList;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getUtchSn() {
            return utchSn;
        }

        public void setUtchSn(int utchSn) {
            this.utchSn = utchSn;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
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

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }

        public int getFaceRecgMark() {
            return faceRecgMark;
        }

        public void setFaceRecgMark(int faceRecgMark) {
            this.faceRecgMark = faceRecgMark;
        }

        /**
         * The accessors keep the field's lower-case t, so they are named gettPhotoMark and
         * settPhotoMark rather than getTPhotoMark.
         */
        public int gettPhotoMark() {
            return tPhotoMark;
        }

        public void settPhotoMark(int tPhotoMark) {
            this.tPhotoMark = tPhotoMark;
        }

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        /**
         * A course inside a plan: its numbers, the type name and course name, its length and its
         * creation value, each stored as given.
         */
        public static class CourseListBean {
            private int sn;
            private int tcSn;
            private String ttName;
            private String courseName;
            private int courseLength;
            private long creationDate;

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

            public String getTtName() {
                return ttName;
            }

            public void setTtName(String ttName) {
                this.ttName = ttName;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public int getCourseLength() {
                return courseLength;
            }

            public void setCourseLength(int courseLength) {
                this.courseLength = courseLength;
            }

            public long getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(long creationDate) {
                this.creationDate = creationDate;
            }
        }
    }
}
