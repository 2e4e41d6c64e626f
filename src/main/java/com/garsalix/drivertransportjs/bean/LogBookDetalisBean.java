/*
 * Holds one object rather than a list. data carries a single log with text and count fields, five
 * separate photo address fields, and two nested lists: one of people with a signature image, and
 * one of check groups. Each check group owns its own list of items, so a check result is reached
 * as data, then group, then item. Every class is a plain holder with no logic, and unset fields
 * keep Java defaults (0 or null).
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * GET sys/userLoopholeExam/findBySnForDriveLog/{sn}: one driving log with its drivers and check items.
 */
public class LogBookDetalisBean {
    /**
     * Null until set, so readers must check getData() before touching any nested field.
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
         * A raw long; the bean applies no unit or formatting to it.
         */
        private long creationDate;
        private String plateNo;
        /**
         * The accessors for field vId are getVId and setVId. Under JavaBeans naming rules, a tool
         * that reads accessors sees a property called VId, while a tool that reads fields sees
         * vId, so any mapping by name has to match the right one.
         */
        private String vId;
        private String examAddress;
        /**
         * Five fixed photo fields rather than a list. A sixth photo would need a new field and
         * accessor pair, and display code must null-check each one on its own.
         */
        private String photoUrl1;
        private String photoUrl2;
        private String photoUrl3;
        private String photoUrl4;
        private String photoUrl5;
        /**
         * approvedPassenger and actualPassenger are independent ints, and nothing here compares
         * the actual count with the approved one.
         */
        private int approvedPassenger;
        private int actualPassenger;
        private String fromAddr;
        private String toAddr;
        private String midwayStop;
        /**
         * dProblemDesc and dDesc follow the same accessor pattern as vId, with getDProblemDesc and
         * getDDesc.
         */
        private String dProblemDesc;
        private String dDesc;
        /**
         * Both lists default to null and are stored and returned by reference, without copying.
         */
        private List<UserLExamUsersBean> userLExamUsers;
        private List<UserLExamItemDtoBean> userLExamItemDto;

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getVId() {
            return vId;
        }

        public void setVId(String vId) {
            this.vId = vId;
        }

        public String getExamAddress() {
            return examAddress;
        }

        public void setExamAddress(String examAddress) {
            this.examAddress = examAddress;
        }

        public String getPhotoUrl1() {
            return photoUrl1;
        }

        public void setPhotoUrl1(String photoUrl1) {
            this.photoUrl1 = photoUrl1;
        }

        public String getPhotoUrl2() {
            return photoUrl2;
        }

        public void setPhotoUrl2(String photoUrl2) {
            this.photoUrl2 = photoUrl2;
        }

        public String getPhotoUrl3() {
            return photoUrl3;
        }

        public void setPhotoUrl3(String photoUrl3) {
            this.photoUrl3 = photoUrl3;
        }

        public String getPhotoUrl4() {
            return photoUrl4;
        }

        public void setPhotoUrl4(String photoUrl4) {
            this.photoUrl4 = photoUrl4;
        }

        public String getPhotoUrl5() {
            return photoUrl5;
        }

        public void setPhotoUrl5(String photoUrl5) {
            this.photoUrl5 = photoUrl5;
        }

        public int getApprovedPassenger() {
            return approvedPassenger;
        }

        public void setApprovedPassenger(int approvedPassenger) {
            this.approvedPassenger = approvedPassenger;
        }

        public int getActualPassenger() {
            return actualPassenger;
        }

        public void setActualPassenger(int actualPassenger) {
            this.actualPassenger = actualPassenger;
        }

        public String getFromAddr() {
            return fromAddr;
        }

        public void setFromAddr(String fromAddr) {
            this.fromAddr = fromAddr;
        }

        public String getToAddr() {
            return toAddr;
        }

        public void setToAddr(String toAddr) {
            this.toAddr = toAddr;
        }

        public String getMidwayStop() {
            return midwayStop;
        }

        public void setMidwayStop(String midwayStop) {
            this.midwayStop = midwayStop;
        }

        public String getDProblemDesc() {
            return dProblemDesc;
        }

        public void setDProblemDesc(String dProblemDesc) {
            this.dProblemDesc = dProblemDesc;
        }

        public String getDDesc() {
            return dDesc;
        }

        public void setDDesc(String dDesc) {
            this.dDesc = dDesc;
        }

        public List<UserLExamUsersBean> getUserLExamUsers() {
            return userLExamUsers;
        }

        public void setUserLExamUsers(List<UserLExamUsersBean> userLExamUsers) {
            this.userLExamUsers = userLExamUsers;
        }

        public List<UserLExamItemDtoBean> getUserLExamItemDto() {
            return userLExamItemDto;
        }

        public void setUserLExamItemDto(List<UserLExamItemDtoBean> userLExamItemDto) {
            this.userLExamItemDto = userLExamItemDto;
        }

        /**
         * One person attached to the log: an int sn, two text fields and a signature image
         * address.
         */
        public static class UserLExamUsersBean {
            private int sn;
            private String userName;
            private String qcNo;
            private String signPicUrl;

            public int getSn() {
                return sn;
            }

            public void setSn(int sn) {
                this.sn = sn;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getQcNo() {
                return qcNo;
            }

            public void setQcNo(String qcNo) {
                this.qcNo = qcNo;
            }

            public String getSignPicUrl() {
                return signPicUrl;
            }

            public void setSignPicUrl(String signPicUrl) {
                this.signPicUrl = signPicUrl;
            }
        }

        /**
         * A group of check items that share one examItemType string; the items themselves sit in
         * itemList.
         */
        public static class UserLExamItemDtoBean {
            private String examItemType;
            private List<ItemListBean> itemList;

            public String getExamItemType() {
                return examItemType;
            }

            public void setExamItemType(String examItemType) {
                this.examItemType = examItemType;
            }

            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public void setItemList(List<ItemListBean> itemList) {
                this.itemList = itemList;
            }

            public static class ItemListBean {
                private int sn;
                private String examItem;
                /**
                 * passMark is an int that reads 0 when never set, so an unset item cannot be told
                 * apart from one whose mark really is 0.
                 */
                private int passMark;

                public int getSn() {
                    return sn;
                }

                public void setSn(int sn) {
                    this.sn = sn;
                }

                public String getExamItem() {
                    return examItem;
                }

                public void setExamItem(String examItem) {
                    this.examItem = examItem;
                }

                public int getPassMark() {
                    return passMark;
                }

                public void setPassMark(int passMark) {
                    this.passMark = passMark;
                }
            }
        }
    }
}
