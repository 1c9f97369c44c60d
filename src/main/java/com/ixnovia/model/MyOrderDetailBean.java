/*
 * Carries the full detail of one order: contact name, telephone and address, express name and
 * number, state code and name, content, order number, pay type, creation and send times, a total
 * and the list of ordered goods. Every value is kept as given; dates and times stay strings, and
 * no field is derived from another. GoodBean repeats the line shape of MyOrderBean.GoodBean and
 * adds a totalPrice, but the two are separate types and cannot be passed for each other.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import java.util.List;

public class MyOrderDetailBean extends GsonBaseProtocol {
    /**
     * Null until set; every detail is reached through getData, so check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String linkMan;
        private String telephone;
        private String address;
        /**
         * expressName and expressNo are plain strings that stay null until assigned; nothing here
         * checks that they appear together.
         */
        private String expressName;
        private String expressNo;
        /**
         * The state code and its display name are stored separately, and this class does not keep
         * them in step.
         */
        private String orderState;
        private String orderStateName;
        private String content;
        private String orderNumber;
        private String payType;
        /**
         * createDate and sendTime stay raw strings; no parsing, ordering or format check is done
         * here.
         */
        private String createDate;
        private String sendTime;
        /**
         * Order total as a primitive double, 0.0 when absent; it is not recomputed from the goods
         * lines.
         */
        private double totalFeel;
        /**
         * Null rather than empty when the list is not set, so iterating it needs a guard.
         */
        private List<GoodBean> goods;

        public String getLinkMan() {
            return linkMan;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getExpressName() {
            return expressName;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getOrderStateName() {
            return orderStateName;
        }

        public void setOrderStateName(String orderStateName) {
            this.orderStateName = orderStateName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public double getTotalFeel() {
            return totalFeel;
        }

        public void setTotalFeel(double totalFeel) {
            this.totalFeel = totalFeel;
        }

        public List<GoodBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodBean> goods) {
            this.goods = goods;
        }

        public static class GoodBean {
            private String goodsId;
            private String image;
            private String name;
            private String goodsSpecsName;
            private String pCategoryName;
            private double salePrice;
            /**
             * num, salePrice and totalPrice are stored independently: with num 2 and salePrice
             * 9.5, totalPrice is not set to 19.0 here, and it holds only what was assigned.
             */
            private int num;
            private double totalPrice;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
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

            public String getPCategoryName() {
                return pCategoryName;
            }

            public void setPCategoryName(String pCategoryName) {
                this.pCategoryName = pCategoryName;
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

            public double getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }
        }
    }
}
