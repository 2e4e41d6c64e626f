/*
 * Maps a two-level answer: each top-level row carries a type name and its own list of courses.
 * Each course carries two separate integer ids, a type name, a course name, a read length and a
 * finish mark. Reading a course therefore takes two lookups: first a row from getRows, then an
 * entry from that row's getCourseList.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 违章培训的课程分类及课程
 */
public class ClassLearningBean {

    /**
     * Null until set, and each row's courseList can also be null, so nested loops need a null
     * check at both levels.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 一个违章类型
     */
    public static class RowsBean {

        private String vttName;
        /**
         * Owned by its row. One list per type keeps courses grouped under the type name they came
         * with.
         */
        private List<CourseListBean> courseList;

        public String getVttName() {
            return vttName;
        }

        public void setVttName(String vttName) {
            this.vttName = vttName;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        /**
         * 类型下的一门课程
         */
        public static class CourseListBean {

            /**
             * sn and tcSn are separate ints, and both are 0 when not set. Code that opens a course
             * must pick the one its request expects.
             */
            private int sn;
            private int tcSn;
            private String ttName;
            private String courseName;
            /**
             * An int whose unit is not fixed here. It is 0 when the answer leaves it out.
             */
            private int readLength;
            /**
             * An int mark rather than a boolean, so readers compare it against the numbers the
             * answer uses, and 0 is also the default.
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

}
