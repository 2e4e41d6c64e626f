/*
 * Holds one row per document, each with two ids, sn and ofmdSn, a document name and the signature
 * image URL.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/userFirmMgtDocument/findByForT: the company's documents for the user; signPicUrl is
 * set once the user has signed one.
 */
public class ViolationSystemBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * sn and ofmdSn are separate ids with no link checked here; code acting on a row must pick
         * the one its request expects.
         */
        private int sn;
        private int ofmdSn;
        private String docName;
        private String signPicUrl;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getOfmdSn() {
            return ofmdSn;
        }

        public void setOfmdSn(int ofmdSn) {
            this.ofmdSn = ofmdSn;
        }

        public String getDocName() {
            return docName;
        }

        public void setDocName(String docName) {
            this.docName = docName;
        }

        /**
         * Null until a signature exists, so checks for a signed row test this value.
         */
        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }
    }
}
