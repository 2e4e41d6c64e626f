/*
 * Carries the reward rows of one self-inspection, each with its id and the same three text fields
 * that RewardDetailBean.DataBean holds, without its int field.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/pracSelfCheckReward/listForT: reward rows of one self-inspection.
 */
public class RewardListBean {

    /**
     * Null until set; getRows returns the held list, not a copy.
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
         * rewardId is the only field RewardDetailBean.DataBean lacks; every field here is a String
         * defaulting to null, so a date is never parsed or checked.
         */
        private String rewardId;
        private String projectName;
        private String issueAgency;
        private String rewardDate;

        public String getRewardId() {
            return rewardId;
        }

        public void setRewardId(String rewardId) {
            this.rewardId = rewardId;
        }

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
    }
}
