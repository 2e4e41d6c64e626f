/*
 * Stores the category rows, each an int ntId and a display name ntName, in the order received; the
 * list is null until set.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * The news categories, one tab each on the messages screen.
 */
public class NewstypesBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * ntId is the int key of a category and reads 0 when never set.
         */
        private int ntId;
        private String ntName;

        public int getNtId() {
            return ntId;
        }

        public void setNtId(int ntId) {
            this.ntId = ntId;
        }

        public String getNtName() {
            return ntName;
        }

        public void setNtName(String ntName) {
            this.ntName = ntName;
        }
    }
}
