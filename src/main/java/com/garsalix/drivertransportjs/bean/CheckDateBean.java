/*
 * Holds the months in which hours can still be recorded, as a list of RowsBean. Each row holds one
 * month string.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 课程超市可记录学时的月份
 */
public class CheckDateBean {

    /**
     * Stays null until setRows is called, so a reader must handle a null list.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 一个未完成学时的月份
     */
    public static class RowsBean {

        /**
         * The month is kept as the given string; nothing here parses or checks its format.
         */
        private String setYm;

        public String getSetYm() {
            return setYm;
        }

        public void setSetYm(String setYm) {
            this.setYm = setYm;
        }

    }

}
