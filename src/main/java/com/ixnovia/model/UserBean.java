/*
 * Holds a name and a minPhoto string inside data, through plain accessors only. data stays null
 * until setData is called, so check it before reading either field.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;

public class UserBean extends GsonBaseProtocol {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String minPhoto;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMinPhoto() {
            return minPhoto;
        }

        public void setMinPhoto(String minPhoto) {
            this.minPhoto = minPhoto;
        }
    }
}
