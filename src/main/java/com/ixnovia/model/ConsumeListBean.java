/*
 * Carries a response whose data is a list of records, each holding a user name, a name, a category
 * name, a creation date string and a saleTotalPrice amount.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import java.util.List;

public class ConsumeListBean extends GsonBaseProtocol {
    /**
     * Has no default, so it is null until set, and iterating it needs a guard.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String userName;
        private String name;
        /**
         * A primitive double, so a record with no value reads as 0.0 rather than null.
         */
        private double saleTotalPrice;
        private String pCategoryName;
        private String createDate;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getSaleTotalPrice() {
            return saleTotalPrice;
        }

        public void setSaleTotalPrice(double saleTotalPrice) {
            this.saleTotalPrice = saleTotalPrice;
        }

        /**
         * Property-based tools derive the name PCategoryName from this getter and setter pair,
         * while field-based mapping uses the field name pCategoryName.
         */
        public String getPCategoryName() {
            return pCategoryName;
        }

        public void setPCategoryName(String pCategoryName) {
            this.pCategoryName = pCategoryName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
