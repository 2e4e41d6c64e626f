/*
 * Holds one reward record as a nested DataBean of project name, issuing agency, reward date and an
 * int isDeleted field.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * sys/pracSelfCheckReward/findById: one reward record.
 */
public class RewardDetailBean {

    /**
     * Null until setData is called; check it before reading the nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String projectName;
        private String issueAgency;
        /**
         * rewardDate is a String, so its format is whatever was set; nothing here parses it.
         */
        private String rewardDate;
        /**
         * A plain int with no range check; reads 0 when never set.
         */
        private int isDeleted;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getIssueAgency() {
            return issueAgency;
        }

        public void setIssueAgency(String issueAgency) {
            this.issueAgency = issueAgency;
        }

        public String getRewardDate() {
            return rewardDate;
        }

        public void setRewardDate(String rewardDate) {
            this.rewardDate = rewardDate;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }
    }
}
