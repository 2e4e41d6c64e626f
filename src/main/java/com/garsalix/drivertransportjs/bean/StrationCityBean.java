/*
 * Holds one area and its child areas: DataBean gives the area's id, name and a record count, and
 * nextList holds NextListBean entries with each child's id and name.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * One level of areas (province, city, district): the area and the areas under it.
 */
public class StrationCityBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String adId;
        private String adName;
        /**
         * recordCount is stored apart from nextList and is not checked against its size.
         */
        private int recordCount;
        /**
         * Null when no children were set; getNextList returns this same list.
         */
        private List<NextListBean> nextList;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public int getRecordCount() {
            return recordCount;
        }

        public void setRecordCount(int recordCount) {
            this.recordCount = recordCount;
        }

        public List<NextListBean> getNextList() {
            return nextList;
        }

        public void setNextList(List<NextListBean> nextList) {
            this.nextList = nextList;
        }

        public static class NextListBean {
            private String nextAdId;
            private String nextAdName;

            /**
             * The no-argument constructor leaves both fields null, to be filled through the
             * setters.
             */
            public NextListBean() {
            }

            /**
             * Builds an entry from an id and a name directly, so entries can also be made in code
             * and added to nextList.
             */
            public NextListBean(String nextAdId, String nextAdName) {
                this.nextAdId = nextAdId;
                this.nextAdName = nextAdName;
            }

            public String getNextAdId() {
                return nextAdId;
            }

            public void setNextAdId(String nextAdId) {
                this.nextAdId = nextAdId;
            }

            public String getNextAdName() {
                return nextAdName;
            }

            public void setNextAdName(String nextAdName) {
                this.nextAdName = nextAdName;
            }
        }
    }
}
