/*
 * Holds a reply made of a success flag, a numeric code, a message, untyped data and total values,
 * and a two-level list of honor records. The outer class and its nested record only store and hand
 * back references. Each setter assigns its argument unchanged, and each getter returns that same
 * object, so a caller that edits a returned list edits the bean's own state. No method checks or
 * converts anything, so null and empty values pass through exactly as given.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

public class SelfinsHonorListBean {

    /**
     * A primitive boolean, so it reads false until setResult is called, which cannot be told apart
     * from an explicit false.
     */
    private boolean result;
    private Object data;
    private String msg;
    /**
     * total is typed Object rather than a number, so callers must test its runtime type before
     * treating it as a count; it is null until set.
     */
    private Object total;
    private int code;
    /**
     * Rows nest two deep: each outer element is itself a list of RowsBean, so the third record of
     * the second group is getRows().get(1).get(2); either level may be null or empty if it was
     * stored that way.
     */
    private List<List<RowsBean>> rows;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<List<RowsBean>> getRows() {
        return rows;
    }

    public void setRows(List<List<RowsBean>> rows) {
        this.rows = rows;
    }

    /**
     * One honor record that mixes project, task and commendation details; the string fields start
     * null, while Score and CommendNo are ints that read 0 when never set, which cannot be told
     * apart from a stored zero.
     */
    public static class RowsBean {

        private String ProjectName;
        private String RewardDate;
        private String TaskDate;
        private String Completion;
        private String TaskName;
        private String DispatchOrg;
        private int Score;
        private String CommendTitle;
        /**
         * An int here, while the self-check commendation entry holds CommendNo as a String, so
         * copying between the two needs an explicit conversion that fails on non-numeric text.
         */
        private int CommendNo;
        private String Content;
        private String IssueAgency;
        private String IssueDate;

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public String getRewardDate() {
            return RewardDate;
        }

        public void setRewardDate(String RewardDate) {
            this.RewardDate = RewardDate;
        }

        public String getTaskDate() {
            return TaskDate;
        }

        public void setTaskDate(String TaskDate) {
            this.TaskDate = TaskDate;
        }

        public String getCompletion() {
            return Completion;
        }

        public void setCompletion(String Completion) {
            this.Completion = Completion;
        }

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String TaskName) {
            this.TaskName = TaskName;
        }

        public String getDispatchOrg() {
            return DispatchOrg;
        }

        public void setDispatchOrg(String DispatchOrg) {
            this.DispatchOrg = DispatchOrg;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public String getCommendTitle() {
            return CommendTitle;
        }

        public void setCommendTitle(String CommendTitle) {
            this.CommendTitle = CommendTitle;
        }

        public int getCommendNo() {
            return CommendNo;
        }

        public void setCommendNo(int CommendNo) {
            this.CommendNo = CommendNo;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getIssueAgency() {
            return IssueAgency;
        }

        public void setIssueAgency(String IssueAgency) {
            this.IssueAgency = IssueAgency;
        }

        public String getIssueDate() {
            return IssueDate;
        }

        public void setIssueDate(String IssueDate) {
            this.IssueDate = IssueDate;
        }
    }
}
