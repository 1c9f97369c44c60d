/*
 * Carries a response whose data is a list of entries, each with an id, a name and an image string,
 * adding only that list to GsonBaseProtocol.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import java.util.List;

public class BrandsBean extends GsonBaseProtocol {
    /**
     * Null until setData or a mapper fills it, so callers must check it before iterating; the
     * getter hands back the stored list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
