// Stand-in for Material TabLayout: a row of text tabs, the selected one highlighted.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF2196F3;
    private static final int NORMAL_COLOR = 0xFF888888;
    /** The selected listeners (OnTabSelectedListener). */
    public final ArrayList N = new ArrayList();
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public final Tab newTab() {
        return new Tab(this);
    }

    public final void addTab(Tab tab, boolean setSelected) {
        // No check that the tab came from this layout's newTab; the library throws
        // IllegalArgumentException for a tab of another TabLayout.
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        showSelected(selected == null ? -1 : selected.position);
        if (setSelected) {
            selectTab(tab);
        }
    }

    public final void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = null;
    }

    public final int getTabCount() {
        return tabs.size();
    }

    public final Tab getTabAt(int index) {
        return tabs.get(index);
    }

    public final int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    /** Selects the tab and tells the selected listeners; selecting the selected tab again does nothing. */
    public final void selectTab(Tab tab) {
        // Reselecting does nothing and the previous tab gets no unselected call here; the library
        // calls onTabReselected and onTabUnselected on its listeners.
        if (tab == selected) {
            return;
        }
        selected = tab;
        showSelected(tab == null ? -1 : tab.position);
        if (tab != null) {
            for (int i = N.size() - 1; i >= 0; i--) {
                ((OnTabSelectedListener) N.get(i)).onTabSelected(tab);
            }
        }
    }

    /** setScrollPosition: follows the pager's scroll; the tab nearest the position is shown selected. */
    public final void h(int position, float positionOffset, boolean updateSelectedTabView, boolean updateIndicatorPosition, boolean updateScroll) {
        int index = Math.round(position + positionOffset);
        // The indicator and scroll flags are ignored, as this stub has no indicator or scrolling.
        if (updateSelectedTabView && index >= 0 && index < tabs.size()) {
            showSelected(index);
        }
    }

    private void showSelected(int index) {
        for (Tab tab : tabs) {
            tab.view.setSelected(tab.position == index);
            tab.view.setTextColor(tab.position == index ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public static final class Tab implements View.OnClickListener {
        private final TabLayout parent;
        private final TextView view;
        private int position = -1;

        Tab(TabLayout parent) {
            this.parent = parent;
            this.view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(this);
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public Tab setText(int resId) {
            return setText(parent.getResources().getText(resId));
        }

        public CharSequence getText() {
            return view.getText();
        }

        public int getPosition() {
            return position;
        }

        /** A tap on the tab selects it. */
        @Override
        public void onClick(View v) {
            parent.selectTab(this);
        }
    }
}
