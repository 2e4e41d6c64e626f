/*
 * Holds an account balance and three training prices inside one nested data object. The outer
 * class only wraps that object, so getData() returns null until setData is called.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * 培训单价与账户余额
 */
public class DailyPriceBean {

    /**
     * data stays null until setData is called, so each read of the balance or a price goes through
     * a null data first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 余额及各类培训的单价
     */
    public static class DataBean {

        /**
         * balance, pjtPrice and vtPirce are floats and can hold fractions; an unset value reads 0.
         */
        private float balance;
        /**
         * mtPrice is an int, unlike the other two prices, so it holds whole numbers only.
         */
        private int mtPrice;
        private float pjtPrice;
        private float vtPirce;

        public float getBalance() {
            return balance;
        }

        public void setBalance(float balance) {
            this.balance = balance;
        }

        public int getMtPrice() {
            return mtPrice;
        }

        public void setMtPrice(int mtPrice) {
            this.mtPrice = mtPrice;
        }

        public float getPjtPrice() {
            return pjtPrice;
        }

        public void setPjtPrice(float pjtPrice) {
            this.pjtPrice = pjtPrice;
        }

        public float getVtPirce() {
            return vtPirce;
        }

        public void setVtPirce(float vtPirce) {
            this.vtPirce = vtPirce;
        }

    }

}
