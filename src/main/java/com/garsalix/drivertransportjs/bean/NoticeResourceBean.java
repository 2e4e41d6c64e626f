/*
 * Stores the attachment rows of one notice as a list that stays null until set, with rows kept in
 * the order given.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 公告的附件列表
 */
public class NoticeResourceBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 一个附件：文件名、下载地址和已下载次数
     */
    public static class RowsBean {

        /**
         * sn is the int id of the attachment row and reads 0 when never set.
         */
        private int sn;
        private String fileName;
        /**
         * fileUrl is kept as a raw string. fileName is separate, so the shown name need not match
         * the last part of the address.
         */
        private String fileUrl;
        /**
         * downloadNo is the count as received; this class never increments it.
         */
        private int downloadNo;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public int getDownloadNo() {
            return downloadNo;
        }

        public void setDownloadNo(int downloadNo) {
            this.downloadNo = downloadNo;
        }

    }

}
