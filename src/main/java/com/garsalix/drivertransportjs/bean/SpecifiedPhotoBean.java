/*
 * Holds a list of photo rows, each with just a URL string; getRows returns the stored list itself,
 * or null if none was set.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * The photos taken while a course was studied.
 */
public class SpecifiedPhotoBean {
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
