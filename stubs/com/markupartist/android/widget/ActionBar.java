// Stand-in for the action bar widget library that the app was built with (not served by any
// registry): a plain bar with a home item, a list-navigation dropdown and a button per menu item.
package com.markupartist.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

public class ActionBar extends LinearLayout {
    private final HomeItem home;
    private final Spinner list;
    private final LinearLayout actions;
    private Menu menu;
    private int selection;

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        home = new HomeItem(context);
        home.setVisibility(GONE);
        addView(home);
        list = new Spinner(context);
        list.setVisibility(GONE);
        addView(list, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        actions = new LinearLayout(context);
        addView(actions);
    }

    /** The bar's menu; addMenuActions() shows a button for each of its visible items. */
    public Menu getMenu() {
        if (menu == null) {
            menu = new PopupMenu(getContext(), this).getMenu();
        }
        return menu;
    }

    /** The home item. */
    public HomeItem getHomeItem() {
        return home;
    }

    /** Shows the home item. */
    public void showHomeItem() {
        home.setVisibility(VISIBLE);
    }

    /** Removes the action buttons. */
    public void removeAllActions() {
        actions.removeAllViews();
    }

    /** Adds a button for each visible item of the menu; a tap performs the item. */
    public void addMenuActions() {
        final Menu items = getMenu();
        for (int i = 0; i < items.size(); i++) {
            final MenuItem item = items.getItem(i);
            if (item.isVisible()) {
                Button button = new Button(getContext());
                button.setText(item.getTitle());
                button.setOnClickListener(v -> items.performIdentifierAction(item.getItemId(), 0));
                actions.addView(button);
            }
        }
    }

    /** Navigation mode: NAVIGATION_MODE_LIST shows the list dropdown, anything else hides it. */
    public void setNavigationMode(int mode) {
        list.setVisibility(mode == android.app.ActionBar.NAVIGATION_MODE_LIST ? VISIBLE : GONE);
    }

    /** Selects a dropdown entry, also before the adapter is given. */
    public void setSelectedNavigationItem(int position) {
        selection = position;
        if (list.getAdapter() != null) {
            list.setSelection(position);
        }
    }

    public void setListNavigationCallbacks(SpinnerAdapter adapter, final android.app.ActionBar.OnNavigationListener listener) {
        list.setAdapter(adapter);
        list.setSelection(selection);
        list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onNavigationItemSelected(position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
