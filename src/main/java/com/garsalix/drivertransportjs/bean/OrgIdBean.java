/*
 * Holds a list of rows whose type declares no fields, so only the number of rows can be read from
 * it.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * Organisation rows of the topic lists.
 */
public class OrgIdBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
    }
}
