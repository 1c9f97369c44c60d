/*
 * Carries a response whose data is one object with a title and a mainContent string, adding only
 * that object to GsonBaseProtocol.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;

public class HomeTypeBean extends GsonBaseProtocol {
    /**
     * Null until set, so getData needs a check before either string is read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String mainContent;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMainContent() {
            return mainContent;
        }

        public void setMainContent(String mainContent) {
            this.mainContent = mainContent;
        }
    }
}
