/*
 * Wraps a list of forms, each with an int sn and a display name. rows stays null until setRows
 * stores the given list without copying it.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/loopholeExamForm/findForT: the hazard-check forms of a company.
 */
public class FormBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * sn reads 0 when never set, so a 0 cannot be told apart from a real value of 0.
         */
        private int sn;
        private String formName;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getFormName() {
            return formName;
        }

        public void setFormName(String formName) {
            this.formName = formName;
        }
    }
}
