/*
 * Holds a page of course rows for one training plan, each pairing course data (names, length,
 * creation value) with the user's progress (read length, marks, study state). Only the row class
 * is Serializable, so a single row can be passed on through Java serialization while the page
 * wrapper cannot.
 */
package com.garsalix.drivertransportjs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the courses of a training plan with the user's progress.
 */
public class SpecifiedLearningCourseBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Every field is a primitive or a String, so serializing a row needs nothing more; with no
     * serialVersionUID declared, Java computes one from the class shape, so adding or removing
     * fields breaks reading rows serialized before the change.
     */
    public static class RowsBean implements Serializable {
        /**
         * sn, tcSn, otcSn and utcSn are four separate ints held side by side; none is derived from
         * another.
         */
        private int sn;
        private int tcSn;
        private int otcSn;
        private int utcSn;
        private String courseName;
        private String ttName;
        /**
         * courseLength and readLength are stored independently; nothing here caps readLength at
         * courseLength or computes progress from them.
         */
        private int courseLength;
        private int readLength;
        /**
         * mark, muMark and studyState are plain ints with no checks; unset ones read 0.
         */
        private int mark;
        private int muMark;
        private int studyState;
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

        public int getOtcSn() {
            return otcSn;
        }

        public void setOtcSn(int otcSn) {
            this.otcSn = otcSn;
        }

        public int getUtcSn() {
            return utcSn;
        }

        public void setUtcSn(int utcSn) {
            this.utcSn = utcSn;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getTtName() {
            return ttName;
        }

        public void setTtName(String ttName) {
            this.ttName = ttName;
        }

        public int getCourseLength() {
            return courseLength;
        }

        public void setCourseLength(int courseLength) {
            this.courseLength = courseLength;
        }

        public int getReadLength() {
            return readLength;
        }

        public void setReadLength(int readLength) {
            this.readLength = readLength;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public int getMuMark() {
            return muMark;
        }

        public void setMuMark(int muMark) {
            this.muMark = muMark;
        }

        public int getStudyState() {
            return studyState;
        }

        public void setStudyState(int studyState) {
            this.studyState = studyState;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }
    }
}
