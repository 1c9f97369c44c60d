/*
 * Groups several lists into one response. DataBean holds descInfos, seriesInfos, cateInfos and
 * advertLocas, each a list of a sibling nested type except advertLocas, which reuses
 * AdvertBean.DataBean. SeriesInfosBean nests its own goods list of GoodBean, so data runs from the
 * response to DataBean, then to a series, then to its goods. Every list starts null and getters
 * return stored references, so callers check each level before iterating.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import java.util.List;

public class PortalFunctionBean extends GsonBaseProtocol {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The response holds only this class directly; the other nested types here are reached through
     * its lists.
     */
    public static class DataBean {
        private List<DescInfosBean> descInfos;
        private List<SeriesInfosBean> seriesInfos;
        private List<CateInfosBean> cateInfos;
        /**
         * Reuses AdvertBean.DataBean, so its entries carry advertUrl, advertType, relateId and
         * advertTitle and are Serializable, unlike the sibling types in this file; changing
         * AdvertBean.DataBean changes this list's shape too.
         */
        private List<AdvertBean.DataBean> advertLocas;

        public List<DescInfosBean> getDescInfos() {
            return descInfos;
        }

        public void setDescInfos(List<DescInfosBean> descInfos) {
            this.descInfos = descInfos;
        }

        public List<SeriesInfosBean> getSeriesInfos() {
            return seriesInfos;
        }

        public void setSeriesInfos(List<SeriesInfosBean> seriesInfos) {
            this.seriesInfos = seriesInfos;
        }

        public List<CateInfosBean> getCateInfos() {
            return cateInfos;
        }

        public void setCateInfos(List<CateInfosBean> cateInfos) {
            this.cateInfos = cateInfos;
        }

        public List<AdvertBean.DataBean> getAdvertLocas() {
            return advertLocas;
        }

        public void setAdvertLocas(List<AdvertBean.DataBean> advertLocas) {
            this.advertLocas = advertLocas;
        }
    }

    /**
     * One series with its own id, a parentId string and a title; this class does not resolve
     * parentId to another series.
     */
    public static class SeriesInfosBean {
        private String id;
        private String parentId;
        private String title;
        /**
         * Null when not set, and held separately for each series.
         */
        private List<GoodBean> goods;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<GoodBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodBean> goods) {
            this.goods = goods;
        }
    }

    /**
     * A separate type from MyOrderBean.GoodBean and MyOrderDetailBean.GoodBean, holding only id,
     * title, image and category name, with no price.
     */
    public static class GoodBean {
        private String id;
        private String title;
        private String image;
        private String pCategoryName;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPCategoryName() {
            return pCategoryName;
        }

        public void setPCategoryName(String pCategoryName) {
            this.pCategoryName = pCategoryName;
        }
    }

    /**
     * A category entry with only advertUrl and relateId, a subset of the advert fields.
     */
    public static class CateInfosBean {
        private String advertUrl;
        private String relateId;

        public String getAdvertUrl() {
            return advertUrl;
        }

        public void setAdvertUrl(String advertUrl) {
            this.advertUrl = advertUrl;
        }

        public String getRelateId() {
            return relateId;
        }

        public void setRelateId(String relateId) {
            this.relateId = relateId;
        }
    }

    /**
     * Holds the same fields as CateInfosBean plus advertTitle; the two are distinct types and are
     * not interchangeable.
     */
    public static class DescInfosBean {
        private String advertUrl;
        private String advertTitle;
        private String relateId;

        public String getAdvertUrl() {
            return advertUrl;
        }

        public void setAdvertUrl(String advertUrl) {
            this.advertUrl = advertUrl;
        }

        public String getAdvertTitle() {
            return advertTitle;
        }

        public void setAdvertTitle(String advertTitle) {
            this.advertTitle = advertTitle;
        }

        public String getRelateId() {
            return relateId;
        }

        public void setRelateId(String relateId) {
            this.relateId = relateId;
        }
    }
}
