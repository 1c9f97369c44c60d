/*
 * Carries a response whose data is one notice with a title, a creation date and content, all kept
 * as strings.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;

public class NoticeBean extends GsonBaseProtocol {
    /**
     * Null until set, so callers must check it before reading any notice field.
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
        /**
         * The date stays a raw string; no parsing or format check happens here.
         */
        private String createDate;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
