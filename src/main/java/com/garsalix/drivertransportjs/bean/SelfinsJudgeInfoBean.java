/*
 * Holds one answer of the yearly credit-rating query: a message and a nested DataBean with the
 * rating's state, its date, the illegal, other and honor scores, the total score and the level.
 * Nothing is computed here; each getter hands back what its setter last stored.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * sys/pracPersionInterface/queryCreditJudgeInfo: the yearly credit rating.
 */
public class SelfinsJudgeInfoBean {

    private String msg;
    /**
     * Stays null until setData is called, so readers should check it before reading the scores.
     */
    private DataBean data;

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
         * The fields keep upper-case first letters, and each accessor uses the same spelling; int
         * fields that were never set read as 0.
         */
        private int State;
        private String AssessDate;
        private int IllegalScore;
        private int OtherScore;
        private int HonorScore;
        /**
         * Score is stored on its own; nothing here sums IllegalScore, OtherScore and HonorScore
         * into it.
         */
        private int Score;
        private int CreditLevel;

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getAssessDate() {
            return AssessDate;
        }

        public void setAssessDate(String AssessDate) {
            this.AssessDate = AssessDate;
        }

        public int getIllegalScore() {
            return IllegalScore;
        }

        public void setIllegalScore(int IllegalScore) {
            this.IllegalScore = IllegalScore;
        }

        public int getOtherScore() {
            return OtherScore;
        }

        public void setOtherScore(int OtherScore) {
            this.OtherScore = OtherScore;
        }

        public int getHonorScore() {
            return HonorScore;
        }

        public void setHonorScore(int HonorScore) {
            this.HonorScore = HonorScore;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public int getCreditLevel() {
            return CreditLevel;
        }

        public void setCreditLevel(int CreditLevel) {
            this.CreditLevel = CreditLevel;
        }
    }
}
