/*
 * Holds another response as plain mutable fields: message, integer code, total, an int data value,
 * a boolean result flag and a list of RowsBean rows, where each row can carry its own list of
 * PhotoListBean entries. Data is reached top-down, from the response to getRows() and then to each
 * row's getPhotoList(). Every getter only returns what its setter stored, with no computation or
 * validation anywhere. Primitive fields read as 0 or false until set, while Integer, String,
 * Object and List fields read as null, so each nested step needs a null check.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 学习中的指定学习主页数据
 **/

public class SpecifiedLearnIngHomeBean {

    private String msg;
    private int code;
    private int total;
    /**
     * data is an int here, unlike the Object data of SpecifiedLearnAllBean, so it reads 0 when
     * unset and cannot be null.
     */
    private int data;
    private boolean result;
    /**
     * Nothing here keeps total equal to the size of this list; the two are set independently.
     */
    private List<RowsBean> rows;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list reference itself, so changes to it alter this bean; null until
     * setRows is called.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One row. Fields mix primitives that default to 0 with String, Integer and Object fields that
     * default to null, and the type decides whether an absent value is detectable.
     */
    public static class RowsBean {

        private int sn;
        private Object adId;
        private Object orgName;
        private Object orgId;
        private Object userId;
        private String userName;
        private Object userMobile;
        /**
         * The long date fields creationDate, updateDate, beginDate, endDate and checkDate read 0
         * when unset; nothing here checks that beginDate is not after endDate.
         */
        private long creationDate;
        private long updateDate;
        /**
         * qpSn is a nullable Integer while otpSn is a primitive int, so only qpSn can show that no
         * value was given.
         */
        private Integer qpSn;
        private int otpSn;
        private long beginDate;
        private long endDate;
        private String planName;
        /**
         * checkMark is an int here but an Integer in SpecifiedLearnAllBean.RowsBean, so code
         * shared between the two must handle both 0 and null.
         */
        private int checkMark;
        private Object checkUserId;
        private String checkUserName;
        /**
         * checkDate is a long while spotCheckDate is an Object, so the two dates cannot be
         * compared without first checking and converting the latter.
         */
        private long checkDate;
        private String checkDesc;
        private String pjtMark;
        private String statYm;
        private String chName;
        /**
         * setChLength and actualChLength are stored separately and never derived from each other;
         * a caller computing actualChLength * 100 / setChLength gets truncating int division (45 *
         * 100 / 60 = 75, 50 * 100 / 60 = 83) and an ArithmeticException when setChLength is 0.
         */
        private int setChLength;
        private int actualChLength;
        private int finishMark;
        private String signPicUrl;
        private String photoUrl;
        private Object spotCheckUserId;
        private Object spotCheckUserName;
        private Object spotCheckDate;
        /**
         * spotCheckMark is a primitive int while the other spot-check fields are Object, so this
         * one reads 0 when absent.
         */
        private int spotCheckMark;
        private Object spotCheckDesc;
        private int chNo;
        private Object resultCode;
        /**
         * These range fields are untyped Object, so their form is whatever was set and must be
         * checked before use.
         */
        private Object beginCreationDate;
        private Object endCreationDate;
        private Object beginSetYm;
        private Object endSetYm;
        private String chType;
        private Object muMark;
        private Object comments;
        private Object ootSn;
        private Object lastMonthNo;
        private Object passCheckNo;
        private Object notPassCheckNo;
        private Object muNo;
        private Object notMuNo;
        private Object useChNo;
        private Object atpSn;
        private Object dlNo;
        private Object oUserId;
        private Object plateNo;
        /**
         * listCourse is an untyped Object, unlike photoList, which is a typed list of
         * PhotoListBean.
         */
        private Object listCourse;
        private List<PhotoListBean> photoList;

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * Reads 0 until set, since sn is a primitive int.
         */
        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public Object getAdId() {
            return adId;
        }

        public void setAdId(Object adId) {
            this.adId = adId;
        }

