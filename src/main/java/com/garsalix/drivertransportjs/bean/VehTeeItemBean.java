/*
 * Holds the check items of one record as a two-level list: each row names an item type and carries
 * the items of that type in itemList. The grouping comes from the answer itself; nothing here
 * sorts, merges or counts items.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * GET sys/userVehTeeItem/{uvteSn}: the check items of one three-check record, grouped by item type.
 */
public class VehTeeItemBean {
    /**
     * Null until setRows is called, so callers must check it before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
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

        /**
         * One check item, identified by sn.
         */
        public static class ItemListBean {
            private int sn;
            private String examItem;
            /** 1 pass/fail, 2 text input */
            private int inputType;
            /** 0 unchecked, 1 pass, 2 fail */
            private int passMark;
            private String inputDesc;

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

            /**
             * A missing inputType reads 0, which matches neither listed code.
             */
            public int getInputType() {
                return inputType;
            }

            public void setInputType(int inputType) {
                this.inputType = inputType;
            }

            /**
             * passMark is a primitive int, so an item sent without it reads 0, which the code
             * table above treats as unchecked rather than failed.
             */
            public int getPassMark() {
                return passMark;
            }

            public void setPassMark(int passMark) {
                this.passMark = passMark;
            }

            public String getInputDesc() {
                return inputDesc;
            }

            public void setInputDesc(String inputDesc) {
                this.inputDesc = inputDesc;
            }
        }
    }
}
