/*
 * Carries the penalty rows of one self-inspection; each row adds a punishId to the text fields
 * that PunishDetailBean.DataBean also holds, without its int fields.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * sys/pracSelfCheckPunish/listForT: penalty rows of one self-inspection.
 */
public class PunishListBean {

    /**
     * Null until set; getRows hands out the held list itself, so callers and the bean share one
     * list.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * All five fields are Strings defaulting to null; punishId is the row's own id, and the other
     * four share names with PunishDetailBean.DataBean but no code with it.
     */
    public static class RowsBean {

        private String punishId;
        private String illegalTime;
        private String location;
        private String content;
        private String penalties;

        public String getPunishId() {
            return punishId;
        }

        public void setPunishId(String punishId) {
            this.punishId = punishId;
        }

        public String getIllegalTime() {
            return illegalTime;
        }

        public void setIllegalTime(String illegalTime) {
            this.illegalTime = illegalTime;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPenalties() {
            return penalties;
        }

        public void setPenalties(String penalties) {
            this.penalties = penalties;
        }
    }
}
