/*
 * Holds one penalty record as a nested DataBean: four text fields for time, place, content and
 * penalties, plus three int fields.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * sys/pracSelfCheckPunish/findById: one penalty record.
 */
public class PunishDetailBean {

    /**
     * Null until setData runs, and getData returns this same reference, so read the nested fields
     * only after checking it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * illegalTime is a String, so no date parsing or validation happens in this class.
         */
        private String illegalTime;
        private String location;
        private String content;
        private String penalties;
        /**
         * discreditLevel, repairState and isDeleted are plain ints with no range check; their
         * meaning rests with whoever sets and reads them, and each reads 0 when never set.
         */
        private int discreditLevel;
        private int repairState;
        private int isDeleted;

        public String getIllegalTime() {
            return illegalTime;
        }

        public void setIllegalTime(String illegalTime) {
            this.illegalTime = illegalTime;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPenalties() {
            return penalties;
        }

        public void setPenalties(String penalties) {
            this.penalties = penalties;
        }

        public int getDiscreditLevel() {
            return discreditLevel;
        }

        public void setDiscreditLevel(int discreditLevel) {
            this.discreditLevel = discreditLevel;
        }

        public int getRepairState() {
            return repairState;
        }

        public void setRepairState(int repairState) {
            this.repairState = repairState;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }
    }
}
