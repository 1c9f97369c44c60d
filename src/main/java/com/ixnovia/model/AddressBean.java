/*
 * Models a response that carries a list of saved addresses under data, on top of whatever
 * GsonBaseProtocol holds. Each DataBean entry stores the contact name, phone, street address and a
 * selected flag, all as strings. It also stores province, town and zone, each as a code paired
 * with a display name. Accessors only read and write fields, with no checks, so any value can be
 * null when it is not set.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class AddressBean extends GsonBaseProtocol {
    /**
     * Null until setData is called or the field is otherwise filled; callers should check before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable so a single entry can be written with Java serialization, for
     * example as a Bundle extra. All its fields are Strings, which are serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * Stored as a String, so no numeric format is enforced here.
         */
        private String id;
        private String linkMan;
        private String telephone;
        private String address;
        /**
         * Kept as a String; this class never interprets it, so callers must agree among themselves
         * on the values that mean selected.
         */
        private String selected;
        /**
         * The three region levels each pair a value with a matching name field below, so a display
         * label can be shown without a separate lookup.
         */
        private String province;
        private String town;
        private String zone;
        /**
         * The display names are set independently of province, town and zone, so nothing here
         * keeps each pair consistent.
         */
        private String provinceName;
        private String townName;
        private String zoneName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Returns the raw string without converting it to a boolean.
         */
        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getTownName() {
            return townName;
        }

        public void setTownName(String townName) {
            this.townName = townName;
        }

        public String getZoneName() {
            return zoneName;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }
    }
}
