/*
 * Holds a message and a list of black-list rows, each with assess and expiry dates as text, two
 * content texts and an int repair state.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/pracPersionInterface/queryBlackList: black-list entries.
 */
public class SelfinsBlackListBean {

    private String msg;
    /**
     * Null until set; getRows returns this same list.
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

    /**
     * Fields keep a leading capital, e.g. AssessDate, while accessors read getAssessDate, so
     * field-based and accessor-based mapping see different spellings.
     */
    public static class RowsBean {

        /**
         * AssessDate and ExpiryDate are Strings; no date comparison happens here, so deciding
         * whether an entry has expired is left to the caller.
         */
        private String AssessDate;
        private String Content;
        private String BasisContent;
        private String ExpiryDate;
        /**
         * RepairState is an int with no range check; an unset row reads 0.
         */
        private int RepairState;

        public String getAssessDate() {
            return AssessDate;
        }

        public void setAssessDate(String AssessDate) {
            this.AssessDate = AssessDate;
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

        public String getExpiryDate() {
            return ExpiryDate;
        }

        public void setExpiryDate(String ExpiryDate) {
            this.ExpiryDate = ExpiryDate;
        }

        public int getRepairState() {
            return RepairState;
        }

        public void setRepairState(int RepairState) {
            this.RepairState = RepairState;
        }
    }
}
