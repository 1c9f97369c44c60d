/*
 * Carries one page of goods listings: totalPage holds the page count and data holds the entries,
 * each with id, name, title, image, category, type and two prices. Unlike most response beans
 * here, the list starts as an empty ArrayList, so getData is non-null unless setData(null) is
 * called or a mapper writes null.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import java.util.ArrayList;
import java.util.List;

public class GoodsBean extends GsonBaseProtocol {
    /**
     * Stays 0 when not supplied, the same value as an explicit zero.
     */
    private int totalPage;
    /**
     * Created eagerly, so an object built with the no-arg constructor already has a usable list;
     * setData replaces this reference rather than copying into it.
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
        private String image;
        private String name;
        private String title;
        private String pCategoryName;
        private String type;
        /**
         * salePrice and price are separate primitive doubles, each 0.0 when absent; nothing in
         * this class relates one to the other.
         */
        private double salePrice;
        private double price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPCategoryName() {
            return pCategoryName;
        }

        public void setPCategoryName(String pCategoryName) {
            this.pCategoryName = pCategoryName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