        public Object getOrgName() {
            return orgName;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Object getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(Object userMobile) {
            this.userMobile = userMobile;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        /**
         * May return null; unbox only after a null check.
         */
        public Integer getQpSn() {
            return qpSn;
        }

        public void setQpSn(Integer qpSn) {
            this.qpSn = qpSn;
        }

        public int getOtpSn() {
            return otpSn;
        }

        public void setOtpSn(int otpSn) {
            this.otpSn = otpSn;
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

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public int getCheckMark() {
            return checkMark;
        }

        public void setCheckMark(int checkMark) {
            this.checkMark = checkMark;
        }

        public Object getCheckUserId() {
            return checkUserId;
        }

        public void setCheckUserId(Object checkUserId) {
            this.checkUserId = checkUserId;
        }

        public String getCheckUserName() {
            return checkUserName;
        }

        public void setCheckUserName(String checkUserName) {
            this.checkUserName = checkUserName;
        }

        public long getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(long checkDate) {
            this.checkDate = checkDate;
        }

        public String getCheckDesc() {
            return checkDesc;
        }

        public void setCheckDesc(String checkDesc) {
            this.checkDesc = checkDesc;
        }

        public String getPjtMark() {
            return pjtMark;
        }

        public void setPjtMark(String pjtMark) {
            this.pjtMark = pjtMark;
        }

        /**
         * statYm is kept as a String and is never parsed or checked here.
         */
        public String getStatYm() {
            return statYm;
        }

        public void setStatYm(String statYm) {
            this.statYm = statYm;
        }

        public String getChName() {
            return chName;
        }

        public void setChName(String chName) {
            this.chName = chName;
        }

        public int getSetChLength() {
            return setChLength;
        }

        /**
         * The accessor name repeats "set" because the field name itself begins with setCh.
         */
        public void setSetChLength(int setChLength) {
            this.setChLength = setChLength;
        }

        public int getActualChLength() {
            return actualChLength;
        }

        public void setActualChLength(int actualChLength) {
            this.actualChLength = actualChLength;
        }

        /**
         * finishMark is an int here but an Integer in SpecifiedLearnAllBean.RowsBean, so a missing
         * value reads 0 here and null there.
         */
        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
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

        public Object getSpotCheckUserId() {
            return spotCheckUserId;
        }

        public void setSpotCheckUserId(Object spotCheckUserId) {
            this.spotCheckUserId = spotCheckUserId;
        }

        public Object getSpotCheckUserName() {
            return spotCheckUserName;
        }

        public void setSpotCheckUserName(Object spotCheckUserName) {
            this.spotCheckUserName = spotCheckUserName;
        }

        public Object getSpotCheckDate() {
            return spotCheckDate;
        }

        public void setSpotCheckDate(Object spotCheckDate) {
            this.spotCheckDate = spotCheckDate;
        }

        public int getSpotCheckMark() {
            return spotCheckMark;
        }

        public void setSpotCheckMark(int spotCheckMark) {
            this.spotCheckMark = spotCheckMark;
        }

        public Object getSpotCheckDesc() {
            return spotCheckDesc;
        }

        public void setSpotCheckDesc(Object spotCheckDesc) {
            this.spotCheckDesc = spotCheckDesc;
        }

        /**
         * chNo is a primitive int here, so it reads 0 when unset, unlike the nullable Integer chNo
         * of SpecifiedLearnAllBean.RowsBean.
         */
        public int getChNo() {
            return chNo;
        }

        public void setChNo(int chNo) {
            this.chNo = chNo;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public Object getBeginCreationDate() {
            return beginCreationDate;
        }

        public void setBeginCreationDate(Object beginCreationDate) {
            this.beginCreationDate = beginCreationDate;
        }

        public Object getEndCreationDate() {
            return endCreationDate;
        }

        public void setEndCreationDate(Object endCreationDate) {
            this.endCreationDate = endCreationDate;
        }

        public Object getBeginSetYm() {
            return beginSetYm;
        }

        public void setBeginSetYm(Object beginSetYm) {
            this.beginSetYm = beginSetYm;
        }

        public Object getEndSetYm() {
            return endSetYm;
        }

        public void setEndSetYm(Object endSetYm) {
            this.endSetYm = endSetYm;
        }

        /**
         * Returned as the raw String that was set, with no check on its content.
         */
        public String getChType() {
            return chType;
        }

        public void setChType(String chType) {
            this.chType = chType;
        }

        public Object getMuMark() {
            return muMark;
        }

        public void setMuMark(Object muMark) {
            this.muMark = muMark;
        }

        public Object getComments() {
            return comments;
        }

        public void setComments(Object comments) {
            this.comments = comments;
        }

        public Object getOotSn() {
            return ootSn;
        }

        public void setOotSn(Object ootSn) {
            this.ootSn = ootSn;
        }

        public Object getLastMonthNo() {
            return lastMonthNo;
        }

        public void setLastMonthNo(Object lastMonthNo) {
            this.lastMonthNo = lastMonthNo;
        }

        /**
         * The count-like fields from here on are typed Object, so a numeric value must be
         * type-checked and cast by the reader.
         */
        public Object getPassCheckNo() {
            return passCheckNo;
        }

        public void setPassCheckNo(Object passCheckNo) {
            this.passCheckNo = passCheckNo;
        }

        public Object getNotPassCheckNo() {
            return notPassCheckNo;
        }

        public void setNotPassCheckNo(Object notPassCheckNo) {
            this.notPassCheckNo = notPassCheckNo;
        }

        public Object getMuNo() {
            return muNo;
        }

        public void setMuNo(Object muNo) {
            this.muNo = muNo;
        }

        public Object getNotMuNo() {
            return notMuNo;
        }

        public void setNotMuNo(Object notMuNo) {
            this.notMuNo = notMuNo;
        }

        public Object getUseChNo() {
            return useChNo;
        }

        public void setUseChNo(Object useChNo) {
            this.useChNo = useChNo;
        }

        public Object getAtpSn() {
            return atpSn;
        }

        public void setAtpSn(Object atpSn) {
            this.atpSn = atpSn;
        }

        public Object getDlNo() {
            return dlNo;
        }

        public void setDlNo(Object dlNo) {
            this.dlNo = dlNo;
        }

        /**
         * Under java.beans.Introspector rules the property name derived from getOUserId is
         * OUserId, because its first two letters are uppercase, so a tool that derives names that
         * way will not match the key oUserId.
         */
        public Object getOUserId() {
            return oUserId;
        }

        public void setOUserId(Object oUserId) {
            this.oUserId = oUserId;
        }

        public Object getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(Object plateNo) {
            this.plateNo = plateNo;
        }

        public Object getListCourse() {
            return listCourse;
        }

        public void setListCourse(Object listCourse) {
            this.listCourse = listCourse;
        }

        /**
         * Returns the live list, or null when no photos were set, so check before iterating.
         */
        public List<PhotoListBean> getPhotoList() {
            return photoList;
        }

        /**
         * Keeps the caller's list reference; later changes to that list show through
         * getPhotoList().
         */
        public void setPhotoList(List<PhotoListBean> photoList) {
            this.photoList = photoList;
        }

        /**
         * One photo entry of a row; like its enclosing types, it holds fields only.
         */
        public static class PhotoListBean {

            private Object userId;
            private Object utcSn;
            private String url;
            /**
             * snapTime is a String and creationDate a long; neither is converted into the other
             * here.
             */
            private String snapTime;
            private long creationDate;
            private Object resultCode;

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public Object getUtcSn() {
                return utcSn;
            }

            public void setUtcSn(Object utcSn) {
                this.utcSn = utcSn;
            }

            /**
             * Returns the stored String unchanged; nothing checks that it is a well-formed URL.
             */
            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getSnapTime() {
                return snapTime;
            }

            public void setSnapTime(String snapTime) {
                this.snapTime = snapTime;
            }

            /**
             * Reads 0 when never set, since creationDate is a primitive long.
             */
            public long getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(long creationDate) {
                this.creationDate = creationDate;
            }

            /**
             * Untyped like the other resultCode fields; the caller decides how to interpret it.
             */
            public Object getResultCode() {
                return resultCode;
            }

            public void setResultCode(Object resultCode) {
                this.resultCode = resultCode;
            }
        }
    }
}
