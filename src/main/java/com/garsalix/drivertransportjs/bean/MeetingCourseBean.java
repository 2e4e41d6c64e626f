/*
 * Wraps one meeting's details in a single data object: its name, time span, place, the people who
 * run it, head counts, content, remarks and a finish mark. Nothing is computed here. Values arrive
 * through the setters and are read back unchanged through the getters.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * course/orgMeeting/find/{sn}: one meeting.
 */
public class MeetingCourseBean {

    /**
     * Null until set, so a caller must check it before chaining into getData().getMeetingName()
     * and the like.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the meeting fields. Each getter returns the stored value without checks, and the only
     * defaults are Java's: null for strings and 0 for numbers.
     */
    public static class DataBean {

        private String meetingName;
        /**
         * Start and end times are longs, so a value that is never set reads as 0 rather than null,
         * and a caller cannot tell a missing date from zero.
         */
        private long beginDate;
        private long endDate;
        private String mtName;
        private String mfName;
        private String meetingAddr;
        private String moderator;
        private String recorder;
        /**
         * setNo and actualNo are plain ints stored as received, for example 30 and 28. Both read 0
         * when never set.
         */
        private int setNo;
        private int actualNo;
        private String meetingContent;
        private String comments;
        /**
         * finishMark is an int, not a boolean, so it is stored exactly as received and reads 0 if
         * never set.
         */
        private int finishMark;

        public String getMeetingName() {
            return meetingName;
        }

        public void setMeetingName(String meetingName) {
            this.meetingName = meetingName;
        }

        public long getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(long beginDate) {
            this.beginDate = beginDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public String getMtName() {
            return mtName;
        }

        public void setMtName(String mtName) {
            this.mtName = mtName;
        }

        public String getMfName() {
            return mfName;
        }

        public void setMfName(String mfName) {
            this.mfName = mfName;
        }

        public String getMeetingAddr() {
            return meetingAddr;
        }

        public void setMeetingAddr(String meetingAddr) {
            this.meetingAddr = meetingAddr;
        }

        public String getModerator() {
            return moderator;
        }

        public void setModerator(String moderator) {
            this.moderator = moderator;
        }

        public String getRecorder() {
            return recorder;
        }

        public void setRecorder(String recorder) {
            this.recorder = recorder;
        }

        public int getSetNo() {
            return setNo;
        }

        public void setSetNo(int setNo) {
            this.setNo = setNo;
        }

        public int getActualNo() {
            return actualNo;
        }

        public void setActualNo(int actualNo) {
            this.actualNo = actualNo;
        }

        public String getMeetingContent() {
            return meetingContent;
        }

        public void setMeetingContent(String meetingContent) {
            this.meetingContent = meetingContent;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }
    }
}
