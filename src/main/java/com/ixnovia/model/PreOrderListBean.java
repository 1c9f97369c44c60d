/*
 * Holds a paged list of goods entries: totalPage is a page count and data carries one DataBean per
 * entry, each with an id, goods image, name, specs name, unit sale price, quantity and totalFeel.
 * The class only stores values through plain getters and setters, and nothing is checked or
 * derived. A field that is never set keeps its Java default of null or 0.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import java.util.List;

public class PreOrderListBean extends GsonBaseProtocol {
    /**
     * Page count as stored; nothing here ties it to the size of data.
     */
    private int totalPage;
    private List<DataBean> data;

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

    /**
     * One entry. salePrice, num and totalFeel are separate values with no code relating them, so
     * any total is whatever was stored.
     */
    public static class DataBean {
        private String id;
        private String goodsImage;
        private String name;
        private String goodsSpecsName;
        private double salePrice;
        private int num;
        private double totalFeel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public double getTotalFeel() {
            return totalFeel;
        }

        public void setTotalFeel(double totalFeel) {
            this.totalFeel = totalFeel;
        }
    }
}
