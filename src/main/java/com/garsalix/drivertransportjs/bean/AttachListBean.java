/*
 * Holds the attachments of one record as a list of RowsBean. Each row has an sn, a display name, a
 * file type and the data string. The class has plain getters and setters and no logic.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/attach/listForT: attachments of one record; data is the file's URL.
 */
public class AttachListBean {

    /**
     * Stays null until setRows is called; an answer without rows leaves it null rather than empty.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * An int, so it reads 0 when never set.
         */
        private int sn;
        private String attachName;
        /**
         * Kept as the given text; nothing here checks or maps it.
         */
        private String fileType;
        private String data;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getAttachName() {
            return attachName;
        }

        public void setAttachName(String attachName) {
            this.attachName = attachName;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
