/*
 * Carries one page of order summaries: totalPage gives the page count and data the orders. Each
 * order has an id, a state code and display name, a count, a total and a nested goods list. Each
 * GoodBean records one line of an order: goods id, image, names, category, sale price and
 * quantity. The outer list starts empty while each order's goods list starts null, so callers must
 * guard them differently.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import java.util.ArrayList;
import java.util.List;

public class MyOrderBean extends GsonBaseProtocol {
    private int totalPage;
    /**
     * Starts as an empty ArrayList, so a bean made by the no-arg constructor iterates cleanly;
     * setData swaps in the given reference, including null.
     */
    private List<DataBean> data = new ArrayList<>();

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        /**
         * orderState and orderStateName are two separate strings; nothing here keeps the name in
         * step with the state.
         */
        private String orderState;
        private String orderStateName;
        /**
         * Order-level num is stored as given and is not computed from the goods list; with goods
         * quantities 2 and 3 it still reads whatever value was set, not 5.
         */
        private int num;
        /**
         * totalFeel is a stored double, 0.0 when absent, and it too is not summed from the goods
         * lines.
         */
        private double totalFeel;
        /**
         * Null rather than empty when not set, so check it before iterating an order's lines.
         */
        private List<GoodBean> goods;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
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
             * Per-line quantity as a primitive int, 0 when absent.
             */
            private int num;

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
        }
    }
}
