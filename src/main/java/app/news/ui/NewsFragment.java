/*
 * Builds the news screen. onCreateView inflates the layout and caches the tab bar and pager, and
 * onViewCreated must run after it. onViewCreated gives the pager a two-page adapter and links it
 * to the tabs by doing a TabLayoutMediator's attach steps inline. The steps register a page-change
 * callback on the pager, a tab-selected listener on the tab layout and an observer on the adapter.
 * The tabs are then filled from the adapter, and the pager's current item is selected.
 */
package app.news.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.my.esheeq.R;

import java.util.ArrayList;

import widgets.TabTitleStrategy;

public class NewsFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public final void onViewCreated() {
        NewsPagerAdapter newsPagerAdapter = new NewsPagerAdapter(this);
        this.viewPager.setAdapter(newsPagerAdapter);
        // With only two pages and a limit of one, both Telegram pages stay created once the pager
        // has laid them out.
        this.viewPager.setOffscreenPageLimit(1);
        TabLayout layout = this.tabLayout;
        ViewPager2 pager = this.viewPager;
        TabLayoutMediator mediator = new TabLayoutMediator(layout, pager, new TabTitleStrategy());
        // Link the tabs with the pager pages
        if (mediator.attached) {
            androidx.fragment.app.a_2.o("TabLayoutMediator is already attached");
            return;
        }
        if ((mediator.adapter = pager.getAdapter()) == null) {
            androidx.fragment.app.a_2.o("TabLayoutMediator attached before ViewPager2 has an adapter");
            return;
        }
        mediator.attached = true;
        ((ArrayList) pager.f.b).add(new TabLayoutMediator.TabLayoutOnPageChangeCallback(layout));
        TabLayoutMediator.ViewPagerOnTabSelectedListener selectedListener = new TabLayoutMediator.ViewPagerOnTabSelectedListener(pager);
        ArrayList selectedListeners = layout.N;
        // The contains check stops a repeated attach from adding a second tab-selected listener.
        if (!selectedListeners.contains(selectedListener)) {
            selectedListeners.add(selectedListener);
        }
        androidx.viewpager2.adapter.c_2 observer = new androidx.viewpager2.adapter.c_2(2, mediator);
        ((RecyclerView.Adapter) mediator.adapter).observers.registerObserver(observer);
        // Tabs are built only after every listener and the observer are in place, so later adapter
        // changes also reach the tab bar.
        mediator.populateTabsFromPagerAdapter();
        layout.h(pager.getCurrentItem(), 0.0F, true, true, true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With attachToRoot false, the view is returned unattached and the container adds it. The
        // two views are cached for onViewCreated().
        View view = layoutInflater.inflate(R.layout.fragment_news, viewGroup, false);
        // The casts fail if the layout's views with these ids are of other types.
        this.tabLayout = (TabLayout)view.findViewById(R.id.tabLayout);
        this.viewPager = (ViewPager2)view.findViewById(R.id.viewPager);
        return view;
    }
}
