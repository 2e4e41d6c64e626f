/*
 * Maps a person's history list, each row an org id and name, a type code and a creation date. The
 * rows keep the order setRows receives.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 个人履历：用户在各企业的注册、删除、离职、复职记录
 */
public class CurriculumVitaeBean {

    /**
     * Null until set, so an empty history may arrive as null.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 一条履历
     */
    public static class RowsBean {

        /**
         * A String id, so compare with equals.
         */
        private String orgId;
        private String orgName;
        /**
         * 1注册,2删除,3离职,4复职
         */
        private int resumeType;
        /**
         * A raw long timestamp value, formatted by the reader.
         */
        private long creationDate;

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

        public int getResumeType() {
            return resumeType;
        }

        public void setResumeType(int resumeType) {
            this.resumeType = resumeType;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

    }

}
