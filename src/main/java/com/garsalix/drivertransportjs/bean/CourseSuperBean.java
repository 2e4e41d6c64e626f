/*
 * Maps one page of courses, each row an int tcSn, a name and a length, held with getters and
 * setters only.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * A page of courses of the course supermarket.
 */
public class CourseSuperBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * The int id of the course that a detail request would take.
         */
        private int tcSn;
        private String courseName;
        /**
         * An int length, 0 when the answer leaves it out.
         */
        private int courseLength;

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

        public int getCourseLength() {
            return courseLength;
        }

        public void setCourseLength(int courseLength) {
            this.courseLength = courseLength;
        }
    }
}
