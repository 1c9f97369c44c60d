/*
 * Carries one record in data rather than a list, and has no totalPage. The record holds goods
 * image, name and specs name, the four pre fields (preUser, preMobile, preDesc, preDate), the
 * order number, the creation date, and the numbers salePrice, num, price and totalFeel. All
 * members are plain accessors and nothing is computed or checked. data stays null until setData is
 * called, and the dates stay strings in whatever format they were stored.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;

public class ProOrderBean extends GsonBaseProtocol {
    /**
     * Null until set, so check it before calling getData().getName() or any other getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String goodsImage;
        private String name;
        private String goodsSpecsName;
        private String preUser;
        private String preMobile;
        private String preDesc;
        /**
         * preDate and createDate are kept as text and nothing here parses them, so any date
         * comparison or arithmetic must parse them first.
         */
        private String preDate;
        private String orderNumber;
        private String createDate;
        /**
         * salePrice, price and totalFeel are independent doubles; no method keeps any relation
         * between them and num.
         */
        private double salePrice;
        private int num;
        private double price;
        private double totalFeel;

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGoodsSpecsName() {
            return goodsSpecsName;
        }

        public void setGoodsSpecsName(String goodsSpecsName) {
            this.goodsSpecsName = goodsSpecsName;
        }

        public String getPreUser() {
            return preUser;
        }

        public void setPreUser(String preUser) {
            this.preUser = preUser;
        }

        public String getPreMobile() {
            return preMobile;
        }

        public void setPreMobile(String preMobile) {
            this.preMobile = preMobile;
        }

        public String getPreDesc() {
            return preDesc;
        }

        public void setPreDesc(String preDesc) {
            this.preDesc = preDesc;
        }

        public String getPreDate() {
            return preDate;
        }

        public void setPreDate(String preDate) {
            this.preDate = preDate;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getTotalFeel() {
            return totalFeel;
        }

        public void setTotalFeel(double totalFeel) {
            this.totalFeel = totalFeel;
        }
    }
}
