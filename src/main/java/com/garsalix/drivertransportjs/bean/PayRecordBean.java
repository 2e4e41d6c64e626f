/*
 * Stores a list of bill rows. Each row has a long sn, a description, an amount, a payment-way code
 * and an update time, all kept as set.
 */
package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * 支付流水账单
 */
public class PayRecordBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 一笔流水
     */
    public static class RowsBean {

        /**
         * sn is a long here, wider than an int, so ids above 2147483647 fit.
         */
        private long sn;
        private String billDesc;
        /**
         * amount is a double, so 0.1 plus 0.2 sums to 0.30000000000000004, and totals built from
         * it carry binary rounding.
         */
        private double amount;
        /**
         * 支付方式 1.支付宝,2.微信,3.余额,4.管理员人工处理
         */
        private int tWay;
        private long updateDate;

        public long getSn() {
            return sn;
        }

        public void setSn(long sn) {
            this.sn = sn;
        }

        public String getBillDesc() {
            return billDesc;
        }

        public void setBillDesc(String billDesc) {
            this.billDesc = billDesc;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getTWay() {
            return tWay;
        }

        public void setTWay(int tWay) {
            this.tWay = tWay;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

    }

}
