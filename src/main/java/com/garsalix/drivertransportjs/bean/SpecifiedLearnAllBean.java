/*
 * Holds one response as plain mutable fields: a message, an integer code, a total, an untyped data
 * value, a boolean result flag and a list of RowsBean rows, each of which is again only fields
 * with getters and setters. No method computes or validates anything, and each getter returns
 * exactly what its matching setter last stored. Until set, primitive fields read as 0, 0.0f or
 * false and reference fields read as null. A caller reads the top-level values first, then walks
 * getRows() to reach per-row values, so the list must be null-checked before iterating.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 指定学习列表返回数据
 **/

public class SpecifiedLearnAllBean {

    private String msg;
    private int code;
    /**
     * total is a separate int; nothing here keeps it equal to rows.size(), so paging code must not
     * assume the two agree.
     */
    private int total;
    /**
     * Typed Object, so the stored value comes back uncast; check its runtime type with instanceof
     * before casting, or a ClassCastException follows.
     */
    private Object data;
    /**
     * A primitive boolean reads false when never set, which cannot be told apart from an explicit
     * false.
     */
    private boolean result;
    private List<RowsBean> rows;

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
     * Returns the stored list reference itself, not a copy, so adding to or removing from it
     * changes this bean; it is null until setRows is called.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show through
     * getRows().
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One row of the list. Primitive fields (int, long, float) default to zero, while Integer,
     * String and Object fields default to null, so only the reference-typed ones let a reader tell
     * an absent value from a zero.
     */
    public static class RowsBean {

        private int sn;
        private String stName;
        private Integer uschSn;
        private String signPicUrl;
        private String iconUrl;
        /**
         * The Object fields from here through resultCode carry no declared type, so whatever value
         * is set is returned as is and must be type-checked by the reader before use.
         */
        private Object adId;
        private Object userId;
        private Object orgId;
        private Object adName;
        private Object parentAdId;
        /**
         * A long, so it holds values beyond int range; it reads 0 when never set.
         */
        private long creationDate;
        private Object channelId;
        private Object channelName;
        /**
         * price and oneExamPrice are float, which keeps only about seven significant digits:
         * 1234567.89 is stored as 1234567.875, so exact sums of amounts need conversion to
         * BigDecimal first.
         */
        private float price;
        private Object eeMark;
        private Object headMark;
        private Object saMark;
        private Object resultCode;
        /**
         * These Integer marks may be null; writing int m = getPayMark() unboxes and throws
         * NullPointerException when the value is null, so compare against null or use equals
         * first.
         */
        private Integer chargeMark;
        private Integer payMark;
        private Integer apromptMark;
        private Integer finishMark;
        private String iconUrl2;
        /**
         * disableMark is a primitive int, unlike the Integer marks, so an absent value reads as 0
         * rather than null.
         */
        private int disableMark;
        private String disableDesc;
        private Integer chNo;
        private Integer checkMark;

        /**
         * stId and seqTMark are primitive ints and read as 0 until set, while the Integer fields
         * below them stay null.
         */
        private int stId;
        private float oneExamPrice ;
        private Integer defExamNo ;
        private Integer tphotoMark ;
        private Integer tmenuMark ;
        private Integer qmenuMark ;
        private Integer peMenuMark ;
        private Integer emenuMark ;
        private Integer minPer ;
        private Integer onlyExamMark ;
        private int seqTMark ;

        public int getDisableMark() {
            return disableMark;
        }

        public void setDisableMark(int disableMark) {
            this.disableMark = disableMark;
        }

        public String getDisableDesc() {
            return disableDesc;
        }

        public void setDisableDesc(String disableDesc) {
            this.disableDesc = disableDesc;
        }

        public int getSeqTMark() {
            return seqTMark;
        }

        public void setSeqTMark(int seqTMark) {
            this.seqTMark = seqTMark;
        }

        /**
         * Returns an Integer that may be null; unbox only after a null check.
         */
        public Integer getDefExamNo() {
            return defExamNo;
        }

        public void setDefExamNo(Integer defExamNo) {
            this.defExamNo = defExamNo;
        }

        /**
         * Returns the float exactly as stored, with the precision limits of float.
         */
        public float getOneExamPrice() {
            return oneExamPrice;
        }

