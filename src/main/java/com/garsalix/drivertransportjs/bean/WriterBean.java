/*
 * Holds the upload-permission answer: a code and msg envelope around one data object with the
 * storage endpoint, three credential strings, the bucket and object names to write to, and the
 * address of the object once written. All fields are plain Strings set by setters; nothing here
 * builds a client or checks expiry.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * The answer of sys/assumeRole/writer: where and with which temporary keys a file goes to OSS, and
 * its URL there.
 */
public class WriterBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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

    /**
     * Null when the answer has no data object; an upload cannot be attempted without it.
     */
    public static class DataBean {
        private String endPoint;
        /**
         * accessKeyId, accessKeySecret and securityToken together form the temporary credentials;
         * they are sensitive, so keep them out of logs.
         */
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        /**
         * bucketName and objectName together give the target of the write; objectAcsUrl is the
         * matching address of that object as sent by the server.
         */
        private String bucketName;
        private String objectName;
        private String objectAcsUrl;

        public String getEndPoint() {
            return endPoint;
        }

        public void setEndPoint(String endPoint) {
            this.endPoint = endPoint;
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public String getBucketName() {
            return bucketName;
        }

        public void setBucketName(String bucketName) {
            this.bucketName = bucketName;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public String getObjectAcsUrl() {
            return objectAcsUrl;
        }

        public void setObjectAcsUrl(String objectAcsUrl) {
            this.objectAcsUrl = objectAcsUrl;
        }
    }
}
