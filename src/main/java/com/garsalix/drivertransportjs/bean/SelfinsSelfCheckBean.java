/*
 * Holds a self-check reply whose data part groups one credit self-check header with four lists of
 * tasks, rewards, commendations and punishments. A caller gets DataBean from getData, then the
 * header from getPracCreditSelfCheck and each list from its own getter, and each task, reward or
 * commendation entry may carry its own attachment object. All classes are plain holders, so each
 * getter hands back the stored reference and each setter replaces it without a check. The three
 * attachment classes share the same fields but are separate types, so one cannot be passed where
 * another is expected.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

public class SelfinsSelfCheckBean {

    private boolean result;
    /**
     * data is typed to DataBean here, so unlike the Object data of the list beans its parts can be
     * reached without a cast; it is null until set, and getData().getPracCreditSelfCheck() then
     * throws NullPointerException.
     */
    private DataBean data;
    private String msg;
    /**
     * A primitive int, so an absent total reads 0; nothing here relates it to the sizes of the
     * lists inside data.
     */
    private int total;
    private int code;
    /**
     * rows is List<?>, so elements read back only as Object and, apart from null, nothing can be
     * added through this reference; the actual element type is fixed only by whoever built the
     * list.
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

    /**
     * Groups the self-check parts; the header is a single object while the other four parts are
     * lists, and any of the five is null when never set, so each should be checked before it is
     * read or iterated.
     */
    public static class DataBean {

        /**
         * The header that the four lists belong to; nothing in this class links a list entry back
         * to it by id.
         */
        private PracCreditSelfCheckBean PracCreditSelfCheck;
        private List<PracSelfCheckCommendsBean> PracSelfCheckCommends;
        private List<PracSelfCheckRewardsBean> PracSelfCheckRewards;
        private List<PracSelfCheckTasksBean> PracSelfCheckTasks;
        /**
         * Punishment entries carry no attachment field, unlike the other three kinds of entry.
         */
        private List<PracSelfCheckPunishsBean> PracSelfCheckPunishs;

        public PracCreditSelfCheckBean getPracCreditSelfCheck() {
            return PracCreditSelfCheck;
        }

        public void setPracCreditSelfCheck(PracCreditSelfCheckBean PracCreditSelfCheck) {
            this.PracCreditSelfCheck = PracCreditSelfCheck;
        }

        public List<PracSelfCheckCommendsBean> getPracSelfCheckCommends() {
            return PracSelfCheckCommends;
        }

        public void setPracSelfCheckCommends(List<PracSelfCheckCommendsBean> PracSelfCheckCommends) {
            this.PracSelfCheckCommends = PracSelfCheckCommends;
        }

        public List<PracSelfCheckRewardsBean> getPracSelfCheckRewards() {
            return PracSelfCheckRewards;
        }

        public void setPracSelfCheckRewards(List<PracSelfCheckRewardsBean> PracSelfCheckRewards) {
            this.PracSelfCheckRewards = PracSelfCheckRewards;
        }

        public List<PracSelfCheckTasksBean> getPracSelfCheckTasks() {
            return PracSelfCheckTasks;
        }

        public void setPracSelfCheckTasks(List<PracSelfCheckTasksBean> PracSelfCheckTasks) {
            this.PracSelfCheckTasks = PracSelfCheckTasks;
        }

        public List<PracSelfCheckPunishsBean> getPracSelfCheckPunishs() {
            return PracSelfCheckPunishs;
        }

        public void setPracSelfCheckPunishs(List<PracSelfCheckPunishsBean> PracSelfCheckPunishs) {
            this.PracSelfCheckPunishs = PracSelfCheckPunishs;
        }

        /**
         * One task entry; its attachment uses AttachBeanXX, a class nested here, so code that
         * handles attachments across entry kinds has to deal with three distinct types.
         */
        public static class PracSelfCheckTasksBean {

            private String TaskId;
            private String TaskName;
            private String DispatchOrg;
            /**
             * Completion and CompleteDate are both Strings, so no status check or date parsing
             * happens here.
             */
            private String Completion;
            private String CompleteDate;
            /**
             * May be null when a task has no attachment; nothing creates one by default.
             */
            private AttachBeanXX Attach;

            public String getTaskId() {
                return TaskId;
            }

            public void setTaskId(String TaskId) {
                this.TaskId = TaskId;
            }

            public String getTaskName() {
                return TaskName;
            }

            public void setTaskName(String TaskName) {
                this.TaskName = TaskName;
            }

            public String getDispatchOrg() {
                return DispatchOrg;
            }

            public void setDispatchOrg(String DispatchOrg) {
                this.DispatchOrg = DispatchOrg;
            }

            public String getCompletion() {
                return Completion;
            }

            public void setCompletion(String Completion) {
                this.Completion = Completion;
            }

            public String getCompleteDate() {
                return CompleteDate;
            }

            public void setCompleteDate(String CompleteDate) {
                this.CompleteDate = CompleteDate;
            }

            public AttachBeanXX getAttach() {
                return Attach;
            }

            public void setAttach(AttachBeanXX Attach) {
                this.Attach = Attach;
            }

            /**
             * Identical in fields to AttachBeanX and AttachBean yet a separate type: an
             * AttachBeanXX cannot be passed to setAttach of a reward or commendation entry, and
             * copying between them means moving the three strings one by one.
             */
            public static class AttachBeanXX {

                private String AttachName;
                private String FileType;
                /**
                 * Data is an opaque String; nothing here parses it or checks it against FileType
                 * or AttachName.
                 */
                private String Data;

                public String getAttachName() {
                    return AttachName;
                }

                public void setAttachName(String AttachName) {
                    this.AttachName = AttachName;
                }

                public String getFileType() {
                    return FileType;
                }

                public void setFileType(String FileType) {
                    this.FileType = FileType;
                }

                public String getData() {
                    return Data;
                }

                public void setData(String Data) {
                    this.Data = Data;
                }
            }
        }

        /**
         * One reward entry; every field except the attachment is a String, including RewardDate,
         * so entries are neither parsed nor sorted by date here.
         */
        public static class PracSelfCheckRewardsBean {

            private String RewardId;
            private String ProjectName;
            private String IssueAgency;
            private String RewardDate;
            /**
             * Typed to AttachBeanX, which only this entry kind uses; may be null when no
             * attachment is stored.
             */
            private AttachBeanX Attach;

            public String getRewardId() {
                return RewardId;
            }

            public void setRewardId(String RewardId) {
                this.RewardId = RewardId;
            }

            public String getProjectName() {
                return ProjectName;
            }

            public void setProjectName(String ProjectName) {
                this.ProjectName = ProjectName;
            }

            public String getIssueAgency() {
                return IssueAgency;
            }

            public void setIssueAgency(String IssueAgency) {
                this.IssueAgency = IssueAgency;
            }

            public String getRewardDate() {
                return RewardDate;
            }

            public void setRewardDate(String RewardDate) {
                this.RewardDate = RewardDate;
            }

            public AttachBeanX getAttach() {
                return Attach;
            }

            public void setAttach(AttachBeanX Attach) {
                this.Attach = Attach;
            }

            /**
             * Same three String fields as the other attachment classes but its own type, tied to
             * reward entries only.
             */
            public static class AttachBeanX {

                private String AttachName;
                private String FileType;
                private String Data;

                public String getAttachName() {
                    return AttachName;
                }

                public void setAttachName(String AttachName) {
                    this.AttachName = AttachName;
                }

                public String getFileType() {
                    return FileType;
                }

                public void setFileType(String FileType) {
                    this.FileType = FileType;
                }

                public String getData() {
                    return Data;
                }

                public void setData(String Data) {
                    this.Data = Data;
                }
            }
        }

        /**
         * One commendation entry; all value fields are Strings, and the attachment is the separate
         * AttachBean type.
         */
        public static class PracSelfCheckCommendsBean {

            private String CommendId;
            private String CommendTitle;
            /**
             * CommendNo is a String here while the honor list record holds an int CommendNo, so
             * moving a value between them needs a conversion; for example text such as "No. 7"
             * cannot become an int.
             */
            private String CommendNo;
            private String IssueAgency;
            private String Content;
            private String IssueDate;
            private AttachBean Attach;

            public String getCommendId() {
                return CommendId;
            }

            public void setCommendId(String CommendId) {
                this.CommendId = CommendId;
            }

            public String getCommendTitle() {
                return CommendTitle;
            }

            public void setCommendTitle(String CommendTitle) {
                this.CommendTitle = CommendTitle;
            }

            public String getCommendNo() {
                return CommendNo;
            }

            public void setCommendNo(String CommendNo) {
                this.CommendNo = CommendNo;
            }

            public String getIssueAgency() {
                return IssueAgency;
            }

            public void setIssueAgency(String IssueAgency) {
                this.IssueAgency = IssueAgency;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getIssueDate() {
                return IssueDate;
            }

            public void setIssueDate(String IssueDate) {
                this.IssueDate = IssueDate;
            }

            public AttachBean getAttach() {
                return Attach;
            }

            public void setAttach(AttachBean Attach) {
                this.Attach = Attach;
            }

            /**
             * Attachment type tied to commendation entries only; same three fields as AttachBeanX
             * and AttachBeanXX.
             */
            public static class AttachBean {

                private String AttachName;
                private String FileType;
                private String Data;

                public String getAttachName() {
                    return AttachName;
                }

                public void setAttachName(String AttachName) {
                    this.AttachName = AttachName;
                }

                public String getFileType() {
                    return FileType;
                }

                public void setFileType(String FileType) {
                    this.FileType = FileType;
                }

                public String getData() {
                    return Data;
                }

                public void setData(String Data) {
                    this.Data = Data;
                }
            }
        }

        /**
         * Header of the self-check: identity, contact and organization strings plus the credit
         * year and the self-check id.
         */
        public static class PracCreditSelfCheckBean {

            private String PracName;
            /**
             * IdCertNum and Mobile are Strings, so leading zeros, letters and separators are kept
             * exactly as given, unlike the long Mobile in the practitioner bean of the user and
             * education reply.
             */
            private String IdCertNum;
            private String Mobile;
            private String OwnerName;
            private String SocialCreditCode;
            /**
             * A primitive int, so a missing year reads 0 rather than null; no range check is made.
             */
            private int CreditYear;
            private String SelfCheckId;

            public String getSelfCheckId() {
                return SelfCheckId;
            }

            public void setSelfCheckId(String SelfCheckId) {
                this.SelfCheckId = SelfCheckId;
            }

            public int getCreditYear() {
                return CreditYear;
            }

            public void setCreditYear(int CreditYear) {
                this.CreditYear = CreditYear;
            }

            public String getPracName() {
                return PracName;
            }

            public void setPracName(String PracName) {
                this.PracName = PracName;
            }

            public String getIdCertNum() {
                return IdCertNum;
            }

            public void setIdCertNum(String IdCertNum) {
                this.IdCertNum = IdCertNum;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getOwnerName() {
                return OwnerName;
            }

            public void setOwnerName(String OwnerName) {
                this.OwnerName = OwnerName;
            }

            public String getSocialCreditCode() {
                return SocialCreditCode;
            }

            public void setSocialCreditCode(String SocialCreditCode) {
                this.SocialCreditCode = SocialCreditCode;
            }
        }

        /**
         * One punishment entry; DiscreditLevel and RepairState are int codes not interpreted in
         * this class, and each reads 0 when never set.
         */
        public static class PracSelfCheckPunishsBean {

            private String PunishId;
            /**
             * IllegalTime is a String, so no time parsing or ordering of entries happens here.
             */
            private String IllegalTime;
            private String Location;
            private String Content;
            private String Penalties;
            private int DiscreditLevel;
            private int RepairState;

            public String getPunishId() {
                return PunishId;
            }

            /**
             * The parameter name differs from the field only in case, so the bare field name
             * already refers to the field; the effect matches the other setters' this.
             * assignments.
             */
            public void setPunishId(String punishId) {
                PunishId = punishId;
            }

            public String getIllegalTime() {
                return IllegalTime;
            }

            public void setIllegalTime(String IllegalTime) {
                this.IllegalTime = IllegalTime;
            }

            public String getLocation() {
                return Location;
            }

            public void setLocation(String Location) {
                this.Location = Location;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getPenalties() {
                return Penalties;
            }

            public void setPenalties(String Penalties) {
                this.Penalties = Penalties;
            }

            public int getDiscreditLevel() {
                return DiscreditLevel;
            }

            public void setDiscreditLevel(int DiscreditLevel) {
                this.DiscreditLevel = DiscreditLevel;
            }

            public int getRepairState() {
                return RepairState;
            }

            public void setRepairState(int RepairState) {
                this.RepairState = RepairState;
            }
        }
    }
}
