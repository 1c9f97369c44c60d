/*
 * Holds a paged listing. It has totalPage and a data block with day and personNum counts, plus a
 * list of RewardsBean entries. Each entry carries ids, two state strings, a progress string, a
 * startNum to endNum range, a charge and its own GoodBean list. Unlike the other beans here, data
 * and the rewards list start as empty objects, so getData().getRewards() can be iterated right
 * after construction without null checks, as long as no setter replaces them with null. Each
 * entry's goods list has no such default and is null until set.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import java.util.ArrayList;
import java.util.List;

public class RewarDorderBean extends GsonBaseProtocol {
    private int totalPage;
    /**
     * Created eagerly, so getData() returns non-null unless setData(null) is called. A fresh bean
     * reads day 0, personNum 0 and an empty rewards list.
     */
    private DataBean data = new DataBean();

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int day;
        private int personNum;
        /**
         * Same eager default one level down: an empty ArrayList rather than null, so size() is 0
         * on a fresh DataBean.
         */
        private List<RewardsBean> rewards = new ArrayList<>();

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getPersonNum() {
            return personNum;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public List<RewardsBean> getRewards() {
            return rewards;
        }

        public void setRewards(List<RewardsBean> rewards) {
            this.rewards = rewards;
        }

        /**
         * One entry. No code checks that startNum is at most endNum, and progress is kept as text,
         * not as a number.
         */
        public static class RewardsBean {
            private String id;
            private String outMoneyId;
            /**
             * rewardState and approvalState are free strings; no set of values is enforced here.
             */
            private String rewardState;
            private String approvalState;
            private String progress;
            private int startNum;
            private int endNum;
            private double charge;
            /**
             * Null until set, unlike rewards above, so check it for null before looping over it.
             */
            private List<GoodBean> goods;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOutMoneyId() {
                return outMoneyId;
            }

            public void setOutMoneyId(String outMoneyId) {
                this.outMoneyId = outMoneyId;
            }

            public String getRewardState() {
                return rewardState;
            }

            public void setRewardState(String rewardState) {
                this.rewardState = rewardState;
            }

            public String getApprovalState() {
                return approvalState;
            }

            public void setApprovalState(String approvalState) {
                this.approvalState = approvalState;
            }

            public String getProgress() {
                return progress;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            public int getStartNum() {
                return startNum;
            }

            public void setStartNum(int startNum) {
                this.startNum = startNum;
            }

            public int getEndNum() {
                return endNum;
            }

            public void setEndNum(int endNum) {
                this.endNum = endNum;
            }

            public double getCharge() {
                return charge;
            }

            public void setCharge(double charge) {
                this.charge = charge;
            }

            public List<GoodBean> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodBean> goods) {
                this.goods = goods;
            }

            /**
             * One goods line of an entry. salePrice, num and saleTotalPrice are stored separately,
             * so saleTotalPrice is never recomputed from salePrice times num.
             */
            public static class GoodBean {
                private String image;
                private String name;
                private String goodsSpecsName;
                private String pCategoryName;
                private double salePrice;
                private int num;
                private double saleTotalPrice;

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

                public String getGoodsSpecsName() {
                    return goodsSpecsName;
                }

                public void setGoodsSpecsName(String goodsSpecsName) {
                    this.goodsSpecsName = goodsSpecsName;
                }

                /**
                 * The accessors are named with a capital P while the field is pCategoryName.
                 * JavaBeans introspection keeps a name whose first two letters are capitals, so it
                 * sees the property as PCategoryName.
                 */
                public String getPCategoryName() {
                    return pCategoryName;
                }

                public void setPCategoryName(String pCategoryName) {
                    this.pCategoryName = pCategoryName;
                }

                public double getSalePrice() {
                    return salePrice;
                }

                public void setSalePrice(double salePrice) {
                    this.salePrice = salePrice;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public double getSaleTotalPrice() {
                    return saleTotalPrice;
                }

                public void setSaleTotalPrice(double saleTotalPrice) {
                    this.saleTotalPrice = saleTotalPrice;
                }
            }
        }
    }
}
