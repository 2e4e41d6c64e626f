/*
 * Holds dictionary entries as rows pairing an int ddId with its name dname; rows is null until
 * setRows is called.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/dataDict/110: the kinds of rules documents.
 */
public class ViolationDictBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * ddId is a primitive int, so an entry sent without one reads 0.
         */
        private int ddId;
        private String dname;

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
