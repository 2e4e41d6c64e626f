/*
 * Holds a list of task rows, each with an id, a name, the dispatching organization, a completion
 * string, a completion date and an isDeleted int. Rows are stored and returned as they come; no
 * filtering on isDeleted happens here.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/pracSelfCheckTask/listForT: support-task rows of one self-inspection.
 */
public class TaskListBean {

    /**
     * Null until setRows runs; getRows hands out this same list.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String taskId;
        private String taskName;
        private String dispatchOrg;
        /**
         * completion and completeDate are both strings; neither is parsed.
         */
        private String completion;
        private String completeDate;
        /**
         * isDeleted is an int, not a boolean, and reads 0 when never set.
         */
        private int isDeleted;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getDispatchOrg() {
            return dispatchOrg;
        }

        public void setDispatchOrg(String dispatchOrg) {
            this.dispatchOrg = dispatchOrg;
        }

        public String getCompletion() {
            return completion;
        }

        public void setCompletion(String completion) {
            this.completion = completion;
        }

        public String getCompleteDate() {
            return completeDate;
        }

        public void setCompleteDate(String completeDate) {
            this.completeDate = completeDate;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }
    }
}
