/*
 * Holds one answer with a result flag, a code and a message plus a DataBean of three level counts,
 * lastLoopholeLevel1 to lastLoopholeLevel3.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * 单位各等级隐患数（sys/statLoopholeWarning/findLastLExamByCond）
 */
public class StatisticsAllLookNumBean {
    private boolean result;
    private int code;
    private String msg;
    /**
     * Null until setData runs, so code reading the level counts should test it first.
     */
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The three counts are separate ints with no total field; a sum across levels, for example
         * 2 + 5 + 1 = 8, has to be computed by the caller, and any level not set counts as 0.
         */
        private int lastLoopholeLevel1;
        private int lastLoopholeLevel2;
        private int lastLoopholeLevel3;

        public int getLastLoopholeLevel1() {
            return lastLoopholeLevel1;
        }

        public void setLastLoopholeLevel1(int lastLoopholeLevel1) {
            this.lastLoopholeLevel1 = lastLoopholeLevel1;
        }

        public int getLastLoopholeLevel2() {
            return lastLoopholeLevel2;
        }

        public void setLastLoopholeLevel2(int lastLoopholeLevel2) {
            this.lastLoopholeLevel2 = lastLoopholeLevel2;
        }

        public int getLastLoopholeLevel3() {
            return lastLoopholeLevel3;
        }

        public void setLastLoopholeLevel3(int lastLoopholeLevel3) {
            this.lastLoopholeLevel3 = lastLoopholeLevel3;
        }
    }
}
