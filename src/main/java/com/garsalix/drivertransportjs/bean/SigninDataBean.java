package com.garsalix.drivertransportjs.bean;

/**
 * The answer of the daily sign-in: the points it gave and the user's points now.
 */
public class SigninDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int pointNo;
        private int curPointNo;

        public int getPointNo() {
            return pointNo;
        }

        public void setPointNo(int pointNo) {
            this.pointNo = pointNo;
        }

        public int getCurPointNo() {
            return curPointNo;
        }

        public void setCurPointNo(int curPointNo) {
            this.curPointNo = curPointNo;
        }
    }
}
