/*
 * Holds a response whose data is a list of advert entries, each with a URL, a type, a related id
 * and a title, all strings. The outer class adds only that list to what GsonBaseProtocol carries,
 * and PortalFunctionBean reuses the nested entry type for its advertLocas list.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class AdvertBean extends GsonBaseProtocol {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable, so an entry can be written as a Java object; every field is a String. With no
     * serialVersionUID declared, the stream id is computed from the class shape, so adding or
     * removing fields stops older streams from reading back.
     */
    public static class DataBean implements Serializable {
        private String advertUrl;
        private String advertType;
        private String relateId;
        private String advertTitle;

        public String getAdvertUrl() {
            return advertUrl;
        }

        public void setAdvertUrl(String advertUrl) {
            this.advertUrl = advertUrl;
        }

        public String getAdvertType() {
            return advertType;
        }

        public void setAdvertType(String advertType) {
            this.advertType = advertType;
        }

        public String getRelateId() {
            return relateId;
        }

        public void setRelateId(String relateId) {
            this.relateId = relateId;
        }

        public String getAdvertTitle() {
            return advertTitle;
        }

        public void setAdvertTitle(String advertTitle) {
            this.advertTitle = advertTitle;
        }
    }
}
