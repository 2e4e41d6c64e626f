/*
 * Holds a parsed reply made of an outer envelope (result flag, free-form data, message, total,
 * code) and a list of RowsBean records, each a flat set of warning statistics. Neither class has
 * logic: every accessor reads or writes one field as is, with no copy, check or conversion. The
 * getter/setter pairs follow JavaBean naming. A property-based JSON mapper, such as the fastjson
 * used elsewhere in this program, relies on that naming to match keys like "rows" or "liNo" to
 * fields. Callers read getRows() and then the per-row getters, and must cast the Object-typed
 * values themselves.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

public class WarningSecondDangerBean {


    /**
     * result : true
     * data : null
     * msg : null
     * total : 4
     * code : 0
     * rows : [{"orgId":null,"adId":null,"ftId":null,"lastFirmLW1":3,"lastFirmLW2":0,"lastDriverLW1":4,"lastDriverLW2":0,"lastVehLW1":4,"lastVehLW2":1,"lastFirmStatNo":"003","lastDriverStatNo":"001","lastVehStatNo":"001","statYmd":20161102,"lwNo":700614,"beginStatYmd":null,"endStatYmd":null,"infoStatLW1Rec":3,"infoStatLW2Rec":0,"warningType":2,"warningObject":"3","loopholeType":1,"loopholeItem":"TEST","liNo":300300,"lastLoopholeLevel1":null,"lastLoopholeLevel2":null,"lastLoopholeLevel3":null,"firmStatNo":"001","driverStatNo":"001","vehStatNo":"001","resultCode":10211004},{"orgId":null,"adId":null,"ftId":null,"lastFirmLW1":3,"lastFirmLW2":0,"lastDriverLW1":4,"lastDriverLW2":0,"lastVehLW1":4,"lastVehLW2":1,"lastFirmStatNo":"003","lastDriverStatNo":"002","lastVehStatNo":"001","statYmd":20160401,"lwNo":700585,"beginStatYmd":null,"endStatYmd":null,"infoStatLW1Rec":3,"infoStatLW2Rec":0,"warningType":2,"warningObject":"3","loopholeType":2,"loopholeItem":"T-001D1","liNo":19271394,"lastLoopholeLevel1":0,"lastLoopholeLevel2":0,"lastLoopholeLevel3":1,"firmStatNo":"001","driverStatNo":"001","vehStatNo":"001","resultCode":10211004},{"orgId":null,"adId":null,"ftId":null,"lastFirmLW1":3,"lastFirmLW2":0,"lastDriverLW1":4,"lastDriverLW2":0,"lastVehLW1":4,"lastVehLW2":1,"lastFirmStatNo":"003","lastDriverStatNo":"002","lastVehStatNo":"001","statYmd":20160401,"lwNo":700584,"beginStatYmd":null,"endStatYmd":null,"infoStatLW1Rec":3,"infoStatLW2Rec":0,"warningType":2,"warningObject":"3","loopholeType":1,"loopholeItem":"TEST","liNo":19271391,"lastLoopholeLevel1":0,"lastLoopholeLevel2":1,"lastLoopholeLevel3":0,"firmStatNo":"001","driverStatNo":"001","vehStatNo":"001","resultCode":10211004},{"orgId":null,"adId":null,"ftId":null,"lastFirmLW1":3,"lastFirmLW2":0,"lastDriverLW1":4,"lastDriverLW2":0,"lastVehLW1":4,"lastVehLW2":1,"lastFirmStatNo":"003","lastDriverStatNo":"001","lastVehStatNo":"001","statYmd":20160831,"lwNo":700585,"beginStatYmd":null,"endStatYmd":null,"infoStatLW1Rec":1,"infoStatLW2Rec":0,"warningType":2,"warningObject":"3","loopholeType":2,"loopholeItem":"aaaa","liNo":19261194,"lastLoopholeLevel1":null,"lastLoopholeLevel2":null,"lastLoopholeLevel3":null,"firmStatNo":"001","driverStatNo":"001","vehStatNo":"001","resultCode":10211004}]
     */

    private boolean result;
    /**
     * Typed Object so any JSON value fits; it is null in the sample, and whatever the mapper
     * builds for a non-null value is kept without conversion.
     */
    private Object data;
    /**
     * Null in the sample reply, so callers should not assume there is message text to show.
     */
    private String msg;
    /**
     * A primitive, so a reply without "total" leaves it at 0. In the sample total is 4 and rows
     * has four entries, but nothing here ties total to rows.size(), so check each on its own.
     */
    private int total;
    /**
     * Also a primitive: an absent code reads as 0, the same value the sample carries, so 0 alone
     * does not show the key was present.
     */
    private int code;
    /**
     * Stays null when the reply has no "rows" key, while an empty JSON array would give an empty
     * list, so callers must handle both cases.
     */
    private List<RowsBean> rows;

    /**
     * Primitive boolean: false both when the reply says false and when the key is missing.
     */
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
     * Returns the stored list itself, not a copy; adding or removing entries through it changes
     * this bean's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One entry of the rows array, static nested so it can be created without an outer instance.
     * Almost every field is Object, so a number such as 3 and a zero-padded string such as "003"
     * each keep whatever form the mapper gives them, and JSON null stays null. Only orgId, orgName
     * and liNo have fixed types.
     */
    public static class RowsBean {
        /**
         * orgId : null
         * adId : null
         * ftId : null
         * lastFirmLW1 : 3
         * lastFirmLW2 : 0
         * lastDriverLW1 : 4
         * lastDriverLW2 : 0
         * lastVehLW1 : 4
         * lastVehLW2 : 1
         * lastFirmStatNo : 003
         * lastDriverStatNo : 001
         * lastVehStatNo : 001
         * statYmd : 20161102
         * lwNo : 700614
         * beginStatYmd : null
         * endStatYmd : null
         * infoStatLW1Rec : 3
         * infoStatLW2Rec : 0
         * warningType : 2
         * warningObject : 3
         * loopholeType : 1
         * loopholeItem : TEST
         * liNo : 300300
         * lastLoopholeLevel1 : null
         * lastLoopholeLevel2 : null
         * lastLoopholeLevel3 : null
         * firmStatNo : 001
         * driverStatNo : 001
         * vehStatNo : 001
         * resultCode : 10211004
         */

        private String orgId;
        /**
         * Null in every sample row, so no type can be assumed for a non-null value.
         */
        private Object adId;
        private Object ftId;
        /**
         * Has no key in the sample reply above, so it stays null unless the incoming data carries
         * "orgName".
         */
        private String orgName;
        /**
         * The LW fields hold small integers in the sample (3, 0, 4, 1) but are declared Object, so
         * reading one needs a cast or a Number check, and a JSON null comes through as null.
         */
        private Object lastFirmLW1;
        private Object lastFirmLW2;
        private Object lastDriverLW1;
        private Object lastDriverLW2;
        private Object lastVehLW1;
        private Object lastVehLW2;
        /**
         * The StatNo fields are quoted in the sample ("003", "001"); as Object they keep the
         * leading zeros that a numeric field would lose.
         */
        private Object lastFirmStatNo;
        private Object lastDriverStatNo;
        private Object lastVehStatNo;
        /**
         * Numeric in the sample yet declared Object; going through Number is sturdier than casting
         * straight to Integer, since the boxed type is the mapper's choice.
         */
        private Object statYmd;
        private Object lwNo;
        /**
         * Null in every sample row, so code that reads these two must allow null.
         */
        private Object beginStatYmd;
        private Object endStatYmd;
        private Object infoStatLW1Rec;
        private Object infoStatLW2Rec;
        /**
         * The sample sends this as the quoted "3" while warningType beside it is the unquoted 2,
         * so the two can arrive as different Java types.
         */
        private Object warningObject;
        private Object warningType;
        private Object loopholeType;
        private Object loopholeItem;
        /**
         * The only int among the row fields, so a missing "liNo" leaves 0 rather than null. Sample
         * values such as 19271394 sit well below the int maximum of 2147483647.
         */
        private int liNo;
        /**
         * Null in two sample rows and 0 or 1 in the other two, so readers must test for null
         * before unboxing.
         */
        private Object lastLoopholeLevel1;
        private Object lastLoopholeLevel2;
        private Object lastLoopholeLevel3;
        private Object firmStatNo;
        private Object driverStatNo;
        private Object vehStatNo;
        private Object resultCode;

        public Object getAdId() {
            return adId;
        }

        public void setAdId(Object adId) {
            this.adId = adId;
        }

        public Object getFtId() {
            return ftId;
        }

        public void setFtId(Object ftId) {
            this.ftId = ftId;
        }

        /**
         * The one String-typed id here, unlike the Object-typed adId and ftId; it is null in every
         * sample row.
         */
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

        public Object getLastFirmLW1() {
            return lastFirmLW1;
        }

        public void setLastFirmLW1(Object lastFirmLW1) {
            this.lastFirmLW1 = lastFirmLW1;
        }

        public Object getLastFirmLW2() {
            return lastFirmLW2;
        }

        public void setLastFirmLW2(Object lastFirmLW2) {
            this.lastFirmLW2 = lastFirmLW2;
        }

        public Object getLastDriverLW1() {
            return lastDriverLW1;
        }

        public void setLastDriverLW1(Object lastDriverLW1) {
            this.lastDriverLW1 = lastDriverLW1;
        }

        public Object getLastDriverLW2() {
            return lastDriverLW2;
        }

        public void setLastDriverLW2(Object lastDriverLW2) {
            this.lastDriverLW2 = lastDriverLW2;
        }

        public Object getLastVehLW1() {
            return lastVehLW1;
        }

        public void setLastVehLW1(Object lastVehLW1) {
            this.lastVehLW1 = lastVehLW1;
        }

        public Object getLastVehLW2() {
            return lastVehLW2;
        }

        public void setLastVehLW2(Object lastVehLW2) {
            this.lastVehLW2 = lastVehLW2;
        }

        public Object getLastFirmStatNo() {
            return lastFirmStatNo;
        }

        public void setLastFirmStatNo(Object lastFirmStatNo) {
            this.lastFirmStatNo = lastFirmStatNo;
        }

        public Object getLastDriverStatNo() {
            return lastDriverStatNo;
        }

        public void setLastDriverStatNo(Object lastDriverStatNo) {
            this.lastDriverStatNo = lastDriverStatNo;
        }

        public Object getLastVehStatNo() {
            return lastVehStatNo;
        }

        public void setLastVehStatNo(Object lastVehStatNo) {
            this.lastVehStatNo = lastVehStatNo;
        }

        public Object getStatYmd() {
            return statYmd;
        }

        public void setStatYmd(Object statYmd) {
            this.statYmd = statYmd;
        }

        public Object getLwNo() {
            return lwNo;
        }

        public void setLwNo(Object lwNo) {
            this.lwNo = lwNo;
        }

        public Object getBeginStatYmd() {
            return beginStatYmd;
        }

        public void setBeginStatYmd(Object beginStatYmd) {
            this.beginStatYmd = beginStatYmd;
        }

        public Object getEndStatYmd() {
            return endStatYmd;
        }

        public void setEndStatYmd(Object endStatYmd) {
            this.endStatYmd = endStatYmd;
        }

        public Object getInfoStatLW1Rec() {
            return infoStatLW1Rec;
        }

        public void setInfoStatLW1Rec(Object infoStatLW1Rec) {
            this.infoStatLW1Rec = infoStatLW1Rec;
        }

        public Object getInfoStatLW2Rec() {
            return infoStatLW2Rec;
        }

        public void setInfoStatLW2Rec(Object infoStatLW2Rec) {
            this.infoStatLW2Rec = infoStatLW2Rec;
        }

        public Object getWarningObject() {
            return warningObject;
        }

        public void setWarningObject(Object warningObject) {
            this.warningObject = warningObject;
        }

        public Object getWarningType() {
            return warningType;
        }

        public void setWarningType(Object warningType) {
            this.warningType = warningType;
        }

        public Object getLoopholeType() {
            return loopholeType;
        }

        public void setLoopholeType(Object loopholeType) {
            this.loopholeType = loopholeType;
        }

        public Object getLoopholeItem() {
            return loopholeItem;
        }

        public void setLoopholeItem(Object loopholeItem) {
            this.loopholeItem = loopholeItem;
        }

        /**
         * Returns the primitive, so a stored 0 cannot be told apart from a reply that lacked the
         * key.
         */
        public int getLiNo() {
            return liNo;
        }

        public void setLiNo(int liNo) {
            this.liNo = liNo;
        }

        public Object getLastLoopholeLevel1() {
            return lastLoopholeLevel1;
        }

        public void setLastLoopholeLevel1(Object lastLoopholeLevel1) {
            this.lastLoopholeLevel1 = lastLoopholeLevel1;
        }

        public Object getLastLoopholeLevel2() {
            return lastLoopholeLevel2;
        }

        public void setLastLoopholeLevel2(Object lastLoopholeLevel2) {
            this.lastLoopholeLevel2 = lastLoopholeLevel2;
        }

        public Object getLastLoopholeLevel3() {
            return lastLoopholeLevel3;
        }

        public void setLastLoopholeLevel3(Object lastLoopholeLevel3) {
            this.lastLoopholeLevel3 = lastLoopholeLevel3;
        }

        public Object getFirmStatNo() {
            return firmStatNo;
        }

        public void setFirmStatNo(Object firmStatNo) {
            this.firmStatNo = firmStatNo;
        }

        public Object getDriverStatNo() {
            return driverStatNo;
        }

        public void setDriverStatNo(Object driverStatNo) {
            this.driverStatNo = driverStatNo;
        }

        public Object getVehStatNo() {
            return vehStatNo;
        }

        public void setVehStatNo(Object vehStatNo) {
            this.vehStatNo = vehStatNo;
        }

        /**
         * Returned as stored; the sample holds the same number in every row, and nothing in this
         * class checks or interprets it.
         */
        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }
    }
}
