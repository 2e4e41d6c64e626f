package com.garsalix.drivertransportjs.bean;

/**
 * 保存学习记录的结果: finishMark 1 when the plan is finished (then a signature may follow), sn
 * the saved record; the violation-training finish answers uvtfinishMark and uvtSn.
 */
public class SignBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int finishMark;
        private int sn;
        private int uvtfinishMark;
        private int uvtSn;

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getUvtfinishMark() {
            return uvtfinishMark;
        }

        public void setUvtfinishMark(int uvtfinishMark) {
            this.uvtfinishMark = uvtfinishMark;
        }

        public int getUvtSn() {
            return uvtSn;
        }

        public void setUvtSn(int uvtSn) {
            this.uvtSn = uvtSn;
        }
    }
}
