// Stand-in for Material BottomNavigationView: one label per item of its app:menu, the selected one highlighted.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationBarView;

public class BottomNavigationView extends NavigationBarView implements View.OnClickListener {
    /**
     * Fixed colours here; the library takes them from the theme or the itemTextColor attribute.
     */
    private static final int SELECTED_COLOR = 0xFF2196F3;
    private static final int NORMAL_COLOR = 0xFF888888;
    private final Menu menu;
    private NavigationBarView.OnItemSelectedListener listener;
    private int selectedId = View.NO_ID;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        // Every inflated item gets a text label only, with no upper limit; the library also shows
        // each item's icon and its menu throws IllegalArgumentException when more than five items
        // are added.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView label = new TextView(context);
            label.setText(item.getTitle());
            label.setGravity(Gravity.CENTER);
            label.setTag(item);
            label.setOnClickListener(this);
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (menu.size() > 0) {
            show(menu.getItem(0).getItemId());
        }
    }

    public final void setOnItemSelectedListener(NavigationBarView.OnItemSelectedListener itemSelectedListener) {
        listener = itemSelectedListener;
    }

    public final int getSelectedItemId() {
        return selectedId;
    }

    /** Selects the item as a tap would: the listener is asked first and can refuse. */
    public final void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            select(item);
        }
    }

    /** A tap on an item's label. */
    @Override
    public void onClick(View label) {
        select((MenuItem) label.getTag());
    }

    private void select(MenuItem item) {
        if (listener == null || listener.onNavigationItemSelected(item)) {
            show(item.getItemId());
        }
    }

    /** Marks the item selected and colours the labels, without calling the listener. */
    private void show(int itemId) {
        selectedId = itemId;
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            boolean selected = ((MenuItem) label.getTag()).getItemId() == itemId;
            label.setSelected(selected);
            label.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("selected", selectedId);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        show(bundle.getInt("selected"));
    }
}
