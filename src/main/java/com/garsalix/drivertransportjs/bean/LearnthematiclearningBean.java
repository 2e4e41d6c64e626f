package com.garsalix.drivertransportjs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The courses of one thematic study (course/userStCourse/findForT). uschSn is the user's study row,
 * sn the course record, readLength the minutes already read, mark 0 unfinished / 1 finished. Rows
 * travel to the study screen in a Bundle, so they are Serializable.
 */
public class LearnthematiclearningBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable {
        private int sn;
        private int uschSn;
        private int tcSn;
        private String courseName;
        private int courseLength;
        private int readLength;
        private int mark;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getUschSn() {
            return uschSn;
        }

        public void setUschSn(int uschSn) {
            this.uschSn = uschSn;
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
    }
}
