/*
 * Holds an organization search response: the same result, code, msg and total envelope as
 * SafetyrankingBean, with rows of only an org id and name.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 单位检索（sys/organization/findByCondForMenu）
 */
public class SeachHoleCompanyBean {
    /**
     * Primitive boolean and ints: a field never set reads false or 0, so an absent result looks
     * the same as a false one.
     */
    private boolean result;
    private int code;
    private String msg;
    private int total;
    /**
     * Null until set; getRows returns this same list, and total is set separately and never
     * checked against its size.
     */
    private List<RowsBean> rows;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Both fields are Strings defaulting to null, set on their own, with nothing keeping them
     * paired.
     */
    public static class RowsBean {
        private String orgId;
        private String orgName;

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
    }
}