        public void setOneExamPrice(float oneExamPrice) {
            this.oneExamPrice = oneExamPrice;
        }

        public Integer getTphotoMark() {
            return tphotoMark;
        }

        public void setTphotoMark(Integer tphotoMark) {
            this.tphotoMark = tphotoMark;
        }

        public Integer getTmenuMark() {
            return tmenuMark;
        }

        public void setTmenuMark(Integer tmenuMark) {
            this.tmenuMark = tmenuMark;
        }

        public Integer getQmenuMark() {
            return qmenuMark;
        }

        public void setQmenuMark(Integer qmenuMark) {
            this.qmenuMark = qmenuMark;
        }

        public Integer getPeMenuMark() {
            return peMenuMark;
        }

        public void setPeMenuMark(Integer peMenuMark) {
            this.peMenuMark = peMenuMark;
        }

        public Integer getEmenuMark() {
            return emenuMark;
        }

        public void setEmenuMark(Integer emenuMark) {
            this.emenuMark = emenuMark;
        }

        public Integer getApromptMark() {
            return apromptMark;
        }

        public void setApromptMark(Integer apromptMark) {
            this.apromptMark = apromptMark;
        }

        public Integer getOnlyExamMark() {
            return onlyExamMark;
        }

        public void setOnlyExamMark(Integer onlyExamMark) {
            this.onlyExamMark = onlyExamMark;
        }

        public Integer getMinPer() {
            return minPer;
        }

        public void setMinPer(Integer minPer) {
            this.minPer = minPer;
        }

        public Integer getChargeMark() {
            return chargeMark;
        }

        public void setChargeMark(Integer chargeMark) {
            this.chargeMark = chargeMark;
        }

        public Integer getPayMark() {
            return payMark;
        }

        public void setPayMark(Integer payMark) {
            this.payMark = payMark;
        }

        public String getIconUrl2() {
            return iconUrl2;
        }

        public void setIconUrl2(String iconUrl2) {
            this.iconUrl2 = iconUrl2;
        }

        public Integer getChNo() {
            return chNo;
        }

        public void setChNo(Integer chNo) {
            this.chNo = chNo;
        }

        public Integer getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(Integer finishMark) {
            this.finishMark = finishMark;
        }

        public Integer getCheckMark() {
            return checkMark;
        }

        public void setCheckMark(Integer checkMark) {
            this.checkMark = checkMark;
        }

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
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

        public int getStId() {
            return stId;
        }

        public void setStId(int stId) {
            this.stId = stId;
        }

        public String getStName() {
            return stName;
        }

        public void setStName(String stName) {
            this.stName = stName;
        }

        public Object getAdId() {
            return adId;
        }

        public void setAdId(Object adId) {
            this.adId = adId;
        }

        public Object getAdName() {
            return adName;
        }

        public void setAdName(Object adName) {
            this.adName = adName;
        }

        public Object getParentAdId() {
            return parentAdId;
        }

        public void setParentAdId(Object parentAdId) {
            this.parentAdId = parentAdId;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        /**
         * Returns the raw long as set; no conversion is applied here.
         */
        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public Object getChannelId() {
            return channelId;
        }

        public void setChannelId(Object channelId) {
            this.channelId = channelId;
        }

        public Object getChannelName() {
            return channelName;
        }

        public void setChannelName(Object channelName) {
            this.channelName = channelName;
        }

        /**
         * Same float precision limits as oneExamPrice apply to this value.
         */
        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public Object getEeMark() {
            return eeMark;
        }

        public void setEeMark(Object eeMark) {
            this.eeMark = eeMark;
        }

        public Object getHeadMark() {
            return headMark;
        }

        public void setHeadMark(Object headMark) {
            this.headMark = headMark;
        }

        public Object getSaMark() {
            return saMark;
        }

        public void setSaMark(Object saMark) {
            this.saMark = saMark;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public Integer getUschSn() {
            return uschSn;
        }

        public void setUschSn(Integer uschSn) {
            this.uschSn = uschSn;
        }

        /**
         * Untyped like the other Object fields; the caller decides how to interpret it.
         */
        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }
    }
}
