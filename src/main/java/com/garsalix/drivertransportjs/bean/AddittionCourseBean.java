/*
 * Holds one page of additional courses as a list of RowsBean. Each row has identifiers, a course
 * name, a read length and a finish mark. The class has plain getters and setters and no logic.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * A page of additional courses (violation training), read by AdditionCourseApt.
 */
public class AddittionCourseBean {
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

    public static class RowsBean {
        /**
         * sn and tcSn are ints, so a row whose value was never set reads as 0.
         */
        private int sn;
        private int tcSn;
        private String courseName;
        /**
         * An int that was never set stays 0, so an unset read length can't be told apart from a
         * real zero.
         */
        private int readLength;
        /**
         * Also an int that defaults to 0 when not set. The class itself puts no range on it.
         */
        private int finishMark;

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

        public int getReadLength() {
            return readLength;
        }

        public void setReadLength(int readLength) {
            this.readLength = readLength;
        }

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }
    }
}
