/*
 * Holds one data object with a user id, a name, a nullable last-login time and a list of
 * organisation entries. Each entry carries ids, a name, a forbidHour string and many int settings.
 * The beans only store and return values and read or enforce no setting, so each flag takes effect
 * only in the code that reads it. Almost every setting is a primitive int, so a setting missing
 * from the source reads back as 0.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * The login answer: the user and the organisations the user belongs to, each with its settings.
 * UserManger keeps it.
 */
public class LoginUserBean {
    /**
     * Null until set, so getData() must be checked before reading the user.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String userId;
        private String userName;
        /**
         * The only boxed number in this file, so it can be null. Unboxing it into a long without a
         * check throws NullPointerException.
         */
        private Long lastLoginDate;
        /**
         * A user can have several organisation entries. The list defaults to null and is returned
         * by reference. Its accessors keep the underscore (getCur_userOrg), so the JavaBeans
         * property name is also cur_userOrg.
         */
        private List<CurUserOrgBean> cur_userOrg;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Long getLastLoginDate() {
            return lastLoginDate;
        }

        public void setLastLoginDate(Long lastLoginDate) {
            this.lastLoginDate = lastLoginDate;
        }

        public List<CurUserOrgBean> getCur_userOrg() {
            return cur_userOrg;
        }

        public void setCur_userOrg(List<CurUserOrgBean> cur_userOrg) {
            this.cur_userOrg = cur_userOrg;
        }

        public static class CurUserOrgBean {
            private String orgId;
            private String orgName;
            private String adId;
            private String channelId;
            /**
             * mark through mtSeqMark are all primitive ints, with no range checked here. A flag
             * the source omits reads back as 0, which callers cannot tell from an explicit 0.
             */
            private int mark;
            private int userMark;
            private int orgMark;
            private int eeMark;
            private int voMark;
            private int headMark;
            private int ihveMark;
            private int ftId;
            private int feeType;
            private int chNoMark;
            private int allowMuT;
            /**
             * minPer, pjtMinPer and readInterval are ints kept with no unit or bound, and the bean
             * does not relate them to one another.
             */
            private int minPer;
            private int pjtMinPer;
            private int readInterval;
            private int faceRecgMark;
            /**
             * The accessors keep the lower-case t (gettPhotoMark, settPhotoMark, gettSignMark,
             * settSignMark), so under JavaBeans naming the properties come out as tPhotoMark and
             * tSignMark, matching the field names.
             */
            private int tPhotoMark;
            private int tSignMark;
            private int mtPeriodMark;
            private int mtSeqMark;
            /**
             * Kept as raw text. Nothing here parses it, so its format is whatever the source
             * sends.
             */
            private String forbidHour;

            public String getOrgId() {
                return orgId;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public int getMark() {
                return mark;
            }

            public void setMark(int mark) {
                this.mark = mark;
            }

            public int getUserMark() {
                return userMark;
            }

            public void setUserMark(int userMark) {
                this.userMark = userMark;
            }

            public int getOrgMark() {
                return orgMark;
            }

            public void setOrgMark(int orgMark) {
                this.orgMark = orgMark;
            }

            public int getEeMark() {
                return eeMark;
            }

            public void setEeMark(int eeMark) {
                this.eeMark = eeMark;
            }

            public int getVoMark() {
                return voMark;
            }

            public void setVoMark(int voMark) {
                this.voMark = voMark;
            }

            public int getHeadMark() {
                return headMark;
            }

            public void setHeadMark(int headMark) {
                this.headMark = headMark;
            }

            public int getIhveMark() {
                return ihveMark;
            }

            public void setIhveMark(int ihveMark) {
                this.ihveMark = ihveMark;
            }

            public int getFtId() {
                return ftId;
            }

            public void setFtId(int ftId) {
                this.ftId = ftId;
            }

            public int getFeeType() {
                return feeType;
            }

            public void setFeeType(int feeType) {
                this.feeType = feeType;
            }

            public int getChNoMark() {
                return chNoMark;
            }

            public void setChNoMark(int chNoMark) {
                this.chNoMark = chNoMark;
            }

            public int getAllowMuT() {
                return allowMuT;
            }

            public void setAllowMuT(int allowMuT) {
                this.allowMuT = allowMuT;
            }

            public int getMinPer() {
                return minPer;
            }

            public void setMinPer(int minPer) {
                this.minPer = minPer;
            }

            public int getPjtMinPer() {
                return pjtMinPer;
            }

            public void setPjtMinPer(int pjtMinPer) {
                this.pjtMinPer = pjtMinPer;
            }

            public int getReadInterval() {
                return readInterval;
            }

            public void setReadInterval(int readInterval) {
                this.readInterval = readInterval;
            }

            public int getFaceRecgMark() {
                return faceRecgMark;
            }

            public void setFaceRecgMark(int faceRecgMark) {
                this.faceRecgMark = faceRecgMark;
            }

            public int gettPhotoMark() {
                return tPhotoMark;
            }

            public void settPhotoMark(int tPhotoMark) {
                this.tPhotoMark = tPhotoMark;
            }

            public int gettSignMark() {
                return tSignMark;
            }

            public void settSignMark(int tSignMark) {
                this.tSignMark = tSignMark;
            }

            public int getMtPeriodMark() {
                return mtPeriodMark;
            }

            public void setMtPeriodMark(int mtPeriodMark) {
                this.mtPeriodMark = mtPeriodMark;
            }

            public int getMtSeqMark() {
                return mtSeqMark;
            }

            public void setMtSeqMark(int mtSeqMark) {
                this.mtSeqMark = mtSeqMark;
            }

            public String getForbidHour() {
                return forbidHour;
            }

            public void setForbidHour(String forbidHour) {
                this.forbidHour = forbidHour;
            }
        }
    }
}
