/*
 * Holds the province, town and zone, each as a value paired with a display name, using plain
 * unchecked getters and setters. Unlike AddressBean.DataBean, its name fields are spelled with a
 * lowercase "name", and the class neither extends a base class nor implements Serializable.
 */
package com.ixnovia.model;

public class AddressNameBean {
    /**
     * Each level stores a value field and a separate name field; the setters do not keep the two
     * in step.
     */
    private String province;
    /**
     * Spelled provincename, unlike the provinceName field in AddressBean.DataBean, so values do
     * not carry over between the two classes by field name.
     */
    private String provincename;
    private String town;
    private String townname;
    private String zone;
    private String zonename;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getTownname() {
        return townname;
    }

    public void setTownname(String townname) {
        this.townname = townname;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getZonename() {
        return zonename;
    }

    public void setZonename(String zonename) {
        this.zonename = zonename;
    }
}
