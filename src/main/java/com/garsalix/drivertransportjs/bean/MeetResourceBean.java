/*
 * Holds the rows list of a meeting-resource response; each row pairs a display name with an
 * address string, and the class only stores what is set on it.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * course/orgMtResource/findFromT: a meeting's photos (rtype 1) or files (rtype 2).
 */
public class MeetResourceBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String resName;
        /**
         * The address of the photo or file, kept as the raw string received.
         */
        private String url;

        public String getResName() {
            return resName;
        }

        public void setResName(String resName) {
            this.resName = resName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
