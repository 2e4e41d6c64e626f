/*
 * Holds a reply whose data part joins a practitioner profile, one certificate and a list of
 * education records. A caller reaches each part through getData and then the matching getter, and
 * all three parts are null until set. The classes only store and return references and do no
 * conversion, so numeric fields keep whatever value the setter received.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

public class SelfinsUserAndEduBean {

    private boolean result;
    /**
     * Typed to DataBean, so its parts need no cast; it is null until set, and chained getters on
     * it then throw NullPointerException.
     */
    private DataBean data;
    private String msg;
    private int total;
    private int code;
    /**
     * rows is List<?> as in the self-check bean, so elements read back as Object and nothing but
     * null can be added through this reference.
     */
    private List<?> rows;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

    public List<?> getRows() {
        return rows;
    }

    public void setRows(List<?> rows) {
        this.rows = rows;
    }

    public static class DataBean {

        private PracCertificateBean PracCertificate;
        private PractitionerBean Practitioner;
        /**
         * PracEducations may be null, empty or hold several entries; nothing here sorts, merges or
         * totals them.
         */
        private List<PracEducationsBean> PracEducations;

        public PractitionerBean getPractitioner() {
            return Practitioner;
        }

        public void setPractitioner(PractitionerBean Practitioner) {
            this.Practitioner = Practitioner;
        }

        public PracCertificateBean getPracCertificate() {
            return PracCertificate;
        }

        public void setPracCertificate(PracCertificateBean PracCertificate) {
            this.PracCertificate = PracCertificate;
        }

        public List<PracEducationsBean> getPracEducations() {
            return PracEducations;
        }

        public void setPracEducations(List<PracEducationsBean> PracEducations) {
            this.PracEducations = PracEducations;
        }

        public static class PracCertificateBean {

            /**
             * PracCertNum is a long, so it stores only a numeric value up to
             * 9,223,372,036,854,775,807 (19 digits); leading zeros cannot be kept, so a number
             * written as 0123 is held as 123, and an unset value reads 0.
             */
            private long PracCertNum;
            private String PracCertStartDate;
            private String PracCertEndDate;
            private String IssueOrgName;
            /**
             * CertState is an int code not interpreted here; it reads 0 when never set.
             */
            private int CertState;
            /**
             * PracTypeNames is a single String rather than a list, so any splitting into separate
             * names is left to the caller.
             */
            private String PracTypeNames;

            public long getPracCertNum() {
                return PracCertNum;
            }

            public void setPracCertNum(long PracCertNum) {
                this.PracCertNum = PracCertNum;
            }

            public String getPracCertStartDate() {
                return PracCertStartDate;
            }

            public void setPracCertStartDate(String PracCertStartDate) {
                this.PracCertStartDate = PracCertStartDate;
            }

            public String getPracCertEndDate() {
                return PracCertEndDate;
            }

            public void setPracCertEndDate(String PracCertEndDate) {
                this.PracCertEndDate = PracCertEndDate;
            }

            public String getIssueOrgName() {
                return IssueOrgName;
            }

            public void setIssueOrgName(String IssueOrgName) {
                this.IssueOrgName = IssueOrgName;
            }

            public int getCertState() {
                return CertState;
            }

            public void setCertState(int CertState) {
                this.CertState = CertState;
            }

            public String getPracTypeNames() {
                return PracTypeNames;
            }

            public void setPracTypeNames(String PracTypeNames) {
                this.PracTypeNames = PracTypeNames;
            }
        }

        public static class PractitionerBean {

            private String PracName;
            /**
             * Mobile is a long here while the self-check header holds Mobile as a String, so
             * converting between them needs parsing, leading zeros are lost, and an unset value
             * reads 0.
             */
            private long Mobile;
            private String Email;
            private String DrivingVehicle;
            /**
             * DrivLiceFirstDate is a String, so no date parsing or validation happens in this
             * class.
             */
            private String DrivLiceFirstDate;
            private String PracTypeNames;

            public String getPracName() {
                return PracName;
            }

            public void setPracName(String PracName) {
                this.PracName = PracName;
            }

            public long getMobile() {
                return Mobile;
            }

            public void setMobile(long Mobile) {
                this.Mobile = Mobile;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public String getDrivingVehicle() {
                return DrivingVehicle;
            }

            public void setDrivingVehicle(String DrivingVehicle) {
                this.DrivingVehicle = DrivingVehicle;
            }

            public String getDrivLiceFirstDate() {
                return DrivLiceFirstDate;
            }

            public void setDrivLiceFirstDate(String DrivLiceFirstDate) {
                this.DrivLiceFirstDate = DrivLiceFirstDate;
            }

            public String getPracTypeNames() {
                return PracTypeNames;
            }

            public void setPracTypeNames(String PracTypeNames) {
                this.PracTypeNames = PracTypeNames;
            }
        }

        public static class PracEducationsBean {

            private String StartDate;
            private String EndDate;
            /**
             * RequiredHour and ClassHour are Strings, so comparing completed hours with required
             * ones means parsing both first; compared as text, "12" sorts before "8" and gives the
             * wrong answer.
             */
            private String RequiredHour;
            private String ClassHour;
            /**
             * Type is an int code not interpreted here; it reads 0 when never set, which cannot be
             * told apart from a stored 0.
             */
            private int Type;

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String EndDate) {
                this.EndDate = EndDate;
            }

            public String getRequiredHour() {
                return RequiredHour;
            }

            public void setRequiredHour(String RequiredHour) {
                this.RequiredHour = RequiredHour;
            }

            public String getClassHour() {
                return ClassHour;
            }

            public void setClassHour(String ClassHour) {
                this.ClassHour = ClassHour;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }
    }
}
