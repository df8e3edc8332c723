// Stand-in for Material TabLayoutMediator: one tab per pager page, titled by its strategy.
package androidx.room;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import recycler.ItemAdapter;
import tabs.TabConfigurationStrategy;

public final class k_2 {
    /** attached. */
    public boolean a;
    public final TabLayout b;
    public final ViewPager2 c;
    /** The pager's adapter, set on attach. */
    public ItemAdapter d;
    public final TabConfigurationStrategy e;

    public k_2(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        this.b = tabLayout;
        this.c = viewPager;
        this.e = strategy;
    }

    /** populateTabsFromPagerAdapter: remakes the tabs and selects the pager's current page. */
    public final void b() {
        b.removeAllTabs();
        int count = d == null ? 0 : d.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = b.newTab();
            e.onConfigureTab(tab, i);
            b.addTab(tab, false);
        }
        if (count > 0) {
            b.selectTab(b.getTabAt(Math.min(c.getCurrentItem(), count - 1)));
        }
    }
}
