/*
 * Holds a response message and one data object of five order strings, each stored and returned
 * unchanged. A caller reads them from data after checking that it is not null.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * A WeChat pay order made by the server, with the fields PayReq needs.
 */
public class PayMentBean {
    /**
     * msg is kept beside data, so a failure text can be read even when data is null.
     */
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * The timestamp is held as text rather than a number, so its digits stay in the exact form
         * received.
         */
        private String timestamp;
        /**
         * The sign is held as received; nothing here computes or checks it.
         */
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
