/*
 * Holds a message and one DataBean of the driver's base details: name, address, email, vehicle,
 * two first dates, type names and owner as text, plus the mobile and certificate number as longs.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * sys/pracPersionInterface/queryBaseInfo: the driver's credit base information.
 */
public class SelfinsBaseInfoBean {

    /**
     * msg is kept beside data; nothing here ties a message to whether data is null.
     */
    private String msg;
    /**
     * Null until setData is called; check it before reading.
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
         * Fields keep a leading capital, e.g. PracName, while accessors use getPracName, so a
         * mapper working by field name reads PracName and one working by accessor reads pracName.
         */
        private String PracName;
        private String Address;
        private String Email;
        /**
         * Mobile is a long, so only its numeric value fits: 0123 is kept as 123, text with a plus
         * sign or dash cannot be held, and an unset value reads 0.
         */
        private long Mobile;
        private String DrivingVehicle;
        /**
         * The two first dates are Strings, not parsed here.
         */
        private String DrivLiceFirstDate;
        /**
         * PracCertNum is a long too, with the same limits: leading zeros drop, letters cannot be
         * held, and 0 means unset as well as zero.
         */
        private long PracCertNum;
        private String PracCertFirstDate;
        private String PracTypeNames;
        private String OwnerName;

        public String getPracName() {
            return PracName;
        }

        public void setPracName(String PracName) {
            this.PracName = PracName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public long getMobile() {
            return Mobile;
        }

        public void setMobile(long Mobile) {
            this.Mobile = Mobile;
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

        public long getPracCertNum() {
            return PracCertNum;
        }

        public void setPracCertNum(long PracCertNum) {
            this.PracCertNum = PracCertNum;
        }

        public String getPracCertFirstDate() {
            return PracCertFirstDate;
        }

        public void setPracCertFirstDate(String PracCertFirstDate) {
            this.PracCertFirstDate = PracCertFirstDate;
        }

        public String getPracTypeNames() {
            return PracTypeNames;
        }

        public void setPracTypeNames(String PracTypeNames) {
            this.PracTypeNames = PracTypeNames;
        }

        public String getOwnerName() {
            return OwnerName;
        }

        public void setOwnerName(String OwnerName) {
            this.OwnerName = OwnerName;
        }
    }
}
