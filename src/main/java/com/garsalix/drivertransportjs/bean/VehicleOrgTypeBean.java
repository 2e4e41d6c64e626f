/*
 * Holds a company's vehicle types as rows of an int ftId paired with its display name ftName; rows
 * stays null until setRows is called.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * Vehicle types of a company.
 */
public class VehicleOrgTypeBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * ftId is the value other beans here, such as VehThreeExamMessagesBean rows, carry to refer to
     * a type.
     */
    public static class RowsBean {
        private int ftId;
        private String ftName;

        public int getFtId() {
            return ftId;
        }

        public void setFtId(int ftId) {
            this.ftId = ftId;
        }

        public String getFtName() {
            return ftName;
        }

        public void setFtName(String ftName) {
            this.ftName = ftName;
        }
    }
}
