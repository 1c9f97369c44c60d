/*
 * Carries a response whose data is one object with a pay state and an order id as strings and a
 * pay amount as a double.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;

public class DirectPayBean extends GsonBaseProtocol {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as a String, so comparisons on it must use equals, not ==.
         */
        private String payState;
        private String orderId;
        /**
         * Defaults to 0.0 when no value is given, and that default cannot be told apart from an
         * explicit zero.
         */
        private double payMoney;

        public String getPayState() {
            return payState;
        }

        public void setPayState(String payState) {
            this.payState = payState;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }
    }
}
