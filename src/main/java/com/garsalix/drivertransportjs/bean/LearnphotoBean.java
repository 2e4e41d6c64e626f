/*
 * Wraps a list of rows, each holding a single photo address string and no other data.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 学习记录的照片 (course/userVtcPhoto/findByUvtSn/{sn}).
 */
public class LearnphotoBean {

    /**
     * Null until set, and the getter returns the stored list itself.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /** 照片地址 */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
