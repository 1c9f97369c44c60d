/*
 * Declares one read-only accessor giving a city item's name.
 */
package com.ixnovia.view.address;

public interface CityInterface {
    String getCityName();
}
