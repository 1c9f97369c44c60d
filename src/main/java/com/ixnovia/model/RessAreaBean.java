/*
 * Holds a three-level tree of named places. data lists DataBean entries, each has a sub list of
 * SubBeanX entries, and each of those has a sub list of SubBean leaves. Every level implements
 * CityInterface by returning its own name from getCityName, so the AddressSelector, which reads
 * only getCityName, can show any level's entries the same way. A level whose sub was never set
 * returns null from getSub, and an empty list is kept as given.
 */
package com.ixnovia.model;

import com.ixnovia.view.address.CityInterface;
import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import java.util.List;

public class RessAreaBean extends GsonBaseProtocol {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Top level. getName and getCityName return the same field, so setName also changes what the
     * selector shows.
     */
    public static class DataBean implements CityInterface {
        private String id;
        private String name;
        private List<SubBeanX> sub;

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

        public List<SubBeanX> getSub() {
            return sub;
        }

        public void setSub(List<SubBeanX> sub) {
            this.sub = sub;
        }

        @Override
        public String getCityName() {
            return name;
        }

        /**
         * Middle level with the same shape as DataBean, except that its sub holds SubBean leaves.
         */
        public static class SubBeanX implements CityInterface {
            private String id;
            private String name;
            private List<SubBean> sub;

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

            public List<SubBean> getSub() {
                return sub;
            }

            public void setSub(List<SubBean> sub) {
                this.sub = sub;
            }

            @Override
            public String getCityName() {
                return name;
            }

            /**
             * Leaf level: it has no sub list, so the tree ends here.
             */
            public static class SubBean implements CityInterface {
                private String id;
                private String name;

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

                @Override
                public String getCityName() {
                    return name;
                }
            }
        }
    }
}
