/*
 * Maps a dictionary list of rows, each an int id and a name. The two-argument constructor lets
 * callers build an extra row of their own, such as an "all" entry, next to the ones that come from
 * the answer.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * Company (industry) types of the dictionary; a RowsBean made with (ddId, dname) stands for "all".
 */
public class CompanyDictBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int ddId;
        private String dname;

        /**
         * Kept because declaring the two-argument constructor removes Java's implicit no-argument
         * one, and code that builds empty instances needs it.
         */
        public RowsBean() {
        }

        /**
         * Sets both fields at once for rows made by hand rather than filled through setters.
         */
        public RowsBean(int ddId, String dname) {
            this.ddId = ddId;
            this.dname = dname;
        }

        public int getDdId() {
            return ddId;
        }

        public void setDdId(int ddId) {
            this.ddId = ddId;
        }

        public String getDname() {
            return dname;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }
    }
}
