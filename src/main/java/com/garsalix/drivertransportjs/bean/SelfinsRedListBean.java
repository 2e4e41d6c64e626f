/*
 * Holds one red-list answer: a message and a list of RowsBean entries, each with the time, the
 * content and the basis text as strings.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/pracPersionInterface/queryRedList: red-list entries.
 */
public class SelfinsRedListBean {

    private String msg;
    /**
     * getRows returns this same list object, not a copy, so changes made through it are seen by
     * every holder of the bean; it is null until setRows runs.
     */
    private List<RowsBean> rows;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String OccurTime;
        private String Content;
        private String BasisContent;

        public String getOccurTime() {
            return OccurTime;
        }

        public void setOccurTime(String OccurTime) {
            this.OccurTime = OccurTime;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getBasisContent() {
            return BasisContent;
        }

        public void setBasisContent(String BasisContent) {
            this.BasisContent = BasisContent;
        }
    }
}
