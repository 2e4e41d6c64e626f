/*
 * Wraps a list of rows that each hold one photo url. rows is null until setRows stores the given
 * list as the same reference, not a copy.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * The photos taken during an exam.
 */
public class ExaminationPhotosBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
