/*
 * Holds a list of violation-training types; each row keeps an sn, a vttName and two ints, courseNo
 * and courseLength.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 违章培训类型
 */
public class TypesofViolationBean {

    /**
     * Null until setRows is called; the getter returns the same list object.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 一个违章培训类型
     */
    public static class RowsBean {

        private int sn;
        private String vttName;
        /**
         * courseNo and courseLength are stored as given; neither is computed from course data
         * here, and unset ones read 0.
         */
        private int courseNo;
        private int courseLength;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getVttName() {
            return vttName;
        }

        public void setVttName(String vttName) {
            this.vttName = vttName;
        }

        public int getCourseNo() {
            return courseNo;
        }

        public void setCourseNo(int courseNo) {
            this.courseNo = courseNo;
        }

        public int getCourseLength() {
            return courseLength;
        }

        public void setCourseLength(int courseLength) {
            this.courseLength = courseLength;
        }

    }

}
