/*
 * State is the tabCities array, one list per tab, and tabIndex, the tab being shown. showTab
 * redraws the tab labels, their colours and the list from this state. An item click writes the
 * chosen name on the current tab, advances tabIndex unless it is on the last tab, and passes the
 * clicked tab's index to the listener. showTab discards every list after tabIndex, so going back
 * to an earlier tab drops all deeper choices.
 */
package com.ixnovia.view.address;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Tab row (省/市/区) over a list of the current tab's entries. Clicking an entry names its tab,
 * moves on to the next tab and tells the listener, which fills that tab with setCities. Clicking
 * an earlier tab shows its list again.
 */
public class AddressSelector extends LinearLayout {

    /**
     * Labels for the first three tabs. setTabAmount may create more tabs, and those show 请选择 until
     * an entry is chosen.
     */
    private static final String[] TAB_NAMES = {"省", "市", "区"};
    private LinearLayout tabLayout;
    private ArrayAdapter<String> adapter;
    /**
     * One list per tab; null means the tab has not been filled yet, and its label ignores clicks.
     */
    private ArrayList<? extends CityInterface>[] tabCities;
    private int tabIndex;
    private OnItemClickListener onItemClickListener;

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabLayout = new LinearLayout(context);
        addView(tabLayout);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copied before tabIndex changes, so the label and the listener both get the
                // clicked tab and not the next one.
                int tab = tabIndex;
                CityInterface city = tabCities[tab].get(position);
                ((TextView) tabLayout.getChildAt(tab)).setText(city.getCityName());
                // On the last tab tabIndex stays put. With three tabs, a click on tab 2 fails 3 <
                // 3, so another click there just renames tab 2.
                if (tab + 1 < tabCities.length) {
                    tabIndex = tab + 1;
                }
                if (onItemClickListener != null) {
                    // By now tabIndex already points at the next tab, so a setCities call made
                    // inside the listener fills that next tab.
                    onItemClickListener.itemClick(AddressSelector.this, city, tab, position);
                }
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        setTabAmount(TAB_NAMES.length);
    }

    public void setTabAmount(int tabAmount) {
        tabLayout.removeAllViews();
        // Replaces all lists and returns to tab 0, so any earlier choices are dropped.
        tabCities = new ArrayList[tabAmount];
        tabIndex = 0;
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabAmount; i++) {
            final int tab = i;
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, padding, 0, padding);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tab that was never filled ignores clicks, so the user cannot jump past the
                    // next unfilled tab.
                    if (tabCities[tab] != null) {
                        tabIndex = tab;
                        showTab();
                    }
                }
            });
            tabLayout.addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showTab();
    }

    /**
     * Fills the current tab: tab 0 at first, after an item click the tab that follows it.
     */
    public void setCities(ArrayList<? extends CityInterface> cities) {
        // An item click does not call showTab. Until this method runs, the list keeps showing the
        // previous tab's entries and the old tab highlight.
        tabCities[tabIndex] = cities;
        showTab();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void showTab() {
        for (int i = 0; i < tabCities.length; i++) {
            TextView textView = (TextView) tabLayout.getChildAt(i);
            // Labels from the current tab onward go back to their default names, while earlier
            // tabs keep their chosen names. With tabIndex 1, tab 0 keeps the chosen province, and
            // tabs 1 and 2 read 市 and 区.
            if (i >= tabIndex) {
                textView.setText(i < TAB_NAMES.length ? TAB_NAMES[i] : "请选择");
            }
            // Lists after the current tab are cleared, so returning to tab 0 means tabs 1 and 2
            // must be filled again.
            if (i > tabIndex) {
                tabCities[i] = null;
            }
            textView.setTextColor(i == tabIndex ? Color.RED : Color.DKGRAY);
        }
        adapter.clear();
        // A tab given a null list shows an empty list.
        if (tabCities[tabIndex] != null) {
            for (CityInterface city : tabCities[tabIndex]) {
                adapter.add(city.getCityName());
            }
        }
    }
}
