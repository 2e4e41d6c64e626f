/*
 * Holds the parsed course statistics answer: a result, code and msg envelope around one data
 * object, which carries two counts and a list of entries in statList. Values get in only through
 * the setters and come back unchanged through the getters; nothing here checks or derives them.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 课程统计（course/userCourse/monthStat）：补学课程和每月课程数
 */
public class UserCourseChartBean {
    private boolean result;
    private int code;
    private String msg;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The payload. muNo and notMuNo are primitive ints, so a count the answer leaves out reads as
     * 0, the same as a real zero.
     */
    public static class DataBean {
        private int muNo;
        private int notMuNo;
        /**
         * Null until setStatList is called; callers walking the entries must check for that.
         */
        private List<StatListBean> statList;

        public int getMuNo() {
            return muNo;
        }

        public void setMuNo(int muNo) {
            this.muNo = muNo;
        }

        public int getNotMuNo() {
            return notMuNo;
        }

        public void setNotMuNo(int notMuNo) {
            this.notMuNo = notMuNo;
        }

        public List<StatListBean> getStatList() {
            return statList;
        }

        public void setStatList(List<StatListBean> statList) {
            this.statList = statList;
        }

        /**
         * One entry of statList: statYm stays the String as received, courseNo an int.
         */
        public static class StatListBean {
            private String statYm;
            private int courseNo;

            public String getStatYm() {
                return statYm;
            }

            public void setStatYm(String statYm) {
                this.statYm = statYm;
            }

            public int getCourseNo() {
                return courseNo;
            }

            public void setCourseNo(int courseNo) {
                this.courseNo = courseNo;
            }
        }
    }
}
