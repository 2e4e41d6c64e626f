/*
 * Holds a list of meeting rows for the current user. Each row carries ids, a name, a start time, a
 * finish mark, a moderator, an mtName, two image addresses and a minMi value. The class only
 * stores values set on it, and no field is derived from another.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * course/orgMeeting/findFromT: the user's meetings; omuSn is the user's attendance record.
 */
public class MeettingItemBean {

    /**
     * Null until set. An empty list and a null list are both possible and are kept as given.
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
         * sn is the meeting's own key, the value that fills {sn} in course/orgMeeting/find/{sn},
         * so one row carries it alongside omuSn. Both read 0 when never set.
         */
        private int sn;
        private int omuSn;
        private String meetingName;
        private long beginDate;
        private int finishMark;
        private String moderator;
        private String mtName;
        /**
         * Two image addresses kept as raw strings; either may be null when the response lacks it.
         */
        private String signPicUrl;
        private String photoUrl;
        /**
         * minMi is an int read back as set, and it is 0 when never set.
         */
        private int minMi;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getOmuSn() {
            return omuSn;
        }

        public void setOmuSn(int omuSn) {
            this.omuSn = omuSn;
        }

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

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }

        public String getModerator() {
            return moderator;
        }

        public void setModerator(String moderator) {
            this.moderator = moderator;
        }

        public String getMtName() {
            return mtName;
        }

        public void setMtName(String mtName) {
            this.mtName = mtName;
        }

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getMinMi() {
            return minMi;
        }

        public void setMinMi(int minMi) {
            this.minMi = minMi;
        }
    }
}
