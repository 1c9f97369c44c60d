/*
 * Describes one goods item in detail: a DataBean with identity and text fields, a main image plus
 * an images list, prices, counts, stock and a goodsSpecs tree. goodsSpecs splits into goodsSKUs,
 * which are named groups each listing SpecsItemsBean options, and goodsSpecGroups, which are
 * entries each with their own prices, stock and a groupIds string. Every level is a plain holder:
 * getters return stored references, and nothing checks that the two spec lists agree.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import java.util.List;

public class GoodsDetailBean extends GsonBaseProtocol {
    /**
     * Null until set, so every detail field is reached only after a null check on getData.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String type;
        private String name;
        private String title;
        private String pCategoryName;
        /**
         * image is a single string while images is a list of ImagesBean; the two are stored
         * independently, and neither is derived from the other.
         */
        private String image;
        /**
         * Null when absent, not empty, so iterating it needs a guard.
         */
        private List<ImagesBean> images;
        /**
         * salePrice and price are primitive doubles defaulting to 0.0; this item-level pair is
         * kept apart from the per-group prices in GoodsSpecGroupsBean.
         */
        private double salePrice;
        private double price;
        private String rewardInfo;
        /**
         * saleNum and rewardNum are primitive ints, so a missing value reads as 0, the same as a
         * reported zero.
         */
        private int saleNum;
        private int rewardNum;
        /**
         * preDate is kept as a raw string; no parsing or format check happens here.
         */
        private String preDate;
        private String description;
        /**
         * Item-level stock, 0 when absent; each GoodsSpecGroupsBean also carries its own
         * remainStockKeeping, and this class neither sums nor compares them.
         */
        private int remainStockKeeping;
        /**
         * Null when the item has no spec tree; the two lists inside it may also be null,
         * independently of each other.
         */
        private GoodsSpecsBean goodsSpecs;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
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

        public String getRewardInfo() {
            return rewardInfo;
        }

        public void setRewardInfo(String rewardInfo) {
            this.rewardInfo = rewardInfo;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public int getRewardNum() {
            return rewardNum;
        }

        public void setRewardNum(int rewardNum) {
            this.rewardNum = rewardNum;
        }

        public String getPreDate() {
            return preDate;
        }

        public void setPreDate(String preDate) {
            this.preDate = preDate;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getRemainStockKeeping() {
            return remainStockKeeping;
        }

        public void setRemainStockKeeping(int remainStockKeeping) {
            this.remainStockKeeping = remainStockKeeping;
        }

        public GoodsSpecsBean getGoodsSpecs() {
            return goodsSpecs;
        }

        public void setGoodsSpecs(GoodsSpecsBean goodsSpecs) {
            this.goodsSpecs = goodsSpecs;
        }

        /**
         * Wraps one imageName string, so the images list holds objects rather than bare strings.
         */
        public static class ImagesBean {
            private String imageName;

            public String getImageName() {
                return imageName;
            }

            public void setImageName(String imageName) {
                this.imageName = imageName;
            }
        }

        /**
         * Holds two lists, goodsSKUs and goodsSpecGroups, which this class stores side by side and
         * never cross-checks.
         */
        public static class GoodsSpecsBean {
            private List<GoodsSKUsBean> goodsSKUs;
            private List<GoodsSpecGroupsBean> goodsSpecGroups;

            public List<GoodsSKUsBean> getGoodsSKUs() {
                return goodsSKUs;
            }

            public void setGoodsSKUs(List<GoodsSKUsBean> goodsSKUs) {
                this.goodsSKUs = goodsSKUs;
            }

            public List<GoodsSpecGroupsBean> getGoodsSpecGroups() {
                return goodsSpecGroups;
            }

            public void setGoodsSpecGroups(List<GoodsSpecGroupsBean> goodsSpecGroups) {
                this.goodsSpecGroups = goodsSpecGroups;
            }

            /**
             * One named dimension of options, whose choices sit in specsItems; that list is null
             * when not set.
             */
            public static class GoodsSKUsBean {
                private String name;
                private List<SpecsItemsBean> specsItems;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<SpecsItemsBean> getSpecsItems() {
                    return specsItems;
                }

                public void setSpecsItems(List<SpecsItemsBean> specsItems) {
                    this.specsItems = specsItems;
                }

                /**
                 * One option inside a GoodsSKUsBean, made of id and name strings and a boolean
                 * type flag.
                 */
                public static class SpecsItemsBean {
                    private String id;
                    private String name;
                    /**
                     * A primitive boolean exposed through isType, following the JavaBeans
                     * is-prefix rule for booleans; an absent value reads as false.
                     */
                    private boolean type;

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

                    public boolean isType() {
                        return type;
                    }

                    public void setType(boolean type) {
                        this.type = type;
                    }
                }
            }

            /**
             * One spec group entry with its own id, name, prices and stock.
             */
            public static class GoodsSpecGroupsBean {
                private String id;
                private String name;
                /**
                 * groupIds is a single String rather than a list; this class neither splits nor
                 * validates it.
                 */
                private String groupIds;
                private double price;
                private double salePrice;
                /**
                 * Per-group stock as a primitive int, 0 when absent.
                 */
                private int remainStockKeeping;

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

                public String getGroupIds() {
                    return groupIds;
                }

                public void setGroupIds(String groupIds) {
                    this.groupIds = groupIds;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public double getSalePrice() {
                    return salePrice;
                }

                public void setSalePrice(double salePrice) {
                    this.salePrice = salePrice;
                }

                public int getRemainStockKeeping() {
                    return remainStockKeeping;
                }

                public void setRemainStockKeeping(int remainStockKeeping) {
                    this.remainStockKeeping = remainStockKeeping;
                }
            }
        }
    }
}
