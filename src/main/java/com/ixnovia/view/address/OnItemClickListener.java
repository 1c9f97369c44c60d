/*
 * Callback receiving the selector, chosen item, tab index and item position.
 */
package com.ixnovia.view.address;

public interface OnItemClickListener {
    public void itemClick(AddressSelector addressSelector, CityInterface cityInterface, int tabPosition, int position);
}
