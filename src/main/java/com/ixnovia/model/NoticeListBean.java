/*
 * Carries one page of notice summaries: totalPage holds the page count and data holds entries with
 * id, title, subTitle and creation date strings. The list itself has no default, unlike the ones
 * in GoodsBean and MyOrderBean.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import java.util.List;

public class NoticeListBean extends GsonBaseProtocol {
    /**
     * A primitive int, 0 when not supplied, the same as an explicit zero.
     */
    private int totalPage;
    /**
     * Null until set, so iterating it needs a guard; the getter returns this same reference.
     */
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

    public static class DataBean {
        private String id;
        private String title;
        private String subTitle;
        private String createDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
